/*
 * Gson model for a broadcast list: data is a list of GuangboItem entries, each carrying an id, a
 * name and a tag_list of FlagInfo taken from TingTingRadioResponse. Each item implements
 * RadioItem. Only getId, getName and getTag_list return payload values, and the rest return fixed
 * defaults.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取广播列表
 *
 */
public class GuangboResponse extends BaseResponse {

    @Expose
    public List<GuangboResponse.GuangboItem> data;

    public class GuangboItem
      implements RadioItem
    {
      @Expose
      public String name;
      /**
       * getTag_list returns this same list object, so a caller that changes it changes the item's
       * own data.
       */
      @Expose
      public ArrayList<TingTingRadioResponse.FlagInfo> tag_list;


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
      public GetRadioProgramResponse.voidInfo getFirstVod()
      {
        return null;
      }

      /**
       * String.valueOf makes a null name come back as the text "null".
       */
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
       * Declared after the methods but parsed like name. getId returns 0 when the payload omits
       * it.
       */
      @Expose public int id;


      @Override
      public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
          return tag_list;
      }

    }
}
