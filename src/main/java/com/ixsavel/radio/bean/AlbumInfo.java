/*
 * Holds a play type, a play id and a name; the two-argument constructor sets only the type and id.
 */
package com.ixsavel.radio.bean;

public class AlbumInfo
{
	public int mPlayType;
	public int mPlayId;
	public String mName;
	
	public AlbumInfo()
	{
		super();
	}
	
	public AlbumInfo(int playType, int vodOrPlayId)
	{
		super();
		this.mPlayType = playType;
		this.mPlayId = vodOrPlayId;
	}
	
}
