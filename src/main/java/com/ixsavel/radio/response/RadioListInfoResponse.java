/*
 * Gson model for a paged station list: data holds paging counters and radio_list, the entries for
 * one page. The nested class named RadioItem implements the newMode interface of the same simple
 * name, so the interface has to be written fully qualified. Each entry exposes frequency, id, name
 * and program_type through the interface, and the other getters give fixed values.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;

/**
 * 获取电台列表
 * 
 */
public class RadioListInfoResponse extends BaseResponse {

	@Expose
	public RadioListInfoResponse.RadioListInfo data;

    /**
     * Inside this file the bare name RadioItem means this nested class, not the interface it
     * implements.
     */
    public class RadioItem implements com.ixsavel.radio.newMode.RadioItem
    {
      @Expose public String frequency;
      @Expose public int id;
      @Expose public String name;
      @Expose public int program_type;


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
        // The only item type here that returns a frequency. String.valueOf turns a null frequency
        // into "null".
        return new StringBuilder(String.valueOf(frequency)).toString();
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
      public GetRadioProgramResponse.voidInfo getFirstVod()
      {
        return null;
      }

      @Override
      public String getName()
      {
        // A null name comes back as the text "null".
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
        // Passes program_type straight through instead of returning a fixed 0.
        return program_type;
      }

      @Override
      public int getRadio_type()
      {
        return 0;
      }

    @Override
    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
    	return null;
    }
    }

    /**
     * page, limit, total_page and total_records are kept as sent, and no method checks them
     * against the size of radio_list.
     */
    public class RadioListInfo
    {
      @Expose public int limit;
      @Expose public int page;
      @Expose public ArrayList<RadioListInfoResponse.RadioItem> radio_list;
      @Expose public int total_page;
      @Expose public int total_records;

    }
}
