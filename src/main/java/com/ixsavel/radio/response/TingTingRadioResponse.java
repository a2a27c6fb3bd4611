/*
 * Gson model for a station list in which each TingTingRadio carries an id, a name and a tag_list
 * of FlagInfo tags. Both classes implement RadioItem, so tags and stations can be shown through
 * the same interface. FlagInfo is also the tag type that other response items return from
 * getTag_list. Getters not backed by a payload field return null, 0, 1 or false.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;

/**
 * 获取听听电台列表
 *
 */
public class TingTingRadioResponse extends BaseResponse{

    @Expose
    public ArrayList<TingTingRadioResponse.TingTingRadio> data;

    /**
     * A tag with an id and a name. As an item it has no tags of its own, so its getTag_list
     * returns null.
     */
    public class FlagInfo
      implements RadioItem
    {
      @Expose public int id;
      @Expose public String name;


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

      @Override
      public String getName()
      {
        // String.valueOf makes a null name come back as the text "null".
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

    @Override
    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
    	return null;
    }
    }

    public class TingTingRadio
      implements RadioItem
    {
      @Expose public int id;

      @Expose public String name;

      @Expose public ArrayList<TingTingRadioResponse.FlagInfo> tag_list;

      /**
       * Sets id to 0, the same value an int field already starts with.
       */
      public TingTingRadio()
      {
        id = 0;
      }

      /**
       * Returns the parsed list itself, or null when the payload has no tag_list.
       */
      @Override
      public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list()
      {
        return tag_list;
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
        // Fixed at 1 for every station, whatever the payload holds.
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
        // A null name becomes the text "null" rather than null.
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
    }
}
