package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with area_id plus page and limit; all three fields are exposed to Gson and set by the
 * constructor.
 */
public class GetAreaFrequencyRequest extends BaseRequest{

    @Expose
    public int area_id;

    @Expose
    public int page;
    @Expose
    public int limit;

    public GetAreaFrequencyRequest(int area_id,int page,int limit){
        this.area_id=area_id;
        this.page=page;
        this.limit=limit;
    }
}
