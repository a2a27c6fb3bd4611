/*
 * Maps a reply whose data field is the list of collected radio items, along with the shared status
 * fields.
 */
package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;
import com.ixsavel.radio.bean.FavoriteMyRadioItem;

import java.util.ArrayList;

public class FavoriteMyRadioResponse extends BaseResponse {
	/**
	 * 收藏的电台列表
	 */
	@Expose public ArrayList<FavoriteMyRadioItem> data;

}
