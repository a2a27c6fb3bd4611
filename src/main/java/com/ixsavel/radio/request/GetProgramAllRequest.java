package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request for a radio_id and a date string; radio_id starts at 0, but the only constructor
 * overwrites it.
 */
public class GetProgramAllRequest extends BaseRequest {

    @Expose
    public int radio_id = 0;
    @Expose
    public String date;


    public GetProgramAllRequest(int radio_id, String date) {
        this.radio_id = radio_id;
        this.date = date;
    }

}
