package com.ixsavel.radio;

/**
 * Layout IDs with type byte 0x03, inlined at compile time like the other tables. The 31 entries
 * take indices 0 to 30 in name order with no gaps. For example, activityhead is 0x7F030000 and
 * xlistview_header, 2130903070, is 0x7F03001E.
 */
public final class R$layout {
    public static final int activityhead = 2130903040;
    public static final int feedback = 2130903041;
    public static final int new_mode = 2130903042;
    public static final int new_mode_feedback = 2130903043;
    public static final int new_mode_list01 = 2130903044;
    public static final int new_mode_main = 2130903045;
    public static final int new_mode_main_play = 2130903046;
    public static final int new_mode_mask = 2130903047;
    public static final int new_mode_set = 2130903048;
    public static final int set_about = 2130903049;
    public static final int splash_layout = 2130903050;
    public static final int tt_alert_dialog = 2130903051;
    public static final int tt_select_dialog = 2130903052;
    public static final int tt_select_dialog_item = 2130903053;
    public static final int tt_select_dialog_multichoice = 2130903054;
    public static final int tt_select_dialog_singlechoice = 2130903055;
    public static final int umeng_fb_activity_conversation = 2130903056;
    public static final int umeng_fb_audio_dialog = 2130903057;
    public static final int umeng_fb_contact = 2130903058;
    public static final int umeng_fb_contact_spinner = 2130903059;
    public static final int umeng_fb_fragment = 2130903060;
    public static final int umeng_fb_image_dialog = 2130903061;
    public static final int umeng_fb_input_contact = 2130903062;
    public static final int umeng_fb_input_conversation = 2130903063;
    public static final int umeng_fb_input_conversation_audio = 2130903064;
    public static final int umeng_fb_reply_item_audio = 2130903065;
    public static final int umeng_fb_reply_item_image = 2130903066;
    public static final int umeng_fb_reply_item_text = 2130903067;
    public static final int umeng_fb_welcome_item = 2130903068;
    public static final int xlistview_footer = 2130903069;
    public static final int xlistview_header = 2130903070;

    public R$layout() {
    }
}
