/*
 * Contract for any object that can be told to refresh itself.
 */
package com.ixsavel.radio.newMode;

public abstract interface Refreshable {
	
	public abstract void refresh();
}
