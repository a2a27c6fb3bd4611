package com.ixsavel.radio;

/**
 * View and item IDs, with type byte 0x06, so every value has the form 0x7F06EEEE. Unlike the
 * drawable and layout tables, names are listed alphabetically but the values are not in that
 * order. Neighbouring names can therefore be far apart, and no ID can be inferred from its
 * position in this list.
 */
public final class R$id {
    public static final int about_sina = 2131099742;
    public static final int about_wechat = 2131099743;
    public static final int alertTitle = 2131099750;
    public static final int both = 2131099656;
    public static final int button1 = 2131099760;
    public static final int button2 = 2131099764;
    public static final int button2_line = 2131099763;
    public static final int button3 = 2131099762;
    public static final int button3_line = 2131099761;
    public static final int buttonPanel = 2131099757;
    /**
     * This is the lowest ID: 2131099648 is 0x7F060000, entry 0. The 162 constants use every entry
     * from 0 to 161 exactly once, so no two names share a number and a reverse lookup from ID to
     * name is unambiguous.
     */
    public static final int clickRemove = 2131099648;
    public static final int container = 2131099665;
    public static final int contentPanel = 2131099752;
    public static final int custom = 2131099756;
    public static final int customPanel = 2131099755;
    public static final int disabled = 2131099653;
    public static final int download_ttfm = 2131099740;
    public static final int error_data = 2131099685;
    public static final int error_tv = 2131099688;
    /**
     * This is not the same ID as umeng_fb_reply_item_view_line further down. Entry 141 here
     * differs from entry 134 there, so code must use the constant that matches the view it looks
     * up.
     */
    public static final int fb_reply_item_view_line = 2131099789;
    public static final int fb_reply_item_view_tag = 2131099788;
    public static final int flingRemove = 2131099649;
    public static final int flip = 2131099661;
    public static final int guide_image = 2131099723;
    public static final int guide_image2 = 2131099724;
    public static final int guide_image3 = 2131099725;
    public static final int guide_image4 = 2131099726;
    public static final int guide_image5 = 2131099727;
    public static final int guide_layout = 2131099722;
    public static final int icon = 2131099749;
    public static final int leftSpacer = 2131099759;
    public static final int list01_left_ImageView = 2131099677;
    public static final int list01_left_TextView = 2131099678;
    public static final int list01_right_ImageView = 2131099679;
    public static final int list01_right_TextView = 2131099680;
    public static final int main_menu = 2131099689;
    public static final int manualOnly = 2131099657;
    public static final int message = 2131099754;
    public static final int newModeAbout = 2131099737;
    public static final int newModeClear = 2131099733;
    public static final int newModeFeedBack = 2131099735;
    public static final int newModeSet = 2131099729;
    public static final int newMode_update = 2131099736;
    public static final int new_mode_01 = 2131099704;
    /**
     * The new_mode_01 group and the new_mode_02 group run in parallel, entries 56 to 64 and 65 to
     * 73, each ...02 name sitting 9 above its partner. For example, coverUrl is entry 57 and
     * coverUrl02 is entry 66. Code that picks between the two sets must use the named constants,
     * not the offset.
     */
    public static final int new_mode_02 = 2131099713;
    public static final int new_mode_RelativeLayout01 = 2131099676;
    public static final int new_mode_back_play = 2131099672;
    public static final int new_mode_bottoms = 2131099682;
    public static final int new_mode_data_error = 2131099684;
    public static final int new_mode_edit = 2131099673;
    public static final int new_mode_error = 2131099687;
    public static final int new_mode_favorite = 2131099691;
    public static final int new_mode_feedBack = 2131099674;
    public static final int new_mode_feedback_back = 2131099675;
    public static final int new_mode_imgae = 2131099667;
    public static final int new_mode_line = 2131099668;
    public static final int new_mode_linearlayout = 2131099669;
    public static final int new_mode_list = 2131099681;
    public static final int new_mode_list_item_id = 2131099666;
    public static final int new_mode_list_linearLayout = 2131099662;
    public static final int new_mode_list_show = 2131099686;
    public static final int new_mode_main_audioName = 2131099707;
    public static final int new_mode_main_audioName02 = 2131099716;
    public static final int new_mode_main_botton = 2131099695;
    public static final int new_mode_main_center = 2131099698;
    public static final int new_mode_main_coverUrl = 2131099705;
    public static final int new_mode_main_coverUrl02 = 2131099714;
    public static final int new_mode_main_left = 2131099696;
    public static final int new_mode_main_nextInfoName = 2131099712;
    public static final int new_mode_main_nextInfoName02 = 2131099721;
    public static final int new_mode_main_radioName = 2131099706;
    public static final int new_mode_main_radioName02 = 2131099715;
    public static final int new_mode_main_right = 2131099697;
    public static final int new_mode_main_rotate = 2131099693;
    public static final int new_mode_main_rotate_back = 2131099692;
    public static final int new_mode_main_time01 = 2131099710;
    public static final int new_mode_main_time0102 = 2131099719;
    public static final int new_mode_main_time02 = 2131099711;
    public static final int new_mode_main_time0202 = 2131099720;
    public static final int new_mode_main_top = 2131099694;
    public static final int new_mode_main_zhubo = 2131099708;
    public static final int new_mode_main_zhubo02 = 2131099717;
    public static final int new_mode_play01 = 2131099683;
    public static final int new_mode_seekBar01 = 2131099709;
    public static final int new_mode_seekBar0102 = 2131099718;
    public static final int new_mode_set_back = 2131099663;
    public static final int new_mode_set_clearNum = 2131099734;
    public static final int new_mode_set_download_ImageView = 2131099738;
    public static final int new_mode_set_download_LinearLayout = 2131099739;
    public static final int new_mode_text = 2131099671;
    public static final int new_mode_tiem01 = 2131099670;
    public static final int new_mode_time = 2131099690;
    public static final int new_mode_time01 = 2131099731;
    public static final int new_mode_time_text = 2131099730;
    public static final int new_mode_timing = 2131099732;
    public static final int new_mode_voice_box1 = 2131099699;
    public static final int new_mode_window = 2131099700;
    public static final int new_mode_window_left_imagev = 2131099701;
    public static final int new_mode_window_title = 2131099702;
    /**
     * This holds a different value from R$drawable.next_back, because the type byte keeps the two
     * namespaces apart. Here it is 0x7F060050, entry 80.
     */
    public static final int next_back = 2131099728;
    public static final int onDown = 2131099650;
    public static final int onLongPress = 2131099652;
    public static final int onMove = 2131099651;
    public static final int parentPanel = 2131099746;
    public static final int pullDownFromTop = 2131099658;
    public static final int pullFromEnd = 2131099655;
    public static final int pullFromStart = 2131099654;
    public static final int pullUpFromBottom = 2131099659;
    public static final int radio_play01 = 2131099703;
    public static final int radio_version = 2131099741;
    public static final int rightSpacer = 2131099765;
    /**
     * rotate (entry 12) and new_mode_main_rotate (entry 45) are separate IDs despite the shared
     * word.
     */
    public static final int rotate = 2131099660;
    public static final int scrollView = 2131099753;
    public static final int select_dialog_listview = 2131099766;
    public static final int splash_ImageView = 2131099744;
    public static final int splash_TextView = 2131099745;
    public static final int text1 = 2131099767;
    public static final int titleDivider = 2131099751;
    public static final int title_name = 2131099664;
    public static final int title_template = 2131099748;
    public static final int topPanel = 2131099747;
    public static final int umeng_fb_action_collapse = 2131099774;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131099772;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131099770;
    public static final int umeng_fb_audio_dialog_count_tv = 2131099771;
    public static final int umeng_fb_audio_dialog_layout = 2131099769;
    public static final int umeng_fb_contact_spinner = 2131099783;
    public static final int umeng_fb_contact_title = 2131099773;
    public static final int umeng_fb_container = 2131099768;
    public static final int umeng_fb_image_detail_imageview = 2131099779;
    public static final int umeng_fb_input_layout = 2131099780;
    public static final int umeng_fb_keyboard_tag_btn = 2131099790;
    public static final int umeng_fb_plus_btn = 2131099787;
    public static final int umeng_fb_record_btn = 2131099791;
    public static final int umeng_fb_record_tag_btn = 2131099786;
    public static final int umeng_fb_reply_audio_duration = 2131099795;
    public static final int umeng_fb_reply_audio_layout = 2131099793;
    public static final int umeng_fb_reply_audio_play_anim = 2131099794;
    public static final int umeng_fb_reply_content = 2131099798;
    public static final int umeng_fb_reply_content_layout = 2131099792;
    public static final int umeng_fb_reply_date = 2131099796;
    public static final int umeng_fb_reply_image = 2131099799;
    public static final int umeng_fb_reply_item_view_line = 2131099782;
    public static final int umeng_fb_reply_item_view_tag = 2131099781;
    public static final int umeng_fb_reply_list = 2131099778;
    public static final int umeng_fb_resend = 2131099797;
    public static final int umeng_fb_send_btn = 2131099784;
    public static final int umeng_fb_send_content = 2131099785;
    public static final int umeng_fb_send_layout = 2131099776;
    public static final int umeng_fb_spinnerTarget = 2131099775;
    public static final int umeng_fb_swipe_container = 2131099777;
    public static final int umeng_fb_welcome_info = 2131099800;
    public static final int view_line = 2131099758;
    public static final int xlistview_footer_content = 2131099801;
    public static final int xlistview_footer_hint_textview = 2131099803;
    public static final int xlistview_footer_progressbar = 2131099802;
    public static final int xlistview_header_arrow = 2131099808;
    public static final int xlistview_header_content = 2131099804;
    public static final int xlistview_header_hint_textview = 2131099806;
    /**
     * This is the highest ID: 2131099809 is 0x7F0600A1, entry 161.
     */
    public static final int xlistview_header_progressbar = 2131099809;
    public static final int xlistview_header_text = 2131099805;
    public static final int xlistview_header_time = 2131099807;

    /**
     * Holds no state. Every member is static, so an instance carries nothing.
     */
    public R$id() {
    }
}
