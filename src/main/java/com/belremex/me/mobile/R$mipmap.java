/*
 * Maps each mipmap image name to the int ID passed to calls such as Resources.getDrawable or
 * ImageView.setImageResource. Every value uses type slot 0x03 under package 0x7f. Entry indexes
 * run without gaps from 0 to 0x55 in field order, which is plain alphabetical order of the names.
 * Sorting is by characters, so numbered names do not sort numerically. This matters to any code
 * that builds an animation sequence or lookup by adding to an ID.
 */
package com.belremex.me.mobile;

/**
 * Constants only, and each compile-time value is inlined into the classes that reference it.
 */
public final class R$mipmap {
    /**
     * Index 0. Every later field is one more than the field above it.
     */
    public static final int add_photo = 0x7f030000;
    public static final int cash = 0x7f030001;
    public static final int cash_image = 0x7f030002;
    public static final int cash_message = 0x7f030003;
    public static final int cash_record = 0x7f030004;
    public static final int default_avatar = 0x7f030005;
    public static final int default_pic = 0x7f030006;
    public static final int ic_account = 0x7f030007;
    public static final int ic_arrow_right = 0x7f030008;
    public static final int ic_back = 0x7f030009;
    public static final int ic_cancel = 0x7f03000a;
    public static final int ic_clearcache = 0x7f03000b;
    public static final int ic_delete = 0x7f03000c;
    public static final int ic_feedback = 0x7f03000d;
    public static final int ic_help = 0x7f03000e;
    public static final int ic_my = 0x7f03000f;
    public static final int ic_notification = 0x7f030010;
    public static final int ic_password = 0x7f030011;
    public static final int ic_redeem = 0x7f030012;
    public static final int ic_search = 0x7f030013;
    public static final int ic_share_session = 0x7f030014;
    public static final int ic_share_timeline = 0x7f030015;
    public static final int ic_time = 0x7f030016;
    public static final int ic_update = 0x7f030017;
    public static final int ic_withdraw = 0x7f030018;
    public static final int ic_withdraw_history = 0x7f030019;
    public static final int illustration = 0x7f03001a;
    public static final int is_custom = 0x7f03001b;
    public static final int line_1pix = 0x7f03001c;
    /**
     * loading1 to loading7 are consecutive, from 0x1d to 0x23, so loading1 + 2 equals loading3
     * here.
     */
    public static final int loading1 = 0x7f03001d;
    public static final int loading2 = 0x7f03001e;
    public static final int loading3 = 0x7f03001f;
    public static final int loading4 = 0x7f030020;
    public static final int loading5 = 0x7f030021;
    public static final int loading6 = 0x7f030022;
    public static final int loading7 = 0x7f030023;
    public static final int logo = 0x7f030024;
    /**
     * The menu_icon_N pairs alternate normal then pressed. For tab N the normal ID is 0x7f030025 +
     * 2N and the pressed ID is one more. For N = 2 that gives 0x29 and 0x2a.
     */
    public static final int menu_icon_0_normal = 0x7f030025;
    public static final int menu_icon_0_pressed = 0x7f030026;
    public static final int menu_icon_1_normal = 0x7f030027;
    public static final int menu_icon_1_pressed = 0x7f030028;
    public static final int menu_icon_2_normal = 0x7f030029;
    public static final int menu_icon_2_pressed = 0x7f03002a;
    public static final int menu_icon_3_normal = 0x7f03002b;
    public static final int menu_icon_3_pressed = 0x7f03002c;
    public static final int page_indicator_focused = 0x7f03002d;
    public static final int page_indicator_unfocused = 0x7f03002e;
    /**
     * Character order puts pull_loading10 to pull_loading14 between pull_loading1 and
     * pull_loading2, so these frames are not in numeric order by ID. pull_loading2 is 0x7f030035
     * while pull_loading10 is 0x7f030030, and pull_loading1 + 1 gives pull_loading10.
     */
    public static final int pull_loading1 = 0x7f03002f;
    public static final int pull_loading10 = 0x7f030030;
    public static final int pull_loading11 = 0x7f030031;
    public static final int pull_loading12 = 0x7f030032;
    public static final int pull_loading13 = 0x7f030033;
    public static final int pull_loading14 = 0x7f030034;
    public static final int pull_loading2 = 0x7f030035;
    public static final int pull_loading3 = 0x7f030036;
    public static final int pull_loading4 = 0x7f030037;
    public static final int pull_loading5 = 0x7f030038;
    public static final int pull_loading6 = 0x7f030039;
    public static final int pull_loading7 = 0x7f03003a;
    public static final int pull_loading8 = 0x7f03003b;
    public static final int pull_loading9 = 0x7f03003c;
    public static final int question = 0x7f03003d;
    public static final int remind_message = 0x7f03003e;
    public static final int select_bg = 0x7f03003f;
    public static final int select_normal_bg = 0x7f030040;
    public static final int select_selected_bg = 0x7f030041;
    public static final int share = 0x7f030042;
    public static final int title_bar_divider = 0x7f030043;
    public static final int toast_bg = 0x7f030044;
    public static final int top = 0x7f030045;
    /**
     * These check and close images occupy indexes 0x46 to 0x4d in alphabetical order. Within each
     * state, focused sorts before the plain name and the plain name before pressed.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f030046;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f030047;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f030048;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f030049;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f03004a;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f03004b;
    public static final int umeng_update_close_bg_normal = 0x7f03004c;
    public static final int umeng_update_close_bg_tap = 0x7f03004d;
    public static final int underline = 0x7f03004e;
    public static final int vertical_driver = 0x7f03004f;
    /**
     * welcome1 to welcome4 are consecutive, from 0x50 to 0x53, so welcome1 + i is welcome(i+1) for
     * i from 0 to 3.
     */
    public static final int welcome1 = 0x7f030050;
    public static final int welcome2 = 0x7f030051;
    public static final int welcome3 = 0x7f030052;
    public static final int welcome4 = 0x7f030053;
    public static final int xlistview_arrow = 0x7f030054;
    /**
     * Last entry, at index 0x55 = 85, so there are 86 mipmap IDs.
     */
    public static final int yz = 0x7f030055;
}
