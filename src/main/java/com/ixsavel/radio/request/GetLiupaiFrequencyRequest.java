package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * Request with fm_content_class_id plus page and limit; the constructor takes them in that order
 * and sets each exposed field.
 */
public class GetLiupaiFrequencyRequest extends BaseRequest {

    @Expose
    public int fm_content_class_id;

    @Expose
    public int page;
    @Expose
    public int limit;

    public GetLiupaiFrequencyRequest(int fm_content_class_id, int page, int limit) {
        this.fm_content_class_id = fm_content_class_id;
        this.page = page;
        this.limit = limit;
    }
}
