package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * 点播和直播
 * 
 *
 */
public class PlayLiveResponse extends BaseResponse{

	/**
	 * Live and on-demand details of one station, under data.
	 */
	@Expose
	public PlayLiveResponse$PlayLiveInfo data;
}
