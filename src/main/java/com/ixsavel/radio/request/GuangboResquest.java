package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request carrying a single private type string that is exposed to Gson.
 */
public class GuangboResquest extends BaseRequest{
    @Expose
    private String type;

    public GuangboResquest(String type) {
        this.type = type;
    }
}
