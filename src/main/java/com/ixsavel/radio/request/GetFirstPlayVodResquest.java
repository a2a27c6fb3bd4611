package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with latitude and longitude from the constructor, plus a from field that keeps its
 * initial value of 5.
 */
public class GetFirstPlayVodResquest extends BaseRequest{
    @Expose
    private float lat = 0;
    @Expose
    private float lng = 0;
    @Expose
    private int from = 5;

    public GetFirstPlayVodResquest(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
