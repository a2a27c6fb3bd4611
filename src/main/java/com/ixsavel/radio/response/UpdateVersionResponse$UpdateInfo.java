package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class UpdateVersionResponse$UpdateInfo
{
  /**
   * Every field, force included, arrives as text, so compare values as strings.
   */
  @Expose public String force;
  @Expose public String intro;
  @Expose public String url;
  @Expose public String v;
}
