package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class GetRadioProgramResponse extends BaseResponse {

    /**
     * Payload under the JSON key data; null if the server omits it.
     */
    @Expose
    public GetRadioProgramResponse$GetAreaFrequency data; // 列表信息
}
