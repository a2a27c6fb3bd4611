/*
 * Maps a reply that carries a list of radio stations and adapts each station to the RadioItem
 * interface, so list code can display it. Id, name, frequency, radio type, program type and the
 * program-list flag come from the JSON. The remaining getters return fixed null, 0 or false
 * values.
 */
package com.ixsavel.radio.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.data.DurationFormat;
import com.ixsavel.radio.newMode.RadioItem;
import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;

public class ChoiceRadioResponse extends BaseResponse {
	/**
	 * 电台列表
	 */
	@Expose public ArrayList<TingTingRadio> data;
	/**
	 * A station entry whose display name is built from full_name, not from name.
	 */
	public class TingTingRadio implements RadioItem {
		/**
id int 电台ID
name string 电台名称
			 */
		@Expose public int id;
		@Expose public String name;
		@Expose public String full_name;
		/** 电台类型 */
		@Expose public int radio_type;
		/** 节目版本类型 */
		@Expose public int program_type; 
		@Expose public int has_program_list; // 1 for has program
		
		@Expose public String frequency;
		
		public TingTingRadio() {
			id = 0;
		}
		
		@Override
		public int getId() {
			return id;
		}

		@Override
		public String getName() {
			// The time prefix is stripped and the frequency is moved to the end. With full_name
			// "FM97.5 City Radio" and frequency "FM97.5", and no prefix stripped, the result is "
			// City RadioFM97.5". An empty or null frequency skips the move.
			if (TextUtils.isEmpty(frequency)) {
				return DurationFormat.stripTimePrefix(full_name+"");
			}
			return DurationFormat.stripTimePrefix(full_name+"").replace(frequency, "")+frequency;
		}

		/**
		 * This reply carries no collection flag, so every station reports not favorited.
		 */
		public boolean getFavorite() {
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
			// Appending "" keeps a null frequency from reaching callers as null.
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
			return radio_type;
		}

		@Override
		public int getProgramType() {
			return program_type;
		}

		@Override
		public int getHasProgramList() {
			return has_program_list;
		}
		
	}

}
