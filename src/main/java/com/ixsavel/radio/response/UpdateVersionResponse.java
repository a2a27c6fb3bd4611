package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * 检测更新
 *
 */
public class UpdateVersionResponse extends BaseResponse{

    /**
     * Update check result under data; null if data is absent.
     */
    @Expose
    public UpdateVersionResponse$UpdateResult data;
}
