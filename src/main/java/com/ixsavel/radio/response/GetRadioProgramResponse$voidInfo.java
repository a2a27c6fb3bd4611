package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An on-demand audio item. getId exposes vod_id, and getFirstVod is always null here.
 */
public class GetRadioProgramResponse$voidInfo
  implements RadioItem
{

  @Expose
  public List<GetRadioProgramResponse$anchors> anchors_info_list;
  @Expose
  public String audio_name;
  @Expose
  public String cover_base_url;  
  @Expose
  public String performer;
  @Expose
  public String play_hls;
  @Expose
  public String play_url;
  @Expose
  public String speaker_status_name;
  @Expose
  public int vod_id;
  
  final GetRadioProgramResponse this$0;

  public GetRadioProgramResponse$voidInfo(GetRadioProgramResponse paramGetRadioProgramResponse)
  {
    this$0 = paramGetRadioProgramResponse;
  }

  @Override
  public String getAlbumOrVod()
  {
    return null;
  }

  /**
   * Needs anchors_info_list to be non-null. Each name gets a trailing space, and
   * speaker_status_name goes in front with a fullwidth colon. For example, status "S" with names A
   * and B gives "S：A B ".
   */
  @Override
  public String getAnchor()
  {
    int i = 0;
    StringBuffer sp = new StringBuffer();
    while(i < this.anchors_info_list.size())
    {
        sp.append(this.anchors_info_list.get(i).anchor_name+" ");
        i ++;
    } 
    // An empty list yields "" without the speaker_status_name prefix.
    if(this.anchors_info_list.size() != 0)
      return this.speaker_status_name+"\uff1a"+sp.toString();
    else
      return "";
  }

  /**
   * A missing cover_base_url gives the text "null".
   */
  @Override
  public String getCoverUrl()
  {
    return new StringBuilder(String.valueOf(cover_base_url)).toString();
  }

  @Override
  public String getEndTime()
  {
    return null;
  }

  public  boolean getFavorite() {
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
    return vod_id;
  }

  @Override
  public GetRadioProgramResponse$voidInfo getFirstVod()
  {
    return null;
  }

  /**
   * A missing audio_name gives the text "null".
   */
  @Override
  public String getName()
  {
    return new StringBuilder(String.valueOf(audio_name)).toString();
  }

  @Override
  public int getPlay_type()
  {
    return 0;
  }

  @Override
  public String getProgramName()
  {
    return null;
  }

  @Override
  public int getProgramType()
  {
    return 0;
  }

  @Override
  public int getRadio_type()
  {
    return 0;
  }


  @Expose
  public int duration;

  @Override
  public ArrayList<TingTingRadioResponse$FlagInfo> getTag_list() {
      return null;
  }
}
