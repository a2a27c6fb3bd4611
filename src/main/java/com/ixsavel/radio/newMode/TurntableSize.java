/*
 * Holds a width and a height for one TurntableView, both set to 0 when it is built.
 */
package com.ixsavel.radio.newMode;

public class TurntableSize {
	
	int width, height;
	final TurntableView view;
	
	
	
	/**
	 * Starts at width and height 0 for the given view.
	 */
	public TurntableSize(TurntableView view) {
		super();
		this.view = view;
		this.width = 0;
		this.height = 0;
	}
}
