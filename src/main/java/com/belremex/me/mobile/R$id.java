/*
 * Declares a fixed table of named int constants and nothing else. Each field is public, static and
 * final with a literal initializer, so any class that reads one gets the value copied in at
 * compile time rather than looked up here. The class keeps no mutable state and needs no order of
 * calls, and its empty constructor builds instances that hold nothing. Values are not laid out in
 * declaration order, so finding the name for a given number means searching the whole list.
 */
package com.belremex.me.mobile;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or hide constants under this
 * type. Every member is static, so it is read through the class name and no instance is needed.
 */
public final class R$id {
	/**
	 * This is a constant expression, so changing 2131558400 here does not reach callers that are
	 * already compiled. Each such caller keeps its own inlined copy until it is rebuilt, so after
	 * an edit this class and its users must be compiled together.
	 */
	public static final int about_version_code = 2131558400;
	public static final int account_framelayout = 2131558713;
	public static final int account_user_image_bg = 2131558714;
	public static final int action0 = 2131558767;
	public static final int action_bar = 2131558523;
	public static final int action_bar_activity_content = 2131558401;
	/**
	 * Position in the file says nothing about value. action_bar two lines up holds 2131558523, yet
	 * this later field holds 2131558522, one less. No code should work out a field's value from
	 * where it sits in the list.
	 */
	public static final int action_bar_container = 2131558522;
	public static final int action_bar_root = 2131558518;
	public static final int action_bar_spinner = 2131558402;
	public static final int action_bar_subtitle = 2131558495;
	public static final int action_bar_title = 2131558494;
	public static final int action_context_bar = 2131558524;
	public static final int action_divider = 2131558771;
	public static final int action_menu_divider = 2131558403;
	public static final int action_menu_presenter = 2131558404;
	public static final int action_mode_bar = 2131558520;
	public static final int action_mode_bar_stub = 2131558519;
	public static final int action_mode_close_button = 2131558496;
	public static final int activity_chooser_view_content = 2131558497;
	/**
	 * The adapter_home_item_, adapter_imageView, adapter_message_ and adapter_photo_ fields hold
	 * the unbroken run 2131558678 to 2131558689. The adapter_select_addr fields sit apart, at
	 * 2131558700 to 2131558704.
	 */
	public static final int adapter_home_item_desc = 2131558679;
	public static final int adapter_home_item_imageView = 2131558678;
	public static final int adapter_home_item_money = 2131558680;
	public static final int adapter_home_item_shareMoney = 2131558681;
	public static final int adapter_imageView = 2131558682;
	public static final int adapter_message_content = 2131558686;
	public static final int adapter_message_date = 2131558685;
	public static final int adapter_message_imageView = 2131558683;
	public static final int adapter_message_typeName = 2131558684;
	public static final int adapter_photo_imageView = 2131558688;
	public static final int adapter_photo_layout = 2131558687;
	public static final int adapter_photo_top = 2131558689;
	public static final int adapter_select_addr = 2131558703;
	public static final int adapter_select_addr_detail = 2131558704;
	public static final int adapter_select_addr_imageView = 2131558700;
	public static final int adapter_select_addr_name = 2131558701;
	public static final int adapter_select_addr_phone = 2131558702;
	/**
	 * Each add_address_ name is one above its _text partner, for example add_address_area at
	 * 2131558575 against add_address_area_text at 2131558574. Together the eight fields fill
	 * 2131558570 to 2131558577.
	 */
	public static final int add_address_area = 2131558575;
	public static final int add_address_area_text = 2131558574;
	public static final int add_address_detail_addr = 2131558577;
	public static final int add_address_detail_addr_text = 2131558576;
	public static final int add_address_name = 2131558571;
	public static final int add_address_name_text = 2131558570;
	public static final int add_address_phone = 2131558573;
	public static final int add_address_phone_text = 2131558572;
	public static final int alertTitle = 2131558507;
	public static final int always = 2131558462;
	public static final int appwidget_text = 2131558707;
	public static final int arrow_right = 2131558564;
	public static final int auto_focus = 2131558405;
	public static final int beginning = 2131558459;
	public static final int bold = 2131558467;
	public static final int both = 2131558469;
	public static final int bottom = 2131558478;
	/**
	 * Java does not check that these values differ. If two names here were ever given one number,
	 * a switch using both as case labels would fail to compile with a duplicate label, and
	 * equality tests could no longer tell them apart. For instance, buttonCancel (2131558711) and
	 * buttonConfirm (2131558641) currently differ by 70.
	 */
	public static final int buttonCancel = 2131558711;
	public static final int buttonConfirm = 2131558641;
	public static final int buttonForgotPassword = 2131558588;
	public static final int buttonLogin = 2131558590;
	public static final int buttonLogout = 2131558747;
	public static final int buttonPanel = 2131558513;
	public static final int buttonRedeem = 2131558699;
	public static final int buttonRegister = 2131558589;
	public static final int cancel_action = 2131558768;
	public static final int cash_choice_text = 2131558560;
	public static final int cash_imageView = 2131558557;
	public static final int cash_left = 2131558558;
	public static final int cash_line = 2131558559;
	public static final int cash_radioGroup = 2131558561;
	public static final int cash_record_listView = 2131558566;
	public static final int cash_record_tip = 2131558567;
	public static final int cash_submit = 2131558565;
	/**
	 * center, centerCrop and centerInside hold 2131558451 to 2131558453. fitCenter, fitEnd,
	 * fitStart, fitXY and focusCrop continue the run to 2131558458, so these eight names take
	 * consecutive values even though they are spread through the file.
	 */
	public static final int center = 2131558451;
	public static final int centerCrop = 2131558452;
	public static final int centerInside = 2131558453;
	public static final int check_image_View = 2131558568;
	public static final int check_image_checkbox = 2131558569;
	public static final int checkbox = 2131558515;
	public static final int chronometer = 2131558774;
	public static final int collapseActionView = 2131558463;
	public static final int contentPanel = 2131558508;
	public static final int countdownButton = 2131558647;
	public static final int current_scene = 2131558406;
	public static final int custom = 2131558512;
	public static final int customPanel = 2131558511;
	public static final int custom_share_content = 2131558578;
	public static final int custom_share_gridView = 2131558580;
	public static final int custom_share_question = 2131558579;
	/**
	 * These are ordinary ints, so arithmetic on them can overflow. decode is 2131558407, and
	 * adding it to itself gives 4263116814, which exceeds Integer.MAX_VALUE of 2147483647 and
	 * wraps to -31850482.
	 */
	public static final int decode = 2131558407;
	public static final int decode_failed = 2131558408;
	public static final int decode_succeeded = 2131558409;
	public static final int decor_content_parent = 2131558521;
	public static final int default_activity_button = 2131558500;
	public static final int dialog = 2131558482;
	public static final int dialog_message = 2131558785;
	public static final int disableHome = 2131558437;
	public static final int disabled = 2131558470;
	public static final int dropdown = 2131558483;
	public static final int edit_query = 2131558525;
	public static final int edittextAccount = 2131558585;
	public static final int edittextFeedback = 2131558581;
	public static final int edittextPassword = 2131558587;
	public static final int edittextPasswordVerify = 2131558648;
	public static final int edittextPhone = 2131558645;
	public static final int edittextValidateCode = 2131558646;
	public static final int encode_failed = 2131558410;
	public static final int encode_succeeded = 2131558411;
	public static final int end = 2131558460;
	public static final int end_padder = 2131558779;
	public static final int expand_activities_button = 2131558498;
	public static final int expanded_menu = 2131558514;
	/**
	 * fade_in, fade_in_out and fade_out hold 2131558448 to 2131558450, which ends just below
	 * center at 2131558451.
	 */
	public static final int fade_in = 2131558448;
	public static final int fade_in_out = 2131558449;
	public static final int fade_out = 2131558450;
	public static final int fb_con_view = 2131558814;
	public static final int fitCenter = 2131558454;
	public static final int fitEnd = 2131558455;
	public static final int fitStart = 2131558456;
	public static final int fitXY = 2131558457;
	public static final int fl_inner = 2131558791;
	public static final int flip = 2131558476;
	public static final int focusCrop = 2131558458;
	public static final int fragment_home_radioGroup = 2131558734;
	public static final int fragment_home_title_layout = 2131558731;
	public static final int fragment_home_title_remind = 2131558733;
	public static final int fragment_home_title_search = 2131558732;
	public static final int full_image = 2131558583;
	public static final int gridview = 2131558412;
	public static final int group_layouttransition_cache = 2131558413;
	public static final int history_tip = 2131558643;
	public static final int home = 2131558414;
	public static final int homeAsUp = 2131558438;
	public static final int home_item_xlistview = 2131558766;
	public static final int home_view_pager = 2131558735;
	public static final int home_view_tip = 2131558736;
	public static final int horizontal = 2131558446;
	public static final int icon = 2131558502;
	public static final int ifRoom = 2131558464;
	public static final int image = 2131558499;
	/**
	 * Identifiers are case-sensitive. imageViewAvatar here (2131558662) and imageviewAvatar
	 * further down (2131558715) are two distinct constants 53 apart, and using one in place of the
	 * other compiles without complaint.
	 */
	public static final int imageViewAvatar = 2131558662;
	public static final int imageViewClearCache = 2131558742;
	public static final int imageViewFeedback = 2131558738;
	public static final int imageViewHelp = 2131558744;
	public static final int imageViewLoading = 2131558708;
	public static final int imageViewRedeem = 2131558728;
	public static final int imageViewSession = 2131558709;
	public static final int imageViewTimeline = 2131558710;
	public static final int imageViewUpdate = 2131558740;
	public static final int imageViewWelcome1 = 2131558668;
	public static final int imageViewWelcome2 = 2131558669;
	public static final int imageViewWelcome3 = 2131558670;
	public static final int imageViewWelcome4 = 2131558671;
	public static final int imageViewWithdraw = 2131558725;
	public static final int imageViewWithdrawHistory = 2131558730;
	public static final int image_layout = 2131558674;
	public static final int imageviewAccount = 2131558584;
	public static final int imageviewAvatar = 2131558715;
	public static final int imageviewCommodity = 2131558637;
	public static final int imageviewPassword = 2131558586;
	public static final int imageviewTimeIcon = 2131558690;
	public static final int info = 2131558778;
	public static final int italic = 2131558468;
	public static final int item_name = 2131558798;
	public static final int item_popupwindows_Photo = 2131558755;
	public static final int item_popupwindows_artwork = 2131558753;
	public static final int item_popupwindows_camera = 2131558754;
	public static final int item_popupwindows_cancel = 2131558756;
	public static final int item_tip = 2131558799;
	/**
	 * The j_ group is not numbered in name order. j_btnCancel is 2131558757, j_optionspicker is
	 * 2131558758 and j_btnSubmit is 2131558759. The j_layoutN and j_optionsN pairs then alternate
	 * from 2131558760 to 2131558765, so the nine fields form one unbroken run.
	 */
	public static final int j_btnCancel = 2131558757;
	public static final int j_btnSubmit = 2131558759;
	public static final int j_layout1 = 2131558760;
	public static final int j_layout2 = 2131558762;
	public static final int j_layout3 = 2131558764;
	public static final int j_options1 = 2131558761;
	public static final int j_options2 = 2131558763;
	public static final int j_options3 = 2131558765;
	public static final int j_optionspicker = 2131558758;
	public static final int launch_product_query = 2131558415;
	public static final int layoutNewMethod = 2131558676;
	public static final int layoutWithdrawMethod = 2131558562;
	public static final int left = 2131558479;
	public static final int line1 = 2131558772;
	public static final int line3 = 2131558776;
	public static final int listMode = 2131558434;
	public static final int listViewWithdrawMethod = 2131558675;
	public static final int list_item = 2131558501;
	public static final int listviewPurchaseHistory = 2131558642;
	public static final int listviewRedeem = 2131558644;
	public static final int listviewShare = 2131558748;
	public static final int ll_popup = 2131558751;
	public static final int ll_popupwindows_artwork = 2131558752;
	public static final int llayout = 2131558673;
	public static final int lyTitleBar = 2131558792;
	public static final int mainLayout = 2131558582;
	public static final int mainRLayout = 2131558666;
	public static final int main_tab_group = 2131558593;
	public static final int main_tab_line = 2131558592;
	public static final int manualOnly = 2131558471;
	public static final int media_actions = 2131558770;
	public static final int menu_account = 2131558596;
	public static final int menu_home = 2131558594;
	public static final int menu_setting = 2131558597;
	public static final int menu_share = 2131558595;
	public static final int message_listView = 2131558600;
	public static final int message_right = 2131558598;
	public static final int message_tip = 2131558601;
	public static final int message_title = 2131558599;
	public static final int middle = 2131558461;
	public static final int millisecond = 2131558444;
	public static final int mode_in = 2131558492;
	public static final int mode_out = 2131558493;
	public static final int modify_edit = 2131558602;
	public static final int multiply = 2131558487;
	public static final int never = 2131558465;
	public static final int none = 2131558439;
	public static final int normal = 2131558435;
	public static final int not_data = 2131558833;
	public static final int notification_large_icon = 2131558780;
	public static final int notification_small_icon = 2131558783;
	public static final int notification_text = 2131558782;
	public static final int notification_title = 2131558781;
	public static final int parent = 2131558750;
	public static final int parentMatrix = 2131558416;
	public static final int parentPanel = 2131558504;
	/**
	 * The nineteen pay_ fields fill 2131558538 through 2131558556 without a gap, but alphabetical
	 * order scatters them. pay_input_layout holds the lowest of these values and pay_submit the
	 * highest.
	 */
	public static final int pay_bank = 2131558548;
	public static final int pay_bank_city_edit = 2131558551;
	public static final int pay_bank_layout = 2131558547;
	public static final int pay_bank_name_edit = 2131558549;
	public static final int pay_bank_num_edit = 2131558555;
	public static final int pay_bank_person_edit = 2131558553;
	public static final int pay_bank_radio = 2131558541;
	public static final int pay_city = 2131558550;
	public static final int pay_input_layout = 2131558538;
	public static final int pay_num = 2131558554;
	public static final int pay_person = 2131558552;
	public static final int pay_radioGroup = 2131558539;
	public static final int pay_submit = 2131558556;
	public static final int pay_zfb = 2131558543;
	public static final int pay_zfb_layout = 2131558542;
	public static final int pay_zfb_num_Edit = 2131558544;
	public static final int pay_zfb_person = 2131558545;
	public static final int pay_zfb_person_edit = 2131558546;
	public static final int pay_zfb_radio = 2131558540;
	public static final int product_RevealFrameLayout = 2131558607;
	public static final int product_detail_custom_share = 2131558619;
	public static final int product_detail_desc = 2131558612;
	public static final int product_detail_detailText = 2131558616;
	public static final int product_detail_gridView = 2131558617;
	public static final int product_detail_imageView = 2131558611;
	public static final int product_detail_line = 2131558618;
	public static final int product_detail_moneyText = 2131558614;
	public static final int product_detail_relatLayout = 2131558613;
	public static final int product_detail_share = 2131558620;
	public static final int product_detail_shareMoney = 2131558615;
	public static final int product_detail_share_layout = 2131558608;
	public static final int product_detail_title = 2131558606;
	public static final int product_detail_titleBack = 2131558605;
	public static final int product_layout = 2131558610;
	public static final int product_scroll_layout = 2131558609;
	public static final int product_title_layout = 2131558604;
	public static final int product_total_layout = 2131558603;
	public static final int progress_circular = 2131558417;
	public static final int progress_horizontal = 2131558418;
	public static final int progress_image = 2131558784;
	public static final int promotion_big_image = 2131558624;
	public static final int promotion_buy = 2131558629;
	public static final int promotion_content = 2131558625;
	public static final int promotion_desc = 2131558627;
	public static final int promotion_gridView = 2131558630;
	public static final int promotion_price = 2131558628;
	public static final int promotion_thumbnail_image = 2131558626;
	public static final int promotion_user_image = 2131558622;
	public static final int promotion_user_image_bg = 2131558621;
	public static final int promotion_user_name = 2131558623;
	public static final int psts_tab_title = 2131558786;
	public static final int pullDownFromTop = 2131558472;
	public static final int pullFromEnd = 2131558473;
	public static final int pullFromStart = 2131558474;
	public static final int pullUpFromBottom = 2131558475;
	public static final int pull_to_refresh_image = 2131558787;
	public static final int pull_to_refresh_progress = 2131558788;
	public static final int pull_to_refresh_sub_text = 2131558790;
	public static final int pull_to_refresh_text = 2131558789;
	public static final int quit = 2131558419;
	public static final int radio = 2131558517;
	public static final int redeemExchangeLine = 2131558726;
	public static final int redeemLayout = 2131558719;
	public static final int redeemLine = 2131558718;
	public static final int register_protocol = 2131558649;
	public static final int relativeLayoutAddress = 2131558631;
	public static final int relativeLayoutClearCache = 2131558741;
	public static final int relativeLayoutFeedback = 2131558737;
	public static final int relativeLayoutHelp = 2131558743;
	public static final int relativeLayoutRedeem = 2131558727;
	public static final int relativeLayoutUpdate = 2131558739;
	public static final int relativeLayoutUserInfo = 2131558712;
	public static final int relativeLayoutVersion = 2131558745;
	public static final int relativeLayoutWithdraw = 2131558724;
	public static final int relativeLayoutWithdrawHistory = 2131558729;
	public static final int restart_preview = 2131558420;
	public static final int return_scan_result = 2131558421;
	public static final int right = 2131558480;
	public static final int rotate = 2131558477;
	public static final int scene_layoutid_cache = 2131558422;
	public static final int screen = 2131558488;
	public static final int scrollLayout = 2131558667;
	/**
	 * scrollView (2131558509) and scrollview on the next line (2131558423) differ only by letter
	 * case and hold different numbers. The exact spelling therefore decides which value a caller
	 * receives.
	 */
	public static final int scrollView = 2131558509;
	public static final int scrollview = 2131558423;
	public static final int search_badge = 2131558527;
	public static final int search_bar = 2131558526;
	public static final int search_book_contents_failed = 2131558424;
	public static final int search_book_contents_succeeded = 2131558425;
	public static final int search_button = 2131558528;
	public static final int search_close_btn = 2131558533;
	public static final int search_delete = 2131558652;
	public static final int search_edit = 2131558651;
	public static final int search_edit_frame = 2131558529;
	public static final int search_go_btn = 2131558535;
	public static final int search_gridView = 2131558654;
	public static final int search_left = 2131558650;
	public static final int search_mag_icon = 2131558530;
	public static final int search_plate = 2131558531;
	public static final int search_right = 2131558653;
	public static final int search_src_text = 2131558532;
	public static final int search_tipView = 2131558655;
	public static final int search_voice_btn = 2131558536;
	public static final int second = 2131558445;
	public static final int select_addr_bottom_layout = 2131558657;
	public static final int select_addr_button = 2131558658;
	public static final int select_addr_listView = 2131558656;
	public static final int select_dialog_listview = 2131558537;
	public static final int sequential = 2131558485;
	public static final int set_webView = 2131558665;
	public static final int setting_version_text = 2131558746;
	public static final int sharelist_tip = 2131558749;
	public static final int shortcut = 2131558516;
	public static final int showCustom = 2131558440;
	public static final int showHome = 2131558441;
	public static final int showTitle = 2131558442;
	public static final int splash_bg = 2131558659;
	public static final int split = 2131558426;
	public static final int split_action_bar = 2131558427;
	public static final int src_atop = 2131558489;
	public static final int src_in = 2131558490;
	public static final int src_over = 2131558491;
	public static final int startBtn = 2131558672;
	public static final int status_bar_latest_event_content = 2131558769;
	public static final int submit_area = 2131558534;
	public static final int tabMode = 2131558436;
	public static final int tab_content = 2131558591;
	public static final int text = 2131558777;
	public static final int text1 = 2131558428;
	public static final int text2 = 2131558775;
	public static final int textSpacerNoButtons = 2131558510;
	public static final int textViewAccount = 2131558695;
	public static final int textViewAmount = 2131558697;
	public static final int textViewDate = 2131558696;
	public static final int textViewNewMethod = 2131558677;
	public static final int textViewWithdrawMethod = 2131558563;
	public static final int textviewAddress = 2131558635;
	public static final int textviewAmount = 2131558639;
	public static final int textviewBalance = 2131558723;
	public static final int textviewBalanceText = 2131558722;
	public static final int textviewCommission = 2131558706;
	public static final int textviewCommodityName = 2131558638;
	public static final int textviewDescription = 2131558698;
	public static final int textviewDestination = 2131558632;
	public static final int textviewDetailAddress = 2131558636;
	public static final int textviewExpress = 2131558693;
	public static final int textviewIncome = 2131558717;
	public static final int textviewIncomeText = 2131558716;
	public static final int textviewKickback = 2131558721;
	public static final int textviewKickbackText = 2131558720;
	public static final int textviewName = 2131558633;
	public static final int textviewPhone = 2131558634;
	public static final int textviewPrice = 2131558640;
	public static final int textviewState = 2131558692;
	public static final int textviewTime = 2131558691;
	public static final int textviewTop = 2131558705;
	public static final int textviewTrackingNumber = 2131558694;
	public static final int textviewUsername = 2131558664;
	public static final int time = 2131558773;
	public static final int titleBack = 2131558793;
	public static final int titleClear = 2131558796;
	public static final int titleEdit = 2131558795;
	public static final int titleSave = 2131558794;
	public static final int titleText = 2131558797;
	/**
	 * title (2131558503) is a separate constant from titleBack, titleEdit, titleSave, titleClear
	 * and titleText, even though it shares their first letters. It comes after titleText
	 * (2131558797) in the source.
	 */
	public static final int title = 2131558503;
	public static final int title_template = 2131558506;
	public static final int together = 2131558486;
	public static final int top = 2131558481;
	public static final int topPanel = 2131558505;
	public static final int transitionName = 2131558429;
	public static final int transitionPosition = 2131558430;
	public static final int transitionTransform = 2131558431;
	/**
	 * The 31 fields from this one down to the one ending in wifi_indicator hold every value from
	 * 2131558800 to 2131558831 except 2131558814, which belongs to fb_con_view.
	 */
	public static final int umeng_common_icon_view = 2131558800;
	public static final int umeng_common_notification = 2131558804;
	public static final int umeng_common_notification_controller = 2131558801;
	public static final int umeng_common_progress_bar = 2131558807;
	public static final int umeng_common_progress_text = 2131558806;
	public static final int umeng_common_rich_notification_cancel = 2131558803;
	public static final int umeng_common_rich_notification_continue = 2131558802;
	public static final int umeng_common_title = 2131558805;
	public static final int umeng_fb_back = 2131558809;
	public static final int umeng_fb_contact_header = 2131558808;
	public static final int umeng_fb_contact_info = 2131558811;
	public static final int umeng_fb_contact_update_at = 2131558812;
	public static final int umeng_fb_conversation_contact_entry = 2131558815;
	public static final int umeng_fb_conversation_header = 2131558813;
	public static final int umeng_fb_conversation_list_wrapper = 2131558816;
	public static final int umeng_fb_conversation_umeng_logo = 2131558821;
	public static final int umeng_fb_list_reply_header = 2131558822;
	public static final int umeng_fb_reply_content = 2131558820;
	public static final int umeng_fb_reply_content_wrapper = 2131558818;
	public static final int umeng_fb_reply_date = 2131558823;
	public static final int umeng_fb_reply_list = 2131558817;
	public static final int umeng_fb_save = 2131558810;
	public static final int umeng_fb_send = 2131558819;
	public static final int umeng_update_content = 2131558827;
	public static final int umeng_update_frame = 2131558824;
	public static final int umeng_update_id_cancel = 2131558830;
	public static final int umeng_update_id_check = 2131558828;
	public static final int umeng_update_id_close = 2131558826;
	public static final int umeng_update_id_ignore = 2131558831;
	public static final int umeng_update_id_ok = 2131558829;
	public static final int umeng_update_wifi_indicator = 2131558825;
	public static final int up = 2131558432;
	public static final int useLogo = 2131558443;
	public static final int userinfo_image_bg = 2131558661;
	public static final int userinfo_image_layout = 2131558660;
	public static final int userinfo_name_layout = 2131558663;
	public static final int vertical = 2131558447;
	public static final int webview = 2131558433;
	public static final int withText = 2131558466;
	public static final int wrap_content = 2131558484;
	/**
	 * xListView holds 2131558832, and the xlistview_footer_ and xlistview_header_ fields below
	 * fill 2131558834 through 2131558842. The gap at 2131558833 belongs to not_data.
	 */
	public static final int xListView = 2131558832;
	public static final int xlistview_footer_content = 2131558834;
	public static final int xlistview_footer_hint_textview = 2131558836;
	public static final int xlistview_footer_progressbar = 2131558835;
	public static final int xlistview_header_arrow = 2131558841;
	public static final int xlistview_header_content = 2131558837;
	public static final int xlistview_header_hint_textview = 2131558839;
	public static final int xlistview_header_progressbar = 2131558842;
	public static final int xlistview_header_text = 2131558838;
	public static final int xlistview_header_time = 2131558840;

	/**
	 * The constructor is public, so instances can be created, but none carries data. Every field
	 * is static, so a new object neither holds nor changes any value.
	 */
	public R$id() {
	}
}
