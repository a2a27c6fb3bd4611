package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class SuccessResponse$SuccessInfo
{
  /**
   * Kept as a String, so compare it as text, not as a boolean.
   */
  @Expose public String succ;
  final SuccessResponse this$0;
  
  public SuccessResponse$SuccessInfo(SuccessResponse paramSuccessResponse)
  {
    this$0 = paramSuccessResponse;
  }
}
