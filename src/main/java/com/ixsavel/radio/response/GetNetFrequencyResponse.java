package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;
import java.util.List;

public class GetNetFrequencyResponse extends BaseResponse {
	/**
page_name string  当前页名称
total_page int 	  总页数
page int 	      当前页
limit int 	      分页记录
total_records int 总记录数
fm_list array     电台频率列表

结构fm_list电台频率列表item
radio_id int 		 电台id
fm_id    int 		 电台频率id
frequency string        频率
name string 			电台频率名称+频率
cover_base_url string 		封面地址
	 */
	@Expose public GetNetFrequency data;
	
	public class GetNetFrequency {
		@Expose public String page_name;
		@Expose public List<NetFrequencyFm> fm_list;
		@Expose public int page;
		@Expose public int limit;
		@Expose public int total_page;
		@Expose public int total_records;
		
		public GetNetFrequency() {
		}
		
	}
	
	
	/**
	 * Net radio item. fm_id, not radio_id, is the RadioItem id.
	 */
	public class NetFrequencyFm implements RadioItem {
		/**
radio_id int 		 电台id
fm_id    int 		 电台频率id
frequency string     频率
name string 			电台频率名称+频率
cover_base_url string 		封面地址
is_collection int 		是否完成收藏
		 */
		@Expose public int radio_id;
		@Expose public int fm_id;
		@Expose public String frequency;
		@Expose public String name;
		@Expose public String cover_base_url;
		@Expose public int is_collection;
		
		public NetFrequencyFm() {
		}
		
		@Override
		public String getFrequency() {
			// Returned unchanged, so a missing frequency stays null, while the other lists give
			// the text "null".
			return frequency;
		}
		
		public boolean getFavorite() {
			// Any nonzero value counts as favorite.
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
			// The name is not reordered around the frequency. A null name becomes "null".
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
