package com.ixsavel.radio.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.data.DurationFormat;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;
import java.util.List;

public class GetLiupaiFrequencyResponse extends BaseResponse {
	/**
fm_content_class_name  string    流派名称
total_records 		 int 	 	总记录数
total_page    		 int  	    总页数
page 		  		 int        当前页
limit         		 int		每页数量
page_name			 string     页标签名
fm_list				 array      电台列表

结构fm_list电台列表item
radio_id int  			 电台id
fm_id 	int 				流派频率id
frequency	string 			频率
name        string 			电台频率名称+频率
cover_base_url string 		封面地址
has_program_list			有无计划表
		 */
	@Expose public GetLiupaiFrequency data;
	
	public class GetLiupaiFrequency {
		@Expose public String fm_content_class_name;
		@Expose public String page_name;
		@Expose public int total_records;
		@Expose public int total_page;
		@Expose public int page;
		@Expose public int limit;
		@Expose public List<LiupaiFrequencyFm> fm_list;
		
		public GetLiupaiFrequency() {
		}

		
	}
	
	
	/**
	 * Genre radio item. fm_id is the RadioItem id, and radio_id is only kept as data.
	 */
	public class LiupaiFrequencyFm implements RadioItem {
		/**
radio_id int  			 电台id
fm_id 	int 				流派频率id
frequency	string 			频率
name        string 			电台频率名称+频率
cover_base_url string 		封面地址
		 */
		@Expose public int radio_id;
		@Expose public int fm_id;
		/** 0 没有.   1 有  */
		@Expose public int has_program_list;
		@Expose public int is_collection;
		@Expose public String name;
		@Expose public String frequency;
		@Expose public String cover_base_url;
		/**
		 * Parsed, but no RadioItem getter here reads it.
		 */
		@Expose public int total_play_times;

		public LiupaiFrequencyFm() {
		}
		
		@Override
		public String getFrequency() {
			// Always null. The frequency field is read only inside getName.
			return null;
		}
		
		public boolean getFavorite() {
			// Any nonzero value counts as favorite, unlike AreaFm, which needs exactly 1.
			if (is_collection == 0)
				return false;
			return true;
		}

		@Override
		public int getId() {
			return fm_id;
		}

		@Override
		public String getName() {
			if (TextUtils.isEmpty(frequency)) {
				return DurationFormat.stripTimePrefix(name+"");
			}
			// The frequency moves to the end, e.g. "Rock 88.1 Live" with "88.1" gives "Rock
			// Live88.1".
			return DurationFormat.stripTimePrefix(name+"").replace(frequency, "")+frequency;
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
			// Comes from the server, while the dialect and net lists always report 1.
			return has_program_list;
		}
		
	}

}
