/*
 * Maps each string resource name to the int ID taken by Context.getString, Resources.getText and
 * TextView.setText. All values share package 0x7f and type slot 0x07. Unlike the other tables
 * here, the indexes do not follow field order. The fields are listed alphabetically, while the IDs
 * form separate alphabetical runs. Take each ID from its named constant, and never work one out
 * from a neighbouring field's value.
 */
package com.belremex.me.mobile;

/**
 * Constants only, and each compile-time value is inlined into the classes that reference it.
 */
public final class R$string {
    /**
     * Uppercase names sort before lowercase ones in character order, which puts these fields first
     * in the listing. Their IDs, 0x0d to 0x1a, still come after the first abc_ run.
     */
    public static final int UMAppUpdate = 0x7f07000d;
    public static final int UMBreak_Network = 0x7f07000e;
    public static final int UMDialog_InstallAPK = 0x7f07000f;
    public static final int UMGprsCondition = 0x7f070010;
    public static final int UMIgnore = 0x7f070011;
    public static final int UMNewVersion = 0x7f070012;
    public static final int UMNotNow = 0x7f070013;
    public static final int UMTargetSize = 0x7f070014;
    public static final int UMToast_IsUpdating = 0x7f070015;
    public static final int UMUpdateCheck = 0x7f070016;
    public static final int UMUpdateContent = 0x7f070017;
    public static final int UMUpdateNow = 0x7f070018;
    public static final int UMUpdateSize = 0x7f070019;
    public static final int UMUpdateTitle = 0x7f07001a;
    /**
     * Index 0. The first run covers 0x00 to 0x0c and holds thirteen abc_ names in alphabetical
     * order.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    /**
     * Belongs to a later run starting at 0x6c = 108. It is listed right after
     * abc_action_bar_home_description (0x00), yet their IDs are 108 apart.
     */
    public static final int abc_action_bar_home_description_format = 0x7f07006c;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f07006d;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    /**
     * abc_search_hint (0x6e) sits among first-run names such as
     * abc_activitychooserview_choose_application (0x05), so adjacent fields here can differ by
     * over a hundred.
     */
    public static final int abc_search_hint = 0x7f07006e;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f07006f;
    public static final int add_widget = 0x7f070070;
    /**
     * app_name at 0x1b begins the main run. That run continues alphabetically through waiting and
     * the xlistview_ names up to 0x6b.
     */
    public static final int app_name = 0x7f07001b;
    public static final int appwidget_text = 0x7f070071;
    public static final int cancel = 0x7f07001c;
    public static final int cash_tip = 0x7f07001d;
    public static final int complete_text = 0x7f07001e;
    public static final int efficacy_text = 0x7f07001f;
    public static final int hello = 0x7f070072;
    public static final int hello_blank_fragment = 0x7f070073;
    /**
     * home_tab_name1 to home_tab_name4 are consecutive, 0x74 to 0x77, so tab i has index 0x73 + i.
     * For i = 3 that is 0x76.
     */
    public static final int home_tab_name1 = 0x7f070074;
    public static final int home_tab_name2 = 0x7f070075;
    public static final int home_tab_name3 = 0x7f070076;
    public static final int home_tab_name4 = 0x7f070077;
    public static final int is_not_null = 0x7f070020;
    /**
     * Back in the later run: the j_pickerview_ pair is 0x78 and 0x79, while json_error just below
     * is 0x21 in the main run.
     */
    public static final int j_pickerview_cancel = 0x7f070078;
    public static final int j_pickerview_submit = 0x7f070079;
    public static final int json_error = 0x7f070021;
    public static final int json_exception = 0x7f070022;
    public static final int message_effi_hint = 0x7f070023;
    public static final int net_disabled = 0x7f070024;
    public static final int net_error = 0x7f070025;
    public static final int net_timeout = 0x7f070026;
    public static final int next_text = 0x7f070027;
    public static final int ok = 0x7f070028;
    public static final int phone_head_text = 0x7f070029;
    public static final int phone_hint = 0x7f07002a;
    public static final int phone_prompt = 0x7f07002b;
    public static final int phone_prompt01 = 0x7f07002c;
    public static final int phone_text = 0x7f07002d;
    public static final int please_input_pw = 0x7f07002e;
    public static final int prompt = 0x7f07002f;
    /**
     * The six pull_to_refresh_ labels are consecutive, 0x30 to 0x35. The from_bottom_ names sort
     * ahead of the plain ones.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070030;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070031;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f070032;
    public static final int pull_to_refresh_pull_label = 0x7f070033;
    public static final int pull_to_refresh_refreshing_label = 0x7f070034;
    public static final int pull_to_refresh_release_label = 0x7f070035;
    public static final int search = 0x7f070036;
    public static final int setting_about = 0x7f070037;
    public static final int setting_clear = 0x7f070038;
    public static final int setting_guide = 0x7f070039;
    public static final int setting_update = 0x7f07003a;
    /**
     * Later run again, at 0x7a, between j_pickerview_submit (0x79) and title_activity_search
     * (0x7b).
     */
    public static final int status_bar_notification_info_overflow = 0x7f07007a;
    public static final int tb_munion_tip_download_prefix = 0x7f07003b;
    public static final int text_forget_pw = 0x7f07003c;
    public static final int text_login = 0x7f07003d;
    public static final int text_user_name = 0x7f07003e;
    public static final int text_user_pw = 0x7f07003f;
    /**
     * 0x7b = 123 is the highest index, so the table holds 124 strings, matching the field count.
     */
    public static final int title_activity_search = 0x7f07007b;
    /**
     * The main run resumes here at 0x40 after text_user_pw (0x3f), skipping the later-run
     * title_activity_search listed above.
     */
    public static final int umeng_common_action_cancel = 0x7f070040;
    public static final int umeng_common_action_continue = 0x7f070041;
    public static final int umeng_common_action_info_exist = 0x7f070042;
    public static final int umeng_common_action_pause = 0x7f070043;
    public static final int umeng_common_download_failed = 0x7f070044;
    public static final int umeng_common_download_finish = 0x7f070045;
    public static final int umeng_common_download_notification_prefix = 0x7f070046;
    public static final int umeng_common_icon = 0x7f070047;
    public static final int umeng_common_info_interrupt = 0x7f070048;
    public static final int umeng_common_network_break_alert = 0x7f070049;
    public static final int umeng_common_patch_finish = 0x7f07004a;
    public static final int umeng_common_pause_notification_prefix = 0x7f07004b;
    public static final int umeng_common_silent_download_finish = 0x7f07004c;
    public static final int umeng_common_start_download_notification = 0x7f07004d;
    public static final int umeng_common_start_patch_notification = 0x7f07004e;
    public static final int umeng_fb_back = 0x7f07004f;
    public static final int umeng_fb_contact_info = 0x7f070050;
    public static final int umeng_fb_contact_info_hint = 0x7f070051;
    public static final int umeng_fb_contact_title = 0x7f070052;
    public static final int umeng_fb_contact_update_at = 0x7f070053;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070054;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070055;
    public static final int umeng_fb_notification_ticker_text = 0x7f070056;
    public static final int umeng_fb_powered_by = 0x7f070057;
    public static final int umeng_fb_reply_content_default = 0x7f070058;
    public static final int umeng_fb_reply_content_hint = 0x7f070059;
    public static final int umeng_fb_reply_date_default = 0x7f07005a;
    public static final int umeng_fb_send = 0x7f07005b;
    public static final int umeng_fb_title = 0x7f07005c;
    /**
     * The userinfo_ names run from 0x5d to 0x64 in alphabetical order, so userinfo_user_sex is
     * userinfo_amend_name + 7.
     */
    public static final int userinfo_amend_name = 0x7f07005d;
    public static final int userinfo_head_image = 0x7f07005e;
    public static final int userinfo_info = 0x7f07005f;
    public static final int userinfo_quit = 0x7f070060;
    public static final int userinfo_set = 0x7f070061;
    public static final int userinfo_user_name = 0x7f070062;
    public static final int userinfo_user_pwd = 0x7f070063;
    public static final int userinfo_user_sex = 0x7f070064;
    public static final int waiting = 0x7f070065;
    public static final int xlistview_footer_hint_normal = 0x7f070066;
    public static final int xlistview_footer_hint_ready = 0x7f070067;
    public static final int xlistview_header_hint_loading = 0x7f070068;
    public static final int xlistview_header_hint_normal = 0x7f070069;
    public static final int xlistview_header_hint_ready = 0x7f07006a;
    /**
     * Last field listed but not the highest ID. It ends the main run at 0x6b, and the later run
     * continues the numbering at 0x6c.
     */
    public static final int xlistview_header_last_time = 0x7f07006b;
}
