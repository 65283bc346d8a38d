package app.databinding;

/**
 * Holds one int constant per view id, with no methods or instances. Because the class is final, it
 * cannot be subclassed. Each initialized field is a compile-time constant, so javac copies its
 * value into every class that reads it. A renumbered value only reaches those classes once they
 * are recompiled. Those constants may also serve as switch case labels.
 */
public final class ViewIds {

    /**
     * Where a value is given, each constant is exactly one greater than the one declared before
     * it, starting here. For example, circle_page_indicator at the end is 2131296681, which is 425
     * above 2131296256. Inserting or removing a name in the middle shifts every later value by
     * one. Any code that stored a raw number instead of the name would then point at a different
     * view.
     */
    public static final int ALT = 2131296256;

    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    public static final int CTRL = 2131296259;

    public static final int FUNCTION = 2131296260;

    public static final int META = 2131296261;

    public static final int NO_DEBUG = 2131296262;

    public static final int SHIFT = 2131296263;

    public static final int SHOW_ALL = 2131296264;

    /**
     * All-uppercase names like this sort ahead of every lowercase name. That is why ALT through
     * TOP_START take the lowest values in the class.
     */
    public static final int SHOW_PATH = 2131296265;

    public static final int SHOW_PROGRESS = 2131296266;

    public static final int SYM = 2131296267;

    public static final int TOP_END = 2131296268;

    public static final int TOP_START = 2131296269;

    public static final int abSaleInfo = 2131296270;

    public static final int abbreviationsBar = 2131296271;

    public static final int accelerate = 2131296272;

    public static final int acceptDateAfterTxt = 2131296273;

    public static final int acceptDateLnl = 2131296274;

    public static final int acceptDatePb = 2131296275;

    public static final int acceptDateTxt = 2131296276;

    public static final int acceptHourPb = 2131296277;

    public static final int acceptTimeLnl = 2131296278;

    public static final int acceptTimeTxt = 2131296279;

    public static final int accessibility_action_clickable_span = 2131296280;

    public static final int accessibility_custom_action_0 = 2131296281;

    public static final int accessibility_custom_action_1 = 2131296282;

    /**
     * Names are in plain character order, not numeric order, so action_10 through action_19 come
     * before action_2. By value, action_10 is 2131296283 and action_2 is 2131296293. Do not
     * compute an action's id from its number suffix.
     */
    public static final int accessibility_custom_action_10 = 2131296283;

    public static final int accessibility_custom_action_11 = 2131296284;

    public static final int accessibility_custom_action_12 = 2131296285;

    public static final int accessibility_custom_action_13 = 2131296286;

    public static final int accessibility_custom_action_14 = 2131296287;

    public static final int accessibility_custom_action_15 = 2131296288;

    public static final int accessibility_custom_action_16 = 2131296289;

    public static final int accessibility_custom_action_17 = 2131296290;

    public static final int accessibility_custom_action_18 = 2131296291;

    public static final int accessibility_custom_action_19 = 2131296292;

    /**
     * This sits after action_19 only because "2" sorts after "1". The values 0 to 31 are not
     * contiguous in their numeric order.
     */
    public static final int accessibility_custom_action_2 = 2131296293;

    public static final int accessibility_custom_action_20 = 2131296294;

    public static final int accessibility_custom_action_21 = 2131296295;

    public static final int accessibility_custom_action_22 = 2131296296;

    public static final int accessibility_custom_action_23 = 2131296297;

    public static final int accessibility_custom_action_24 = 2131296298;

    public static final int accessibility_custom_action_25 = 2131296299;

    public static final int accessibility_custom_action_26 = 2131296300;

    public static final int accessibility_custom_action_27 = 2131296301;

    public static final int accessibility_custom_action_28 = 2131296302;

    public static final int accessibility_custom_action_29 = 2131296303;

    public static final int accessibility_custom_action_3 = 2131296304;

    public static final int accessibility_custom_action_30 = 2131296305;

    public static final int accessibility_custom_action_31 = 2131296306;

    public static final int accessibility_custom_action_4 = 2131296307;

    public static final int accessibility_custom_action_5 = 2131296308;

    public static final int accessibility_custom_action_6 = 2131296309;

    public static final int accessibility_custom_action_7 = 2131296310;

    public static final int accessibility_custom_action_8 = 2131296311;

    public static final int accessibility_custom_action_9 = 2131296312;

    public static final int account_number_edit_text = 2131296313;

    public static final int account_number_text_input_layout = 2131296314;

    public static final int action0 = 2131296315;

    public static final int actionDown = 2131296316;

    public static final int actionDownUp = 2131296317;

    public static final int actionUp = 2131296318;

    public static final int action_bar = 2131296319;

    public static final int action_bar_activity_content = 2131296320;

    public static final int action_bar_container = 2131296321;

    public static final int action_bar_root = 2131296322;

    public static final int action_bar_spinner = 2131296323;

    public static final int action_bar_subtitle = 2131296324;

    public static final int action_bar_title = 2131296325;

    public static final int action_bottom_lnl = 2131296326;

    public static final int action_close = 2131296327;

    public static final int action_container = 2131296328;

    public static final int action_context_bar = 2131296329;

    public static final int action_divider = 2131296330;

    public static final int action_image = 2131296331;

    public static final int action_menu_divider = 2131296332;

    public static final int action_menu_presenter = 2131296333;

    public static final int action_mode_bar = 2131296334;

    public static final int action_mode_bar_stub = 2131296335;

    public static final int action_mode_close_button = 2131296336;

    public static final int action_save = 2131296337;

    public static final int action_text = 2131296338;

    public static final int actions = 2131296339;

    public static final int activity_chooser_view_content = 2131296340;

    /**
     * A shorter name that is a prefix of a longer one sorts first. That is why add comes before
     * add_button, and checkbox before checkbox_dont_show_again.
     */
    public static final int add = 2131296341;

    public static final int addPhotoBtn;

    public static final int add_button = 2131296343;

    public static final int add_card_fl_content = 2131296344;

    public static final int add_card_header = 2131296345;

    public static final int add_card_txt = 2131296346;

    public static final int add_payment_method_card = 2131296347;

    public static final int add_photo_btn = 2131296348;

    public static final int adjust_height = 2131296349;

    public static final int adjust_width = 2131296350;

    public static final int alertTitle = 2131296351;

    public static final int alert_fee_cancel_policy_txt = 2131296352;

    public static final int aligned = 2131296353;

    public static final int all = 2131296354;

    public static final int allStates = 2131296355;

    public static final int always = 2131296356;

    public static final int amu_text = 2131296357;

    public static final int anchored = 2131296358;

    public static final int android_pay = 2131296359;

    public static final int android_pay_dark = 2131296360;

    public static final int android_pay_light = 2131296361;

    public static final int android_pay_light_with_border = 2131296362;

    public static final int animateToEnd = 2131296363;

    public static final int animateToStart = 2131296364;

    public static final int antiClockwise = 2131296365;

    public static final int anticipate = 2131296366;

    public static final int appBar = 2131296367;

    public static final int app_bar_devider = 2131296368;

    public static final int app_bar_layout = 2131296369;

    public static final int appbar = 2131296370;

    public static final int appbar_search_content_background = 2131296371;

    public static final int approvalRateIndexTxt;

    public static final int approvalRateTxt;

    public static final int arc = 2131296374;

    public static final int area_back_btn = 2131296375;

    public static final int area_txt;

    public static final int arrowImg = 2131296377;

    public static final int asConfigured = 2131296378;

    public static final int async = 2131296379;

    public static final int atoneView = 2131296380;

    public static final int auto = 2131296381;

    public static final int autoComplete = 2131296382;

    public static final int autoCompleteToEnd = 2131296383;

    public static final int autoCompleteToStart = 2131296384;

    public static final int auto_flash_icon = 2131296385;

    public static final int auto_review_lnl = 2131296386;

    public static final int automatic = 2131296387;

    public static final int avatar = 2131296388;

    public static final int avatarCustomerImg = 2131296389;

    public static final int avatarImg;

    public static final int avatarLnl = 2131296391;

    public static final int avatarRl = 2131296392;

    public static final int back = 2131296393;

    public static final int backBtn = 2131296394;

    public static final int back_button;

    public static final int bankInfoRoot = 2131296396;

    public static final int bank_info_ln_root = 2131296397;

    public static final int bank_info_pb_loading = 2131296398;

    public static final int banner_coupon_1000_yen = 2131296399;

    public static final int banner_invitation_coupon = 2131296400;

    public static final int banner_pb_loading = 2131296401;

    public static final int barrier = 2131296402;

    public static final int barrierArea = 2131296403;

    public static final int baseline = 2131296404;

    public static final int bbChangeDateConfirm = 2131296405;

    public static final int bbChangeDatePayment = 2131296406;

    public static final int bbChangeDateUndone = 2131296407;

    public static final int beginOnFirstDraw = 2131296408;

    public static final int beginning = 2131296409;

    public static final int bestChoice = 2131296410;

    public static final int bgImage;

    public static final int bgRankImg;

    public static final int bg_line_shape = 2131296413;

    public static final int bg_transparent_view = 2131296414;

    public static final int billing_address = 2131296415;

    public static final int billing_address_label = 2131296416;

    public static final int billing_address_widget = 2131296417;

    public static final int black_view = 2131296418;

    public static final int blocking = 2131296419;

    public static final int bonusDesTxt;

    public static final int bonusDiamondView;

    public static final int bonusGoldView;

    public static final int bonusPlatinumView;

    public static final int bonusPointTxt;

    public static final int bonusView = 2131296425;

    public static final int book_now = 2131296426;

    public static final int bookingBtn;

    public static final int bookingTopBtn = 2131296428;

    public static final int booking_card_info = 2131296429;

    public static final int booking_card_root = 2131296430;

    public static final int booking_confirm_description_title_txt = 2131296431;

    public static final int booking_confirm_et_description = 2131296432;

    public static final int booking_confirm_tv_no = 2131296433;

    public static final int booking_confirm_tv_title = 2131296434;

    public static final int booking_confirm_tv_yes = 2131296435;

    public static final int booking_detail_fl_content = 2131296436;

    public static final int booking_detail_img_avatar = 2131296437;

    public static final int booking_detail_img_cancel_policy = 2131296438;

    public static final int booking_detail_salon_name = 2131296439;

    public static final int booking_detail_scroll_view = 2131296440;

    public static final int booking_detail_tv_cancel_policy = 2131296441;

    public static final int booking_detail_tv_error_fullname = 2131296442;

    public static final int booking_detail_tv_error_phone_number = 2131296443;

    public static final int booking_detail_tv_error_phonetic = 2131296444;

    public static final int booking_detail_tv_name = 2131296445;

    public static final int booking_et_customer_name = 2131296446;

    public static final int booking_et_phone_number = 2131296447;

    public static final int booking_et_phonetic = 2131296448;

    public static final int booking_fl_content = 2131296449;

    public static final int booking_ib_delete_coupon = 2131296450;

    public static final int booking_ib_delete_point = 2131296451;

    public static final int booking_info_fl_content = 2131296452;

    public static final int booking_ll_add_coupon = 2131296453;

    public static final int booking_ln_menu_booking_Layout = 2131296454;

    public static final int booking_ln_root = 2131296455;

    public static final int booking_payment_atone_des_txt = 2131296456;

    public static final int booking_payment_atone_lnl = 2131296457;

    public static final int booking_payment_atone_rb = 2131296458;

    public static final int booking_payment_method_rg = 2131296459;

    public static final int booking_payment_online_lnl = 2131296460;

    public static final int booking_payment_online_rb = 2131296461;

    public static final int booking_recycler_view_available_time = 2131296462;

    public static final int booking_rl_available_time = 2131296463;

    public static final int booking_rv_card_list = 2131296464;

    public static final int booking_tv_add_credit_card = 2131296465;

    public static final int booking_tv_cancelation_fee_date = 2131296466;

    public static final int booking_tv_coupon_fee = 2131296467;

    public static final int booking_tv_next = 2131296468;

    public static final int booking_tv_no_available_time = 2131296469;

    public static final int booking_tv_select_a_time = 2131296470;

    public static final int booking_tv_send_request = 2131296471;

    /**
     * The trailing uppercase B is part of the name as written. Because it differs only in suffix
     * from booking_tv_send_request, the two ids sit next to each other, 2131296471 and 2131296472.
     */
    public static final int booking_tv_send_request_style_B = 2131296472;

    public static final int bottom = 2131296473;

    public static final int bottom_center = 2131296474;

    public static final int bottom_right = 2131296475;

    public static final int bottom_sheet = 2131296476;

    public static final int bottom_spacing = 2131296477;

    public static final int bounce = 2131296478;

    public static final int bounceBoth = 2131296479;

    public static final int bounceEnd = 2131296480;

    public static final int bounceStart = 2131296481;

    public static final int box_count = 2131296482;

    public static final int brAvatar = 2131296483;

    public static final int brBanner = 2131296484;

    public static final int brBookingInfo = 2131296485;

    public static final int brButtons = 2131296486;

    public static final int brContent = 2131296487;

    public static final int brCoupon = 2131296488;

    public static final int brCustomerInfo = 2131296489;

    public static final int brFinalPrice = 2131296490;

    public static final int brFollow = 2131296491;

    public static final int brFollowCount = 2131296492;

    public static final int brIcons = 2131296493;

    public static final int brMemo = 2131296494;

    public static final int brMemoContent = 2131296495;

    public static final int brMenu = 2131296496;

    public static final int brMenus = 2131296497;

    public static final int brIxtetiaInfo = 2131296498;

    public static final int brPaymentWarning = 2131296499;

    public static final int brPoint = 2131296500;

    public static final int brRatings = 2131296501;

    public static final int brReservation = 2131296502;

    public static final int brTotalAverage = 2131296503;

    public static final int brTotalDurationPrice = 2131296504;

    public static final int brValues = 2131296505;

    public static final int brYenSpent = 2131296506;

    public static final int br_status = 2131296507;

    public static final int brand_icon = 2131296508;

    public static final int brand_icon_container = 2131296509;

    public static final int brand_logo = 2131296510;

    public static final int bronzePinImg;

    public static final int bronzePointTxt;

    public static final int bronzeView;

    public static final int browser_actions_header_text = 2131296514;

    public static final int browser_actions_menu_item_icon = 2131296515;

    public static final int browser_actions_menu_item_text = 2131296516;

    public static final int browser_actions_menu_items = 2131296517;

    public static final int browser_actions_menu_view = 2131296518;

    public static final int bsb_edit_text = 2131296519;

    public static final int bsb_text_input_layout = 2131296520;

    public static final int btDecreaseSize = 2131296521;

    public static final int btDone = 2131296522;

    public static final int btIncreaseSize = 2131296523;

    public static final int bt_cancel_edit = 2131296524;

    public static final int bt_cancel_edit_filter = 2131296525;

    public static final int bt_clear = 2131296526;

    public static final int bt_decrease_size = 2131296527;

    public static final int bt_delete = 2131296528;

    public static final int bt_done = 2131296529;

    public static final int bt_done_edit = 2131296530;

    public static final int bt_increase_size = 2131296531;

    public static final int bt_next_month = 2131296532;

    public static final int bt_ok = 2131296533;

    public static final int bt_post_review = 2131296534;

    public static final int bt_prev_month = 2131296535;

    public static final int bt_reset = 2131296536;

    public static final int bt_save = 2131296537;

    public static final int bt_save_to_mine = 2131296538;

    public static final int bt_skip_review = 2131296539;

    public static final int bt_today = 2131296540;

    public static final int btnAddCoupon = 2131296541;

    public static final int btnAddMenu;

    public static final int btnAddMessage;

    public static final int btnAddPoint;

    public static final int btnBookAgain = 2131296545;

    public static final int btnCancel = 2131296546;

    public static final int btnCharge = 2131296547;

    public static final int btnClose = 2131296548;

    public static final int btnConfirm = 2131296549;

    public static final int btnContactHelp = 2131296550;

    public static final int btnCreatePost;

    public static final int btnDelete;

    public static final int btnEdit = 2131296553;

    public static final int btnEditPhone = 2131296554;

    public static final int btnEnterMemo = 2131296555;

    public static final int btnGoTo = 2131296556;

    public static final int btnHelp = 2131296557;

    public static final int btnInvite = 2131296558;

    public static final int btnLater = 2131296559;

    public static final int btnNext = 2131296560;

    public static final int btnNo = 2131296561;

    /**
     * Java names are case sensitive, so btnOK and btnOk are separate fields with separate values,
     * 2131296562 and 2131296563. Uppercase sorts before lowercase, which puts btnOK first. Using
     * one name in place of the other compiles without complaint but refers to a different view.
     */
    public static final int btnOK = 2131296562;

    /**
     * This is one greater than btnOK because 'K' sorts before 'k'. Swapping the two names would
     * swap their values.
     */
    public static final int btnOk = 2131296563;

    public static final int btnPayment = 2131296564;

    public static final int btnPostReview = 2131296565;

    public static final int btnPrevious = 2131296566;

    public static final int btnRefresh = 2131296567;

    public static final int btnSave = 2131296568;

    public static final int btnSend = 2131296569;

    public static final int btnSet = 2131296570;

    public static final int btnSetting = 2131296571;

    public static final int btnShare = 2131296572;

    public static final int btnViewDesignInsight = 2131296573;

    public static final int btnYes = 2131296574;

    public static final int btn_back = 2131296575;

    public static final int btn_book_again = 2131296576;

    public static final int btn_create_post = 2131296577;

    public static final int btn_customer_register = 2131296578;

    public static final int btn_login = 2131296579;

    public static final int btn_member_register_sign_up = 2131296580;

    public static final int btn_ixtetia_register = 2131296581;

    public static final int btn_next = 2131296582;

    public static final int btn_open_guide = 2131296583;

    public static final int btn_reserve = 2131296584;

    public static final int btn_salon_manager = 2131296585;

    public static final int btn_search_nail_list = 2131296586;

    public static final int btn_setting = 2131296587;

    public static final int btn_skip = 2131296588;

    public static final int button = 2131296589;

    public static final int buttonPanel = 2131296590;

    public static final int button_layout = 2131296591;

    public static final int buyButton = 2131296592;

    public static final int buy_button = 2131296593;

    public static final int buy_now = 2131296594;

    public static final int buy_with = 2131296595;

    public static final int buy_with_google = 2131296596;

    public static final int ca_brand_zone = 2131296597;

    public static final int ca_challenge_zone = 2131296598;

    public static final int ca_information_zone = 2131296599;

    public static final int cache_measures = 2131296600;

    public static final int calendarContainer = 2131296601;

    public static final int calendarGridView = 2131296602;

    public static final int calendarHeader = 2131296603;

    public static final int calendarView = 2131296604;

    public static final int calendarViewPager = 2131296605;

    public static final int calendar_grid = 2131296606;

    public static final int calendar_picker_root_view = 2131296607;

    public static final int calendar_view = 2131296608;

    public static final int callMeasure = 2131296609;

    public static final int calligraphy_tag_id = 2131296610;

    public static final int camera_preview_view = 2131296611;

    public static final int camera_tools_view = 2131296612;

    public static final int cancelFeeBefore1DayTxt;

    public static final int cancelFeeBefore2DayTxt;

    public static final int cancelFeeOnDayTxt;

    public static final int cancelPolicyImage;

    public static final int cancelPolicyLnl;

    public static final int cancelTxt;

    public static final int cancel_action = 2131296619;

    public static final int cancel_button = 2131296620;

    public static final int cancel_min_100yen_des_txt = 2131296621;

    public static final int capture_image_button = 2131296622;

    public static final int cardImage = 2131296623;

    public static final int cardView;

    public static final int card_brand_view = 2131296625;

    public static final int card_fail_current_card = 2131296626;

    public static final int card_fail_ln_card = 2131296627;

    public static final int card_fail_tv_retry = 2131296628;

    public static final int card_fail_tv_top = 2131296629;

    public static final int card_layout = 2131296630;

    public static final int card_list_empty_lnl = 2131296631;

    public static final int card_loading = 2131296632;

    public static final int card_multiline_widget = 2131296633;

    public static final int card_number_edit_text = 2131296634;

    public static final int card_number_text_input_layout = 2131296635;

    public static final int cardlist_item = 2131296636;

    public static final int carryVelocity = 2131296637;

    /**
     * The zero-padded digits keep cb01Explain to cb05Explain in numeric order under character
     * sorting. Their values rise from 2131296638 to 2131296642.
     */
    public static final int cb01Explain = 2131296638;

    public static final int cb02Explain = 2131296639;

    public static final int cb03Explain = 2131296640;

    public static final int cb04Explain = 2131296641;

    public static final int cb05Explain = 2131296642;

    public static final int cbConfirmPrice = 2131296643;

    /**
     * The weekday checkboxes follow alphabetical order, not calendar order. cbFriday has the
     * lowest value and cbWednesday the highest, so their ids cannot be indexed by day of week.
     */
    public static final int cbFriday = 2131296644;

    public static final int cbMonday = 2131296645;

    public static final int cbSaturday = 2131296646;

    public static final int cbSunday = 2131296647;

    public static final int cbThursday = 2131296648;

    public static final int cbTuesday = 2131296649;

    public static final int cbWednesday = 2131296650;

    public static final int center = 2131296651;

    public static final int centerCrop = 2131296652;

    public static final int center_horizontal = 2131296653;

    public static final int center_vertical = 2131296654;

    public static final int chain = 2131296655;

    public static final int chain2 = 2131296656;

    public static final int chains = 2131296657;

    public static final int changeDateTxt;

    public static final int changeEmailTxt;

    public static final int change_camera = 2131296660;

    public static final int chart = 2131296661;

    public static final int chatImg = 2131296662;

    public static final int chat_list_img_avatar = 2131296663;

    public static final int chat_list_ln_root = 2131296664;

    public static final int chat_list_tv_date = 2131296665;

    public static final int chat_list_tv_message = 2131296666;

    public static final int chat_list_tv_name = 2131296667;

    public static final int chat_list_tv_new_count = 2131296668;

    public static final int check_icon = 2131296669;

    public static final int checkbox = 2131296670;

    public static final int checkbox_dont_show_again = 2131296671;

    public static final int checked = 2131296672;

    public static final int chip = 2131296673;

    public static final int chip1 = 2131296674;

    public static final int chip2 = 2131296675;

    public static final int chip3 = 2131296676;

    public static final int chip_group = 2131296677;

    public static final int chronometer = 2131296678;

    public static final int circlePageIndicatorBanner = 2131296679;

    public static final int circle_center = 2131296680;

    /**
     * This is the last constant and the highest value in the class, 2131296681. A new name that
     * sorts after it would take 2131296682 without shifting any existing value.
     */
    public static final int circle_page_indicator = 2131296681;

}
