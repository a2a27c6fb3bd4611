package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GetRadioSettingResponse$GetRadioSetting {
  /**
   * Null when the server sends no guangbo key; an empty array gives an empty list.
   */
  @Expose public List<GetRadioSettingResponse$GuangboItem> guangbo; // 广播列表
  final GetRadioSettingResponse this$0;
  
  public GetRadioSettingResponse$GetRadioSetting(GetRadioSettingResponse paramGetRadioSettingResponse)
  {
    this$0 = paramGetRadioSettingResponse;
  }
}
