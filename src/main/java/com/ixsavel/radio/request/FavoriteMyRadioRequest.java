package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request carrying a single fm_id_list string, marked for Gson serialization as given.
 */
public class FavoriteMyRadioRequest extends BaseRequest {

    @Expose
    public String fm_id_list;

    public FavoriteMyRadioRequest(String fm_id_list) {
        this.fm_id_list = fm_id_list;
    }
}
