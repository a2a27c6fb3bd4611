package com.ixsavel.radio.response;

import com.google.gson.annotations.Expose;

public class GetFirstPlayVodResponse extends BaseResponse {
	/**
level_1 string 分类名称
level_2 array 结构如下
level_3 array 结构如下

结构示例如下
id int 分类ID
name string 如 点播频道 ，视频专题
	 */
	@Expose public PlayVod data;
	
	/**
	 * level_2 and level_3 each map to one LevelInfo, so the JSON must hold objects, not arrays,
	 * there.
	 */
	public class PlayVod {
		@Expose public String level_1;
		@Expose public LevelInfo level_2;
		@Expose public LevelInfo level_3;
		
		public PlayVod() {
		}
	}
	public class LevelInfo {
		/**
id int 分类ID
name string 如 点播频道 ，视频专题
		 */
		@Expose public int id;
		@Expose public String name;
		
		public LevelInfo() {
		}
	}

}
