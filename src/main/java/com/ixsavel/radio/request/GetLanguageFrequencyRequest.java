package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with lang_id plus page and limit; each field is exposed to Gson and filled in by the
 * constructor.
 */
public class GetLanguageFrequencyRequest extends BaseRequest{

    @Expose
    public int lang_id;

    @Expose
    public int page;
    @Expose
    public int limit;

    public GetLanguageFrequencyRequest(int lang_id,int page,int limit){
        this.lang_id=lang_id;
        this.page=page;
        this.limit=limit;
    }
}
