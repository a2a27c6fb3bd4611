package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;
import java.util.List;

public class GetLanguageFrequencyResponse extends BaseResponse {
	/**
page_name string  类型名称
total_page int 	  总页数
page int 	      当前页
limit int 	      分页记录
lang_name string  方言电台名称
fm_list array     电台列表

结构fm_list电台列表item
radio_id int  			 电台id
fm_id 	int 				方言频率id
frequency	string 			频率
name        string 			电台频率名称+频率
cover_base_url string 		封面地址
	 */
	@Expose public GetLanguageFrequency data;
	
	public class GetLanguageFrequency {
		@Expose public String page_name;
		@Expose public int total_page;
		@Expose public int page;
		@Expose public int limit;
		@Expose public String lang_name;
		@Expose public List<LanguageFrequencyFm> fm_list;
		/**
		 * Read from the JSON although the field notes above leave it out.
		 */
		@Expose public int total_records;
		
		public GetLanguageFrequency() {
		}

	}
	
	/**
	 * Dialect radio item. fm_id, not radio_id, is the RadioItem id.
	 */
	public class LanguageFrequencyFm implements RadioItem {
		/**
radio_id int  			 电台id
fm_id 	int 				方言频率id
frequency	string 			频率
name        string 			电台频率名称+频率
cover_base_url string 		封面地址
		 */
		@Expose public int radio_id;
		@Expose public int fm_id;
		@Expose public int is_collection;
		@Expose public String frequency;
		@Expose public String name;
		@Expose public String cover_base_url;
		
		public LanguageFrequencyFm() {
		}

		@Override
		public String getFrequency() {
			return frequency+"";
		}
		
		public boolean getFavorite() {
			// Any nonzero is_collection counts as favorite.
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
			// The name is returned as sent, with the frequency not moved. A null name becomes
			// "null".
			return name+"";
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
			// Always reports a program list, whatever the server sends.
			return 1;
		}

	}

}
