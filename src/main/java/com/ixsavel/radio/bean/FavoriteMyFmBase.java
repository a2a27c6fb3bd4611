/*
 * Read-only view of a favorited station: name, frequency, cover, play count, favorite flag, and
 * station and program ids and names.
 */
package com.ixsavel.radio.bean;

public abstract interface FavoriteMyFmBase
{
	public abstract String getFmName();
	
	public abstract String getFrequency();
	
	public abstract String getCoverUrl();
	
	public abstract int getPlayTimes();
	
	public abstract boolean getIsFavorite();
	
	public abstract int getProgramId();
	
	public abstract int getFmId();
	
	public abstract String getProgramName();
	
}
