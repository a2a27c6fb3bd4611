/*
 * Holds the client's screen size and a fixed android type, exposed to Gson for an advert request.
 */
package com.ixsavel.radio.request;

import com.google.gson.annotations.Expose;

/**
 * 广告请求
 *
 */
public class AdvertRequest extends BaseRequest {

  /**
   * 客户端高
   */
  @Expose
  public int client_height;

  /**
   * 客户端宽
   */
  @Expose
  public int client_width;

  /**
   * 客户端 类型
   */
  @Expose
  public String type = "android";


  /**
   * Width comes first, then height, the reverse of the field order.
   */
  public AdvertRequest(int width, int height) {
    this.client_height = height;
    this.client_width = width;
  }
}
