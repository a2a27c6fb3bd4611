package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class GetRadioSettingResponse extends BaseResponse {

    /**
     * Settings payload under data; it holds the guangbo list.
     */
    @Expose
    public GetRadioSettingResponse$GetRadioSetting data;
}
