package com.ixsavel.radio.request;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * Request for a station by fm_id, with an optional program_list_date.
 */
public class PlayLiveRequest extends BaseRequest {

    @Expose
    public int fm_id;
    @Expose
    public String program_list_date;

    public PlayLiveRequest(int fm_id) {
        this.fm_id = fm_id;
    }
    public PlayLiveRequest(int fm_id, String date) {
        this.fm_id = fm_id;
        // A null or empty date leaves program_list_date null, the same as the one-argument
        // constructor.
        if(!TextUtils.isEmpty(date)) {
            this.program_list_date = date;
        }
    }
}
