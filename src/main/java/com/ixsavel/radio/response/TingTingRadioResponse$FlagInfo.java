package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.ArrayList;

/**
 * Tag entry. It is also the element type of every getTag_list in these files.
 */
public class TingTingRadioResponse$FlagInfo
  implements RadioItem
{
  @Expose public int id;
  @Expose public String name;
  final TingTingRadioResponse this$0;
  
  public TingTingRadioResponse$FlagInfo(TingTingRadioResponse paramTingTingRadioResponse)
  {
    this$0 = paramTingTingRadioResponse;
  }
  
  @Override
  public String getAlbumOrVod()
  {
    return null;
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
  
  @Override
  public GetRadioProgramResponse$voidInfo getFirstVod()
  {
    return null;
  }
  
  @Override
  public String getName()
  {
    return new StringBuilder(String.valueOf(name)).toString();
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

/**
 * Always null for a tag.
 */
@Override
public ArrayList<TingTingRadioResponse$FlagInfo> getTag_list() {
	return null;
}
}
