package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RadioListInfoResponse$RadioListInfo
{
  /**
   * Paging values come straight from the server and are not checked against the size of
   * radio_list.
   */
  @Expose public int limit;
  @Expose public int page;
  @Expose public ArrayList<RadioListInfoResponse$RadioItem> radio_list;
  @Expose public int total_page;
  @Expose public int total_records;
  final RadioListInfoResponse this$0;
  
  public RadioListInfoResponse$RadioListInfo(RadioListInfoResponse paramRadioListInfoResponse)
  {
    this$0 = paramRadioListInfoResponse;
  }
}
