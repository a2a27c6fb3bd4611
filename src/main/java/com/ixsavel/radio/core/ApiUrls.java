/*
 * Holds the server endpoint addresses the request tasks call. Each one is built by appending a
 * fixed path to baseUrl, which is copied from Config.baseUrl. All of them are computed once, when
 * the class is initialized, so they stay the same for the life of the process.
 */
package com.ixsavel.radio.core;

public class ApiUrls {

    public static final String baseUrl = Config.baseUrl;
    /**
     * Paths are grouped by prefix: the /vod and /live entries come first, and the /tingradio
     * entries start at tingRadioClassListUrl.
     */
    public static final String favoFmInfoUrl = baseUrl + "/vod/get_favo_fm_info_v1_3";
    public static final String playFmUrl = baseUrl + "/live/play_fm_v1_3";
    public static final String playVodCounterUrl = baseUrl + "/vod/play_vod_counter";
    public static final String playFmCounterUrl = baseUrl + "/live/play_fm_counter";
    public static final String playProgramCounterUrl = baseUrl + "/live/play_program_counter";
    public static final String tingRadioClassListUrl = baseUrl + "/tingradio/get_ting_radio_class_list";
    public static final String choiceListUrl = baseUrl + "/tingradio/get_choice_list";

    /**
     * Same path as guangboAreaListUrlAlt below, so both constants hold equal strings.
     */
    public static final String guangboAreaListUrl = baseUrl + "/tingradio/get_guangbo_area_list";
    public static final String tingRadioListUrl = baseUrl + "/tingradio/get_ting_radio_list";
    public static final String checkVersionUrl = baseUrl + "/tingradio/check_version";

    public static final String tingFmVersionUrl = baseUrl + "/tingradio/get_tingfm_version";

    /**
     * Mutable and empty by default, but none of the final URLs here read it, so assigning it
     * changes none of them.
     */
    public static String overrideBaseUrl = "";

    // 广播电台地区列表
    public static final String guangboAreaListUrlAlt = baseUrl
            + "/tingradio/get_guangbo_area_list";

    // 地区电台列表
    public static final String areaFmListUrl = baseUrl
            + "/tingradio/get_area_fm_list";

    // 网络电台列表
    public static final String networkFmListUrl = baseUrl
            + "/tingradio/get_network_fm_list";

    // 语言电台列表
    public static final String languageFmListUrl = baseUrl
            + "/tingradio/get_language_fm_list";

    // 流派电台列表
    public static final String liupaiFmListUrl = baseUrl
            + "/tingradio/get_liupai_fm_list";

    // 停停点播
    public static final String tingRadioProgramsListUrl = baseUrl
            + "/tingradio/get_ting_radio_programs_list";

    // 停停点播获取接口
    public static final String tingRadioProgramAllAudiosUrl = baseUrl
            + "/tingradio/get_ting_radio_program_all_audios";

    // 停停点播获取接口
    public static final String tingRadioAllProgramsUrl = baseUrl
            + "/tingradio/get_ting_radio_all_programs";

    public static final String firstPlayVodUrl = baseUrl + "/tingradio/get_first_play_vod";

}
