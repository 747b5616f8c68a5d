/*
 * Maps each layout resource name to the int ID that Android inflation calls, such as
 * Activity.setContentView or LayoutInflater.inflate, take in place of the name. Each ID follows
 * the platform's 0xPPTTEEEE scheme. 0x7f is the application package, 0x04 is the type slot shared
 * by every field here, and the low 16 bits are the entry index. The fields are compile-time
 * constants, so the number is copied into each class that uses one. Each value must match the
 * packaged resource table, or inflation finds the wrong layout.
 */
package com.belremex.me.mobile;

/**
 * Holds only static final ints and no methods. A reference such as R$layout.activity_main resolves
 * at compile time to the literal value, and no instance is ever needed.
 */
public final class R$layout {
    /**
     * Entries run without gaps from 0x7f040000 here to 0x7f040066 at the end, one per field in the
     * listed order. The listing is alphabetical by name, and each ID is the previous one plus one.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * The low bits 0x0019 make this entry index 25, the 26th layout. The 25 entries before it are
     * the abc_ names at indexes 0 to 24.
     */
    public static final int activity_add_withdraw_method = 0x7f040019;
    public static final int activity_cash = 0x7f04001a;
    public static final int activity_cash_record = 0x7f04001b;
    public static final int activity_check_image = 0x7f04001c;
    public static final int activity_create_address = 0x7f04001d;
    public static final int activity_custom_share = 0x7f04001e;
    public static final int activity_feedback = 0x7f04001f;
    public static final int activity_forget = 0x7f040020;
    public static final int activity_image_view = 0x7f040021;
    public static final int activity_login = 0x7f040022;
    public static final int activity_main = 0x7f040023;
    public static final int activity_message = 0x7f040024;
    public static final int activity_modify = 0x7f040025;
    public static final int activity_product_detail = 0x7f040026;
    public static final int activity_promotion = 0x7f040027;
    public static final int activity_purchase_confirm = 0x7f040028;
    public static final int activity_purchase_history = 0x7f040029;
    public static final int activity_redeem = 0x7f04002a;
    public static final int activity_register = 0x7f04002b;
    public static final int activity_search = 0x7f04002c;
    public static final int activity_select_address = 0x7f04002d;
    public static final int activity_splash_layout = 0x7f04002e;
    public static final int activity_user_info = 0x7f04002f;
    public static final int activity_webview = 0x7f040030;
    public static final int activity_welcome = 0x7f040031;
    public static final int activity_withdraw_method = 0x7f040032;
    /**
     * The ten adapter_ layouts hold indexes 0x33 to 0x3c, which is 51 to 60 decimal. That makes
     * adapter_home_item_view plus 9 equal to adapter_withdraw_method.
     */
    public static final int adapter_home_item_view = 0x7f040033;
    public static final int adapter_image = 0x7f040034;
    public static final int adapter_message = 0x7f040035;
    public static final int adapter_photo = 0x7f040036;
    public static final int adapter_purchase_history = 0x7f040037;
    public static final int adapter_record = 0x7f040038;
    public static final int adapter_redeem = 0x7f040039;
    public static final int adapter_select_address = 0x7f04003a;
    public static final int adapter_share = 0x7f04003b;
    public static final int adapter_withdraw_method = 0x7f04003c;
    public static final int custom_radio_group = 0x7f04003d;
    public static final int dialog_loading = 0x7f04003e;
    public static final int dialog_share = 0x7f04003f;
    public static final int fragment_account = 0x7f040040;
    public static final int fragment_home = 0x7f040041;
    public static final int fragment_settings = 0x7f040042;
    public static final int fragment_share = 0x7f040043;
    public static final int item_popupwindows = 0x7f040044;
    public static final int j_picker_dialog = 0x7f040045;
    public static final int j_picker_items = 0x7f040046;
    public static final int layout_home_item_view = 0x7f040047;
    /**
     * main sorts after layout_home_item_view and before the notification_ names, so it sits at
     * 0x48 rather than near activity_main at 0x23. The number follows the name, not any grouping
     * by screen.
     */
    public static final int main = 0x7f040048;
    public static final int notification_media_action = 0x7f040049;
    public static final int notification_media_cancel_action = 0x7f04004a;
    public static final int notification_template_big_media = 0x7f04004b;
    public static final int notification_template_big_media_narrow = 0x7f04004c;
    public static final int notification_template_lines = 0x7f04004d;
    public static final int notification_template_media = 0x7f04004e;
    public static final int notification_template_part_chronometer = 0x7f04004f;
    public static final int notification_template_part_time = 0x7f040050;
    public static final int notification_view = 0x7f040051;
    public static final int progress_layout = 0x7f040052;
    public static final int psts_tab = 0x7f040053;
    public static final int pull_to_refresh_header = 0x7f040054;
    public static final int pull_to_refresh_header_horizontal = 0x7f040055;
    public static final int pull_to_refresh_header_vertical = 0x7f040056;
    public static final int select_dialog_item_material = 0x7f040057;
    public static final int select_dialog_multichoice_material = 0x7f040058;
    public static final int select_dialog_singlechoice_material = 0x7f040059;
    public static final int support_simple_spinner_dropdown_item = 0x7f04005a;
    public static final int titlebar = 0x7f04005b;
    public static final int top_indicator_item = 0x7f04005c;
    /**
     * Names are compared character by character, so these entries follow top_indicator_item and
     * precede the xlistview names. That places them at indexes 0x5d to 0x63.
     */
    public static final int umeng_common_download_notification = 0x7f04005d;
    public static final int umeng_fb_activity_contact = 0x7f04005e;
    public static final int umeng_fb_activity_conversation = 0x7f04005f;
    public static final int umeng_fb_list_header = 0x7f040060;
    public static final int umeng_fb_list_item = 0x7f040061;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f040062;
    public static final int umeng_update_dialog = 0x7f040063;
    /**
     * xlistview comes before xlistview_footer and xlistview_header because a name that is a prefix
     * of another sorts first.
     */
    public static final int xlistview = 0x7f040064;
    public static final int xlistview_footer = 0x7f040065;
    /**
     * Final entry, at index 0x66 = 102, giving 103 layout IDs in all. If a constant's layout is
     * absent from the packaged table, inflating with it throws Resources.NotFoundException.
     */
    public static final int xlistview_header = 0x7f040066;
}
