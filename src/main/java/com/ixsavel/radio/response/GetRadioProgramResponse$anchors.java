package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

/**
 * One anchor entry inside voidInfo.anchors_info_list. getAnchor reads only anchor_name.
 */
public class GetRadioProgramResponse$anchors
{

  @Expose
  public int anchor_id;
  @Expose
  public String anchor_name;
  @Expose
  public int userid;
  
  final GetRadioProgramResponse this$0;

  
  public GetRadioProgramResponse$anchors( GetRadioProgramResponse paramGetRadioProgramResponse)
  {
    this$0 = paramGetRadioProgramResponse;
  }
}
