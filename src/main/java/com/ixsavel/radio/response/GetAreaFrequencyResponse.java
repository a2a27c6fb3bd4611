/*
 * Maps a paged reply that lists the stations of one area and adapts each entry to RadioItem. The
 * data object carries paging counts, the area name and the station list. Each station may hold the
 * program now on air as a nested object. Getters read fm_id, name, frequency, cover and the
 * collection flag from the JSON, and return fixed null or 0 for the rest.
 */
package com.ixsavel.radio.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.data.DurationFormat;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;
import java.util.List;

public class GetAreaFrequencyResponse extends BaseResponse {
	/**
total_records int  	    电台数量
total_page    int 	    总页数
page          int 		页
limit         int 	    分页记录
area_name     string    地区名称
fm_list       array     电台列表
	 */
	@Expose public GetAreaFrequency data;
	
	/**
	 * Page holder: page and total_page give the position within total_records, and limit is the
	 * page size. Gson leaves fm_list null when the key is absent.
	 */
	public class GetAreaFrequency {
		@Expose public int total_records;
		@Expose public int total_page;
		@Expose public int page;
		@Expose public int limit;
		@Expose public String area_name;
		@Expose public List<AreaFm> fm_list;
		
		public GetAreaFrequency() {
		}
		
	}
	
	/**
	 * An area station, identified to callers by fm_id.
	 */
	public class AreaFm implements RadioItem {
		/**
fm_id                  int    电台id
frequency              string 频率
name                   string 电台名称
week_play_times        int 	  本周播放次数
cover_base_url         string 封面地址
is_collection          int    是否收藏
fm_current_program     当前正在播放的节目：
     program_id	int			节目id
	 st 		string 		开始时间
     et 		string      结束时间
     program_name	string		节目名称
		 */
		@Expose public int fm_id;
		/** 0 没有.   1 有  */
		@Expose public int has_program_list;
		@Expose public String name;
		@Expose public int week_play_times;
		@Expose public String cover_base_url;
		@Expose public int is_collection;
		@Expose public String frequency;
		@Expose public AreaFmProgram fm_current_program;
		
		public AreaFm() {
		}
		
		@Override
		public int getId() {
			return fm_id;
		}
		
		@Override
		public String getName() {
			// This uses the same naming rule as ChoiceRadioResponse, but is based on name. With
			// name "FM89.1 News" and frequency "FM89.1", and nothing stripped, the result is "
			// NewsFM89.1". An empty frequency returns only the stripped name.
			if (TextUtils.isEmpty(frequency)) {
				return DurationFormat.stripTimePrefix(name+"");
			}
			return DurationFormat.stripTimePrefix(name+"").replace(frequency, "")+frequency;
		}
		
		public boolean getFavorite() {
			// Only the value 1 counts as collected; 0 or any other number yields false.
			if (is_collection == 1)
				return true;
			return false;
		}
		
		@Override
		public int getPlay_type() {
			return 0;
		}
		
		@Override
		public ArrayList<FlagInfo> getTag_list() {
			return null;
		}
		
		@Override
		public String getAlbumOrVod() {
			return null;
		}
		
		@Override
		public String getCoverUrl() {
			// Concatenating "" means this never returns null.
			return cover_base_url+"";
		}
		
		@Override
		public String getAnchor() {
			return null;
		}
		
		@Override
		public String getEndTime() {
			return null;
		}
		
		@Override
		public String getFrequency() {
			return frequency+"";
		}
		
		@Override
		public String getProgramName() {
			return null;
		}
		
		@Override
		public voidInfo getFirstVod() {
			return null;
		}
		
		@Override
		public int getRadio_type() {
			return 0;
		}

		@Override
		public int getProgramType() {
			return 0;
		}

		@Override
		public int getHasProgramList() {
			return has_program_list;
		}
		
	}
	
	/**
	 * The program now on air for a station, with its start and end times kept as strings.
	 */
	public class AreaFmProgram {
    	@Expose public int program_id;
        @Expose public String st;
        @Expose public String et;
        @Expose public String program_name;
	}
}
