package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with class_id, tag_id, limit and page; the constructor takes limit before page, and it
 * always overwrites tag_id's default of 0.
 */
public class RadioListInfoRequest extends BaseRequest {

    @Expose
    public int class_id;

    @Expose
    public int tag_id = 0;

    @Expose
    public int limit;

    @Expose
    public int page;

    public RadioListInfoRequest(int class_id, int tag_id, int limit, int page) {
        this.class_id = class_id;
        this.tag_id = tag_id;
        this.limit = limit;
        this.page = page;
    }
}
