/*
 * Read-only view shared by the entries that the new-mode lists hold (radioList, tagList,
 * programs), so one lookup can treat different response types alike; the callbacks match entries
 * by getId and getName.
 */
package com.ixsavel.radio.newMode;

import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;

public interface RadioItem {

	int getId();

	String getName();

	String getFrequency();

	int getPlay_type();

	ArrayList<FlagInfo> getTag_list();

	String getAlbumOrVod();

	String getCoverUrl();

	String getAnchor();

	String getEndTime();

	String getProgramName();

	voidInfo getFirstVod();

	int getRadio_type();

	int getProgramType();

	/**
	 * 是否有节目单
	 */
	int getHasProgramList();

}
