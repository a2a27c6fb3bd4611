package com.ixsavel.radio;

/**
 * Drawable resource IDs. Each value packs three fields as 0xPPTTEEEE: package 0x7F, type 0x02 for
 * drawables, and a 16-bit entry index. Resources are looked up by this number, so it must match
 * the resource table exactly. Changing a value here makes lookups hit a different drawable, or
 * none.
 */
public final class R$drawable {
    /**
     * The fields are static final int compile-time constants, so Java copies the numbers into
     * every class that reads them. A class compiled against other values keeps those values until
     * it is recompiled. Example: 2130837504 is 0x7F020000, which is entry 0.
     */
    public static final int album_default = 2130837504;
    public static final int album_default1 = 2130837505;
    public static final int choose_normal = 2130837506;
    public static final int choose_selected = 2130837507;
    public static final int default_ptr_rotate = 2130837508;
    public static final int dialog_button_center = 2130837509;
    public static final int dialog_button_left = 2130837510;
    public static final int dialog_button_one = 2130837511;
    public static final int dialog_button_right = 2130837512;
    public static final int dialog_custom_checkbox_bg = 2130837513;
    public static final int dialog_load_center_image = 2130837514;
    public static final int dialog_pull_center_image = 2130837515;
    public static final int dialog_rectangle = 2130837516;
    public static final int dialog_rectangle_bottom = 2130837517;
    public static final int dialog_rectangle_center = 2130837518;
    public static final int dialog_rectangle_top = 2130837519;
    public static final int error_bg = 2130837520;
    public static final int guide_image_icon = 2130837521;
    public static final int guide_image_icon_2 = 2130837522;
    public static final int guide_image_icon_3 = 2130837523;
    public static final int guide_image_icon_4 = 2130837524;
    public static final int guide_image_icon_5 = 2130837525;
    public static final int ic_launcher = 2130837526;
    public static final int icon_select_left = 2130837527;
    public static final int icon_select_right = 2130837528;
    public static final int loading_center = 2130837529;
    public static final int more_information_icon = 2130837530;
    public static final int net_error = 2130837531;
    public static final int new_mode_back = 2130837532;
    public static final int new_mode_back01 = 2130837533;
    public static final int new_mode_background = 2130837534;
    public static final int new_mode_bj = 2130837535;
    public static final int new_mode_bj01 = 2130837536;
    public static final int new_mode_bj02 = 2130837537;
    public static final int new_mode_bj03 = 2130837538;
    public static final int new_mode_bj04 = 2130837539;
    public static final int new_mode_bj05 = 2130837540;
    public static final int new_mode_bj_rotate = 2130837541;
    public static final int new_mode_botton_select = 2130837542;
    public static final int new_mode_btn_bottom01 = 2130837543;
    public static final int new_mode_btn_bottom02 = 2130837544;
    public static final int new_mode_btn_bottom03 = 2130837545;
    public static final int new_mode_btn_top01 = 2130837546;
    public static final int new_mode_btn_top02 = 2130837547;
    public static final int new_mode_btn_top03 = 2130837548;
    public static final int new_mode_center01 = 2130837549;
    public static final int new_mode_center02 = 2130837550;
    public static final int new_mode_center_select = 2130837551;
    public static final int new_mode_enter = 2130837552;
    public static final int new_mode_favorite01 = 2130837553;
    public static final int new_mode_favorite02 = 2130837554;
    public static final int new_mode_favorite03 = 2130837555;
    public static final int new_mode_favorite_select = 2130837556;
    public static final int new_mode_left_01 = 2130837557;
    public static final int new_mode_left_02 = 2130837558;
    public static final int new_mode_left_03 = 2130837559;
    public static final int new_mode_left_select = 2130837560;
    public static final int new_mode_list_voice = 2130837561;
    public static final int new_mode_logo = 2130837562;
    public static final int new_mode_menu_back = 2130837563;
    public static final int new_mode_menu_background = 2130837564;
    public static final int new_mode_menu_select = 2130837565;
    public static final int new_mode_next_normal01 = 2130837566;
    public static final int new_mode_next_normal02 = 2130837567;
    public static final int new_mode_next_normal03 = 2130837568;
    public static final int new_mode_nextji = 2130837569;
    public static final int new_mode_play01 = 2130837570;
    public static final int new_mode_play02 = 2130837571;
    public static final int new_mode_play_background = 2130837572;
    public static final int new_mode_play_background01 = 2130837573;
    public static final int new_mode_play_background02 = 2130837574;
    public static final int new_mode_play_background03 = 2130837575;
    public static final int new_mode_playing = 2130837576;
    public static final int new_mode_previous_normal01 = 2130837577;
    public static final int new_mode_previous_normal02 = 2130837578;
    public static final int new_mode_previous_normal03 = 2130837579;
    public static final int new_mode_program_backgroung = 2130837580;
    public static final int new_mode_program_set = 2130837581;
    public static final int new_mode_right_select = 2130837582;
    public static final int new_mode_select01 = 2130837583;
    public static final int new_mode_select02 = 2130837584;
    public static final int new_mode_set01 = 2130837585;
    public static final int new_mode_set02 = 2130837586;
    public static final int new_mode_set_bj = 2130837587;
    public static final int new_mode_set_bj2 = 2130837588;
    public static final int new_mode_set_c = 2130837589;
    public static final int new_mode_set_select = 2130837590;
    public static final int new_mode_time_01 = 2130837591;
    public static final int new_mode_time_02 = 2130837592;
    public static final int new_mode_time_03 = 2130837593;
    public static final int new_mode_time_04 = 2130837594;
    public static final int new_mode_time_close = 2130837595;
    public static final int new_mode_time_open = 2130837596;
    public static final int new_mode_top_select = 2130837597;
    public static final int new_mode_tu1 = 2130837598;
    public static final int new_mode_voice_box = 2130837599;
    /**
     * A drawable and an ID can share a name, as next_back does, yet stay distinct because the type
     * byte differs. This one is 0x7F020060 (entry 96); R$id.next_back is 0x7F060050.
     */
    public static final int next_back = 2130837600;
    public static final int play_album_bg = 2130837601;
    public static final int private_fm_bg = 2130837602;
    public static final int repeat_bg = 2130837603;
    public static final int repeat_set_bg = 2130837604;
    public static final int repeat_set_bg01 = 2130837605;
    public static final int search_title_back_button = 2130837606;
    public static final int search_title_back_button_colorstatelist = 2130837607;
    public static final int seek_thumb = 2130837608;
    public static final int seekbar_horizontal = 2130837609;
    public static final int set_about_bj = 2130837610;
    public static final int set_about_image_name = 2130837611;
    public static final int set_about_sina = 2130837612;
    public static final int set_about_weixin = 2130837613;
    public static final int set_download_01 = 2130837614;
    public static final int set_download_02 = 2130837615;
    public static final int set_head = 2130837616;
    public static final int splash_icon = 2130837617;
    public static final int statics = 2130837618;
    public static final int tt_selectbar_background = 2130837619;
    public static final int umeng_fb_arrow_right = 2130837620;
    public static final int umeng_fb_audio_dialog_cancel = 2130837621;
    public static final int umeng_fb_audio_dialog_content = 2130837622;
    public static final int umeng_fb_audio_play_01 = 2130837623;
    public static final int umeng_fb_audio_play_02 = 2130837624;
    public static final int umeng_fb_audio_play_03 = 2130837625;
    public static final int umeng_fb_audio_play_bg = 2130837626;
    public static final int umeng_fb_keyboard = 2130837627;
    public static final int umeng_fb_plus = 2130837628;
    /**
     * This is the last entry: 2130837629 is 0x7F02007D, entry 125. The 126 drawables here take
     * entries 0 to 125 in alphabetical name order, with no gaps or repeats.
     */
    public static final int umeng_fb_record = 2130837629;

    /**
     * Holds no state. Every member is static, so an instance carries nothing.
     */
    public R$drawable() {
    }
}
