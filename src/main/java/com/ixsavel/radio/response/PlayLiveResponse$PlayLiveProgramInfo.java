package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.bean.AdvertPointInfo;

import java.util.ArrayList;

/**
 * On-demand audio behind a program. PlayLiveList.getName reads only audio_name from it.
 */
public class PlayLiveResponse$PlayLiveProgramInfo
{
  /**
   * Null when the server sends no ad_area key.
   */
  @Expose public ArrayList<AdvertPointInfo> ad_area;
  @Expose public String audio_name;
  @Expose public int duration;
  @Expose public String play_hls;
  @Expose public String play_url;
  @Expose public int vod_id;
  final PlayLiveResponse this$0;
  
  public PlayLiveResponse$PlayLiveProgramInfo(PlayLiveResponse paramPlayLiveResponse)
  {
    this$0 = paramPlayLiveResponse;
  }
}
