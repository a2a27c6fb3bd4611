/*
 * Models an advert response whose data field wraps one img string for the advert page, both
 * exposed to Gson.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * 广告页面
 */
public class AdvertResponse extends BaseResponse{

  @Expose
  public AdvertBase data;

  /**
   * 广告数据
   */
  public static class AdvertBase {

    /**
     * 广告页连接
     */
    @Expose
    public String img;

  }

}
