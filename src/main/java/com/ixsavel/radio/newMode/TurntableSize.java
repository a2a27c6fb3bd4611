package com.ixsavel.radio.newMode;

public class TurntableState {
	
	int position, offset;
	final TurntableView view;
	
	
	
	/**
	 * Starts at position 0 with no offset for the given view.
	 */
	public TurntableState(TurntableView slipDiskView) {
		super();
		this.view = slipDiskView;
		this.position = 0;
		this.offset = 0;
	}
}
