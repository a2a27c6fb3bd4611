/*
 * Holds the status fields shared by every server reply: error code, server address, server time
 * and error text.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class BaseResponse {

	/**
	 * 消息返回errno代码
	 */
	@Expose public int errno;

	/**
	 * 服务器地址
	 */
	@Expose public String server;
	/**
	 * 服务器时间戳
	 */
	@Expose public String server_time;
	/**
	 * 当errno有错误时，error返回错误信息描述
	 */
	@Expose public String error;

}
