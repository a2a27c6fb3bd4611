package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 获取听听电台列表
 *
 */
public class TingTingRadioResponse extends BaseResponse{

    /**
     * A JSON array of stations under data; null if data is absent.
     */
    @Expose
    public ArrayList<TingTingRadioResponse$TingTingRadio> data;
}
