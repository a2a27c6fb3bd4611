/*
 * Gson model for a radio-setting response: data.guangbo is a list of GuangboItem entries, each
 * exposed through RadioItem so it can share list code with other item types. Only id and name
 * reach the interface. key and type are plain fields, and every other getter returns null, 0, 1 or
 * false.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;
import java.util.List;

public class GetRadioSettingResponse extends BaseResponse {

    @Expose
    public GetRadioSettingResponse.GetRadioSetting data;

    public class GetRadioSetting {
      @Expose public List<GetRadioSettingResponse.GuangboItem> guangbo; // 广播列表

    }

    public class GuangboItem implements RadioItem
    {
      @Expose public int id;
      /**
       * key and type have no getters, so callers read these fields directly.
       */
      @Expose public String key;
      @Expose public String name;
      @Expose public String type;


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

      /**
       * Fixed at 1 whatever the payload holds.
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

      @Override
      public GetRadioProgramResponse.voidInfo getFirstVod()
      {
        return null;
      }

      /**
       * String.valueOf turns a null name into the text "null", so the result is never null.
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

    @Override
    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
    	return null;
    }
    }
}
