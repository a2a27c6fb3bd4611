package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.ArrayList;

/**
 * A program entry shown through RadioItem. Most getters return fixed null or zero values; only
 * type, id, play_type, recommend_title and first_vod_info come from the data.
 */
public class GetRadioProgramResponse$ProgramInfo01
  implements RadioItem
{
  @Expose
  public GetRadioProgramResponse$voidInfo first_vod_info;
  @Expose
  public String recommend_title;
  final GetRadioProgramResponse this$0;

  public GetRadioProgramResponse$ProgramInfo01(GetRadioProgramResponse paramGetRadioProgramResponse)
  {
    this$0 = paramGetRadioProgramResponse;
  }

  /**
   * Returns type as text. A missing type gives the text "null", never null.
   */
  @Override
  public String getAlbumOrVod()
  {
    return new StringBuilder(String.valueOf(type)).toString();
  }

  @Override
  public String getAnchor()
  {
    return null;
  }

  @Override
  public String getCoverUrl()
  {
    return null;
  }

  @Override
  public String getEndTime()
  {
    return null;
  }

    public boolean getFavorite() {
		return false;
	}
  @Override
  public String getFrequency()
  {
    return null;
  }

  /**
   * Always 1, whatever the data says.
   */
  @Override
  public int getHasProgramList()
  {
    return 1;
  }

  @Override
  public int getId()
  {
    return id;
  }

  /**
   * Null when first_vod_info is absent from the JSON.
   */
  @Override
  public GetRadioProgramResponse$voidInfo getFirstVod()
  {
    return first_vod_info;
  }

  /**
   * A missing recommend_title gives the text "null".
   */
  @Override
  public String getName()
  {
    return new StringBuilder(String.valueOf(recommend_title)).toString();
  }

  @Override
  public int getPlay_type()
  {
    return play_type;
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
  
  @Expose public int id;
  @Expose public int play_type;
  @Expose public String type;
  @Expose public int audios_num;


  @Override
  public ArrayList<TingTingRadioResponse$FlagInfo> getTag_list() {
      return null;
  }
}
