package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayLiveResponse$PlayLiveInfo
{
  /**
   * Null when the key is absent; both lists need checking before use.
   */
  @Expose public ArrayList<PlayLiveResponse$ProgramDate> available_dates_list;
  @Expose public String fm_area_name;
  @Expose public String fm_cover_base_url;
  @Expose public String fm_genre_name;
  @Expose public int fm_id;
  @Expose public String fm_name;
  /**
   * Program schedule; its entries implement RadioItem for display.
   */
  @Expose public ArrayList<PlayLiveResponse$PlayLiveList> fm_program_list;
  @Expose public String frequency;
  /**
   * is_favorite is an int flag here, while PlayLiveList.is_subscribe is a boolean.
   */
  @Expose public int is_favorite;
  @Expose public String kt_live_url;
  @Expose public int live_status;
  @Expose public int play_times;
  @Expose public String radio_name;
  @Expose public String source_name;
  final PlayLiveResponse this$0;
  
  public PlayLiveResponse$PlayLiveInfo(PlayLiveResponse paramPlayLiveResponse)
  {
    this$0 = paramPlayLiveResponse;
  }
}
