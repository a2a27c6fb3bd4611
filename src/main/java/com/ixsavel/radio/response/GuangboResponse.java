package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 获取广播列表
 *
 */
public class GuangboResponse extends BaseResponse {

    /**
     * A bare JSON array under data; null if data is absent.
     */
    @Expose
    public List<GuangboResponse$GuangboItem> data;
}
