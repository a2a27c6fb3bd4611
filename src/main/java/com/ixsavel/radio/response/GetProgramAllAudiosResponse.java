/*
 * Maps a reply whose data wraps a list of program entries and exposes each entry through
 * RadioItem. An entry supplies an id, a play_type, a recommended title used as its display name,
 * and a type string returned as the album-or-vod value. The remaining getters return fixed null, 0
 * or false, and getHasProgramList returns 1.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;

public class GetProgramAllAudiosResponse extends BaseResponse {
	/**
programs_list array   节目列表
	 */
	@Expose public TingTingRadio data;
	public class TingTingRadio {
		@Expose public ArrayList<Radios> programs_list;
		public TingTingRadio() {
		}
	}
	
	/**
	 * Package-private, so code outside this package cannot name this type directly.
	 */
	class Radios implements RadioItem{

		/**
id 节目ID
recommend_title   推荐标题
type              类型
play_type         播放类型
		 */
		@Expose public int id;
		@Expose public int play_type;
		@Expose public String recommend_title;
		@Expose public String type;
		
		Radios() {
		}

		@Override
		public int getId() {
			return id;
		}

		@Override
		public String getName() {
			// The recommended title is the display name; appending "" keeps the result non-null.
			return recommend_title+"";
		}

		public boolean getFavorite() {
			return false;
		}

		@Override
		public int getPlay_type() {
			return play_type;
		}

		@Override
		public ArrayList<FlagInfo> getTag_list() {
			return null;
		}

		@Override
		public String getAlbumOrVod() {
			// The raw type string is passed through as the album-or-vod marker.
			return type+"";
		}

		@Override
		public String getCoverUrl() {
			return null;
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
			return 1;
		}
		
		
	}
}
