package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with radio_id, recommend_type and id set by the constructor; the exposed date field is
 * not assigned here, so it stays null unless set directly.
 */
public class GetRadioProgramAllAudiosRequest extends BaseRequest {


    public GetRadioProgramAllAudiosRequest(int radio_id, String recommend_type, int id) {
        this.radio_id = radio_id;
        this.recommend_type = recommend_type;
        this.id = id;
    }

    @Expose
    public int radio_id;
    @Expose
    public String date;
    @Expose
    public String recommend_type;
    @Expose
    public int id;
}
