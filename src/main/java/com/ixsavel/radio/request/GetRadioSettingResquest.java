package com.ixsavel.radio.request;

/**
 * Request with no fields beyond those inherited from BaseRequest.
 */
public class GetRadioSettingResquest extends BaseRequest{

    public GetRadioSettingResquest(){
    }
}
