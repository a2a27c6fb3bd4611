/*
 * A station record built through setters, with no Gson annotations, and read as a RadioItem.
 * Several values have two getters: getId and getRadioId return radioId, getName and getRadioName
 * return radioName, getProgramType and getProgram_type return program_type, and getFavorite and
 * isFavorite return isFavorite. getName, getCoverUrl and getFrequency append "", so null reads as
 * "null", whereas getRadioName and getRadioCoverUrl pass null through.
 */
package com.ixsavel.radio.bean;

import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse;
import com.ixsavel.radio.response.TingTingRadioResponse;

import java.util.ArrayList;

public class NewModeTingTingRadioData
  implements RadioItem
{
  private String frequency;
  private int has_program_list;
  private boolean isFavorite;
  private int program_type;
  private String radioCoverUrl;
  private int radioId;
  private String radioName;
  private int radioTime;
  private int radioType;

  public String getAlbumOrVod()
  {
    return null;
  }

  public String getAnchor()
  {
    return null;
  }

  public String getCoverUrl()
  {
    return this.radioCoverUrl + "";
  }

  public String getEndTime()
  {
    return null;
  }

  public GetRadioProgramResponse.voidInfo getFirstVod()
  {
    return null;
  }

  public String getFrequency()
  {
    return this.frequency + "";
  }

  public int getId()
  {
    return this.radioId;
  }

  public String getName()
  {
    return this.radioName + "";
  }

  /**
   * Fixed at 0; no field backs the play type.
   */
  public int getPlay_type()
  {
    return 0;
  }

  public String getProgramName()
  {
    return null;
  }

  public int getProgram_type()
  {
    return this.program_type;
  }

  public String getRadioCoverUrl()
  {
    return this.radioCoverUrl;
  }

  public int getRadioId()
  {
    return this.radioId;
  }

  public String getRadioName()
  {
    return this.radioName;
  }

  /**
   * Unlike the other RadioItem beans here, which return 0, this returns the stored radioType.
   */
  public int getRadio_type()
  {
    return this.radioType;
  }

  public int getRadioTime()
  {
    return this.radioTime;
  }

  public boolean getFavorite()
  {
    return this.isFavorite;
  }

  public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list()
  {
    return null;
  }

  public boolean isFavorite()
  {
    return this.isFavorite;
  }

  public void setFavorite(boolean isFavorite)
  {
    this.isFavorite = isFavorite;
  }

  public void setFrequency(String frequency)
  {
    this.frequency = frequency;
  }

  /**
   * The name differs from the field and from getHasProgramList; has_program_list stays 0 until
   * this is called, while the other beans return a fixed 1.
   */
  public void setHasProgram_list(int has_program_list)
  {
    this.has_program_list = has_program_list;
  }

  public void setProgram_type(int program_type)
  {
    this.program_type = program_type;
  }

  public void setRadioCoverUrl(String radioCoverUrl)
  {
    this.radioCoverUrl = radioCoverUrl;
  }

  public void setRadioId(int radioId)
  {
    this.radioId = radioId;
  }

  public void setRadioName(String radioName)
  {
    this.radioName = radioName;
  }

  public void setRadioTime(int radioTime)
  {
    this.radioTime = radioTime;
  }

  public void setRadioType(int radioType)
  {
    this.radioType = radioType;
  }

  public int getProgramType()
  {
    return this.program_type;
  }

  public int getHasProgramList()
  {
    return this.has_program_list;
  }
}
