package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with a radio_id and a custom_program_keys string, both exposed to Gson and set by the
 * constructor.
 */
public class GetRadioProgramRequest extends BaseRequest{
    @Expose
    public int radio_id;

    @Expose
    public String custom_program_keys;


    public GetRadioProgramRequest(int radio_id,String custom_program_keys) {
        this.radio_id = radio_id;
        this.custom_program_keys=custom_program_keys;
    }
}
