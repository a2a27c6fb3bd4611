package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class UpdateVersionResponse$UpdateResult
{
  /**
   * A single UpdateInfo object, not a list; null when absent.
   */
  @Expose public UpdateVersionResponse$UpdateInfo new_versions;
  final UpdateVersionResponse this$0;
  
  public UpdateVersionResponse$UpdateResult(UpdateVersionResponse paramUpdateVersionResponse)
  {
    this$0 = paramUpdateVersionResponse;
  }
}
