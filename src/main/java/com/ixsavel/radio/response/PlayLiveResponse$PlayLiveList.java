package com.ixsavel.radio.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.bean.AnchorsList;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.ArrayList;

/**
 * A scheduled program. getId returns liveId, not program_id or album_id.
 */
public class PlayLiveResponse$PlayLiveList
  implements RadioItem
{
  @Expose public int album_id;
  @Expose public int album_type;
  @Expose public ArrayList<AnchorsList> anchors_info_list;
  @Expose public String cover_base_url;
  @Expose public int dislike;
  @Expose public String end_time;
  @Expose public PlayLiveResponse$PlayLiveProgramInfo fm_program_vod_info;
  @Expose public int is_current_program;
  @Expose public boolean is_subscribe;
  @Expose public int liveId;
  @Expose public int program_id;
  @Expose public String program_name;
  @Expose public String start_time;
  final PlayLiveResponse this$0;
  
  public PlayLiveResponse$PlayLiveList(PlayLiveResponse paramPlayLiveResponse)
  {
    this$0 = paramPlayLiveResponse;
  }
  
  @Override
  public String getAlbumOrVod()
  {
    return null;
  }
  
  /**
   * Needs anchors_info_list to be non-null. Names are joined with a trailing space: A and B give
   * "A B ", and no anchors give "". There is no status prefix, unlike voidInfo.
   */
  @Override
  public String getAnchor()
  {
    StringBuffer sp = new StringBuffer();
    for (int i = 0; i < anchors_info_list.size(); i++) {
    	sp.append(anchors_info_list.get(i).anchor_name+" ");
    }
    return sp.toString();
  }
  
  @Override
  public String getCoverUrl()
  {
    return new StringBuilder(String.valueOf(cover_base_url)).toString();
  }
  
  @Override
  public String getEndTime()
  {
	  return (""+start_time);// start_time: 开始时间 
  }
  

  public boolean getFavorite() {
		return false;
	}
  @Override
  public String getFrequency()
  {
    return null;
  }
  
  @Override
  public int getHasProgramList()
  {
    return 1;
  }
  
  @Override
  public int getId()
  {
    return liveId;
  }
  
  @Override
  public GetRadioProgramResponse$voidInfo getFirstVod()
  {
    return null;
  }
  
  /**
   * Needs fm_program_vod_info to be non-null. It uses program_name when audio_name is null or
   * empty. If the chosen value is missing, the result is the text "null".
   */
  @Override
  public String getName()
  {
	  return TextUtils.isEmpty(this.fm_program_vod_info.audio_name)? ""+this.program_name:""+this.fm_program_vod_info.audio_name; 
  }
  
  @Override
  public int getPlay_type()
  {
    return 0;
  }
  
  @Override
  public String getProgramName()
  {
	  // Concatenation turns a missing program_name into the text "null".
	  return ""+program_name;
  }
  
  @Override
  public int getProgramType()
  {
    return 0;
  }
  
  /**
   * Fixed at 2, unlike the other items in these files, which return 0.
   */
  @Override
  public int getRadio_type()
  {
    return 2;
  }

@Override
public ArrayList<TingTingRadioResponse$FlagInfo> getTag_list() {
	return null;
}
}
