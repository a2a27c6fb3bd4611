/*
 * Callback contract for code that is handed a ListView to bind.
 */
package com.ixsavel.radio.newMode;

import android.widget.ListView;

public interface ListViewCallback {
	public abstract void bind(ListView list);
}
