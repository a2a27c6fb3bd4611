/*
 * Maps a reply whose data holds an album title and its list of on-demand audio entries.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.bean.AudiosInfoList;

import java.util.List;

public class GetRadioProgramAllAudiosResponse extends BaseResponse {
	/**
recommend_title string  专辑名称
audios_info_list array   点播内容列表
 	 */
	@Expose public GetAreaFrequency data;

	
	/**
	 * Despite its name, this holder only carries the album title and its audio list.
	 */
	public class GetAreaFrequency {
		@Expose public String recommend_title;
		@Expose public List<AudiosInfoList> audios_info_list;

		public GetAreaFrequency() {
		}

	}

}
