package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class SuccessResponse extends BaseResponse{

	/**
	 * Result wrapper under data; null if data is absent.
	 */
	@Expose
	public SuccessResponse$SuccessInfo data;
}
