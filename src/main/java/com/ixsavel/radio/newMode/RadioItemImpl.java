/*
 * Minimal RadioItem backed by public fields. Only id, name and coverUrl reach the interface, every
 * other getter returns null or 0, and getHasProgramList is fixed at 1. No getter reads
 * programType, extra, type or selected.
 */
package com.ixsavel.radio.newMode;

import com.ixsavel.radio.response.GetRadioProgramResponse.voidInfo;
import com.ixsavel.radio.response.TingTingRadioResponse.FlagInfo;

import java.util.ArrayList;

public class RadioItemImpl implements RadioItem {
	public int id;
	public String name;
	public String coverUrl;
	public int programType;
	public String extra;
	public int type;
	public boolean selected;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getName() {
		// Concatenating an empty string turns a null name into the text "null" instead of
		// returning null; getCoverUrl does the same.
		return name + "";
	}

	@Override
	public String getFrequency() {
		return null;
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
		return coverUrl + "";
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
		return 1;
	}
}
