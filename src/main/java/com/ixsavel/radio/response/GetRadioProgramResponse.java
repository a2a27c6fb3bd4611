/*
 * Gson model for a radio program listing: data wraps a list of ProgramInfo01 entries and an
 * is_default flag. ProgramInfo01 and its nested voidInfo both implement RadioItem, so list code
 * can read them through one interface. Getters not backed by a payload field return null, 0, 1 or
 * false. ProgramInfo01 hands out its first_vod_info through getFirstVod, and that is the only
 * getter here that returns a voidInfo rather than null.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;
import java.util.List;

public class GetRadioProgramResponse extends BaseResponse {

    /**
     * Holds the whole payload; Gson leaves it null when the response has no data object.
     */
    @Expose
    public GetRadioProgramResponse.GetAreaFrequency data; // 列表信息

    public class GetAreaFrequency {
      @Expose public List<GetRadioProgramResponse.ProgramInfo01> programs_list;
      /**
       * Kept as parsed; no method in this class reads it.
       */
      @Expose public boolean is_default;

    }

    /**
     * One recommended program. getId, getPlay_type, getName and getFirstVod return payload fields,
     * and the other getters return constants.
     */
    public class ProgramInfo01
      implements RadioItem
    {
      @Expose
      public GetRadioProgramResponse.voidInfo first_vod_info;
      @Expose
      public String recommend_title;


      /**
       * String.valueOf turns a null type into the four-character text "null", so the result is
       * never null and is a fresh String on each call.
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
       * Fixed at 1, so every program entry reports that it has a program list.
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
        return first_vod_info;
      }

      /**
       * Uses the same conversion as getAlbumOrVod, so a missing recommend_title comes back as
       * "null".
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

      /**
       * The payload fields are declared after the methods. audios_num has no getter, so callers
       * read it directly.
       */
      @Expose public int id;
      @Expose public int play_type;
      @Expose public String type;
      @Expose public int audios_num;


      @Override
      public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
          return null;
      }
    }

    public class anchors
    {

      @Expose
      public int anchor_id;
      @Expose
      public String anchor_name;
      @Expose
      public int userid;



    }

    /**
     * The first on-demand audio of a program. getId returns vod_id, getName returns audio_name and
     * getCoverUrl returns cover_base_url.
     */
    public class voidInfo
      implements RadioItem
    {

      @Expose
      public List<GetRadioProgramResponse.anchors> anchors_info_list;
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



      @Override
      public String getAlbumOrVod()
      {
        return null;
      }

      /**
       * Builds the anchor text in two steps. Each anchor_name is appended with one trailing space,
       * and then speaker_status_name and a full-width colon go in front. For example, status "主播"
       * with anchors A and B gives "主播：A B ". anchors_info_list must not be null, because size()
       * is called before any check.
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
        // The emptiness check comes after the loop. An empty list adds nothing in the loop and
        // returns "" here, with no status prefix.
        if(this.anchors_info_list.size() != 0)
          return this.speaker_status_name+"\uff1a"+sp.toString();
        else
          return "";
      }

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

      /**
       * A vod item has no nested vod of its own, so this returns null.
       */
      @Override
      public GetRadioProgramResponse.voidInfo getFirstVod()
      {
        return null;
      }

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


      /**
       * Has no getter and is read directly by callers.
       */
      @Expose
      public int duration;

      @Override
      public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
          return null;
      }
    }
}
