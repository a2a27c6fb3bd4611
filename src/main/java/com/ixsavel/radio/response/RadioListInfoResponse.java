package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * 获取电台列表
 * 
 */
public class RadioListInfoResponse extends BaseResponse {

	/**
	 * One page of the radio list, under data.
	 */
	@Expose
	public RadioListInfoResponse$RadioListInfo data;
}
