package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Payload of GetRadioProgramResponse: program entries plus is_default, which is false when the key
 * is absent.
 */
public class GetRadioProgramResponse$GetAreaFrequency {
  @Expose public List<GetRadioProgramResponse$ProgramInfo01> programs_list;
  @Expose public boolean is_default;
  final GetRadioProgramResponse this$0;
  
  public GetRadioProgramResponse$GetAreaFrequency(GetRadioProgramResponse paramGetRadioProgramResponse)
  {
    this$0 = paramGetRadioProgramResponse;
  }
}
