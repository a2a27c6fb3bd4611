/*
 * Gson model for playing one station, covering both live and on-demand: PlayLiveInfo carries
 * station details, the available dates and the program list. Each PlayLiveList program implements
 * RadioItem. Its getName prefers the audio name of its nested PlayLiveProgramInfo and falls back
 * to program_name. PlayLiveProgramInfo and ProgramDate only hold parsed values. getRadio_type
 * returns a fixed 2 for these programs.
 */
package com.ixsavel.radio.response;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.ixsavel.radio.bean.AdvertPointInfo;
import com.ixsavel.radio.bean.AnchorsList;
import com.ixsavel.radio.newMode.RadioItem;
import java.util.ArrayList;

/**
 * 点播和直播
 * 
 *
 */
public class PlayLiveResponse extends BaseResponse{

	@Expose
	public PlayLiveResponse.PlayLiveInfo data;

    public class PlayLiveInfo
    {
      @Expose public ArrayList<PlayLiveResponse.ProgramDate> available_dates_list;
      @Expose public String fm_area_name;
      @Expose public String fm_cover_base_url;
      @Expose public String fm_genre_name;
      @Expose public int fm_id;
      @Expose public String fm_name;
      @Expose public ArrayList<PlayLiveResponse.PlayLiveList> fm_program_list;
      @Expose public String frequency;
      /**
       * Parsed as an int and read directly. The program entries' getFavorite does not look at it
       * and always returns false.
       */
      @Expose public int is_favorite;
      @Expose public String kt_live_url;
      @Expose public int live_status;
      @Expose public int play_times;
      @Expose public String radio_name;
      @Expose public String source_name;

    }

    /**
     * One scheduled program. getId returns liveId, not program_id, and getCoverUrl returns
     * cover_base_url converted with String.valueOf.
     */
    public class PlayLiveList
      implements RadioItem
    {
      @Expose public int album_id;
      @Expose public int album_type;
      @Expose public ArrayList<AnchorsList> anchors_info_list;
      @Expose public String cover_base_url;
      @Expose public int dislike;
      @Expose public String end_time;
      @Expose public PlayLiveResponse.PlayLiveProgramInfo fm_program_vod_info;
      @Expose public int is_current_program;
      @Expose public boolean is_subscribe;
      @Expose public int liveId;
      @Expose public int program_id;
      @Expose public String program_name;
      @Expose public String start_time;


      @Override
      public String getAlbumOrVod()
      {
        return null;
      }

      /**
       * Each anchor_name is followed by one space, so anchors A and B give "A B ", and an empty
       * list gives "". anchors_info_list must not be null.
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

      /**
       * Concatenation with "" turns a null start_time into the text "null", so the result is never
       * null.
       */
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
      public GetRadioProgramResponse.voidInfo getFirstVod()
      {
        return null;
      }

      /**
       * Uses fm_program_vod_info.audio_name unless it is null or empty, and otherwise uses
       * program_name. For example, audio_name "" with program_name "News" gives "News".
       * fm_program_vod_info must not be null. A null program_name comes back as "null".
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
    	  // The "" prefix makes a null program_name come back as the text "null".
    	  return ""+program_name;
      }

      @Override
      public int getProgramType()
      {
        return 0;
      }

      @Override
      public int getRadio_type()
      {
        // Fixed at 2, which sets these programs apart from items whose getRadio_type returns 0.
        return 2;
      }

    @Override
    public ArrayList<TingTingRadioResponse.FlagInfo> getTag_list() {
    	return null;
    }
    }

    public class PlayLiveProgramInfo
    {
      /**
       * Parsed as-is; nothing in this class reads the list.
       */
      @Expose public ArrayList<AdvertPointInfo> ad_area;
      @Expose public String audio_name;
      @Expose public int duration;
      @Expose public String play_hls;
      @Expose public String play_url;
      @Expose public int vod_id;

    }

    /**
     * Unlike the other nested classes here, this one is static, so it can be created without an
     * enclosing PlayLiveResponse.
     */
    public static class ProgramDate
    {
      @Expose public String date;
      @Expose public String title;
    }
}
