/*
 * Gson model whose data holds a single succ string from the response.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class SuccessResponse extends BaseResponse{

	@Expose
	public SuccessResponse.SuccessInfo data;

    public class SuccessInfo
    {
      @Expose public String succ;

    }
}
