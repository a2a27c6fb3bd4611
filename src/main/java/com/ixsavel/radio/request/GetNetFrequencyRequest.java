package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request holding only page and limit, both exposed to Gson and set by the constructor.
 */
public class GetNetFrequencyRequest extends BaseRequest{

    @Expose
    public int page;
    @Expose
    public int limit;

    public GetNetFrequencyRequest(int page,int limit){
        this.page=page;
        this.limit=limit;
    }
}
