/*
 * Maps view and resource names to distinct int ids, held as public static final int fields of
 * ViewIds for other classes of the program to read. Most fields carry their value in the
 * declaration, which makes them compile-time constants: a caller gets the number copied in when it
 * is compiled, so the field can serve as a switch case label, and a changed value only reaches
 * callers after they are recompiled. A smaller set are blank finals whose values come from the
 * static block at the end of the class. Those are read from the field at run time, after ViewIds
 * has been initialized, and cannot be case labels. Across the class the values rise by one per
 * declared name, from 2131296256 at ALT to 2131299387 at zxing_viewfinder_view, and the static
 * block fills the gaps that the blank finals leave in that run.
 */
package app.databinding;

/**
 * The class is final and has only static int fields and one static initializer, so no caller needs
 * an instance. The values are consecutive in declaration order, so no two names share a number.
 * Inserting a name in the middle would shift the value of every name after it.
 */
public final class ViewIds {

    /**
     * 2131296256 is the smallest id. Each later name gets this value plus its position in the
     * listing. For example, accelerate is the seventeenth name, so its value is 2131296256 + 16 =
     * 2131296272.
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

    public static final int add = 2131296341;

    /**
     * Blank final. The static block gives it 2131296342, which sits between add (2131296341) and
     * add_button (2131296343). Because it is not a constant expression, a switch over view ids
     * cannot use it as a case label; it has to be compared with == or in an if chain.
     */
    public static final int addPhotoBtn;

    public static final int add_button = 2131296343;

    public static final int add_card_fl_content = 2131296344;

    public static final int add_card_header = 2131296345;

    public static final int add_card_txt = 2131296346;

    public static final int add_payment_method_card = 2131296347;

    /**
     * add_photo_btn (2131296348) and addPhotoBtn (2131296342) are separate ints. An id comparison
     * that matches one will not match the other.
     */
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

    /**
     * Blank final, set to 2131296372 in the static block. That fills the slot after
     * appbar_search_content_background (2131296371). approvalRateTxt takes the next value,
     * 2131296373, and arc resumes at 2131296374.
     */
    public static final int approvalRateIndexTxt;

    /**
     * Set in the static block to 2131296373, one above approvalRateIndexTxt. Reading it from
     * another class first triggers initialization of ViewIds, so the reader sees the assigned
     * value rather than the default 0.
     */
    public static final int approvalRateTxt;

    public static final int arc = 2131296374;

    public static final int area_back_btn = 2131296375;

    /**
     * Blank final. The static block assigns 2131296376, between area_back_btn (2131296375) and
     * arrowImg (2131296377).
     */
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

    /**
     * Gets 2131296390 from the static block, one above avatarCustomerImg (2131296389) and one
     * below avatarLnl (2131296391). It is a runtime read, so it cannot appear where Java requires
     * a constant expression.
     */
    public static final int avatarImg;

    public static final int avatarLnl = 2131296391;

    public static final int avatarRl = 2131296392;

    public static final int back = 2131296393;

    public static final int backBtn = 2131296394;

    /**
     * Blank final with value 2131296395, set in the static block. backBtn is 2131296394 and
     * btn_back is 2131296575, so these three back-named ids are all different numbers.
     */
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

    /**
     * bgImage and bgRankImg are both blank finals. The static block sets them to 2131296411 and
     * 2131296412, the two values between bestChoice (2131296410) and bg_line_shape (2131296413).
     */
    public static final int bgImage;

    /**
     * Second of the pair; the static block assigns it 2131296412.
     */
    public static final int bgRankImg;

    public static final int bg_line_shape = 2131296413;

    public static final int bg_transparent_view = 2131296414;

    public static final int billing_address = 2131296415;

    public static final int billing_address_label = 2131296416;

    public static final int billing_address_widget = 2131296417;

    public static final int black_view = 2131296418;

    public static final int blocking = 2131296419;

    /**
     * First of five consecutive blank finals, bonusDesTxt through bonusPointTxt. The static block
     * assigns them 2131296420 to 2131296424, which fills the whole gap between blocking
     * (2131296419) and bonusView (2131296425).
     */
    public static final int bonusDesTxt;

    /**
     * The static block assigns 2131296421, one above bonusDesTxt.
     */
    public static final int bonusDiamondView;

    /**
     * The static block assigns 2131296422.
     */
    public static final int bonusGoldView;

    /**
     * The static block assigns 2131296423.
     */
    public static final int bonusPlatinumView;

    /**
     * The static block assigns 2131296424, the last value before bonusView.
     */
    public static final int bonusPointTxt;

    public static final int bonusView = 2131296425;

    public static final int book_now = 2131296426;

    /**
     * Blank final, set to 2131296427 in the static block, which lies between book_now (2131296426)
     * and bookingTopBtn (2131296428).
     */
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

    /**
     * Value order follows the order of declaration, not spelling. brIxtetiaInfo is declared after
     * brMenus, so it gets 2131296498, one above brMenus (2131296497), even though it would sort
     * earlier by name.
     */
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

    /**
     * The three bronze blank finals take 2131296511, 2131296512 and 2131296513 from the static
     * block. These fill the gap between brand_logo (2131296510) and browser_actions_header_text
     * (2131296514).
     */
    public static final int bronzePinImg;

    /**
     * The static block assigns 2131296512.
     */
    public static final int bronzePointTxt;

    /**
     * The static block assigns 2131296513.
     */
    public static final int bronzeView;

    public static final int browser_actions_header_text = 2131296514;

    public static final int browser_actions_menu_item_icon = 2131296515;

    public static final int browser_actions_menu_item_text = 2131296516;

    public static final int browser_actions_menu_items = 2131296517;

    public static final int browser_actions_menu_view = 2131296518;

    public static final int bsb_edit_text = 2131296519;

    public static final int bsb_text_input_layout = 2131296520;

    public static final int btDecreaseSize = 2131296521;

    /**
     * btDone (2131296522) and bt_done (2131296529) are distinct values, so a check against one
     * never matches the other.
     */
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

    /**
     * btnAddMenu, btnAddMessage and btnAddPoint are blank finals. The static block sets them to
     * 2131296542, 2131296543 and 2131296544, directly after btnAddCoupon (2131296541).
     */
    public static final int btnAddMenu;

    /**
     * The static block assigns 2131296543.
     */
    public static final int btnAddMessage;

    /**
     * The static block assigns 2131296544. btnBookAgain continues the run at 2131296545.
     */
    public static final int btnAddPoint;

    public static final int btnBookAgain = 2131296545;

    public static final int btnCancel = 2131296546;

    public static final int btnCharge = 2131296547;

    public static final int btnClose = 2131296548;

    public static final int btnConfirm = 2131296549;

    public static final int btnContactHelp = 2131296550;

    /**
     * Blank final, assigned 2131296551 in the static block. btnDelete follows with 2131296552, and
     * btnEdit resumes at 2131296553.
     */
    public static final int btnCreatePost;

    /**
     * The static block assigns 2131296552.
     */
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
     * btnOK is 2131296562 and btnOk is 2131296563. The two names differ only in letter case, but
     * they are different ids.
     */
    public static final int btnOK = 2131296562;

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

    /**
     * First of six blank finals that run through cancelTxt. The static block assigns 2131296613 to
     * 2131296618 in order, between camera_tools_view (2131296612) and cancel_action (2131296619).
     */
    public static final int cancelFeeBefore1DayTxt;

    /**
     * The static block assigns 2131296614.
     */
    public static final int cancelFeeBefore2DayTxt;

    /**
     * The static block assigns 2131296615.
     */
    public static final int cancelFeeOnDayTxt;

    /**
     * The static block assigns 2131296616.
     */
    public static final int cancelPolicyImage;

    /**
     * The static block assigns 2131296617.
     */
    public static final int cancelPolicyLnl;

    /**
     * The static block assigns 2131296618, the value just below cancel_action.
     */
    public static final int cancelTxt;

    public static final int cancel_action = 2131296619;

    public static final int cancel_button = 2131296620;

    public static final int cancel_min_100yen_des_txt = 2131296621;

    public static final int capture_image_button = 2131296622;

    public static final int cardImage = 2131296623;

    /**
     * Blank final, set to 2131296624, between cardImage (2131296623) and card_brand_view
     * (2131296625). It is not a constant variable, so a switch case cannot name it.
     */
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

    public static final int cb01Explain = 2131296638;

    public static final int cb02Explain = 2131296639;

    public static final int cb03Explain = 2131296640;

    public static final int cb04Explain = 2131296641;

    public static final int cb05Explain = 2131296642;

    public static final int cbConfirmPrice = 2131296643;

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

    /**
     * changeDateTxt and changeEmailTxt are blank finals. The static block assigns 2131296658 and
     * 2131296659, which sit between chains (2131296657) and change_camera (2131296660).
     */
    public static final int changeDateTxt;

    /**
     * The static block assigns 2131296659.
     */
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
     * The following declaration switches to hexadecimal literals but continues the same run.
     * civ_content = 0x7f0901aa is 2131296682, one above this field's value. The blank declarators
     * inside that list, such as closeBtn (0x7f0901d2 = 2131296722), get their numbers from the
     * static block in the same way as the decimal ones.
     */
    public static final int circle_page_indicator = 2131296681;

    // View resource ID constants, from civ_content through fl_bank_photo_holder.
    // Constants declared without a value are assigned elsewhere in the class.
    public static final int civ_content=0x7f0901aa,
            clBackgroundPrice=0x7f0901ab,
            clCodeInfo=0x7f0901ac,
            clContent=0x7f0901ad,
            clCustomerInfo=0x7f0901ae,
            clDetail=0x7f0901af,
            clEditTools=0x7f0901b0,
            clExplain01=0x7f0901b1,
            clExplain02=0x7f0901b2,
            clExplain03=0x7f0901b3,
            clExplain04=0x7f0901b4,
            clExplain05=0x7f0901b5,
            clImageContainer=0x7f0901b6,
            clInteract=0x7f0901b7,
            clLeft=0x7f0901b8,
            clListWaitingDone=0x7f0901b9,
            clIxtetiaDetail=0x7f0901ba,
            clIxtetiaInfo=0x7f0901bb,
            clPaymentCard=0x7f0901bc,
            clPeopleViews=0x7f0901bd,
            clRoot=0x7f0901be,
            clSelected=0x7f0901bf,
            clSummary=0x7f0901c0,
            clTotal=0x7f0901c1,
            cl_add_avatar_photo=0x7f0901c2,
            cl_background_avatar=0x7f0901c3,
            cl_current_album=0x7f0901c4,
            cl_gallery_list=0x7f0901c5,
            cl_input_postal_code=0x7f0901c6,
            cl_review=0x7f0901c7,
            cl_root=0x7f0901c8,
            clamp=0x7f0901c9,
            classic=0x7f0901ca,
            clear_text=0x7f0901cb,
            clear_txt=0x7f0901cc,
            click_preview_mode_view=0x7f0901cd,
            clip_horizontal=0x7f0901ce,
            clip_vertical=0x7f0901cf,
            clockwise=0x7f0901d0,
            close=0x7f0901d1,
            closeBtn,
            closeImg=0x7f0901d3,
            close_btn=0x7f0901d4,
            closest=0x7f0901d5,
            collapseActionView=0x7f0901d6,
            collapsed=0x7f0901d7,
            collapsing_toolbar=0x7f0901d8,
            color_booking_view=0x7f0901d9,
            color_booking_view_avatar=0x7f0901da,
            com_facebook_body_frame=0x7f0901db,
            com_facebook_button_xout=0x7f0901dc,
            com_facebook_device_auth_instructions=0x7f0901dd,
            com_facebook_fragment_container=0x7f0901de,
            com_facebook_login_fragment_progress_bar=0x7f0901df,
            com_facebook_smart_instructions_0=0x7f0901e0,
            com_facebook_smart_instructions_or=0x7f0901e1,
            com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0901e2,
            com_facebook_tooltip_bubble_view_text_body=0x7f0901e3,
            com_facebook_tooltip_bubble_view_top_pointer=0x7f0901e4,
            commentLineView=0x7f0901e5,
            completedView,
            compress=0x7f0901e7,
            confirmLayout=0x7f0901e8,
            confirm_button=0x7f0901e9,
            confirmation_code=0x7f0901ea,
            confirmed_icon=0x7f0901eb,
            confirming_icon=0x7f0901ec,
            constraint=0x7f0901ed,
            constraintLayout=0x7f0901ee,
            container=0x7f0901ef,
            container_detail=0x7f0901f0,
            content=0x7f0901f1,
            contentPanel=0x7f0901f2,
            contentTxt,
            contiguous=0x7f0901f4,
            continuousVelocity=0x7f0901f5,
            coordinator=0x7f0901f6,
            cos=0x7f0901f7,
            counterclockwise=0x7f0901f8,
            country=0x7f0901f9,
            country_autocomplete=0x7f0901fa,
            country_autocomplete_aaw=0x7f0901fb,
            country_text_input_layout=0x7f0901fc,
            couponImg=0x7f0901fd,
            couponVp=0x7f0901fe,
            coupon_list_fl_content=0x7f0901ff,
            coverImg=0x7f090200,
            coverView=0x7f090201,
            create_post_et_post=0x7f090202,
            create_post_fl_content=0x7f090203,
            create_post_img_post=0x7f090204,
            creditCardType=0x7f090205,
            credit_card_devider=0x7f090206,
            ctv_category=0x7f090207,
            currentDateLabel=0x7f090208,
            currentRankPinImg,
            currentRankPointTxt,
            currentState=0x7f09020b,
            custom=0x7f09020c,
            customPanel=0x7f09020d,
            custom_card_multiline_widget=0x7f09020e,
            custom_expanable_textview=0x7f09020f,
            customerCommentLnl=0x7f090210,
            customerNameTxt=0x7f090211,
            customer_booking_history_img_avatar=0x7f090212,
            customer_booking_history_ln_root=0x7f090213,
            customer_booking_history_tab_layout=0x7f090214,
            customer_booking_history_tv_duration=0x7f090215,
            customer_booking_history_tv_menu=0x7f090216,
            customer_booking_history_tv_name=0x7f090217,
            customer_booking_history_tv_price=0x7f090218,
            customer_booking_history_tv_salon=0x7f090219,
            customer_booking_history_tv_status=0x7f09021a,
            customer_booking_history_tv_time=0x7f09021b,
            customer_booking_history_view_pager=0x7f09021c,
            customer_booking_info_sv_root=0x7f09021d,
            customer_booking_marker=0x7f09021e,
            customer_booking_msg_message=0x7f09021f,
            customer_info_layout=0x7f090220,
            customer_page_devider=0x7f090221,
            customer_page_fl_content=0x7f090222,
            customer_page_fl_follow=0x7f090223,
            customer_page_img_camera=0x7f090224,
            customer_page_img_follow=0x7f090225,
            customer_page_img_message=0x7f090226,
            customer_page_ln_follow=0x7f090227,
            customer_page_ln_name=0x7f090228,
            customer_page_pb_loading=0x7f090229,
            customer_page_progress_bar_follow=0x7f09022a,
            customer_page_rl_info=0x7f09022b,
            customer_page_scrollable_layout=0x7f09022c,
            customer_page_tab_layout=0x7f09022d,
            customer_page_tv_about_me=0x7f09022e,
            customer_page_tv_follow=0x7f09022f,
            customer_page_tv_follower=0x7f090230,
            customer_page_tv_following=0x7f090231,
            customer_page_tv_name=0x7f090232,
            customer_page_view_pager=0x7f090233,
            customer_page_vs_error=0x7f090234,
            cut=0x7f090235,
            cvAdditionalPriceMemo=0x7f090236,
            cvAdvantages=0x7f090237,
            cvBadge=0x7f090238,
            cvBottom=0x7f090239,
            cvContent=0x7f09023a,
            cvCouponAppliedPrice=0x7f09023b,
            cvHistoryPoints=0x7f09023c,
            cvHistoryViewingIxtetia=0x7f09023d,
            cvMemoContent=0x7f09023e,
            cvParent=0x7f09023f,
            cvParentContent=0x7f090240,
            cvPastMemo=0x7f090241,
            cvPastReservations=0x7f090242,
            cvPoint=0x7f090243,
            cvPoints=0x7f090244,
            cvPosts=0x7f090245,
            cvPrice=0x7f090246,
            cvProfilePhoto=0x7f090247,
            cvRanking=0x7f090248,
            cvReservation=0x7f090249,
            cvRoot=0x7f09024a,
            cvSaleBookings=0x7f09024b,
            cvSaleDetail=0x7f09024c,
            cvSeeMoreFavoriteDesign=0x7f09024d,
            cvSeeMoreFavoriteNailists=0x7f09024e,
            cvSeeMoreRecentlyViewedDesigns=0x7f09024f,
            cvSeeMoreRecentlyViewedNailists=0x7f090250,
            cvSetting=0x7f090251,
            cvSort=0x7f090252,
            cvState=0x7f090253,
            cvViewCount=0x7f090254,
            cvc_edit_text=0x7f090255,
            cvc_text_input_layout=0x7f090256,
            czv_entry_view=0x7f090257,
            czv_header=0x7f090258,
            czv_info=0x7f090259,
            czv_resend_button=0x7f09025a,
            czv_submit_button=0x7f09025b,
            czv_whitelist_no_button=0x7f09025c,
            czv_whitelist_radio_group=0x7f09025d,
            czv_whitelist_yes_button=0x7f09025e,
            czv_whitelisting_label=0x7f09025f,
            dark=0x7f090260,
            dataBinding=0x7f090261,
            date=0x7f090262,
            dateExpiredTxt,
            dateReplyTxt=0x7f090264,
            dateReviewTxt=0x7f090265,
            date_picker=0x7f090266,
            date_picker_actions=0x7f090267,
            dayIcon=0x7f090268,
            dayLabel=0x7f090269,
            day_view_adapter_class=0x7f09026a,
            decelerate=0x7f09026b,
            decelerateAndComplete=0x7f09026c,
            decor_content_parent=0x7f09026d,
            defaultTransition=0x7f09026e,
            default_activity_button=0x7f09026f,
            deleteImg,
            deletePhotoBtn,
            delete_photo_btn=0x7f090272,
            deltaRelative=0x7f090273,
            dependency_ordering=0x7f090274,
            description=0x7f090275,
            descriptionTxt=0x7f090276,
            designEmptyTxt=0x7f090277,
            designLnl=0x7f090278,
            designRecyclerView=0x7f090279,
            designSeeMoreLnl=0x7f09027a,
            design_bottom_sheet=0x7f09027b,
            design_list_fl_content=0x7f09027c,
            design_menu_item_action_area=0x7f09027d,
            design_menu_item_action_area_stub=0x7f09027e,
            design_menu_item_text=0x7f09027f,
            design_navigation_view=0x7f090280,
            details=0x7f090281,
            devider=0x7f090282,
            devider_menu_description=0x7f090283,
            devider_menu_location=0x7f090284,
            devider_tag_menu=0x7f090285,
            dialog_button=0x7f090286,
            diamondPinImg,
            diamondPointTxt,
            dimensions=0x7f090289,
            direct=0x7f09028a,
            disableDragView=0x7f09028b,
            disableHome=0x7f09028c,
            disableIntraAutoTransition=0x7f09028d,
            disablePostScroll=0x7f09028e,
            disableScroll=0x7f09028f,
            disableView,
            disjoint=0x7f090291,
            display_always=0x7f090292,
            divider=0x7f090293,
            dividerFinalPrice=0x7f090294,
            dividerInputPoint=0x7f090295,
            dividerPayPay=0x7f090296,
            dividerWhere=0x7f090297,
            divider_1=0x7f090298,
            divider_2=0x7f090299,
            divider_menu_header=0x7f09029a,
            divider_title=0x7f09029b,
            donate_with=0x7f09029c,
            donate_with_google=0x7f09029d,
            doneTxt,
            dragAnticlockwise=0x7f09029f,
            dragClockwise=0x7f0902a0,
            dragDown=0x7f0902a1,
            dragEnd=0x7f0902a2,
            dragLeft=0x7f0902a3,
            dragRight=0x7f0902a4,
            dragStart=0x7f0902a5,
            dragUp=0x7f0902a6,
            drag_handle=0x7f0902a7,
            dropdown_menu=0x7f0902a8,
            earningPoint=0x7f0902a9,
            earningPointTitle=0x7f0902aa,
            earningPointWrapper=0x7f0902ab,
            easeIn=0x7f0902ac,
            easeInOut=0x7f0902ad,
            easeOut=0x7f0902ae,
            east=0x7f0902af,
            edit_ixtetia_fl_content=0x7f0902b0,
            edit_query=0x7f0902b1,
            edit_text_view=0x7f0902b2,
            edtCaption=0x7f0902b3,
            edtPrice=0x7f0902b4,
            edtUnit=0x7f0902b5,
            edt_comment_reason=0x7f0902b6,
            edt_input_add=0x7f0902b7,
            edt_input_building=0x7f0902b8,
            edt_input_name=0x7f0902b9,
            edt_input_phonetic=0x7f0902ba,
            edt_input_salon_name=0x7f0902bb,
            edt_input_salon_phone=0x7f0902bc,
            edt_input_salon_postal_code=0x7f0902bd,
            edt_input_user_name=0x7f0902be,
            edt_salon_town=0x7f0902bf,
            elastic=0x7f0902c0,
            email=0x7f0902c1,
            emailTxt,
            email_edit_text=0x7f0902c3,
            email_text_input_layout=0x7f0902c4,
            end=0x7f0902c5,
            endToStart=0x7f0902c6,
            end_padder=0x7f0902c7,
            enterAlways=0x7f0902c8,
            enterAlwaysCollapsed=0x7f0902c9,
            etChangeText=0x7f0902ca,
            etContent=0x7f0902cb,
            etCouponCode=0x7f0902cc,
            etEmail=0x7f0902cd,
            etEmailAddress=0x7f0902ce,
            etEmailApp=0x7f0902cf,
            etFeedback=0x7f0902d0,
            etField=0x7f0902d1,
            etFullName,
            etInquiry=0x7f0902d3,
            etInvitationCode=0x7f0902d4,
            etInviteCodeCustomer=0x7f0902d5,
            etMessageCustomer=0x7f0902d6,
            etMessageOperator=0x7f0902d7,
            etName,
            etOtpCode=0x7f0902d9,
            etPhoneMail=0x7f0902da,
            etPhoneNumber=0x7f0902db,
            etPhonetic,
            etPoint,
            etPost=0x7f0902de,
            etPostalCode=0x7f0902df,
            etProfile,
            etReason,
            etSalonAddress=0x7f0902e2,
            etSalonBuilding=0x7f0902e3,
            etSalonName=0x7f0902e4,
            etSalonNavigation=0x7f0902e5,
            etSalonProfile=0x7f0902e6,
            etSalonTown=0x7f0902e7,
            etUsername=0x7f0902e8,
            et_account_holder=0x7f0902e9,
            et_account_number=0x7f0902ea,
            et_add_source_card_number_ml=0x7f0902eb,
            et_add_source_cvc_ml=0x7f0902ec,
            et_add_source_expiry_ml=0x7f0902ed,
            et_address_line_one_aaw=0x7f0902ee,
            et_address_line_two_aaw=0x7f0902ef,
            et_caption=0x7f0902f0,
            et_card_number=0x7f0902f1,
            et_change_text=0x7f0902f2,
            et_city_aaw=0x7f0902f3,
            et_comment=0x7f0902f4,
            et_coupon=0x7f0902f5,
            et_cvc=0x7f0902f6,
            et_email=0x7f0902f7,
            et_expiry=0x7f0902f8,
            et_first_name=0x7f0902f9,
            et_full_name=0x7f0902fa,
            et_headline_review=0x7f0902fb,
            et_input_invitation_code=0x7f0902fc,
            et_instagram_id=0x7f0902fd,
            et_last_name=0x7f0902fe,
            et_login_password=0x7f0902ff,
            et_login_username=0x7f090300,
            et_member_register_email=0x7f090301,
            et_member_register_password=0x7f090302,
            et_member_register_username=0x7f090303,
            et_menu_description=0x7f090304,
            et_menu_name=0x7f090305,
            et_message=0x7f090306,
            et_name=0x7f090307,
            et_name_aaw=0x7f090308,
            et_phone_number=0x7f090309,
            et_phone_number_aaw=0x7f09030a,
            et_phonetic=0x7f09030b,
            et_postal_code=0x7f09030c,
            et_postal_code_aaw=0x7f09030d,
            et_postal_code_customer=0x7f09030e,
            et_prefectures=0x7f09030f,
            et_price=0x7f090310,
            et_price_after=0x7f090311,
            et_profile=0x7f090312,
            et_review_comment=0x7f090313,
            et_salon_address_number=0x7f090314,
            et_salon_building=0x7f090315,
            et_salon_name=0x7f090316,
            et_search=0x7f090317,
            et_state_aaw=0x7f090318,
            et_username=0x7f090319,
            exitPreview=0x7f09031a,
            exitPreviewBtn=0x7f09031b,
            exitPreviewLnl=0x7f09031c,
            exitPreviewTempBtn=0x7f09031d,
            exitUntilCollapsed=0x7f09031e,
            expand_activities_button=0x7f09031f,
            expand_arrow=0x7f090320,
            expand_collapse=0x7f090321,
            expand_container=0x7f090322,
            expand_label=0x7f090323,
            expand_text=0x7f090324,
            expand_text_view=0x7f090325,
            expandable_text=0x7f090326,
            expanded=0x7f090327,
            expanded_menu=0x7f090328,
            expiry_date_edit_text=0x7f090329,
            expiry_date_text_input_layout=0x7f09032a,
            fade=0x7f09032b,
            fastScroll=0x7f09032c,
            fcContent=0x7f09032d,
            fill=0x7f09032e,
            fill_horizontal=0x7f09032f,
            fill_vertical=0x7f090330,
            filled=0x7f090331,
            filterPeriod=0x7f090332,
            filterSection=0x7f090333,
            filterSectionTransition=0x7f090334,
            filterType=0x7f090335,
            filter_area=0x7f090336,
            filter_clear=0x7f090337,
            filter_fee=0x7f090338,
            filter_frame_layout=0x7f090339,
            filter_list=0x7f09033a,
            filter_menu_category=0x7f09033b,
            filter_title=0x7f09033c,
            filter_wrapper=0x7f09033d,
            first_item=0x7f09033e,
            first_row_item=0x7f09033f,
            fitCenter=0x7f090340,
            fitToContents=0x7f090341,
            fitXY=0x7f090342,
            fixed=0x7f090343,
            flBadge=0x7f090344,
            flDesignSection=0x7f090345,
            flFavorite=0x7f090346,
            flFollow=0x7f090347,
            flInviteFriendContent=0x7f090348,
            flLoading=0x7f090349,
            flMenuSection=0x7f09034a,
            flNailContent=0x7f09034b,
            flPrice=0x7f09034c,
            flRemindBankInfo=0x7f09034d,
            flRemindUpdateBankInfo=0x7f09034e,
            flRoot=0x7f09034f,
            flSalonSection=0x7f090350,
            flSalonType=0x7f090351,
            flScheduleSection=0x7f090352,
            flSearchResult=0x7f090353,
            flStatus=0x7f090354,
            fl_available_booking=0x7f090355,
            fl_bank_information=0x7f090356,
            fl_bank_photo=0x7f090357,
            fl_bank_photo_holder=0x7f090358;

  /**
   * Excerpt of the generated view-id constants class. This part holds the ids for the
   * "fl_" through "ll_" layout views. Ids declared here without a value are assigned
   * elsewhere in the class.
   */
  public static final int fl_bank_photo_root = 2131297113;

  /**
   * The decimal literals continue from the hex list, which ends at fl_bank_photo_holder =
   * 0x7f090358 = 2131297112. fl_bank_photo_root is 2131297113, and this field is the next value.
   */
  public static final int fl_bottom = 2131297114;

  public static final int fl_center = 2131297115;

  public static final int fl_content = 2131297116;

  public static final int fl_delete = 2131297117;

  public static final int fl_done_confirmation = 2131297118;

  public static final int fl_filter_wrapper = 2131297119;

  public static final int fl_header = 2131297120;

  public static final int fl_loading = 2131297121;

  public static final int fl_login_content = 2131297122;

  public static final int fl_member_registation_content = 2131297123;

  public static final int fl_menu_image = 2131297124;

  public static final int fl_message = 2131297125;

  public static final int fl_overlay_view = 2131297126;

  public static final int fl_payment = 2131297127;

  public static final int fl_progress_bar = 2131297128;

  public static final int fl_reservation = 2131297129;

  public static final int fl_root = 2131297130;

  public static final int fl_salon_type = 2131297131;

  public static final int fl_search = 2131297132;

  public static final int fl_search_convervation = 2131297133;

  public static final int fl_search_result = 2131297134;

  public static final int fl_suggest_follower_follow = 2131297135;

  public static final int fl_tap_schedule = 2131297136;

  public static final int fl_toolbar_search = 2131297137;

  public static final int fl_tutorial_content = 2131297138;

  public static final int fl_user_booking = 2131297139;

  public static final int flash = 2131297140;

  public static final int flash_icon = 2131297141;

  public static final int flip = 2131297142;

  public static final int floating = 2131297143;

  public static final int flow_layout = 2131297144;

  public static final int followingImg = 2131297145;

  public static final int followingProgressBar = 2131297146;

  public static final int footer_container = 2131297147;

  public static final int forever = 2131297148;

  public static final int forwardButton = 2131297149;

  public static final int fpx_list = 2131297150;

  public static final int fragment_container = 2131297151;

  public static final int fragment_container_view_tag = 2131297152;

  public static final int friday = 2131297153;

  public static final int fridayLabel = 2131297154;

  public static final int fridayTimeTxt = 2131297155;

  public static final int frost = 2131297156;

  public static final int gallery_app_bar_layout = 2131297157;

  public static final int gallery_crop_image_view = 2131297158;

  public static final int gallery_img = 2131297159;

  public static final int gallery_img_avatar_border = 2131297160;

  public static final int gallery_recycler_view = 2131297161;

  public static final int gallery_tv_no_media_found = 2131297162;

  public static final int ghost_view = 2131297163;

  public static final int ghost_view_holder = 2131297164;

  public static final int glCenter = 2131297165;

  public static final int glEnd = 2131297166;

  public static final int glMiddle = 2131297167;

  public static final int glIxtetiaInfoEnd = 2131297168;

  public static final int glStart = 2131297169;

  public static final int glTop = 2131297170;

  public static final int glide_custom_view_target_tag = 2131297171;

  /**
   * goldPinImg, goldPointTxt and goldView are blank finals assigned 2131297172, 2131297173 and
   * 2131297174. They follow glide_custom_view_target_tag (2131297171), and gone resumes at
   * 2131297175.
   */
  public static final int goldPinImg;

  /**
   * The static block assigns 2131297173.
   */
  public static final int goldPointTxt;

  /**
   * The static block assigns 2131297174.
   */
  public static final int goldView;

  public static final int gone = 2131297175;

  public static final int googleMaterial2 = 2131297176;

  public static final int google_wallet_classic = 2131297177;

  public static final int google_wallet_grayscale = 2131297178;

  public static final int google_wallet_monochrome = 2131297179;

  /**
   * gpuImage (2131297180) and gpuimage (2131297181) differ only in case, and each has its own id.
   */
  public static final int gpuImage = 2131297180;

  public static final int gpuimage = 2131297181;

  public static final int graph = 2131297182;

  public static final int graph_wrap = 2131297183;

  public static final int grayscale = 2131297184;

  public static final int groupInquiry = 2131297185;

  public static final int group_divider = 2131297186;

  public static final int grouping = 2131297187;

  public static final int groups = 2131297188;

  public static final int guest_avatar_img = 2131297189;

  public static final int guest_info_rl = 2131297190;

  public static final int guest_tv_following = 2131297191;

  public static final int guide_add_salon_type = 2131297192;

  public static final int guide_add_salon_type_in_my_page = 2131297193;

  public static final int guideline = 2131297194;

  public static final int hardware = 2131297195;

  public static final int header_customer_page = 2131297196;

  public static final int header_title = 2131297197;

  /**
   * Blank final, set to 2131297198, between header_title (2131297197) and hidden (2131297199).
   */
  public static final int helpImg;

  public static final int hidden = 2131297199;

  public static final int hideable = 2131297200;

  public static final int holo_dark = 2131297201;

  public static final int holo_light = 2131297202;

  public static final int home = 2131297203;

  public static final int homeAsUp = 2131297204;

  public static final int home_pb_loading = 2131297205;

  public static final int home_vs_error = 2131297206;

  public static final int honorRequest = 2131297207;

  public static final int horizontal_only = 2131297208;

  public static final int hsDurationTitle = 2131297209;

  public static final int hybrid = 2131297210;

  public static final int ib_change_text_color = 2131297211;

  public static final int ib_close = 2131297212;

  public static final int ib_delete = 2131297213;

  public static final int ib_done = 2131297214;

  public static final int ib_rotate = 2131297215;

  public static final int icFollowersChanged = 2131297216;

  public static final int icInvalid = 2131297217;

  public static final int icValid = 2131297218;

  public static final int icon = 2131297219;

  public static final int icon_group = 2131297220;

  public static final int icon_only = 2131297221;

  public static final int ifRoom = 2131297222;

  public static final int ignore = 2131297223;

  public static final int ignoreRequest = 2131297224;

  public static final int image = 2131297225;

  public static final int imageView = 2131297226;

  public static final int image_no_data = 2131297227;

  public static final int image_view = 2131297228;

  public static final int imgAdjus = 2131297229;

  public static final int imgAvatar = 2131297230;

  public static final int imgCreditCard = 2131297231;

  public static final int imgCrop = 2131297232;

  public static final int imgCropGallery = 2131297233;

  public static final int imgHasMultipleImages = 2131297234;

  public static final int imgImageMoney = 2131297235;

  public static final int imgInvitePresent = 2131297236;

  public static final int imgMessage = 2131297237;

  public static final int imgNextWeek = 2131297238;

  public static final int imgPaymentTutorialCheckout01 = 2131297239;

  public static final int imgPrevWeek = 2131297240;

  public static final int imgPreviewImageContent = 2131297241;

  /**
   * The static block assigns 2131297242, which lies between imgPreviewImageContent (2131297241)
   * and imgReservationMessage (2131297243).
   */
  public static final int imgReservationMarker;

  public static final int imgReservationMessage = 2131297243;

  public static final int imgText = 2131297244;

  public static final int img_add = 2131297245;

  public static final int img_add_image = 2131297246;

  public static final int img_album_thumbnail = 2131297247;

  public static final int img_arrow = 2131297248;

  public static final int img_avatar = 2131297249;

  public static final int img_avatar_border = 2131297250;

  public static final int img_back = 2131297251;

  public static final int img_bank_company = 2131297252;

  public static final int img_bank_image_close = 2131297253;

  public static final int img_bank_personal = 2131297254;

  public static final int img_bank_photo = 2131297255;

  public static final int img_banner = 2131297256;

  public static final int img_bookmark = 2131297257;

  public static final int img_call = 2131297258;

  public static final int img_check = 2131297259;

  public static final int img_clear = 2131297260;

  public static final int img_close = 2131297261;

  public static final int img_contact_us = 2131297262;

  public static final int img_content = 2131297263;

  public static final int img_cover = 2131297264;

  public static final int img_credit_card = 2131297265;

  public static final int img_credit_card_check = 2131297266;

  public static final int img_customer_content_number_1 = 2131297267;

  public static final int img_customer_content_number_2 = 2131297268;

  public static final int img_customer_page_img_avatar = 2131297269;

  public static final int img_delete = 2131297270;

  public static final int img_delete_menu = 2131297271;

  public static final int img_delete_more = 2131297272;

  public static final int img_delete_when = 2131297273;

  public static final int img_delete_where = 2131297274;

  public static final int img_done = 2131297275;

  public static final int img_download = 2131297276;

  public static final int img_expand_more = 2131297277;

  public static final int img_expand_where = 2131297278;

  public static final int img_gallery = 2131297279;

  public static final int img_google_pin = 2131297280;

  public static final int img_heart = 2131297281;

  public static final int img_hot_post_like_count = 2131297282;

  public static final int img_hot_post_thumnail = 2131297283;

  public static final int img_image_left = 2131297284;

  public static final int img_image_right = 2131297285;

  public static final int img_login_disclose = 2131297286;

  public static final int img_menu = 2131297287;

  public static final int img_message = 2131297288;

  public static final int img_more = 2131297289;

  public static final int img_ixtetia_avatar = 2131297290;

  public static final int img_next = 2131297291;

  public static final int img_no_data_notificaton = 2131297292;

  public static final int img_no_post = 2131297293;

  public static final int img_overLay = 2131297294;

  public static final int img_postal_code = 2131297295;

  public static final int img_premium = 2131297296;

  public static final int img_previous = 2131297297;

  public static final int img_promotion = 2131297298;

  public static final int img_register_disclose_password = 2131297299;

  public static final int img_report = 2131297300;

  public static final int img_reservation_avatar = 2131297301;

  public static final int img_reservation_step_1 = 2131297302;

  public static final int img_reservation_step_2 = 2131297303;

  public static final int img_reservation_step_3 = 2131297304;

  public static final int img_salon_type = 2131297305;

  public static final int img_select_image = 2131297306;

  public static final int img_send = 2131297307;

  public static final int img_send_image = 2131297308;

  public static final int img_setting = 2131297309;

  public static final int img_sort = 2131297310;

  public static final int img_suggest_follower_avatar = 2131297311;

  public static final int img_suggest_follower_follow = 2131297312;

  public static final int img_suggest_follower_follow_text = 2131297313;

  public static final int img_tab_icon = 2131297314;

  public static final int img_transparent_left_right = 2131297315;

  public static final int img_transparent_right_left = 2131297316;

  public static final int img_tutorial = 2131297317;

  public static final int img_when = 2131297318;

  public static final int immediateStop = 2131297319;

  public static final int imv_filter_img = 2131297320;

  public static final int includeCustomerBillInfo = 2131297321;

  public static final int includeMenu = 2131297322;

  public static final int includeOtpCode = 2131297323;

  public static final int includeStation = 2131297324;

  public static final int include_top_tuto = 2131297325;

  public static final int included = 2131297326;

  public static final int indicator = 2131297327;

  /**
   * Blank final with value 2131297328, one above indicator (2131297327) and one below info
   * (2131297329).
   */
  public static final int indicatorPager;

  public static final int info = 2131297329;

  public static final int infoUserCardView = 2131297330;

  public static final int infoUserView = 2131297331;

  public static final int inline = 2131297332;

  /**
   * The name is used as spelled. The static block assigns 2131297333, between inline (2131297332)
   * and inputAllPointRb (2131297334).
   */
  public static final int inpuPointRb;

  public static final int inputAllPointRb = 2131297334;

  /**
   * Blank final, set to 2131297335, one above inputAllPointRb, so the three point-input ids run
   * 2131297333, 2131297334, 2131297335.
   */
  public static final int inputPointRG;

  public static final int input_point_fl_content = 2131297336;

  public static final int invisible = 2131297337;

  public static final int inward = 2131297338;

  public static final int issuer_image = 2131297339;

  public static final int italic = 2131297340;

  public static final int item1 = 2131297341;

  public static final int item2 = 2131297342;

  public static final int item3 = 2131297343;

  public static final int item4 = 2131297344;

  public static final int item_reservation_root = 2131297345;

  public static final int item_root = 2131297346;

  public static final int item_touch_helper_previous_elevation = 2131297347;

  public static final int ivArrow = 2131297348;

  public static final int ivArrowPoint = 2131297349;

  public static final int ivAvatar = 2131297350;

  public static final int ivBackground = 2131297351;

  public static final int ivBadge = 2131297352;

  public static final int ivBadgeBackground = 2131297353;

  public static final int ivBadgeNewRequest = 2131297354;

  public static final int ivBanner = 2131297355;

  public static final int ivBannerAtone = 2131297356;

  public static final int ivBannerInvitationCoupon = 2131297357;

  public static final int ivCall = 2131297358;

  public static final int ivCheckName = 2131297359;

  public static final int ivCheckPhone = 2131297360;

  public static final int ivCheckPhonetic = 2131297361;

  public static final int ivCongratulations = 2131297362;

  public static final int ivCouponShadow = 2131297363;

  public static final int ivCustomerAvatar = 2131297364;

  public static final int ivDelete = 2131297365;

  public static final int ivDesignThumbnail = 2131297366;

  public static final int ivExpandImage = 2131297367;

  public static final int ivFavorite = 2131297368;

  public static final int ivHasMultipleImage = 2131297369;

  public static final int ivHeart = 2131297370;

  public static final int ivLike = 2131297371;

  public static final int ivLogo = 2131297372;

  public static final int ivLowerYenLimit = 2131297373;

  public static final int ivMap = 2131297374;

  /**
   * The static block assigns 2131297375, between ivMap (2131297374) and ivMessage (2131297376).
   */
  public static final int ivMenuImage;

  public static final int ivMessage = 2131297376;

  /**
   * ivIxtetiaAvatar is blank, so no literal here uses 2131297377. img_ixtetia_avatar (2131297290)
   * is a separate id.
   */
  public static final int ivIxtetiaAvatar;

  public static final int ivNext = 2131297378;

  public static final int ivOnboarding = 2131297379;

  public static final int ivOpenClose = 2131297380;

  public static final int ivPaymentWarning = 2131297381;

  public static final int ivPhoto = 2131297382;

  public static final int ivPost = 2131297383;

  /**
   * Blank final, assigned 2131297384 in the static block, between ivPost (2131297383) and
   * ivRanking (2131297385).
   */
  public static final int ivQrCode;

  public static final int ivRanking = 2131297385;

  public static final int ivRemoveWalkingMinutes = 2131297386;

  public static final int ivRepeater = 2131297387;

  public static final int ivRepeaterIcon = 2131297388;

  public static final int ivSalonPhoto = 2131297389;

  public static final int ivScanCamera = 2131297390;

  public static final int ivSelected = 2131297391;

  public static final int ivSendMessage = 2131297392;

  public static final int ivSettings = 2131297393;

  public static final int ivSlotSymbol = 2131297394;

  public static final int ivThankYou = 2131297395;

  public static final int ivThumbnail = 2131297396;

  public static final int ivTutorial = 2131297397;

  public static final int ivUpperYenLimit = 2131297398;

  public static final int ivViewsLast30Days = 2131297399;

  public static final int ivYenSpentIndicator = 2131297400;

  public static final int iv_add_salon_photo = 2131297401;

  public static final int iv_bank_transfer_question = 2131297402;

  public static final int iv_booking = 2131297403;

  public static final int iv_booking_fee_question = 2131297404;

  public static final int iv_close = 2131297405;

  public static final int iv_cover_image = 2131297406;

  public static final int iv_customer = 2131297407;

  public static final int iv_filter_first = 2131297408;

  public static final int iv_filter_mine = 2131297409;

  public static final int iv_filter_second = 2131297410;

  public static final int iv_filter_third = 2131297411;

  public static final int iv_follow = 2131297412;

  public static final int iv_hash_tag = 2131297413;

  public static final int iv_love = 2131297414;

  public static final int iv_menu_image = 2131297415;

  public static final int iv_message = 2131297416;

  public static final int iv_open = 2131297417;

  public static final int iv_past = 2131297418;

  public static final int iv_reservation_fee_question = 2131297419;

  public static final int iv_salon_photo = 2131297420;

  public static final int iv_status = 2131297421;

  public static final int iv_status_time = 2131297422;

  public static final int iv_symbol_next_2_days = 2131297423;

  public static final int iv_symbol_today = 2131297424;

  public static final int iv_symbol_tomorrow = 2131297425;

  public static final int iv_user_booking = 2131297426;

  public static final int iv_user_image = 2131297427;

  public static final int iv_waiting = 2131297428;

  public static final int jumpToEnd = 2131297429;

  public static final int jumpToStart = 2131297430;

  public static final int label = 2131297431;

  public static final int labeled = 2131297432;

  public static final int large = 2131297433;

  public static final int lavConfetti = 2131297434;

  public static final int layout = 2131297435;

  public static final int layoutSalonMap = 2131297436;

  public static final int layoutToolbar = 2131297437;

  public static final int layoutTop = 2131297438;

  public static final int layout_navigation = 2131297439;

  public static final int layout_reservation_item = 2131297440;

  public static final int lb_loading = 2131297441;

  public static final int left = 2131297442;

  public static final int leftGuideline = 2131297443;

  public static final int leftToRight = 2131297444;

  public static final int left_center = 2131297445;

  public static final int legacy = 2131297446;

  public static final int length_long = 2131297447;

  public static final int length_short = 2131297448;

  public static final int light = 2131297449;

  public static final int like_img = 2131297450;

  public static final int line1 = 2131297451;

  public static final int line3 = 2131297452;

  public static final int lineView = 2131297453;

  public static final int linear = 2131297454;

  /**
   * The static block assigns 2131297455. linear is 2131297454 and listMode is 2131297456.
   */
  public static final int listMenuItem;

  public static final int listMode = 2131297456;

  public static final int list_item = 2131297457;

  public static final int list_post_detail_view_pager = 2131297458;

  public static final int list_post_pb_loading = 2131297459;

  public static final int list_post_vs_error = 2131297460;

  public static final int llActionConfirm = 2131297461;

  public static final int llActionPayment = 2131297462;

  public static final int llActionShare = 2131297463;

  public static final int llActions = 2131297464;

  public static final int llAddText = 2131297465;

  public static final int llAdjust = 2131297466;

  public static final int llAverage = 2131297467;

  public static final int llBadge = 2131297468;

  public static final int llBookingFee = 2131297469;

  public static final int llBookingPolicyStyleA = 2131297470;

  public static final int llBookingPolicyStyleB = 2131297471;

  public static final int llBottomShare = 2131297472;

  public static final int llButton = 2131297473;

  public static final int llButtonAdd = 2131297474;

  public static final int llButtonSelectMultiple = 2131297475;

  public static final int llCancellationFeeDate = 2131297476;

  public static final int llCity = 2131297477;

  public static final int llCollapsible = 2131297478;

  public static final int llConfirmActionCheck = 2131297479;

  public static final int llCouponPrice = 2131297480;

  public static final int llCreateMenu = 2131297481;

  public static final int llCrop = 2131297482;

  public static final int llCropImageFrame = 2131297483;

  public static final int llCustomerReview = 2131297484;

  public static final int llDesignPost = 2131297485;

  public static final int llDurationPrice = 2131297486;

  public static final int llEditFilter = 2131297487;

  public static final int llEmptyView = 2131297488;

  public static final int llFilterImage = 2131297489;

  public static final int llFilterSection = 2131297490;

  public static final int llFirstBookingFee = 2131297491;

  /**
   * Blank final, assigned 2131297492, between llFirstBookingFee (2131297491) and llImageAddText
   * (2131297493). ll_full_name (2131297547) and ln_full_name (2131297598) are separate values.
   */
  public static final int llFullName;

  public static final int llImageAddText = 2131297493;

  public static final int llImageDisplay = 2131297494;

  public static final int llImageEditFilter = 2131297495;

  public static final int llImageFilter = 2131297496;

  public static final int llInputCoupon = 2131297497;

  public static final int llInputCouponContainer = 2131297498;

  public static final int llInputPoint = 2131297499;

  public static final int llItemSection = 2131297500;

  public static final int llLikesCount = 2131297501;

  public static final int llListContent = 2131297502;

  public static final int llListCoupon = 2131297503;

  public static final int llListCouponExpired = 2131297504;

  public static final int llMailAddress = 2131297505;

  public static final int llName = 2131297506;

  public static final int llNavigation = 2131297507;

  public static final int llOptions = 2131297508;

  public static final int llPartner = 2131297509;

  /**
   * The static block assigns 2131297510, after llPartner (2131297509) and before llPhoneNumber
   * (2131297511).
   */
  public static final int llPhone;

  public static final int llPhoneNumber = 2131297511;

  public static final int llPhoneNumberRoot = 2131297512;

  /**
   * Blank final. It gets 2131297513, between llPhoneNumberRoot (2131297512) and llPointPrice
   * (2131297514).
   */
  public static final int llPhonetic;

  public static final int llPointPrice = 2131297514;

  public static final int llPostalCode = 2131297515;

  /**
   * llReason01 through llReason06 are six blank finals. The static block assigns 2131297516
   * through 2131297521 in numeric order, which fills the gap between llPostalCode (2131297515) and
   * llRepeatedBookingFee (2131297522).
   */
  public static final int llReason01;

  /**
   * The static block assigns 2131297517.
   */
  public static final int llReason02;

  /**
   * The static block assigns 2131297518.
   */
  public static final int llReason03;

  /**
   * The static block assigns 2131297519.
   */
  public static final int llReason04;

  /**
   * The static block assigns 2131297520.
   */
  public static final int llReason05;

  /**
   * The static block assigns 2131297521.
   */
  public static final int llReason06;

  public static final int llRepeatedBookingFee = 2131297522;

  /**
   * Blank final, set to 2131297523, after llRepeatedBookingFee (2131297522). ll_root (2131297558)
   * and ln_root (2131297621) are different ids.
   */
  public static final int llRoot;

  public static final int llSalonAddress = 2131297524;

  public static final int llSalonLocation = 2131297525;

  public static final int llSalonName = 2131297526;

  public static final int llSalonTown = 2131297527;

  public static final int llScheduleSettings = 2131297528;

  public static final int llSearchAreaOptions = 2131297529;

  public static final int llSectionDescription = 2131297530;

  public static final int llStatus = 2131297531;

  public static final int llStatusCountDown = 2131297532;

  public static final int llSubscription = 2131297533;

  public static final int llTopGuide = 2131297534;

  public static final int llTotalBookingFee = 2131297535;

  public static final int llUpdatedPrice = 2131297536;

  /**
   * llUserImage and llUserName take 2131297537 and 2131297538 from the static block.
   * llUpdatedPrice (2131297536) is below them and ll_add_text (2131297539) is above.
   */
  public static final int llUserImage;

  /**
   * The static block assigns 2131297538. ll_user_name is a separate constant with value
   * 2131297566.
   */
  public static final int llUserName;

  public static final int ll_add_text = 2131297539;

  public static final int ll_bottom_tool = 2131297540;

  public static final int ll_confirm_action = 2131297541;

  public static final int ll_container = 2131297542;

  public static final int ll_content_fragment = 2131297543;

  public static final int ll_content_memo = 2131297544;

  public static final int ll_edit_filter = 2131297545;

  public static final int ll_follow_number = 2131297546;

  public static final int ll_full_name = 2131297547;

  public static final int ll_gallery_selection_content = 2131297548;

  public static final int ll_image_filter = 2131297549;

  public static final int ll_input_coupon = 2131297550;

  public static final int ll_mail_address = 2131297551;

  public static final int ll_ixtetia_info = 2131297552;

  public static final int ll_phone_number = 2131297553;

  public static final int ll_phone_number_customer = 2131297554;

  public static final int ll_phonetic = 2131297555;

  public static final int ll_postal_code = 2131297556;

  // View resource ID constants.
  public final static int ll_postal_code_customer = 2131297557;

  /**
   * "final static" and "static final" are the same modifiers in a different order. Fields declared
   * this way keep the same constant behaviour as the rest.
   */
  public final static int ll_root = 2131297558;

  public final static int ll_salon = 2131297559;

  public final static int ll_salon_address_number = 2131297560;

  public final static int ll_salon_area = 2131297561;

  public final static int ll_salon_name = 2131297562;

  public final static int ll_salon_town = 2131297563;

  public final static int ll_setting_badge = 2131297564;

  public final static int ll_user_image = 2131297565;

  public final static int ll_user_name = 2131297566;

  public final static int lnAvatar = 2131297567;

  public final static int lnConfirmDecline = 2131297568;

  public final static int lnCountDownTop = 2131297569;

  public final static int lnHeader = 2131297570;

  public final static int lnLike = 2131297571;

  public final static int lnNextWeek = 2131297572;

  public final static int lnPrevWeek = 2131297573;

  public final static int ln_account_type = 2131297574;

  public final static int ln_add_menu = 2131297575;

  public final static int ln_add_salon_photo = 2131297576;

  public final static int ln_addition_price_memo = 2131297577;

  public final static int ln_amount_change = 2131297578;

  public final static int ln_badge = 2131297579;

  public final static int ln_bank_company = 2131297580;

  public final static int ln_bank_info = 2131297581;

  public final static int ln_bank_name = 2131297582;

  public final static int ln_bank_name_root = 2131297583;

  public final static int ln_bank_personal = 2131297584;

  public final static int ln_branch_code = 2131297585;

  public final static int ln_branch_item = 2131297586;

  public final static int ln_branch_name = 2131297587;

  public final static int ln_card_payment_will_be_made_after_the_operation = 2131297588;

  public final static int ln_content = 2131297589;

  public final static int ln_counpon_code = 2131297590;

  public final static int ln_count_down = 2131297591;

  public final static int ln_coupon_explain = 2131297592;

  public final static int ln_credit_card_guide = 2131297593;

  public final static int ln_devider_fb = 2131297594;

  public final static int ln_done_confirmation = 2131297595;

  public final static int ln_edit = 2131297596;

  public final static int ln_final_price = 2131297597;

  public final static int ln_full_name = 2131297598;

  public final static int ln_header = 2131297599;

  public final static int ln_hiragara_prefix_root = 2131297600;

  public final static int ln_hot_post_like_count = 2131297601;

  public final static int ln_in_process = 2131297602;

  public final static int ln_input_your_bank = 2131297603;

  public final static int ln_login_fb = 2131297604;

  public final static int ln_login_twitter = 2131297605;

  public final static int ln_menu = 2131297606;

  public final static int ln_menu_detail = 2131297607;

  public final static int ln_more = 2131297608;

  public final static int ln_more_detail = 2131297609;

  public final static int ln_ixtetia_comment = 2131297610;

  public final static int ln_no_data = 2131297611;

  public final static int ln_no_data_message = 2131297612;

  public final static int ln_no_data_notification = 2131297613;

  public final static int ln_other_bank_root = 2131297614;

  public final static int ln_phonetic = 2131297615;

  public final static int ln_point = 2131297616;

  public final static int ln_post = 2131297617;

  public final static int ln_previous_money = 2131297618;

  public final static int ln_progress_bar = 2131297619;

  public final static int ln_reply = 2131297620;

  public final static int ln_root = 2131297621;

  public final static int ln_salon_city = 2131297622;

  public final static int ln_slotBooking = 2131297623;

  public final static int ln_slotNext2Days = 2131297624;

  public final static int ln_slotToday = 2131297625;

  public final static int ln_slotTomorrow = 2131297626;

  public final static int ln_suggest_follower_follow = 2131297627;

  public final static int ln_suggest_follower_name = 2131297628;

  public final static int ln_suggest_follower_root = 2131297629;

  public final static int ln_tag_menu = 2131297630;

  public final static int ln_toolbar_search_top = 2131297631;

  public final static int ln_tutorial_like = 2131297632;

  public final static int ln_tutorial_tag_menu = 2131297633;

  public final static int ln_user_info = 2131297634;

  public final static int ln_username = 2131297635;

  public final static int ln_when = 2131297636;

  public final static int ln_when_detail = 2131297637;

  public final static int ln_where = 2131297638;

  public final static int ln_where_header = 2131297639;

  public final static int lnlBookingPoint = 2131297640;

  public final static int loading_avatar = 2131297641;

  public final static int loading_image = 2131297642;

  public final static int loading_spinner = 2131297643;

  public final static int lock_icon = 2131297644;

  public final static int logo_only = 2131297645;

  public final static int lottie_layer_name = 2131297646;

  public final static int ltConfetti = 2131297647;

  public final static int ltr = 2131297648;

  public final static int mRoot = 2131297649;

  public final static int mSwipeRefreshLayout = 2131297650;

  public final static int mandate_acceptance_text_view = 2131297651;

  public final static int many_days_picker = 2131297652;

  public final static int map = 2131297653;

  public final static int mapFragment = 2131297654;

  public final static int mapLnl = 2131297655;

  public final static int mapView = 2131297656;

  public final static int map_imageview = 2131297657;

  public final static int markIcon = 2131297658;

  public final static int masked = 2131297659;

  public final static int masked_card_item = 2131297660;

  public final static int match_constraint = 2131297661;

  public final static int match_parent = 2131297662;

  public final static int material = 2131297663;

  public final static int material_clock_display = 2131297664;

  public final static int material_clock_face = 2131297665;

  public final static int material_clock_hand = 2131297666;

  public final static int material_clock_period_am_button = 2131297667;

  public final static int material_clock_period_pm_button = 2131297668;

  public final static int material_clock_period_toggle = 2131297669;

  public final static int material_hour_text_input = 2131297670;

  public final static int material_hour_tv = 2131297671;

  public final static int material_label = 2131297672;

  public final static int material_minute_text_input = 2131297673;

  public final static int material_minute_tv = 2131297674;

  public final static int material_textinput_timepicker = 2131297675;

  public final static int material_timepicker_cancel_button = 2131297676;

  public final static int material_timepicker_container = 2131297677;

  public final static int material_timepicker_edit_text = 2131297678;

  public final static int material_timepicker_mode_button = 2131297679;

  public final static int material_timepicker_ok_button = 2131297680;

  public final static int material_timepicker_view = 2131297681;

  public final static int material_value_index = 2131297682;

  public final static int max_booking_day = 2131297683;

  public final static int media_actions = 2131297684;

  public final static int media_picker_tab_layout = 2131297685;

  public final static int media_picker_view_pager = 2131297686;

  public final static int memo_btn_save_note = 2131297687;

  public final static int memo_description = 2131297688;

  public final static int memo_input_note = 2131297689;

  public final static int memo_photo_list = 2131297690;

  public final static int memo_title = 2131297691;

  /**
   * Blank final, assigned 2131297692, between memo_title (2131297691) and menuBtn (2131297693).
   * menu_booking_layout is the separate constant 2131297702.
   */
  public final static int menuBookingLayout;

  public final static int menuBtn = 2131297693;

  public final static int menuChatImg = 2131297694;

  public final static int menuEmptyTxt = 2131297695;

  public final static int menuLnl = 2131297696;

  public final static int menuRecyclerView = 2131297697;

  public final static int menuRoot = 2131297698;

  public final static int menuSeeMoreLnl = 2131297699;

  public final static int menuShareImg = 2131297700;

  public final static int menu_action_lnl = 2131297701;

  public final static int menu_booking_layout = 2131297702;

  public final static int menu_change_column_x2 = 2131297703;

  public final static int menu_change_column_x3 = 2131297704;

  public final static int menu_clear = 2131297705;

  public final static int menu_item_active = 2131297706;

  public final static int menu_item_change = 2131297707;

  public final static int menu_item_change_view = 2131297708;

  public final static int menu_item_close = 2131297709;

  public final static int menu_item_deactive = 2131297710;

  public final static int menu_item_delele = 2131297711;

  public final static int menu_item_done = 2131297712;

  public final static int menu_item_edit = 2131297713;

  public final static int menu_item_following = 2131297714;

  public final static int menu_item_help = 2131297715;

  public final static int menu_item_message = 2131297716;

  public final static int menu_item_my_page_edit_profile = 2131297717;

  public final static int menu_item_my_page_guide = 2131297718;

  public final static int menu_item_my_page_logout = 2131297719;

  public final static int menu_item_my_page_other = 2131297720;

  public final static int menu_item_my_page_reservation = 2131297721;

  public final static int menu_item_my_page_sales = 2131297722;

  public final static int menu_item_my_page_schedule = 2131297723;

  public final static int menu_item_next = 2131297724;

  public final static int menu_item_post = 2131297725;

  public final static int menu_item_post_delete = 2131297726;

  public final static int menu_item_post_edit = 2131297727;

  public final static int menu_item_report = 2131297728;

  public final static int menu_item_save = 2131297729;

  public final static int menu_item_schedule = 2131297730;

  public final static int menu_item_share = 2131297731;

  public final static int menu_item_support = 2131297732;

  public final static int menu_item_update = 2131297733;

  public final static int menu_list_fl_content = 2131297734;

  public final static int menu_recycler_view = 2131297735;

  public final static int menu_tag_chip_cloud = 2131297736;

  public final static int menu_title = 2131297737;

  public final static int message = 2131297738;

  /**
   * messageEdt and messageRv are assigned 2131297739 and 2131297740 in the static block, directly
   * after message (2131297738).
   */
  public final static int messageEdt;

  /**
   * The static block assigns 2131297740. messageTransition keeps the constant 2131297741.
   */
  public final static int messageRv;

  public final static int messageTransition = 2131297741;

  /**
   * Blank final, set to 2131297742, between messageTransition (2131297741) and
   * message_left_img_avatar (2131297743).
   */
  public final static int messageTxt;

  public final static int message_left_img_avatar = 2131297743;

  public final static int message_left_tv_message = 2131297744;

  public final static int message_left_tv_time = 2131297745;

  public final static int message_right_img_avatar = 2131297746;

  public final static int message_right_tv_message = 2131297747;

  public final static int message_right_tv_time = 2131297748;

  public final static int messenger_fl_content = 2131297749;

  public final static int middle = 2131297750;

  public final static int mini = 2131297751;

  public final static int mirror = 2131297752;

  /**
   * Blank final. The static block assigns 2131297753, between mirror (2131297752) and
   * mlCollapsible (2131297754).
   */
  public final static int ml;

  public final static int mlCollapsible = 2131297754;

  public final static int mlContent = 2131297755;

  public final static int mlFilterSection = 2131297756;

  public final static int mlSubscription = 2131297757;

  public final static int monday = 2131297758;

  public final static int mondayLabel = 2131297759;

  public final static int mondayTimeTxt = 2131297760;

  public final static int monochrome = 2131297761;

  public final static int month_grid = 2131297762;

  public final static int month_navigation_bar = 2131297763;

  public final static int month_navigation_fragment_toggle = 2131297764;

  public final static int month_navigation_next = 2131297765;

  public final static int month_navigation_previous = 2131297766;

  public final static int month_title = 2131297767;

  public final static int motion_base = 2131297768;

  /**
   * The static block assigns 2131297769, one above motion_base (2131297768) and one below
   * mtrl_anchor_parent (2131297770).
   */
  public final static int msgEditText;

  public final static int mtrl_anchor_parent = 2131297770;

  public final static int mtrl_calendar_day_selector_frame = 2131297771;

  public final static int mtrl_calendar_days_of_week = 2131297772;

  public final static int mtrl_calendar_frame = 2131297773;

  public final static int mtrl_calendar_main_pane = 2131297774;

  public final static int mtrl_calendar_months = 2131297775;

  public final static int mtrl_calendar_selection_frame = 2131297776;

  public final static int mtrl_calendar_text_input_frame = 2131297777;

  public final static int mtrl_calendar_year_selector_frame = 2131297778;

  public final static int mtrl_card_checked_layer_id = 2131297779;

  public final static int mtrl_child_content_container = 2131297780;

  public final static int mtrl_internal_children_alpha_tag = 2131297781;

  public final static int mtrl_motion_snapshot_view = 2131297782;

  public final static int mtrl_picker_fullscreen = 2131297783;

  public final static int mtrl_picker_header = 2131297784;

  public final static int mtrl_picker_header_selection_text = 2131297785;

  public final static int mtrl_picker_header_title_and_selection = 2131297786;

  public final static int mtrl_picker_header_toggle = 2131297787;

  public final static int mtrl_picker_text_input_date = 2131297788;

  public final static int mtrl_picker_text_input_range_end = 2131297789;

  public final static int mtrl_picker_text_input_range_start = 2131297790;

  public final static int mtrl_picker_title_text = 2131297791;

  public final static int mtrl_view_tag_bottom_padding = 2131297792;

  public final static int multi = 2131297793;

  public final static int multiply = 2131297794;

  public final static int ixtetiaNameTxt = 2131297795;

  public final static int ixtetia_booking_booking_date = 2131297796;

  public final static int ixtetia_booking_history_tab_layout = 2131297797;

  public final static int ixtetia_booking_history_view_pager = 2131297798;

  public final static int ixtetia_booking_img_avatar = 2131297799;

  public final static int ixtetia_booking_info_customer_info_layout = 2131297800;

  public final static int ixtetia_booking_info_ln_confirm_decline = 2131297801;

  public final static int ixtetia_booking_info_tv_title = 2131297802;

  public final static int ixtetia_booking_ln_menu = 2131297803;

  public final static int ixtetia_booking_ln_root = 2131297804;

  public final static int ixtetia_booking_msg_message = 2131297805;

  public final static int ixtetia_booking_tv_count_down = 2131297806;

  public final static int ixtetia_booking_tv_count_down_title = 2131297807;

  public final static int ixtetia_booking_tv_menu = 2131297808;

  public final static int ixtetia_booking_tv_name = 2131297809;

  public final static int ixtetia_booking_tv_new = 2131297810;

  public final static int ixtetia_booking_tv_status = 2131297811;

  public final static int ixtetia_info = 2131297812;

  public final static int ixtetia_info_ln_root = 2131297813;

  public final static int ixtetia_name = 2131297814;

  public final static int ixtetia_page_fl_content = 2131297815;

  public final static int ixtetia_page_tab_layout = 2131297816;

  public final static int ixtetia_phone = 2131297817;

  public final static int ixtetia_tutorial_txt_1 = 2131297818;

  public final static int ixtetia_tutorial_txt_2 = 2131297819;

  public final static int ixtetia_tutorial_txt_3 = 2131297820;

  public final static int ixtetia_tutorial_txt_4 = 2131297821;

  public final static int nailstReplyLnl = 2131297822;

  public final static int name = 2131297823;

  /**
   * Blank final with value 2131297824, between name (2131297823) and name_edit_text (2131297825).
   */
  public final static int nameTxt;

  public final static int name_edit_text = 2131297825;

  public final static int name_text_input_layout = 2131297826;

  public final static int nav_controller_view_tag = 2131297827;

  public final static int nav_host_fragment = 2131297828;

  public final static int nav_host_fragment_container = 2131297829;

  public final static int nav_main_xml = 2131297830;

  public final static int navigate_to_stations_fragment = 2131297831;

  public final static int navigation_bar_item_active_indicator_view = 2131297832;

  public final static int navigation_bar_item_icon_container = 2131297833;

  public final static int navigation_bar_item_icon_view = 2131297834;

  public final static int navigation_bar_item_labels_group = 2131297835;

  public final static int navigation_bar_item_large_label_view = 2131297836;

  public final static int navigation_bar_item_small_label_view = 2131297837;

  public final static int navigation_header_container = 2131297838;

  public final static int ncvInviteContent = 2131297839;

  public final static int negative_button = 2131297840;

  public final static int nestedScrollView = 2131297841;

  public final static int nested_scroll_view = 2131297842;

  public final static int never = 2131297843;

  public final static int neverCompleteToEnd = 2131297844;

  public final static int neverCompleteToStart = 2131297845;

  public final static int never_display = 2131297846;

  public final static int nextBtn = 2131297847;

  /**
   * The static block assigns 2131297848, after nextBtn (2131297847) and before noScroll
   * (2131297849).
   */
  public final static int noMessageTxt;

  public final static int noScroll = 2131297849;

  public final static int noState = 2131297850;

  public final static int no_data = 2131297851;

  public final static int no_login_lnl = 2131297852;

  public final static int none = 2131297853;

  public final static int normal = 2131297854;

  public final static int north = 2131297855;

  /**
   * Blank final, assigned 2131297856, between north (2131297855) and notReviewLnl (2131297857).
   */
  public final static int notChangeEmailTxt;

  public final static int notReviewLnl = 2131297857;

  public final static int notification_background = 2131297858;

  public final static int notification_fl_follow = 2131297859;

  public final static int notification_img_avatar = 2131297860;

  public final static int notification_img_follow = 2131297861;

  public final static int notification_img_post = 2131297862;

  public final static int notification_img_status = 2131297863;

  public final static int notification_ln_follow = 2131297864;

  public final static int notification_ln_root = 2131297865;

  public final static int notification_main_column = 2131297866;

  public final static int notification_main_column_container = 2131297867;

  public final static int notification_progress_bar = 2131297868;

  public final static int notification_rl_right = 2131297869;

  public final static int notification_rl_status = 2131297870;

  public final static int notification_root = 2131297871;

  public final static int notification_tv_booking_date = 2131297872;

  public final static int notification_tv_follow = 2131297873;

  public final static int notification_tv_message = 2131297874;

  public final static int notification_tv_status = 2131297875;

  public final static int notification_tv_time = 2131297876;

  public final static int notification_tv_title = 2131297877;

  public final static int notification_tv_type = 2131297878;

  public final static int notification_tv_user = 2131297879;

  public final static int notification_warning_layout = 2131297880;

  public final static int nsContent = 2131297881;

  public final static int nscContent = 2131297882;

  /**
   * numberPicker, numberPickerLeft and numberPickerRight are blank finals. The static block
   * assigns 2131297883, 2131297884 and 2131297885. The snake-case number_picker_left (2131297886)
   * and number_picker_right (2131297887) are separate constants.
   */
  public final static int numberPicker;

  /**
   * The static block assigns 2131297884.
   */
  public final static int numberPickerLeft;

  /**
   * The static block assigns 2131297885.
   */
  public final static int numberPickerRight;

  public final static int number_picker_left = 2131297886;

  public final static int number_picker_right = 2131297887;

  public final static int off = 2131297888;

  /**
   * Blank final, assigned 2131297889, between off (2131297888) and on (2131297890).
   */
  public final static int okTxt;

  public final static int on = 2131297890;

  public final static int onAttachStateChangeListener = 2131297891;

  public final static int onDateChanged = 2131297892;

  public final static int onInterceptTouchReturnSwipe = 2131297893;

  public final static int one_day_picker = 2131297894;

  public final static int open_graph = 2131297895;

  public final static int otherMenu = 2131297896;

  public final static int outline = 2131297897;

  public final static int outward = 2131297898;

  public final static int overshoot = 2131297899;

  public final static int packed = 2131297900;

  public final static int padding_view = 2131297901;

  public final static int page = 2131297902;

  public final static int pageIndicatorImages = 2131297903;

  public final static int parallax = 2131297904;

  public final static int parent = 2131297905;

  public final static int parentPanel = 2131297906;

  public final static int parentRelative = 2131297907;

  public final static int parent_matrix = 2131297908;

  public final static int password_toggle = 2131297909;

  public final static int path = 2131297910;

  public final static int pathRelative = 2131297911;

  public final static int paymentAtone = 2131297912;

  /**
   * The static block assigns 2131297913, between paymentAtone (2131297912) and payment_method
   * (2131297914).
   */
  public final static int paymentOnlineRoot;

  public final static int payment_method = 2131297914;

  public final static int payment_system_image = 2131297915;

  public final static int paypayView = 2131297916;

  public final static int pbLoading = 2131297917;

  public final static int pbLoadingReservation = 2131297918;

  public final static int pbSaleBookings = 2131297919;

  public final static int pbSalonType = 2131297920;

  public final static int pbYenSpent = 2131297921;

  /**
   * Blank final with value 2131297922. pbLoading is the separate constant 2131297917, so the two
   * spellings are not interchangeable in id comparisons.
   */
  public final static int pb_loading;

  public final static int pb_loading_menu = 2131297923;

  public final static int pb_loading_root = 2131297924;

  public final static int pb_salon_type = 2131297925;

  public final static int pb_update_step = 2131297926;

  public final static int pdfView = 2131297927;

  public final static int peekHeight = 2131297928;

  public final static int percent = 2131297929;

  public final static int permission_layout = 2131297930;

  /**
   * permission_layout (2131297930) and permisstion_layout (2131297931) are two distinct ids with
   * near-identical names.
   */
  public final static int permisstion_layout = 2131297931;

  /**
   * pgFollow and pgLike are set to 2131297932 and 2131297933 in the static block, after
   * permisstion_layout (2131297931) and before phone (2131297934).
   */
  public final static int pgFollow;

  /**
   * The static block assigns 2131297933.
   */
  public final static int pgLike;

  public final static int phone = 2131297934;

  /**
   * Blank final, assigned 2131297935, between phone (2131297934) and photo_fr (2131297936).
   * photo_img is the separate constant 2131297937.
   */
  public final static int photoImg;

  public final static int photo_fr = 2131297936;

  public final static int photo_img = 2131297937;

  public final static int pin = 2131297938;

  /**
   * The three platinum blank finals are assigned 2131297939, 2131297940 and 2131297941, following
   * pin (2131297938).
   */
  public final static int platinumPinImg;

  /**
   * The static block assigns 2131297940.
   */
  public final static int platinumPointTxt;

  /**
   * The static block assigns 2131297941.
   */
  public final static int platinumView;

  /**
   * pointCharTxt, pointFl, pointLabelTxt and pointTxt are four blank finals set to 2131297942
   * through 2131297945, which fills the gap before position (2131297946).
   */
  public final static int pointCharTxt;

  /**
   * The static block assigns 2131297943.
   */
  public final static int pointFl;

  /**
   * The static block assigns 2131297944.
   */
  public final static int pointLabelTxt;

  /**
   * The static block assigns 2131297945.
   */
  public final static int pointTxt;

  public final static int position = 2131297946;

  public final static int position_item_check = 2131297947;

  public final static int positive_button = 2131297948;

  public final static int post1_layout = 2131297949;

  public final static int post2_layout = 2131297950;

  public final static int post3_layout = 2131297951;

  public final static int postLayout = 2131297952;

  public final static int postMenuLnl = 2131297953;

  public final static int postReviewTxt = 2131297954;

  public final static int postTutorialImg = 2131297955;

  /**
   * Blank final, assigned 2131297956, between postTutorialImg (2131297955) and post_detail_devider
   * (2131297957).
   */
  public final static int postTutorialTxt;

  public final static int post_detail_devider = 2131297957;

  public final static int post_detail_fl_love = 2131297958;

  public final static int post_detail_fl_post = 2131297959;

  public final static int post_detail_img_avatar = 2131297960;

  public final static int post_detail_img_heart = 2131297961;

  public final static int post_detail_img_love = 2131297962;

  public final static int post_detail_ln_love = 2131297963;

  public final static int post_detail_lnl_user_info = 2131297964;

  public final static int post_detail_post_caption = 2131297965;

  public final static int post_detail_progressbar_love = 2131297966;

  public final static int post_detail_rb_rating = 2131297967;

  public final static int post_detail_rl_root = 2131297968;

  public final static int post_detail_tv_name = 2131297969;

  public final static int post_detail_tv_salon_area = 2131297970;

  public final static int post_detail_tv_salon_name = 2131297971;

  public final static int post_detail_tv_total_average = 2131297972;

  // View ID constants.
  public static final int post_img = 2131297973;

  public static final int post_no_data_rl = 2131297974;

  public static final int post_price = 2131297975;

  public static final int postal_code = 2131297976;

  public static final int postal_code_edit_text = 2131297977;

  public static final int postal_code_text_input_layout = 2131297978;

  public static final int prbLoading = 2131297979;

  public static final int preview_image_fl_content = 2131297980;

  public static final int preview_image_img_content = 2131297981;

  public static final int preview_image_img_crop = 2131297982;

  public static final int preview_image_img_edit = 2131297983;

  public static final int preview_image_img_text_edit = 2131297984;

  public static final int previousButton = 2131297985;

  public static final int price = 2131297986;

  public static final int priceTxt = 2131297987;

  public static final int price_rangebar = 2131297988;

  public static final int production = 2131297989;

  public static final int programmatic_transition_drawable = 2131297990;

  public static final int progress = 2131297991;

  public static final int progress1 = 2131297992;

  public static final int progress2 = 2131297993;

  public static final int progress3 = 2131297994;

  public static final int progress4 = 2131297995;

  public static final int progress5 = 2131297996;

  /**
   * progressBar (2131297997) and progress_bar (2131298000) are different ids despite the matching
   * words.
   */
  public static final int progressBar = 2131297997;

  public static final int progressBarMap = 2131297998;

  public static final int progressBarPostalCode = 2131297999;

  public static final int progress_bar = 2131298000;

  public static final int progress_bar_avatar = 2131298001;

  public static final int progress_bar_image = 2131298002;

  public static final int progress_bar_main = 2131298003;

  public static final int progress_bar_map = 2131298004;

  public static final int progress_bar_postal_code = 2131298005;

  public static final int progress_bar_suggest_follower = 2131298006;

  public static final int progress_circular = 2131298007;

  public static final int progress_horizontal = 2131298008;

  public static final int promo_webview = 2131298009;

  public static final int promotion_photo_img = 2131298010;

  /**
   * The static block assigns 2131298011, between promotion_photo_img (2131298010) and
   * questionVirutTxt (2131298012).
   */
  public static final int questionRv;

  public static final int questionVirutTxt = 2131298012;

  /**
   * The name is used as spelled. It is a blank final with value 2131298013, just before radio
   * (2131298014).
   */
  public static final int questtionCb;

  public static final int radio = 2131298014;

  public static final int radio_group = 2131298015;

  public static final int range_picker = 2131298016;

  /**
   * Blank final, assigned 2131298017, between range_picker (2131298016) and rankImg (2131298018).
   */
  public static final int rankDesTxt;

  public static final int rankImg = 2131298018;

  /**
   * rankNameTxt, rankingPager, rankingStatusView and rankingTargetTxt are blank finals set to
   * 2131298019 through 2131298022, which ends one below ratingLevel (2131298023).
   */
  public static final int rankNameTxt;

  /**
   * The static block assigns 2131298020.
   */
  public static final int rankingPager;

  /**
   * The static block assigns 2131298021.
   */
  public static final int rankingStatusView;

  /**
   * The static block assigns 2131298022.
   */
  public static final int rankingTargetTxt;

  public static final int ratingLevel = 2131298023;

  public static final int ratio = 2131298024;

  public static final int rbAtone = 2131298025;

  public static final int rbBankTransfer = 2131298026;

  public static final int rbOnline = 2131298027;

  public static final int rbOption = 2131298028;

  public static final int rbPayPay = 2131298029;

  /**
   * rbPaymentAtone, rbPaymentOnline and rbPaymentPayPay get 2131298030, 2131298031 and 2131298032,
   * after rbPayPay (2131298029). The shorter rbAtone (2131298025) and rbOnline (2131298027) are
   * other ids.
   */
  public static final int rbPaymentAtone;

  /**
   * The static block assigns 2131298031.
   */
  public static final int rbPaymentOnline;

  /**
   * The static block assigns 2131298032.
   */
  public static final int rbPaymentPayPay;

  public static final int rbPrivateSalonAddress = 2131298033;

  public static final int rbPublicSalonAddress = 2131298034;

  public static final int rbTypeAll = 2131298035;

  public static final int rbTypeNew = 2131298036;

  public static final int rbTypeRepeat = 2131298037;

  public static final int rb_always_publish = 2131298038;

  public static final int rb_average = 2131298039;

  public static final int rb_becuz_of_customer = 2131298040;

  public static final int rb_becuz_of_ixtetia = 2131298041;

  public static final int rb_emergency_cancel = 2131298042;

  public static final int rb_ixtetia_cancel = 2131298043;

  public static final int rb_none_of_them = 2131298044;

  public static final int rb_only_open_to_confirmed_customer = 2131298045;

  public static final int rb_price = 2131298046;

  public static final int rb_private_salon_address = 2131298047;

  public static final int rb_public_salon_address = 2131298048;

  public static final int rb_rating_price = 2131298049;

  public static final int rb_rating_service = 2131298050;

  public static final int rb_rating_skills = 2131298051;

  public static final int rb_rating_total = 2131298052;

  public static final int rb_service = 2131298053;

  public static final int rb_skills = 2131298054;

  public static final int rectangles = 2131298055;

  public static final int recycler = 2131298056;

  public static final int recyclerCouponList = 2131298057;

  public static final int recyclerCouponListExpired = 2131298058;

  /**
   * recyclerView (2131298059), recycler_view (2131298065) and recyclerview (2131298069) are three
   * different ids. The last two are blank finals.
   */
  public static final int recyclerView = 2131298059;

  public static final int recyclerViewSalonType = 2131298060;

  public static final int recyclerViewWhere = 2131298061;

  public static final int recycler_content_list = 2131298062;

  public static final int recycler_header_list = 2131298063;

  public static final int recycler_line_list = 2131298064;

  /**
   * Blank final, assigned 2131298065, between recycler_line_list (2131298064) and
   * recycler_view_more (2131298066).
   */
  public static final int recycler_view;

  public static final int recycler_view_more = 2131298066;

  public static final int recycler_view_salon_type = 2131298067;

  public static final int recycler_view_where = 2131298068;

  /**
   * The static block assigns 2131298069, between recycler_view_where (2131298068) and
   * recyclerview_history_viewing (2131298070).
   */
  public static final int recyclerview;

  public static final int recyclerview_history_viewing = 2131298070;

  public static final int repeat = 2131298071;

  public static final int replyMessageLnl = 2131298072;

  public static final int replyMessageTxt = 2131298073;

  public static final int reportEdt = 2131298074;

  public static final int required = 2131298075;

  public static final int reservationWrapper = 2131298076;

  public static final int reservation_menu_btn_select_date_time = 2131298077;

  public static final int reservation_menu_btn_select_daytime = 2131298078;

  public static final int reservation_menu_fl_content = 2131298079;

  public static final int reservation_menu_fl_menu_option = 2131298080;

  public static final int reservation_menu_fl_menu_option_bg = 2131298081;

  public static final int reservation_menu_option_recycler_view = 2131298082;

  public static final int reservation_menu_recycler_view = 2131298083;

  public static final int reservation_menu_rl_root = 2131298084;

  /**
   * responseHelpImg, responseRateIndexTxt and responseRateTxt get 2131298085, 2131298086 and
   * 2131298087, after reservation_menu_rl_root (2131298084).
   */
  public static final int responseHelpImg;

  /**
   * The static block assigns 2131298086.
   */
  public static final int responseRateIndexTxt;

  /**
   * The static block assigns 2131298087. responseRateView keeps the constant 2131298088.
   */
  public static final int responseRateTxt;

  public static final int responseRateView = 2131298088;

  public static final int responseRateViewTop = 2131298089;

  /**
   * responseTimeIndexTxt and responseTimeTxt are assigned 2131298090 and 2131298091, between
   * responseRateViewTop (2131298089) and restart (2131298092).
   */
  public static final int responseTimeIndexTxt;

  /**
   * The static block assigns 2131298091.
   */
  public static final int responseTimeTxt;

  public static final int restart = 2131298092;

  public static final int reverse = 2131298093;

  public static final int reverseSawtooth = 2131298094;

  public static final int reviewAverageTxt = 2131298095;

  public static final int reviewCommentLnl = 2131298096;

  public static final int reviewEmptyTxt = 2131298097;

  public static final int reviewLnl = 2131298098;

  public static final int reviewMessageTxt = 2131298099;

  public static final int reviewRatingBar = 2131298100;

  public static final int reviewRecyclerView = 2131298101;

  public static final int reviewRootLnl = 2131298102;

  public static final int reviewSeeMoreLnl = 2131298103;

  public static final int reviewStaticChildLnl = 2131298104;

  public static final int reviewStaticLnl = 2131298105;

  public static final int review_fl_content = 2131298106;

  public static final int rgIsPublic = 2131298107;

  public static final int rgMenuType = 2131298108;

  public static final int rgPaymentMethod = 2131298109;

  public static final int rg_is_public = 2131298110;

  public static final int rg_publish_select = 2131298111;

  public static final int right = 2131298112;

  public static final int rightGuideline = 2131298113;

  public static final int rightToLeft = 2131298114;

  public static final int right_center = 2131298115;

  public static final int right_icon = 2131298116;

  public static final int right_side = 2131298117;

  public static final int rlIxtetiaName = 2131298118;

  public static final int rlProgressBar = 2131298119;

  public static final int rlRootDetail = 2131298120;

  public static final int rl_booking_content = 2131298121;

  public static final int rl_expand = 2131298122;

  public static final int rl_input = 2131298123;

  public static final int rl_left = 2131298124;

  public static final int rl_memo_note = 2131298125;

  public static final int rl_progress_bar = 2131298126;

  public static final int rl_root = 2131298127;

  public static final int rl_send = 2131298128;

  public static final int rl_send_image = 2131298129;

  public static final int rl_tag_menu_info = 2131298130;

  public static final int rl_tools = 2131298131;

  public static final int rl_tutorial_tag_menu_root = 2131298132;

  /**
   * Blank final, assigned 2131298133. rootContentLnl follows at 2131298134 and rootView is the
   * constant 2131298135.
   */
  public static final int root;

  /**
   * The static block assigns 2131298134.
   */
  public static final int rootContentLnl;

  public static final int rootView = 2131298135;

  public static final int root_loading = 2131298136;

  public static final int rounded = 2131298137;

  public static final int row_index_key = 2131298138;

  public static final int rrvReview = 2131298139;

  public static final int rtl = 2131298140;

  public static final int rvAreas = 2131298141;

  public static final int rvAvailableDate = 2131298142;

  public static final int rvAvailableDates = 2131298143;

  public static final int rvCardList = 2131298144;

  public static final int rvCards = 2131298145;

  public static final int rvContent = 2131298146;

  public static final int rvDesignPosts = 2131298147;

  public static final int rvDesigns = 2131298148;

  public static final int rvFavoriteDesigns = 2131298149;

  public static final int rvFavoriteNailists = 2131298150;

  public static final int rvFont = 2131298151;

  public static final int rvLines = 2131298152;

  public static final int rvMemoImages = 2131298153;

  /**
   * Blank final with value 2131298154, between rvMemoImages (2131298153) and rvOptions
   * (2131298155).
   */
  public static final int rvMenu;

  public static final int rvOptions = 2131298155;

  public static final int rvPostPhoto = 2131298156;

  public static final int rvRecentDesigns = 2131298157;

  public static final int rvRecentNailists = 2131298158;

  public static final int rvResult = 2131298159;

  public static final int rvSales = 2131298160;

  /**
   * rvSalonPhoto and rvSettings take 2131298161 and 2131298162 from the static block, between
   * rvSales (2131298160) and rvStations (2131298163). rv_salon_photo is the separate constant
   * 2131298171.
   */
  public static final int rvSalonPhoto;

  /**
   * The static block assigns 2131298162.
   */
  public static final int rvSettings;

  public static final int rvStations = 2131298163;

  public static final int rv_album_list = 2131298164;

  public static final int rv_area_list = 2131298165;

  public static final int rv_content = 2131298166;

  public static final int rv_font = 2131298167;

  public static final int rv_line_list = 2131298168;

  public static final int rv_local_images = 2131298169;

  public static final int rv_memo_image = 2131298170;

  public static final int rv_salon_photo = 2131298171;

  public static final int rv_salon_type = 2131298172;

  public static final int rv_station_list = 2131298173;

  public static final int salonArea = 2131298174;

  public static final int salonDesTxt = 2131298175;

  public static final int salonImageConstraint = 2131298176;

  public static final int salonImg1 = 2131298177;

  public static final int salonImg2 = 2131298178;

  public static final int salonImg3 = 2131298179;

  public static final int salonIncludeLnl = 2131298180;

  public static final int salonLnl = 2131298181;

  public static final int salonLocationTxt = 2131298182;

  public static final int salonMapView = 2131298183;

  public static final int salonName = 2131298184;

  public static final int salonNameLnl = 2131298185;

  public static final int salonNameTxt = 2131298186;

  public static final int salonPhotoViewPager = 2131298187;

  public static final int salonTop = 2131298188;

  public static final int salonTypeLnl = 2131298189;

  public static final int salonTypeRecyclerView = 2131298190;

  public static final int salon_fl_content = 2131298191;

  public static final int salon_photo_img = 2131298192;

  public static final int sample_message_lnl = 2131298193;

  public static final int sandbox = 2131298194;

  public static final int satellite = 2131298195;

  public static final int saturday = 2131298196;

  public static final int saturdayLabel = 2131298197;

  public static final int saturdayTimeTxt = 2131298198;

  public static final int saveBtn = 2131298199;

  public static final int save_card_checkbox = 2131298200;

  public static final int save_non_transition_alpha = 2131298201;

  public static final int save_overlay_view = 2131298202;

  public static final int sawtooth = 2131298203;

  public static final int sb_brightness = 2131298204;

  public static final int sb_sharpness = 2131298205;

  public static final int sb_smooth = 2131298206;

  public static final int sb_tone = 2131298207;

  public static final int scRoot = 2131298208;

  public static final int scale = 2131298209;

  public static final int scaleImageView = 2131298210;

  public static final int scheduleTutorialImg = 2131298211;

  public static final int sclActionInvite = 2131298212;

  public static final int sclItemViewThumbnail = 2131298213;

  public static final int screen = 2131298214;

  public static final int scroll = 2131298215;

  public static final int scrollIndicatorDown = 2131298216;

  public static final int scrollIndicatorUp = 2131298217;

  /**
   * Blank final, assigned 2131298218. scroll_view, one step above at 2131298219, is a separate
   * constant.
   */
  public static final int scrollView;

  public static final int scroll_view = 2131298219;

  public static final int scrollable = 2131298220;

  public static final int scrollable_panel = 2131298221;

  public static final int searchBar = 2131298222;

  public static final int searchResultTransition = 2131298223;

  public static final int search_badge = 2131298224;

  public static final int search_bar = 2131298225;

  public static final int search_bar_delete_btn = 2131298226;

  public static final int search_bar_icon = 2131298227;

  public static final int search_bar_layout = 2131298228;

  public static final int search_bar_root = 2131298229;

  public static final int search_bar_txt = 2131298230;

  public static final int search_button = 2131298231;

  public static final int search_close_btn = 2131298232;

  public static final int search_edit_frame = 2131298233;

  public static final int search_go_btn = 2131298234;

  public static final int search_mag_icon = 2131298235;

  public static final int search_plate = 2131298236;

  public static final int search_src_text = 2131298237;

  public static final int search_tutorial_second_time_txt = 2131298238;

  public static final int search_txt = 2131298239;

  public static final int search_voice_btn = 2131298240;

  public static final int second_row_layout = 2131298241;

  public static final int sectionAvailableDates = 2131298242;

  public static final int sectionStation = 2131298243;

  public static final int sectionStationDirection = 2131298244;

  public static final int sectionTopMenu = 2131298245;

  public static final int seeMoreLnl = 2131298246;

  public static final int see_more_lnl = 2131298247;

  public static final int select_dialog_listview = 2131298248;

  public static final int select_group = 2131298249;

  public static final int select_shipping_method_widget = 2131298250;

  public static final int selected = 2131298251;

  public static final int selected_icon = 2131298252;

  public static final int selectionDetails = 2131298253;

  public static final int selection_type = 2131298254;

  /**
   * The static block assigns 2131298255, between selection_type (2131298254) and sharedValueSet
   * (2131298256).
   */
  public static final int sendTxt;

  public static final int sharedValueSet = 2131298256;

  public static final int sharedValueUnset = 2131298257;

  public static final int shipping_flow_viewpager = 2131298258;

  public static final int shipping_info_widget = 2131298259;

  public static final int shipping_methods = 2131298260;

  public static final int shortcut = 2131298261;

  public static final int showCustom = 2131298262;

  public static final int showHome = 2131298263;

  public static final int showTitle = 2131298264;

  /**
   * The three silver blank finals are assigned 2131298265, 2131298266 and 2131298267, between
   * showTitle (2131298264) and sin (2131298268).
   */
  public static final int silverPinImg;

  /**
   * The static block assigns 2131298266.
   */
  public static final int silverPointTxt;

  /**
   * The static block assigns 2131298267.
   */
  public static final int silverView;

  public static final int sin = 2131298268;

  public static final int single = 2131298269;

  public static final int skipCollapsed = 2131298270;

  public static final int skipped = 2131298271;

  public static final int slide = 2131298272;

  public static final int small = 2131298273;

  public static final int snackbar_action = 2131298274;

  public static final int snackbar_text = 2131298275;

  public static final int snap = 2131298276;

  public static final int snapMargins = 2131298277;

  public static final int software = 2131298278;

  public static final int sort_lnl = 2131298279;

  public static final int sort_txt = 2131298280;

  public static final int south = 2131298281;

  public static final int spAvatar = 2131298282;

  public static final int spBankInfo = 2131298283;

  public static final int spBanner = 2131298284;

  public static final int spBookingStyleB = 2131298285;

  public static final int spBottom = 2131298286;

  /**
   * Blank final, assigned 2131298287. sp_category is the separate constant 2131298291.
   */
  public static final int spCategory;

  public static final int spIxtetiaName = 2131298288;

  public static final int spSalonName = 2131298289;

  public static final int spValues = 2131298290;

  public static final int sp_category = 2131298291;

  public static final int sp_recurie_time = 2131298292;

  public static final int spaceTop = 2131298293;

  public static final int space_future = 2131298294;

  public static final int space_section = 2131298295;

  public static final int space_section_line = 2131298296;

  public static final int spacer = 2131298297;

  public static final int special_effects_controller_view_tag = 2131298298;

  public static final int spinner = 2131298299;

  public static final int spline = 2131298300;

  public static final int split_action_bar = 2131298301;

  public static final int spread = 2131298302;

  public static final int spread_inside = 2131298303;

  public static final int spring = 2131298304;

  public static final int square = 2131298305;

  public static final int src_atop = 2131298306;

  public static final int src_in = 2131298307;

  public static final int src_over = 2131298308;

  public static final int staggered = 2131298309;

  public static final int standard = 2131298310;

  public static final int start = 2131298311;

  public static final int startHorizontal = 2131298312;

  public static final int startToEnd = 2131298313;

  public static final int startVertical = 2131298314;

  public static final int staticLayout = 2131298315;

  public static final int staticPostLayout = 2131298316;

  public static final int station_lines_fragment = 2131298317;

  public static final int stations_fragment = 2131298318;

  public static final int status_bar_latest_event_content = 2131298319;

  public static final int statusbarutil_fake_status_bar_view = 2131298320;

  public static final int statusbarutil_translucent_view = 2131298321;

  public static final int stop = 2131298322;

  public static final int stretch = 2131298323;

  public static final int strict_sandbox = 2131298324;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131298325;

  public static final int stripe_add_payment_method_footer = 2131298326;

  public static final int stripe_add_payment_method_form = 2131298327;

  public static final int stripe_default_reader_id = 2131298328;

  public static final int stripe_payment_methods_add_card = 2131298329;

  public static final int stripe_payment_methods_add_fpx = 2131298330;

  public static final int stripe_payment_methods_footer = 2131298331;

  public static final int subImageView = 2131298332;

  public static final int submenuarrow = 2131298333;

  public static final int submit_area = 2131298334;

  public static final int suggest_follower_pb_loading = 2131298335;

  public static final int suggest_follower_vs_error = 2131298336;

  public static final int sunday = 2131298337;

  public static final int sundayLabel = 2131298338;

  public static final int sundayTimeTxt = 2131298339;

  public static final int super_bottom_sheet = 2131298340;

  public static final int supportScrollUp = 2131298341;

  public static final int svRoot = 2131298342;

  public static final int swAutoMessage = 2131298343;

  public static final int swInstagram = 2131298344;

  public static final int swRefresh = 2131298345;

  /**
   * swipeRefreshLayout (2131298346) and swipe_refresh_layout (2131298347) are neighbouring but
   * distinct ids.
   */
  public static final int swipeRefreshLayout = 2131298346;

  public static final int swipe_refresh_layout = 2131298347;

  public static final int swipe_refresh_list_history_viewing = 2131298348;

  /**
   * Declared before switchFollow, so its value 2131298349 comes first, even though its name would
   * sort after switchFollow.
   */
  public static final int switchSoldaDex = 2131298349;

  /**
   * Blank final, set to 2131298350, between switchSoldaDex (2131298349) and switchFullPoint
   * (2131298351).
   */
  public static final int switchFollow;

  public static final int switchFullPoint = 2131298351;

  /**
   * The static block assigns 2131298352, one below tabMode (2131298353).
   */
  public static final int switchLike;

  public static final int tabMode = 2131298353;

  public static final int tab_divider = 2131298354;

  public static final int tab_icon = 2131298355;

  public static final int tab_label = 2131298356;

  public static final int tab_layout = 2131298357;

  public static final int tab_layout_home = 2131298358;

  public static final int tab_ixtetia_page_tutorial = 2131298359;

  public static final int tabs = 2131298360;

  public static final int tag_accessibility_actions = 2131298361;

  public static final int tag_accessibility_clickable_spans = 2131298362;

  public static final int tag_accessibility_heading = 2131298363;

  public static final int tag_accessibility_pane_title = 2131298364;

  public static final int tag_menu_view_ixtetia = 2131298365;

  public static final int tag_on_apply_window_listener = 2131298366;

  public static final int tag_on_receive_content_listener = 2131298367;

  public static final int tag_on_receive_content_mime_types = 2131298368;

  public static final int tag_screen_reader_focusable = 2131298369;

  public static final int tag_state_description = 2131298370;

  public static final int tag_transition_group = 2131298371;

  public static final int tag_unhandled_key_event_manager = 2131298372;

  public static final int tag_unhandled_key_listeners = 2131298373;

  public static final int tag_window_insets_animation_callback = 2131298374;

  public static final int tbEditImage = 2131298375;

  public static final int tbMenus = 2131298376;

  public static final int terrain = 2131298377;

  public static final int test = 2131298378;

  public static final int test_checkbox_android_button_tint = 2131298379;

  public static final int test_checkbox_app_button_tint = 2131298380;

  public static final int test_radiobutton_android_button_tint = 2131298381;

  public static final int test_radiobutton_app_button_tint = 2131298382;

  public static final int text = 2131298383;

  public static final int text2 = 2131298384;

  public static final int textEnd = 2131298385;

  public static final int textSpacerNoButtons = 2131298386;

  public static final int textSpacerNoTitle = 2131298387;

  public static final int textStart = 2131298388;

  public static final int textTop = 2131298389;

  public static final int textView = 2131298390;

  public static final int textView2 = 2131298391;

  public static final int textView3 = 2131298392;

  public static final int textView5 = 2131298393;

  public static final int textViewLastFlag = 2131298394;

  public static final int textViewTitle = 2131298395;

  public static final int textWatcher = 2131298396;

  public static final int text_editor_root = 2131298397;

  public static final int text_entry = 2131298398;

  public static final int text_input_card_number = 2131298399;

  public static final int text_input_cvc = 2131298400;

  public static final int text_input_end_icon = 2131298401;

  public static final int text_input_error_icon = 2131298402;

  public static final int text_input_expiry_date = 2131298403;

  public static final int text_input_start_icon = 2131298404;

  public static final int textinput_counter = 2131298405;

  public static final int textinput_error = 2131298406;

  // Holder of view identifier constants.
  public static final int textinput_helper_text = 2131298407;

  public static final int textinput_placeholder = 2131298408;

  public static final int textinput_prefix_text = 2131298409;

  public static final int textinput_suffix_text = 2131298410;

  public static final int thumbnailImg = 2131298411;

  public static final int thursday = 2131298412;

  public static final int thursdayLabel = 2131298413;

  public static final int thursdayTimeTxt = 2131298414;

  public static final int time = 2131298415;

  public static final int title = 2131298416;

  public static final int titleDividerNoCustom = 2131298417;

  public static final int titleImg = 2131298418;

  public static final int titleToolBarTxt = 2131298419;

  /**
   * Blank final, assigned 2131298420, between titleToolBarTxt (2131298419) and
   * title_add_salon_type (2131298421).
   */
  public static final int titleTxt;

  public static final int title_add_salon_type = 2131298421;

  public static final int title_no_data = 2131298422;

  public static final int title_template = 2131298423;

  /**
   * The name is used as spelled. The static block assigns 2131298424, between title_template
   * (2131298423) and tlPaymentTutorial (2131298425).
   */
  public static final int titlelTxt;

  public static final int tlPaymentTutorial = 2131298425;

  public static final int tl_address_line1_aaw = 2131298426;

  public static final int tl_address_line2_aaw = 2131298427;

  public static final int tl_card_number = 2131298428;

  public static final int tl_city_aaw = 2131298429;

  public static final int tl_cvc = 2131298430;

  public static final int tl_expiry = 2131298431;

  public static final int tl_name_aaw = 2131298432;

  public static final int tl_phone_number_aaw = 2131298433;

  public static final int tl_postal_code = 2131298434;

  public static final int tl_postal_code_aaw = 2131298435;

  public static final int tl_state_aaw = 2131298436;

  public static final int tmp_view = 2131298437;

  public static final int today_button = 2131298438;

  public static final int toggle = 2131298439;

  public static final int toolBarTabBarRl = 2131298440;

  public static final int tool_bar_tv_menu = 2131298441;

  public static final int toolbar = 2131298442;

  public static final int toolbarCollapse = 2131298443;

  public static final int toolbar_img_app_icon = 2131298444;

  public static final int top = 2131298445;

  public static final int topLayout = 2131298446;

  public static final int topPanel = 2131298447;

  public static final int top_center = 2131298448;

  public static final int top_ixtetia_img_avatar = 2131298449;

  public static final int top_ixtetia_salon_area_lnl = 2131298450;

  public static final int top_right = 2131298451;

  public static final int touch_image_view = 2131298452;

  public static final int touch_outside = 2131298453;

  public static final int tr_total_price = 2131298454;

  public static final int transfer_mail_txt = 2131298455;

  public static final int transitionToEnd = 2131298456;

  public static final int transitionToStart = 2131298457;

  public static final int transition_current_scene = 2131298458;

  public static final int transition_layout_save = 2131298459;

  public static final int transition_position = 2131298460;

  public static final int transition_scene_layoutid_cache = 2131298461;

  public static final int transition_transform = 2131298462;

  public static final int treament_undone_radio_group = 2131298463;

  public static final int treament_undone_tv_cancel = 2131298464;

  public static final int treament_undone_tv_send = 2131298465;

  /**
   * treatmentFeeBefore1DayTxt, treatmentFeeBefore2DayTxt and treatmentFeeOnDayTxt get 2131298466
   * to 2131298468, which mirrors the cancelFee trio but at different values.
   */
  public static final int treatmentFeeBefore1DayTxt;

  /**
   * The static block assigns 2131298467.
   */
  public static final int treatmentFeeBefore2DayTxt;

  /**
   * The static block assigns 2131298468, one below triangle (2131298469).
   */
  public static final int treatmentFeeOnDayTxt;

  public static final int triangle = 2131298469;

  public static final int trimModeLength = 2131298470;

  public static final int trimModeLine = 2131298471;

  public static final int tuesday = 2131298472;

  public static final int tuesdayLabel = 2131298473;

  public static final int tuesdayTimeTxt = 2131298474;

  public static final int tutorialPostImg = 2131298475;

  public static final int tutorialScheduleImg = 2131298476;

  public static final int tutorialTxt = 2131298477;

  public static final int tutorial_circle_page_indicator = 2131298478;

  public static final int tutorial_root = 2131298479;

  public static final int tutorial_search_bar_txt_1 = 2131298480;

  public static final int tutorial_search_bar_txt_1_new_version = 2131298481;

  public static final int tutorial_search_bar_txt_2 = 2131298482;

  /**
   * Blank final, assigned 2131298483, between tutorial_search_bar_txt_2 (2131298482) and
   * tutorial_view_pager (2131298484).
   */
  public static final int tutorial_title_select;

  public static final int tutorial_view_pager = 2131298484;

  /**
   * tv10xPoint (2131298485) and tvx10Point (2131299185) use the same characters in a different
   * order and are different ids.
   */
  public static final int tv10xPoint = 2131298485;

  public static final int tvAcceptColumnsUpdated = 2131298486;

  public static final int tvActionDone = 2131298487;

  public static final int tvActionInvite = 2131298488;

  public static final int tvAddCard = 2131298489;

  public static final int tvAddCode = 2131298490;

  public static final int tvAddCreditCard = 2131298491;

  public static final int tvAdjus = 2131298492;

  public static final int tvAgreeNext = 2131298493;

  public static final int tvAtoneDescription = 2131298494;

  public static final int tvAutoConfirmDescription = 2131298495;

  public static final int tvAutoConfirmTitle = 2131298496;

  public static final int tvAutoMessageDescription = 2131298497;

  public static final int tvAutoMessageFeature = 2131298498;

  public static final int tvAutoMessageSetting = 2131298499;

  public static final int tvAvailableTime = 2131298500;

  public static final int tvAverage = 2131298501;

  public static final int tvAverageUnit = 2131298502;

  public static final int tvBackAction = 2131298503;

  public static final int tvBadgeTitle = 2131298504;

  /**
   * Blank final with value 2131298505. tv_birthday is the separate constant 2131298855.
   */
  public static final int tvBirthday;

  public static final int tvBookingCount = 2131298506;

  /**
   * The static block assigns 2131298507, between tvBookingCount (2131298506) and tvCancel
   * (2131298508).
   */
  public static final int tvBookingPoint;

  public static final int tvCancel = 2131298508;

  public static final int tvCancelChargeLabel = 2131298509;

  public static final int tvCancelChargePrice = 2131298510;

  public static final int tvCancelCount = 2131298511;

  public static final int tvCancelFeeNote = 2131298512;

  public static final int tvCancelRequest = 2131298513;

  public static final int tvCancellationFeeDate = 2131298514;

  public static final int tvCancellationSales = 2131298515;

  public static final int tvCancelledDate = 2131298516;

  public static final int tvCardNumber = 2131298517;

  public static final int tvChangeDatePayment = 2131298518;

  public static final int tvChangeDateRequest = 2131298519;

  public static final int tvChart = 2131298520;

  public static final int tvCheckOut01 = 2131298521;

  public static final int tvCheckSchedule = 2131298522;

  public static final int tvCheckVerify = 2131298523;

  public static final int tvCheckout02 = 2131298524;

  public static final int tvClose = 2131298525;

  public static final int tvCode = 2131298526;

  public static final int tvConfirm = 2131298527;

  public static final int tvConfirmInvitation = 2131298528;

  public static final int tvConfirmJoin = 2131298529;

  public static final int tvConfirmQuestion = 2131298530;

  public static final int tvConfirmationNote = 2131298531;

  public static final int tvContactHelp = 2131298532;

  public static final int tvContent = 2131298533;

  public static final int tvContent2 = 2131298534;

  public static final int tvContentShare = 2131298535;

  public static final int tvContinueAsGuest = 2131298536;

  public static final int tvCopy = 2131298537;

  public static final int tvCopyInviteCode = 2131298538;

  /**
   * Blank final, assigned 2131298539, after tvCopyInviteCode (2131298538) and before
   * tvCoronaQuestions (2131298540).
   */
  public static final int tvCopyUrl;

  public static final int tvCoronaQuestions = 2131298540;

  public static final int tvCount = 2131298541;

  public static final int tvCountCharacterInput = 2131298542;

  public static final int tvCountDesigns = 2131298543;

  public static final int tvCountDown = 2131298544;

  public static final int tvCountDownTop = 2131298545;

  public static final int tvCountFollowers = 2131298546;

  public static final int tvCountFollowersChanged = 2131298547;

  public static final int tvCouponAppliedPrice = 2131298548;

  public static final int tvCouponDate = 2131298549;

  public static final int tvCouponMinus = 2131298550;

  public static final int tvCouponName = 2131298551;

  public static final int tvCouponPrice = 2131298552;

  public static final int tvCouponTitle = 2131298553;

  public static final int tvCouponValidateError = 2131298554;

  public static final int tvCreditCardNumber = 2131298555;

  public static final int tvCrop = 2131298556;

  public static final int tvCurrentEmail = 2131298557;

  public static final int tvCurrentPoint = 2131298558;

  public static final int tvCustomerAverage = 2131298559;

  public static final int tvCustomerMemoTitle = 2131298560;

  public static final int tvCustomerName = 2131298561;

  public static final int tvCustomerPointsTitle = 2131298562;

  public static final int tvCustomerReview = 2131298563;

  public static final int tvCustomerReviewDate = 2131298564;

  public static final int tvDateTime = 2131298565;

  public static final int tvDateTimeBooking = 2131298566;

  public static final int tvDay = 2131298567;

  public static final int tvDecline = 2131298568;

  public static final int tvDescription = 2131298569;

  public static final int tvDetail = 2131298570;

  /**
   * Value 2131298571 comes from its place in the declarations, between tvDetail and
   * tvDiscountNote, and not from the spelling of the name.
   */
  public static final int tvSoldaDex = 2131298571;

  public static final int tvDiscountNote = 2131298572;

  public static final int tvDone = 2131298573;

  /**
   * The static block assigns 2131298574. tv_duration is the separate constant 2131298920.
   */
  public static final int tvDuration;

  public static final int tvEarningPoint = 2131298575;

  public static final int tvEarningPointTitle = 2131298576;

  public static final int tvEdit = 2131298577;

  public static final int tvEditEmail = 2131298578;

  public static final int tvEditImage = 2131298579;

  public static final int tvEditMemo = 2131298580;

  public static final int tvEmptyHistory = 2131298581;

  public static final int tvError = 2131298582;

  /**
   * Blank final, set to 2131298583, between tvError (2131298582) and tvErrorCity (2131298584).
   */
  public static final int tvErrorCategory;

  public static final int tvErrorCity = 2131298584;

  public static final int tvErrorCode = 2131298585;

  /**
   * tvErrorFullName and tvErrorMenuName get 2131298586 and 2131298587, between tvErrorCode
   * (2131298585) and tvErrorPhoneNumber (2131298588).
   */
  public static final int tvErrorFullName;

  /**
   * The static block assigns 2131298587.
   */
  public static final int tvErrorMenuName;

  public static final int tvErrorPhoneNumber = 2131298588;

  /**
   * Blank final, assigned 2131298589, between tvErrorPhoneNumber and tvErrorPostalCode
   * (2131298590).
   */
  public static final int tvErrorPhonetic;

  public static final int tvErrorPostalCode = 2131298590;

  public static final int tvErrorSalonAddressNumber = 2131298591;

  public static final int tvErrorSalonArea = 2131298592;

  public static final int tvErrorSalonName = 2131298593;

  /**
   * The static block assigns 2131298594, between tvErrorSalonName (2131298593) and
   * tvErrorSalonTown (2131298595).
   */
  public static final int tvErrorSalonPhoto;

  public static final int tvErrorSalonTown = 2131298595;

  /**
   * Blank final, assigned 2131298596, one below tvExpiredDate (2131298597).
   */
  public static final int tvErrorUsername;

  public static final int tvExpiredDate = 2131298597;

  public static final int tvFavoriteCount = 2131298598;

  /**
   * The static block assigns 2131298599, between tvFavoriteCount (2131298598) and tvFinalPrice
   * (2131298600).
   */
  public static final int tvFemale;

  public static final int tvFinalPrice = 2131298600;

  public static final int tvFinalPriceTitle = 2131298601;

  public static final int tvFirstBookingFeePercent = 2131298602;

  public static final int tvFollower = 2131298603;

  public static final int tvFollowing = 2131298604;

  public static final int tvGuideEditStation = 2131298605;

  public static final int tvGuidePayment = 2131298606;

  public static final int tvGuildLine = 2131298607;

  public static final int tvHeader = 2131298608;

  public static final int tvHint = 2131298609;

  public static final int tvHistory = 2131298610;

  public static final int tvInfoPrivate = 2131298611;

  public static final int tvIntroduction = 2131298612;

  public static final int tvInviteCodeDone = 2131298613;

  public static final int tvInviteFirstContent = 2131298614;

  public static final int tvInviteIxtetiaContent = 2131298615;

  public static final int tvInviteSecondContent = 2131298616;

  public static final int tvInviteSubtitle = 2131298617;

  public static final int tvIssueCode = 2131298618;

  public static final int tvIssueInvitationCoupon = 2131298619;

  /**
   * Blank final, assigned 2131298620, between tvIssueInvitationCoupon (2131298619) and
   * tvLabelExpired (2131298621).
   */
  public static final int tvLabelCategory;

  public static final int tvLabelExpired = 2131298621;

  /**
   * The static block assigns 2131298622, one below tvLabelRemainingTime (2131298623).
   */
  public static final int tvLabelMenuName;

  public static final int tvLabelRemainingTime = 2131298623;

  public static final int tvLabelSetting = 2131298624;

  public static final int tvLateCount = 2131298625;

  public static final int tvLikeCount = 2131298626;

  public static final int tvLikesCount = 2131298627;

  public static final int tvLikesEarned = 2131298628;

  public static final int tvLogin = 2131298629;

  public static final int tvLowerYenRange = 2131298630;

  public static final int tvLowestPrice = 2131298631;

  /**
   * Blank final, set to 2131298632, between tvLowestPrice (2131298631) and tvMakePhoneCall
   * (2131298633).
   */
  public static final int tvMailAddress;

  public static final int tvMakePhoneCall = 2131298633;

  /**
   * The static block assigns 2131298634, one below tvManagedBySalon (2131298635).
   */
  public static final int tvMale;

  public static final int tvManagedBySalon = 2131298635;

  public static final int tvMemoContent = 2131298636;

  public static final int tvMemoCount = 2131298637;

  public static final int tvMemoTime = 2131298638;

  /**
   * tvMenuCategory and tvMenuDescription are assigned 2131298639 and 2131298640, between
   * tvMemoTime (2131298638) and tvMenuDuration (2131298641).
   */
  public static final int tvMenuCategory;

  /**
   * The static block assigns 2131298640.
   */
  public static final int tvMenuDescription;

  public static final int tvMenuDuration = 2131298641;

  public static final int tvMenuName = 2131298642;

  public static final int tvMenuPrice = 2131298643;

  public static final int tvMenuTypeBadge = 2131298644;

  public static final int tvMessageCustomerHeader = 2131298645;

  public static final int tvMessageOperatorHeader = 2131298646;

  public static final int tvMonth = 2131298647;

  public static final int tvMoreReservation = 2131298648;

  public static final int tvMoveToLogin = 2131298649;

  public static final int tvIxtetiaName = 2131298650;

  public static final int tvIxtetiaReply = 2131298651;

  public static final int tvIxtetiaReplyDate = 2131298652;

  public static final int tvIxtetiaSalePayment = 2131298653;

  public static final int tvIxtetiaSaleTitle = 2131298654;

  public static final int tvIxtetiaUsername = 2131298655;

  public static final int tvName = 2131298656;

  /**
   * Blank final with value 2131298657, between tvName (2131298656) and tvNext (2131298658).
   */
  public static final int tvNameReservation;

  public static final int tvNext = 2131298658;

  public static final int tvNextWeek = 2131298659;

  public static final int tvNoAvailableDates = 2131298660;

  public static final int tvNoData = 2131298661;

  public static final int tvNoDataContent = 2131298662;

  public static final int tvNoDataTitle = 2131298663;

  public static final int tvNoFavorite = 2131298664;

  public static final int tvNoFavoriteDesign = 2131298665;

  public static final int tvNoRankInformation = 2131298666;

  public static final int tvNoRecentViewDesign = 2131298667;

  public static final int tvNoRecentViewIxtetia = 2131298668;

  public static final int tvNoReservation = 2131298669;

  public static final int tvNoVisitCaution = 2131298670;

  public static final int tvNote = 2131298671;

  public static final int tvNoteCancelWithoutFee = 2131298672;

  public static final int tvNumberFollowers = 2131298673;

  /**
   * The static block assigns 2131298674. tv_ok is the separate constant 2131299034.
   */
  public static final int tvOk;

  public static final int tvOpenMailApp = 2131298675;

  public static final int tvOptionTitle = 2131298676;

  public static final int tvOtherPost = 2131298677;

  public static final int tvOtpCode1 = 2131298678;

  public static final int tvOtpCode2 = 2131298679;

  public static final int tvOtpCode3 = 2131298680;

  public static final int tvOtpCode4 = 2131298681;

  public static final int tvOtpCode5 = 2131298682;

  public static final int tvOtpCode6 = 2131298683;

  public static final int tvPageViews = 2131298684;

  public static final int tvPastMemo = 2131298685;

  public static final int tvPayment = 2131298686;

  public static final int tvPaymentAnnotation = 2131298687;

  public static final int tvPaymentAtoneDes = 2131298688;

  public static final int tvPaymentCard = 2131298689;

  public static final int tvPaymentMethod = 2131298690;

  public static final int tvPaymentProcedure = 2131298691;

  public static final int tvPaymentTutorialContent01 = 2131298692;

  public static final int tvPaymentTutorialContent02 = 2131298693;

  public static final int tvPaymentWarning = 2131298694;

  /**
   * Blank final, assigned 2131298695, between tvPaymentWarning (2131298694) and tvPhoneCall
   * (2131298696).
   */
  public static final int tvPhone;

  public static final int tvPhoneCall = 2131298696;

  public static final int tvPhonetic = 2131298697;

  public static final int tvPoint = 2131298698;

  public static final int tvPointGuest = 2131298699;

  public static final int tvPointPrice = 2131298700;

  public static final int tvPointTitle = 2131298701;

  public static final int tvPointValidateError = 2131298702;

  public static final int tvPoints = 2131298703;

  public static final int tvPointsTitle = 2131298704;

  public static final int tvPolicyStyleB = 2131298705;

  public static final int tvPostDetailCount = 2131298706;

  public static final int tvPrevWeek = 2131298707;

  /**
   * The static block assigns 2131298708, between tvPrevWeek (2131298707) and tvPriceForCustomer
   * (2131298709).
   */
  public static final int tvPrice;

  public static final int tvPriceForCustomer = 2131298709;

  public static final int tvProfile = 2131298710;

  /**
   * Blank final, assigned 2131298711. tv_profile_count is the separate constant 2131299059.
   */
  public static final int tvProfileCount;

  public static final int tvProvinceRank = 2131298712;

  public static final int tvRankName = 2131298713;

  public static final int tvRanking = 2131298714;

  public static final int tvRankingDetail = 2131298715;

  public static final int tvRankingTitle = 2131298716;

  public static final int tvRateCustomerService = 2131298717;

  public static final int tvRatePrice = 2131298718;

  public static final int tvRateTechnology = 2131298719;

  public static final int tvRateTotalCases = 2131298720;

  public static final int tvRegionRank = 2131298721;

  public static final int tvRegisteredProfilePhoto = 2131298722;

  /**
   * The static block assigns 2131298723, between tvRegisteredProfilePhoto (2131298722) and
   * tvRemainingSteps (2131298724).
   */
  public static final int tvRejoin;

  public static final int tvRemainingSteps = 2131298724;

  public static final int tvReminderLater = 2131298725;

  public static final int tvReminderSet = 2131298726;

  public static final int tvRepeatedBookingFeePercent = 2131298727;

  public static final int tvRequestBookingDescription = 2131298728;

  public static final int tvRequestBookingTitle = 2131298729;

  public static final int tvRequestedDate = 2131298730;

  public static final int tvResendEmail = 2131298731;

  /**
   * tvResendSMS (2131298732) and tvResendSms (2131298733) differ only in case and are separate
   * ids.
   */
  public static final int tvResendSMS = 2131298732;

  public static final int tvResendSms = 2131298733;

  public static final int tvReservationNumber = 2131298734;

  public static final int tvReservationRequired = 2131298735;

  /**
   * Blank final, assigned 2131298736, between tvReservationRequired (2131298735) and
   * tvReservationTitle (2131298737).
   */
  public static final int tvReservationStatus;

  public static final int tvReservationTitle = 2131298737;

  public static final int tvRetry = 2131298738;

  public static final int tvReview = 2131298739;

  public static final int tvReviewAverage = 2131298740;

  public static final int tvReviewNumberRating = 2131298741;

  public static final int tvSaleAmount = 2131298742;

  public static final int tvSalePeriod = 2131298743;

  public static final int tvSalesTransferred = 2131298744;

  public static final int tvSalonAddress = 2131298745;

  public static final int tvSalonArea = 2131298746;

  public static final int tvSalonCity = 2131298747;

  public static final int tvSalonInvitation = 2131298748;

  public static final int tvSalonLocation = 2131298749;

  public static final int tvSalonName = 2131298750;

  /**
   * The static block assigns 2131298751, between tvSalonName (2131298750) and tvSalonStation
   * (2131298752).
   */
  public static final int tvSalonReservation;

  public static final int tvSalonStation = 2131298752;

  public static final int tvSalonTown = 2131298753;

  public static final int tvSalonWalkingMinutes = 2131298754;

  /**
   * tvSave and tvSaveQrCode get 2131298755 and 2131298756, between tvSalonWalkingMinutes
   * (2131298754) and tvScreenTitle (2131298757).
   */
  public static final int tvSave;

  /**
   * The static block assigns 2131298756.
   */
  public static final int tvSaveQrCode;

  public static final int tvScreenTitle = 2131298757;

  public static final int tvSearchArea = 2131298758;

  public static final int tvSearchStation = 2131298759;

  public static final int tvSearchText = 2131298760;

  public static final int tvSectionDescription = 2131298761;

  public static final int tvSectionDesign = 2131298762;

  public static final int tvSectionMenu = 2131298763;

  public static final int tvSectionReview = 2131298764;

  public static final int tvSectionSalonPhotos = 2131298765;

  public static final int tvSectionStation = 2131298766;

  public static final int tvSelectedPoint = 2131298767;

  public static final int tvSelectedPostImage = 2131298768;

  public static final int tvSend = 2131298769;

  public static final int tvService = 2131298770;

  public static final int tvSetting = 2131298771;

  public static final int tvSettingCancelPolicy = 2131298772;

  public static final int tvSettingDateTime = 2131298773;

  public static final int tvSettingDeclineMessage = 2131298774;

  public static final int tvSettingSoldaDex = 2131298775;

  public static final int tvSettingInstruction = 2131298776;

  public static final int tvSettlementFee = 2131298777;

  public static final int tvShareInviteFriend = 2131298778;

  /**
   * Blank final, assigned 2131298779, between tvShareInviteFriend (2131298778) and tvSignInUp
   * (2131298780).
   */
  public static final int tvShareUrl;

  public static final int tvSignInUp = 2131298780;

  public static final int tvSize = 2131298781;

  public static final int tvSkills = 2131298782;

  public static final int tvSortWith = 2131298783;

  public static final int tvSpentYen = 2131298784;

  public static final int tvState = 2131298785;

  public static final int tvStatus = 2131298786;

  public static final int tvSubPostDetailCount = 2131298787;

  public static final int tvSubTitle = 2131298788;

  public static final int tvSubTotalExplain = 2131298789;

  public static final int tvTagMenuName = 2131298790;

  public static final int tvTagMenuPrice = 2131298791;

  public static final int tvTaggedMenuName = 2131298792;

  public static final int tvTaggedMenuPrice = 2131298793;

  public static final int tvText = 2131298794;

  public static final int tvTheDayAfterTomorrow = 2131298795;

  public static final int tvTime = 2131298796;

  /**
   * tvTimeReservation and tvTitle take 2131298797 and 2131298798 from the static block, between
   * tvTime (2131298796) and tvTitleArea (2131298799).
   */
  public static final int tvTimeReservation;

  /**
   * The static block assigns 2131298798. tv_title is the separate constant 2131299132.
   */
  public static final int tvTitle;

  public static final int tvTitleArea = 2131298799;

  public static final int tvTitleCancelWithFee = 2131298800;

  public static final int tvTitleCancelWithoutFee = 2131298801;

  public static final int tvTitleChangePriceMemo = 2131298802;

  public static final int tvTitleDateTime = 2131298803;

  public static final int tvTitlePaymentTutorial = 2131298804;

  public static final int tvTitleShare = 2131298805;

  public static final int tvTitleStation = 2131298806;

  public static final int tvToday = 2131298807;

  public static final int tvTomorrow = 2131298808;

  public static final int tvTotalAverage = 2131298809;

  public static final int tvTotalAverageTitle = 2131298810;

  public static final int tvTotalBookingFee = 2131298811;

  public static final int tvTotalDuration = 2131298812;

  public static final int tvTotalPrice = 2131298813;


  // View ID constants: the tv-prefixed, txt-prefixed and type-prefixed views, from tvTotalPriceTitle
  // through uniform.



  public static final int tvTotalPriceTitle = 2131298814;



  /**
   * The extra blank lines in this stretch do not affect the values, which still step by one per
   * declared name. Here tvTotalPriceTitle is 2131298814, so this field is 2131298815.
   */
  public static final int tvTotalRating = 2131298815;



  public static final int tvTreatmentSales = 2131298816;



  public static final int tvTutorial = 2131298817;



  public static final int tvUndonePayment = 2131298818;



  public static final int tvUndoneTitle = 2131298819;



  public static final int tvUpdatedColumns = 2131298820;



  public static final int tvUpdatedPrice = 2131298821;



  public static final int tvUpperMembership = 2131298822;



  public static final int tvUpperYenRange = 2131298823;



  public static final int tvUsername = 2131298824;



  public static final int tvValue = 2131298825;



  public static final int tvViewInsight = 2131298826;



  public static final int tvWalkingMinutesFrom = 2131298827;



  public static final int tvWardRank = 2131298828;



  public static final int tv_about_me_warning = 2131298829;



  public static final int tv_account_holder_title = 2131298830;



  public static final int tv_account_number_title = 2131298831;



  public static final int tv_account_type = 2131298832;



  public static final int tv_account_type_title = 2131298833;



  public static final int tv_add_avatar = 2131298834;



  public static final int tv_add_card = 2131298835;



  public static final int tv_add_cover_photo = 2131298836;



  public static final int tv_add_menu = 2131298837;



  public static final int tv_add_recommend_menu = 2131298838;



  public static final int tv_addition_price_hint = 2131298839;



  public static final int tv_addition_price_memo = 2131298840;



  public static final int tv_address_ixtetia_private = 2131298841;



  public static final int tv_album_count = 2131298842;



  public static final int tv_album_name = 2131298843;



  public static final int tv_album_title = 2131298844;



  public static final int tv_align = 2131298845;



  public static final int tv_amount_change = 2131298846;



  public static final int tv_apply = 2131298847;



  public static final int tv_area = 2131298848;



  public static final int tv_back = 2131298849;



  public static final int tv_bank_company = 2131298850;



  public static final int tv_bank_name = 2131298851;



  public static final int tv_bank_name_title = 2131298852;



  public static final int tv_bank_personal = 2131298853;



  public static final int tv_bank_transfer_fee = 2131298854;



  public static final int tv_birthday = 2131298855;



  public static final int tv_book = 2131298856;



  public static final int tv_booking_count = 2131298857;



  public static final int tv_booking_fee = 2131298858;



  public static final int tv_branch_code = 2131298859;



  public static final int tv_branch_code_title = 2131298860;



  public static final int tv_branch_name = 2131298861;



  public static final int tv_branch_name_title = 2131298862;



  public static final int tv_brightness_filter = 2131298863;



  public static final int tv_cancel = 2131298864;



  public static final int tv_cancel_reservation = 2131298865;



  /**
   * tv_card_error is one above tv_cancel_reservation (2131298865). Its value depends only on how
   * many names are declared before it.
   */
  public static final int tv_card_error = 2131298866;



  public static final int tv_card_number = 2131298867;



  public static final int tv_card_payment_will_be_made_after_the_operation = 2131298868;



  public static final int tv_check_info_input = 2131298869;



  public static final int tv_click_here_if_you_do_not_have_a_credit_card = 2131298870;



  public static final int tv_comment = 2131298871;



  public static final int tv_company = 2131298872;



  public static final int tv_contact_us = 2131298873;



  public static final int tv_contact_us_description = 2131298874;



  public static final int tv_contact_us_guide = 2131298875;



  public static final int tv_content = 2131298876;



  public static final int tv_content_01 = 2131298877;



  public static final int tv_content_02 = 2131298878;



  public static final int tv_content_0221 = 2131298879;



  public static final int tv_content_0222 = 2131298880;



  public static final int tv_content_031 = 2131298881;



  public static final int tv_content_032 = 2131298882;



  public static final int tv_content_04 = 2131298883;



  public static final int tv_content_1 = 2131298884;



  public static final int tv_content_2 = 2131298885;



  public static final int tv_content_detail_comment = 2131298886;



  public static final int tv_content_reason_selected = 2131298887;



  public static final int tv_count_down = 2131298888;



  public static final int tv_coupon_minus = 2131298889;



  public static final int tv_coupon_price = 2131298890;



  public static final int tv_coupon_title = 2131298891;



  public static final int tv_coupon_validate_error = 2131298892;



  public static final int tv_create_menu_success = 2131298893;



  public static final int tv_credit_card_expired = 2131298894;



  public static final int tv_credit_card_number = 2131298895;



  public static final int tv_credit_card_with_errors = 2131298896;



  public static final int tv_current_album = 2131298897;



  public static final int tv_customer_age = 2131298898;



  public static final int tv_customer_cancel_request = 2131298899;



  public static final int tv_customer_error_postal_code = 2131298900;



  public static final int tv_customer_fullname = 2131298901;



  public static final int tv_customer_invite_first_title = 2131298902;



  public static final int tv_customer_invite_second_title = 2131298903;



  public static final int tv_customer_memo = 2131298904;



  public static final int tv_customer_name = 2131298905;



  public static final int tv_customer_phonetic = 2131298906;



  public static final int tv_cvc_code = 2131298907;



  public static final int tv_date = 2131298908;



  public static final int tv_date_created = 2131298909;



  public static final int tv_date_in_process = 2131298910;



  public static final int tv_date_time = 2131298911;



  public static final int tv_debit_card = 2131298912;



  public static final int tv_detail_link = 2131298913;



  public static final int tv_detected_area = 2131298914;



  public static final int tv_devider = 2131298915;



  public static final int tv_direct_booking_badge = 2131298916;



  public static final int tv_done_confirmation = 2131298917;



  public static final int tv_done_when = 2131298918;



  public static final int tv_done_where = 2131298919;



  public static final int tv_duration = 2131298920;



  public static final int tv_duration_no_expand = 2131298921;



  public static final int tv_edit_filter = 2131298922;



  public static final int tv_error = 2131298923;



  public static final int tv_error_account_holder = 2131298924;



  public static final int tv_error_account_number = 2131298925;



  public static final int tv_error_area = 2131298926;



  public static final int tv_error_avatar = 2131298927;



  public static final int tv_error_bank_photo = 2131298928;



  public static final int tv_error_card_number = 2131298929;



  public static final int tv_error_category = 2131298930;



  public static final int tv_error_cvc = 2131298931;



  public static final int tv_error_email = 2131298932;



  /**
   * The name is used as spelled, and its value 2131298933 sits between tv_error_email and
   * tv_error_first_name.
   */
  public static final int tv_error_exipy_date = 2131298933;



  public static final int tv_error_first_name = 2131298934;



  public static final int tv_error_full_name = 2131298935;



  public static final int tv_error_introduction = 2131298936;



  public static final int tv_error_invitation_code = 2131298937;



  public static final int tv_error_last_name = 2131298938;



  public static final int tv_error_menu_name = 2131298939;



  public static final int tv_error_name = 2131298940;



  public static final int tv_error_password = 2131298941;



  public static final int tv_error_phone_number = 2131298942;



  public static final int tv_error_phone_number_customer = 2131298943;



  public static final int tv_error_phonetic = 2131298944;



  public static final int tv_error_postal_code = 2131298945;



  public static final int tv_error_price = 2131298946;



  public static final int tv_error_salon_address_number = 2131298947;



  public static final int tv_error_salon_name = 2131298948;



  public static final int tv_error_salon_phone_number = 2131298949;



  public static final int tv_error_salon_photo = 2131298950;



  public static final int tv_error_salon_postal_code = 2131298951;



  public static final int tv_error_salon_town = 2131298952;



  public static final int tv_error_time = 2131298953;



  public static final int tv_error_user_name = 2131298954;



  public static final int tv_error_username = 2131298955;



  public static final int tv_expire_date = 2131298956;



  public static final int tv_explain = 2131298957;



  public static final int tv_female = 2131298958;



  public static final int tv_filter_count = 2131298959;



  public static final int tv_final_price = 2131298960;



  public static final int tv_final_price_title = 2131298961;



  public static final int tv_finish = 2131298962;



  public static final int tv_first_booking_fee = 2131298963;



  public static final int tv_first_name_title = 2131298964;



  public static final int tv_follow_count = 2131298965;



  public static final int tv_font = 2131298966;



  public static final int tv_full_name = 2131298967;



  public static final int tv_guide = 2131298968;



  public static final int tv_header = 2131298969;



  public static final int tv_hint = 2131298970;



  public static final int tv_hiragara = 2131298971;



  public static final int tv_hiragara_prefix = 2131298972;



  public static final int tv_hot_post_like_count = 2131298973;



  public static final int tv_hour = 2131298974;



  public static final int tv_id_hash_tag = 2131298975;



  public static final int tv_in_process = 2131298976;



  public static final int tv_input_invitation_code = 2131298977;



  public static final int tv_input_your_bank = 2131298978;



  public static final int tv_input_your_bank_explain = 2131298979;



  public static final int tv_item_index = 2131298980;



  public static final int tv_item_order_number = 2131298981;



  public static final int tv_label_category = 2131298982;



  public static final int tv_label_menu_name = 2131298983;



  public static final int tv_label_price = 2131298984;



  public static final int tv_label_time = 2131298985;



  public static final int tv_last_name_title = 2131298986;



  public static final int tv_later = 2131298987;



  public static final int tv_like_temp = 2131298988;



  public static final int tv_like_tutorial = 2131298989;



  public static final int tv_list_card = 2131298990;



  public static final int tv_log_out = 2131298991;



  public static final int tv_login_forgot_password = 2131298992;



  public static final int tv_love_count = 2131298993;



  public static final int tv_mail_address = 2131298994;



  public static final int tv_male = 2131298995;



  public static final int tv_member_register_term_of_service = 2131298996;



  public static final int tv_memo = 2131298997;



  public static final int tv_memo_note_content = 2131298998;



  public static final int tv_memo_note_title = 2131298999;



  public static final int tv_mene_result = 2131299000;



  /**
   * tv_menu (2131299001) and tvMenuName (2131298642) belong to different parts of the run; similar
   * names here say nothing about how close the numbers are.
   */
  public static final int tv_menu = 2131299001;



  public static final int tv_menu_description = 2131299002;



  public static final int tv_menu_edit_profile = 2131299003;



  public static final int tv_menu_invite_friend = 2131299004;



  public static final int tv_menu_location = 2131299005;



  public static final int tv_menu_name = 2131299006;



  public static final int tv_menu_price = 2131299007;



  public static final int tv_message = 2131299008;



  public static final int tv_message_count = 2131299009;



  public static final int tv_month = 2131299010;



  public static final int tv_more = 2131299011;



  public static final int tv_more_result = 2131299012;



  public static final int tv_sybetix_service_area_expands = 2131299013;



  public static final int tv_ixtetia_comment = 2131299014;



  public static final int tv_ixtetia_is_participating = 2131299015;



  public static final int tv_ixtetia_sale = 2131299016;



  public static final int tv_ixtetia_sales_amount = 2131299017;



  public static final int tv_ixtetia_username = 2131299018;



  public static final int tv_name = 2131299019;



  public static final int tv_next = 2131299020;



  public static final int tv_next_date = 2131299021;



  public static final int tv_next_money = 2131299022;



  public static final int tv_no = 2131299023;



  public static final int tv_no_data = 2131299024;



  public static final int tv_no_data_message = 2131299025;



  public static final int tv_no_data_msg = 2131299026;



  public static final int tv_no_data_notification = 2131299027;



  /**
   * tv_no_data_sub_title and tv_no_data_title are blank finals assigned 2131299028 and 2131299029,
   * between tv_no_data_notification (2131299027) and tv_no_image (2131299030).
   */
  public static final int tv_no_data_sub_title;



  /**
   * The static block assigns 2131299029.
   */
  public static final int tv_no_data_title;



  public static final int tv_no_image = 2131299030;



  public static final int tv_notice = 2131299031;



  public static final int tv_notification_title = 2131299032;



  public static final int tv_number = 2131299033;



  public static final int tv_ok = 2131299034;



  public static final int tv_ok_request_sent_dialog = 2131299035;



  public static final int tv_other_bank = 2131299036;



  public static final int tv_others = 2131299037;



  public static final int tv_payment = 2131299038;



  public static final int tv_permission_main_title = 2131299039;



  public static final int tv_permission_sub_title = 2131299040;



  /**
   * tv_permission_* and tv_permistion_* are separate names with separate ids, for example
   * 2131299039 and 2131299042 for the two main-title fields.
   */
  public static final int tv_permistion_access = 2131299041;



  public static final int tv_permistion_main_title = 2131299042;



  public static final int tv_permistion_sub_title = 2131299043;



  public static final int tv_phone_number_customer = 2131299044;



  public static final int tv_photo_count = 2131299045;



  public static final int tv_point_price = 2131299046;



  public static final int tv_point_title = 2131299047;



  public static final int tv_policy_reminder = 2131299048;



  public static final int tv_post_not_found = 2131299049;



  public static final int tv_pre_registration = 2131299050;



  public static final int tv_prefecture = 2131299051;



  public static final int tv_prepaid_card = 2131299052;



  public static final int tv_previous_date = 2131299053;



  public static final int tv_previous_money = 2131299054;



  public static final int tv_price = 2131299055;



  public static final int tv_price_before = 2131299056;



  public static final int tv_privacy_policy = 2131299057;



  public static final int tv_profile = 2131299058;



  public static final int tv_profile_count = 2131299059;



  public static final int tv_profile_description = 2131299060;



  public static final int tv_profile_title = 2131299061;



  public static final int tv_province = 2131299062;



  public static final int tv_question = 2131299063;



  public static final int tv_ranking_tutorial_content = 2131299064;



  public static final int tv_ranking_tutorial_like = 2131299065;



  public static final int tv_ranking_tutorial_point_ranking = 2131299066;



  public static final int tv_ranking_tutorial_title = 2131299067;



  public static final int tv_rating_total = 2131299068;



  /**
   * tv_reason_01 through tv_reason_06 are blank finals. The static block assigns 2131299069
   * through 2131299074 in order, after tv_rating_total (2131299068).
   */
  public static final int tv_reason_01;



  /**
   * The static block assigns 2131299070.
   */
  public static final int tv_reason_02;



  /**
   * The static block assigns 2131299071.
   */
  public static final int tv_reason_03;



  /**
   * The static block assigns 2131299072.
   */
  public static final int tv_reason_04;



  /**
   * The static block assigns 2131299073.
   */
  public static final int tv_reason_05;



  /**
   * The static block assigns 2131299074, one below tv_reason_group_title (2131299075).
   */
  public static final int tv_reason_06;



  public static final int tv_reason_group_title = 2131299075;



  public static final int tv_reason_list_select = 2131299076;



  /**
   * Blank final, assigned 2131299077, between tv_reason_list_select (2131299076) and
   * tv_reason_title_comment_detail (2131299078).
   */
  public static final int tv_reason_other;



  public static final int tv_reason_title_comment_detail = 2131299078;



  public static final int tv_region = 2131299079;



  public static final int tv_register_new_account = 2131299080;



  public static final int tv_register_new_ixtetia = 2131299081;



  public static final int tv_repeated_booking_fee = 2131299082;



  public static final int tv_request_unsubscribed = 2131299083;



  public static final int tv_required = 2131299084;



  public static final int tv_resend = 2131299085;



  public static final int tv_reservation = 2131299086;



  public static final int tv_reservation_content = 2131299087;



  public static final int tv_reserve_with_this_menu = 2131299088;



  public static final int tv_retry = 2131299089;



  public static final int tv_return_date = 2131299090;



  public static final int tv_review_title = 2131299091;



  public static final int tv_review_total = 2131299092;



  public static final int tv_sale_amount = 2131299093;



  public static final int tv_sale_day = 2131299094;



  public static final int tv_sale_management = 2131299095;



  public static final int tv_salon = 2131299096;



  public static final int tv_salon_characteristics = 2131299097;



  public static final int tv_salon_city = 2131299098;



  public static final int tv_salon_town = 2131299099;



  public static final int tv_save = 2131299100;



  public static final int tv_search = 2131299101;



  public static final int tv_search_coaching = 2131299102;



  public static final int tv_see_rating = 2131299103;



  public static final int tv_select_line_title = 2131299104;



  public static final int tv_select_salon_characteristics = 2131299105;



  public static final int tv_select_station_title = 2131299106;



  public static final int tv_select_the_menu = 2131299107;



  public static final int tv_selected_image = 2131299108;



  public static final int tv_send = 2131299109;



  public static final int tv_sentence_1 = 2131299110;



  public static final int tv_sentence_2 = 2131299111;



  public static final int tv_set_schedule = 2131299112;



  public static final int tv_setting_badge_number = 2131299113;



  public static final int tv_sharpness_filter = 2131299114;



  public static final int tv_sign_in_up = 2131299115;



  public static final int tv_size = 2131299116;



  public static final int tv_skip = 2131299117;



  public static final int tv_smooth_filter = 2131299118;



  public static final int tv_sub_notification_title = 2131299119;



  public static final int tv_sub_total = 2131299120;



  public static final int tv_suggest_follower_follow_number = 2131299121;



  public static final int tv_suggest_follower_name = 2131299122;



  public static final int tv_suggest_follower_salon_name = 2131299123;



  public static final int tv_tab_title = 2131299124;



  public static final int tv_tag_menu = 2131299125;



  public static final int tv_tag_menu_name = 2131299126;



  public static final int tv_tag_menu_price = 2131299127;



  public static final int tv_tap_the_button = 2131299128;



  public static final int tv_tap_to_register_schedule = 2131299129;



  public static final int tv_term_condition = 2131299130;



  public static final int tv_text = 2131299131;



  public static final int tv_title = 2131299132;



  public static final int tv_title_01 = 2131299133;



  public static final int tv_title_02 = 2131299134;



  public static final int tv_title_03 = 2131299135;



  public static final int tv_title_04 = 2131299136;



  public static final int tv_title_05 = 2131299137;



  public static final int tv_title_1 = 2131299138;



  public static final int tv_title_2 = 2131299139;



  public static final int tv_title_3 = 2131299140;



  public static final int tv_title_confirm_reason_detail = 2131299141;



  public static final int tv_title_contact_us = 2131299142;



  public static final int tv_title_detail_comment = 2131299143;



  public static final int tv_title_reason = 2131299144;



  public static final int tv_title_upload = 2131299145;



  public static final int tv_tone_filter = 2131299146;



  public static final int tv_top = 2131299147;



  public static final int tv_total = 2131299148;



  public static final int tv_total_duration = 2131299149;



  public static final int tv_total_post = 2131299150;



  public static final int tv_total_price = 2131299151;



  public static final int tv_total_time = 2131299152;



  public static final int tv_transfer_amount = 2131299153;



  public static final int tv_transfer_date = 2131299154;



  public static final int tv_transfer_history = 2131299155;



  public static final int tv_tutorial = 2131299156;



  public static final int tv_tutorial_menu = 2131299157;



  public static final int tv_tutorial_tag_menu_name = 2131299158;



  public static final int tv_tutorial_tag_menu_price = 2131299159;



  public static final int tv_un_subscribed = 2131299160;



  public static final int tv_undone = 2131299161;



  public static final int tv_update_map_description = 2131299162;



  public static final int tv_update_name_description = 2131299163;



  public static final int tv_update_name_title = 2131299164;



  public static final int tv_update_salon_add_description = 2131299165;



  public static final int tv_update_salon_feature_title = 2131299166;



  public static final int tv_update_salon_phone_title = 2131299167;



  public static final int tv_updated_search_function = 2131299168;



  public static final int tv_user_name = 2131299169;



  public static final int tv_user_review_date = 2131299170;



  public static final int tv_user_review_info = 2131299171;



  public static final int tv_version = 2131299172;



  public static final int tv_waiting_confirmed = 2131299173;



  public static final int tv_warning = 2131299174;



  public static final int tv_what_is_debit_card = 2131299175;



  public static final int tv_what_is_debit_card_explain = 2131299176;



  public static final int tv_what_is_prepaid_card = 2131299177;



  public static final int tv_what_is_prepaid_card_explain = 2131299178;



  public static final int tv_when = 2131299179;



  public static final int tv_when_result = 2131299180;



  public static final int tv_where = 2131299181;



  public static final int tv_where_result = 2131299182;



  public static final int tv_yes = 2131299183;



  public static final int tv_you_can_also_use_cards_other_than_credit_cards = 2131299184;



  /**
   * tvx10Point is 2131299185, far from tv10xPoint, because its declaration falls after the
   * snake-case tv_ names.
   */
  public static final int tvx10Point = 2131299185;



  public static final int txtGuideSelect = 2131299186;



  public static final int txt_bank_transfer_fee_label = 2131299187;



  public static final int txt_bank_transfer_fee_value = 2131299188;



  public static final int txt_booking_fee_label = 2131299189;



  public static final int txt_booking_fee_value = 2131299190;



  public static final int txt_reservation_fee_label = 2131299191;



  public static final int txt_reservation_fee_value = 2131299192;



  public static final int txt_sale_amount_label = 2131299193;



  public static final int txt_sale_amount_value = 2131299194;



  public static final int txt_sale_date = 2131299195;



  public static final int txt_schedule_for_transfer_label = 2131299196;



  public static final int txt_schedule_for_transfer_value = 2131299197;



  public static final int txt_sub_total_label = 2131299198;



  public static final int txt_sub_total_value = 2131299199;



  public static final int txt_title_month = 2131299200;



  public static final int txt_transfer_amount_label = 2131299201;



  public static final int txt_transfer_amount_value = 2131299202;



  public static final int txt_transfer_date_label = 2131299203;



  public static final int txt_transfer_date_value = 2131299204;



  public static final int typeHardContentLnl = 2131299205;



  public static final int typeHardRb = 2131299206;



  /**
   * Blank final, assigned 2131299207, between typeHardRb (2131299206) and typeNormalContentLnl
   * (2131299208).
   */
  public static final int typeImg;



  public static final int typeNormalContentLnl = 2131299208;



  public static final int typeNormalRb = 2131299209;



  public static final int typeSoftContentLnl = 2131299210;



  public static final int typeSoftRb = 2131299211;



  public static final int unchecked = 2131299212;



  public static final int underline = 2131299213;



  public static final int uniform = 2131299214;

    // This file is an excerpt of the class ViewIds. It holds the view resource ID constants, some of which are
    // assigned in a static block. The members below are declared elsewhere in the class and are assigned here:
    // public static final int tvLabelCategory
    // public static final int tvLabelMenuName
    // public static final int tvMailAddress
    // public static final int tvMale
    // public static final int tvMenuCategory
    // public static final int tvMenuDescription
    // public static final int tvNameReservation
    // public static final int tvOk
    // public static final int tvPhone
    // public static final int tvPrice
    // public static final int tvProfileCount
    // public static final int tvRejoin
    // public static final int tvReservationStatus
    // public static final int tvSalonReservation
    // public static final int tvSave
    // public static final int tvSaveQrCode
    // public static final int tvShareUrl
    // public static final int tvTimeReservation
    // public static final int tvTitle
    // public static final int tv_no_data_sub_title
    // public static final int tv_no_data_title
    // public static final int tv_reason_01
    // public static final int tv_reason_02
    // public static final int tv_reason_03
    // public static final int tv_reason_04
    // public static final int tv_reason_05
    // public static final int tv_reason_06
    // public static final int tv_reason_other
    // public static final int typeImg
    public static final int unknown = 2131299215;
    /**
     * The run continues from unknown (2131299215) with no gap, one step per line, through
     * view_next at 2131299280.
     */
    public static final int unlabeled = 2131299216;
    public static final int up = 2131299217;
    public static final int useLogo = 2131299218;
    public static final int userInfoBotomLnl = 2131299219;
    public static final int userInfoLnl = 2131299220;
    public static final int userLocationTxt = 2131299221;
    public static final int userRatingLnl = 2131299222;
    public static final int userSalonNameTxt = 2131299223;
    /**
     * username (2131299224) is separate from etUsername and the other username-bearing ids; only
     * the declaration position decides the number.
     */
    public static final int username = 2131299224;
    public static final int vAmountChange = 2131299225;
    public static final int vAnonymous = 2131299226;
    public static final int vAtoneDetail = 2131299227;
    public static final int vAtoneMethod = 2131299228;
    public static final int vAverageUnit = 2131299229;
    public static final int vBankTransferDetail = 2131299230;
    public static final int vBankTransferMethod = 2131299231;
    public static final int vCancelFee = 2131299232;
    public static final int vCancellationSales = 2131299233;
    public static final int vCancelledDate = 2131299234;
    public static final int vCustomerBooking = 2131299235;
    public static final int vCustomerInfo = 2131299236;
    public static final int vCustomerMemo = 2131299237;
    public static final int vCustomerPaymentInfo = 2131299238;
    public static final int vCustomerReview = 2131299239;
    public static final int vDivider = 2131299240;
    public static final int vDividerLine = 2131299241;
    public static final int vDividerSpace = 2131299242;
    public static final int vEarningPoint = 2131299243;
    public static final int vFinalPrice = 2131299244;
    public static final int vIxtetiaInfo = 2131299245;
    public static final int vIxtetiaReply = 2131299246;
    public static final int vOnlineMethod = 2131299247;
    public static final int vPaddingTop = 2131299248;
    public static final int vPayPayMethod = 2131299249;
    public static final int vPaymentMethodSelection = 2131299250;
    public static final int vPopupReminderUpdateBankInfo = 2131299251;
    public static final int vPriceNormal = 2131299252;
    public static final int vRankPointsStat = 2131299253;
    public static final int vRecentReservation = 2131299254;
    public static final int vReservation = 2131299255;
    public static final int vReservationInfo = 2131299256;
    public static final int vScrollContent = 2131299257;
    public static final int vSettlementFee = 2131299258;
    public static final int vTagMenu = 2131299259;
    public static final int vTaggedMenu = 2131299260;
    public static final int vTreatmentSales = 2131299261;
    public static final int vTutorial = 2131299262;
    public static final int vUpdatedPrice = 2131299263;
    public static final int vUsedCoupon = 2131299264;
    public static final int vUsedPoint = 2131299265;
    /**
     * vertical_only follows the v-prefixed names with 2131299266 and is not related to
     * horizontal_only (2131297208) in any way the code shows.
     */
    public static final int vertical_only = 2131299266;
    public static final int viewCodeBackground = 2131299267;
    public static final int viewDisable = 2131299268;
    public static final int viewDivider = 2131299269;
    public static final int viewLoading = 2131299270;
    public static final int viewNoData = 2131299271;
    /**
     * Blank final, set to 2131299272 in the static block, between viewNoData (2131299271) and
     * viewPager (2131299273). view_pager is the separate constant 2131299283.
     */
    public static final int viewNoDataIxtetia;
    public static final int viewPager = 2131299273;
    public static final int view_add_avatar = 2131299274;
    public static final int view_add_cover_image = 2131299275;
    public static final int view_booking = 2131299276;
    public static final int view_divider = 2131299277;
    public static final int view_dot = 2131299278;
    public static final int view_header = 2131299279;
    public static final int view_next = 2131299280;
    /**
     * This is a blank final like viewNoDataIxtetia. The static block sets it to 2131299281, which
     * fills the hole between view_next (2131299280) and view_offset_helper (2131299282). It is
     * read at run time and cannot be a case label.
     */
    public static final int view_no_data;
    /**
     * Resumes the constant run at 2131299282, just after the value that the static block gives
     * view_no_data.
     */
    public static final int view_offset_helper = 2131299282;
    public static final int view_pager = 2131299283;
    public static final int view_pager_home = 2131299284;
    public static final int view_selected = 2131299285;
    public static final int view_stub = 2131299286;
    public static final int view_top = 2131299287;
    public static final int view_top_background_add_avatar = 2131299288;
    public static final int view_transition = 2131299289;
    public static final int view_tree_lifecycle_owner = 2131299290;
    public static final int view_tree_saved_state_registry_owner = 2131299291;
    public static final int view_tree_view_model_store_owner = 2131299292;
    public static final int viewpagerBanner = 2131299293;
    public static final int viewpagerCover = 2131299294;
    public static final int viewpump_layout_res = 2131299295;
    public static final int viewpump_tag_id = 2131299296;
    public static final int visible = 2131299297;
    public static final int visible_removing_fragment_view_tag = 2131299298;
    public static final int vpCoupon = 2131299299;
    public static final int vpDesigns = 2131299300;
    public static final int vpImages = 2131299301;
    public static final int vpNail = 2131299302;
    public static final int vpNailImages = 2131299303;
    public static final int vpPaymentTutorial = 2131299304;
    public static final int vpPhotos = 2131299305;
    public static final int vp_update_step = 2131299306;
    public static final int vsAnonymous = 2131299307;
    public static final int vsAutoConfirm = 2131299308;
    public static final int vsAutoMessageRequested = 2131299309;
    public static final int vsConfirmBookingStyleB = 2131299310;
    public static final int vsCreateMenuSuggestion = 2131299311;
    public static final int vsCustomerBooking = 2131299312;
    public static final int vsCustomerInvite = 2131299313;
    public static final int vsCustomerPostReview = 2131299314;
    public static final int vsError = 2131299315;
    public static final int vsInputMemo = 2131299316;
    public static final int vsLoadingHistory = 2131299317;
    public static final int vsManualConfirm = 2131299318;
    public static final int vsMenuPatternA = 2131299319;
    public static final int vsMenuPatternB = 2131299320;
    public static final int vsMenuPatternC = 2131299321;
    public static final int vsIxtetiaInitialTutorial = 2131299322;
    public static final int vsIxtetiaInvite = 2131299323;
    public static final int vsIxtetiaLast24hViews = 2131299324;
    public static final int vsIxtetiaPostInitialTutorial = 2131299325;
    public static final int vs_error = 2131299326;
    public static final int vsbSelected = 2131299327;
    public static final int waitingDoneList = 2131299328;
    public static final int waiting_done_customer_info_layout = 2131299329;
    public static final int waiting_done_detail_fl_content = 2131299330;
    public static final int waiting_done_detail_ln_menu = 2131299331;
    public static final int waiting_done_detail_tv_change_price = 2131299332;
    public static final int waiting_done_detail_tv_late_no = 2131299333;
    public static final int waiting_done_detail_tv_late_yes = 2131299334;
    public static final int waiting_done_detail_tv_treament_done = 2131299335;
    public static final int waiting_done_detail_tv_treament_undone = 2131299336;
    public static final int waiting_done_fl_content = 2131299337;
    public static final int waiting_done_img_avatar = 2131299338;
    public static final int waiting_done_ln_root = 2131299339;
    public static final int waiting_done_tv_menu = 2131299340;
    public static final int waiting_done_tv_name = 2131299341;
    public static final int waiting_done_tv_status = 2131299342;
    public static final int waiting_done_tv_time = 2131299343;
    /**
     * webView (2131299344), web_view (2131299345) and webview (2131299348) are three distinct ids.
     */
    public static final int webView = 2131299344;
    public static final int web_view = 2131299345;
    public static final int web_view_container = 2131299346;
    /**
     * This is a blank final like viewNoDataIxtetia. The static block sets it to 2131299347,
     * between web_view_container (2131299346) and webview (2131299348). It is read at run time and
     * cannot be a case label.
     */
    public static final int web_view_paypay_content;
    /**
     * Picks up at 2131299348 after the blank web_view_paypay_content, so the constant run goes on
     * without a repeated number.
     */
    public static final int webview = 2131299348;
    public static final int wednesday = 2131299349;
    public static final int wednesdayLabel = 2131299350;
    public static final int wednesdayTimeTxt = 2131299351;
    public static final int west = 2131299352;
    public static final int when_action_lnl = 2131299353;
    public static final int when_after_tomorrow_btn = 2131299354;
    public static final int when_calendar_btn = 2131299355;
    public static final int when_today_btn = 2131299356;
    public static final int when_tomorrow_btn = 2131299357;
    public static final int why_arrow = 2131299358;
    public static final int why_container = 2131299359;
    public static final int why_label = 2131299360;
    public static final int why_text = 2131299361;
    public static final int wide = 2131299362;
    public static final int window = 2131299363;
    public static final int withText = 2131299364;
    public static final int withinBounds = 2131299365;
    public static final int wrap = 2131299366;
    public static final int wrap_content = 2131299367;
    public static final int wrap_content_constrained = 2131299368;
    public static final int wvAnnouncement = 2131299369;
    public static final int wvInvitationContent = 2131299370;
    public static final int wv_content = 2131299371;
    /**
     * x_left and x_right are 2131299372 and 2131299373, two adjacent but separate ids.
     */
    public static final int x_left = 2131299372;
    public static final int x_right = 2131299373;
    public static final int zero_corner_chip = 2131299374;
    /**
     * The zxing-prefixed ids run from 2131299375 to 2131299387 in declaration order.
     */
    public static final int zxing_back_button = 2131299375;
    public static final int zxing_barcode_scanner = 2131299376;
    public static final int zxing_barcode_surface = 2131299377;
    public static final int zxing_camera_closed = 2131299378;
    public static final int zxing_camera_error = 2131299379;
    public static final int zxing_decode = 2131299380;
    public static final int zxing_decode_failed = 2131299381;
    public static final int zxing_decode_succeeded = 2131299382;
    public static final int zxing_possible_result_points = 2131299383;
    public static final int zxing_preview_failed = 2131299384;
    public static final int zxing_prewiew_size_ready = 2131299385;
    public static final int zxing_status_view = 2131299386;
    /**
     * The largest value in the class. A name declared after it would take 2131299388.
     */
    public static final int zxing_viewfinder_view = 2131299387;

    static {
        // The static block runs once, when ViewIds is initialized, and it comes after all the
        // field declarations. Java requires each blank final to be assigned exactly once here, so
        // removing or repeating an assignment fails to compile. The assignments go in rising value
        // order; this first one fills 2131296342.
        addPhotoBtn = 2131296342;
        approvalRateIndexTxt = 2131296372;
        approvalRateTxt = 2131296373;
        area_txt = 2131296376;
        avatarImg = 2131296390;
        back_button = 2131296395;
        bgImage = 2131296411;
        bgRankImg = 2131296412;
        bonusDesTxt = 2131296420;
        bonusDiamondView = 2131296421;
        bonusGoldView = 2131296422;
        bonusPlatinumView = 2131296423;
        bonusPointTxt = 2131296424;
        bookingBtn = 2131296427;
        bronzePinImg = 2131296511;
        bronzePointTxt = 2131296512;
        bronzeView = 2131296513;
        btnAddMenu = 2131296542;
        btnAddMessage = 2131296543;
        btnAddPoint = 2131296544;
        btnCreatePost = 2131296551;
        btnDelete = 2131296552;
        cancelFeeBefore1DayTxt = 2131296613;
        cancelFeeBefore2DayTxt = 2131296614;
        cancelFeeOnDayTxt = 2131296615;
        cancelPolicyImage = 2131296616;
        cancelPolicyLnl = 2131296617;
        cancelTxt = 2131296618;
        cardView = 2131296624;
        changeDateTxt = 2131296658;
        changeEmailTxt = 2131296659;
        // The first assignment for a blank final from the hex list: 2131296722 equals 0x7f0901d2,
        // the slot between close (0x7f0901d1) and closeImg (0x7f0901d3).
        closeBtn = 2131296722;
        completedView = 2131296742;
        contentTxt = 2131296755;
        currentRankPinImg = 2131296777;
        currentRankPointTxt = 2131296778;
        dateExpiredTxt = 2131296867;
        deleteImg = 2131296880;
        deletePhotoBtn = 2131296881;
        diamondPinImg = 2131296903;
        diamondPointTxt = 2131296904;
        disableView = 2131296912;
        doneTxt = 2131296926;
        emailTxt = 2131296962;
        // etFullName, etName, etPhonetic, etPoint, etProfile and etReason come from the hex
        // declaration list. Their values here (2131296978 to 2131296993) match the gaps there, for
        // example etReason at 0x7f0902e1.
        etFullName = 2131296978;
        etName = 2131296984;
        etPhonetic = 2131296988;
        etPoint = 2131296989;
        etProfile = 2131296992;
        etReason = 2131296993;
        // From here on the targets are the decimal blank finals again, starting with the gold trio
        // at 2131297172.
        goldPinImg = 2131297172;
        goldPointTxt = 2131297173;
        goldView = 2131297174;
        helpImg = 2131297198;
        imgReservationMarker = 2131297242;
        indicatorPager = 2131297328;
        inpuPointRb = 2131297333;
        inputPointRG = 2131297335;
        ivMenuImage = 2131297375;
        // ivIxtetiaAvatar gets 2131297377, between ivMenuImage (2131297375) and ivQrCode
        // (2131297384) in this block's rising order.
        ivIxtetiaAvatar = 2131297377;
        ivQrCode = 2131297384;
        listMenuItem = 2131297455;
        llFullName = 2131297492;
        llPhone = 2131297510;
        llPhonetic = 2131297513;
        llReason01 = 2131297516;
        llReason02 = 2131297517;
        llReason03 = 2131297518;
        llReason04 = 2131297519;
        llReason05 = 2131297520;
        llReason06 = 2131297521;
        llRoot = 2131297523;
        llUserImage = 2131297537;
        llUserName = 2131297538;
        menuBookingLayout = 2131297692;
        messageEdt = 2131297739;
        messageRv = 2131297740;
        messageTxt = 2131297742;
        // The two-letter field declared blank earlier gets 2131297753 here.
        ml = 2131297753;
        msgEditText = 2131297769;
        nameTxt = 2131297824;
        noMessageTxt = 2131297848;
        notChangeEmailTxt = 2131297856;
        numberPicker = 2131297883;
        numberPickerLeft = 2131297884;
        numberPickerRight = 2131297885;
        okTxt = 2131297889;
        paymentOnlineRoot = 2131297913;
        // pb_loading gets 2131297922, which keeps it distinct from pbLoading (2131297917).
        pb_loading = 2131297922;
        pgFollow = 2131297932;
        pgLike = 2131297933;
        photoImg = 2131297935;
        platinumPinImg = 2131297939;
        platinumPointTxt = 2131297940;
        platinumView = 2131297941;
        pointCharTxt = 2131297942;
        pointFl = 2131297943;
        pointLabelTxt = 2131297944;
        pointTxt = 2131297945;
        postTutorialTxt = 2131297956;
        questionRv = 2131298011;
        questtionCb = 2131298013;
        rankDesTxt = 2131298017;
        rankNameTxt = 2131298019;
        rankingPager = 2131298020;
        rankingStatusView = 2131298021;
        rankingTargetTxt = 2131298022;
        rbPaymentAtone = 2131298030;
        rbPaymentOnline = 2131298031;
        rbPaymentPayPay = 2131298032;
        recycler_view = 2131298065;
        recyclerview = 2131298069;
        responseHelpImg = 2131298085;
        responseRateIndexTxt = 2131298086;
        responseRateTxt = 2131298087;
        responseTimeIndexTxt = 2131298090;
        responseTimeTxt = 2131298091;
        // root and rootContentLnl get 2131298133 and 2131298134, the two slots before rootView.
        root = 2131298133;
        rootContentLnl = 2131298134;
        rvMenu = 2131298154;
        rvSalonPhoto = 2131298161;
        rvSettings = 2131298162;
        scrollView = 2131298218;
        sendTxt = 2131298255;
        silverPinImg = 2131298265;
        silverPointTxt = 2131298266;
        silverView = 2131298267;
        spCategory = 2131298287;
        switchFollow = 2131298350;
        switchLike = 2131298352;
        titleTxt = 2131298420;
        titlelTxt = 2131298424;
        treatmentFeeBefore1DayTxt = 2131298466;
        treatmentFeeBefore2DayTxt = 2131298467;
        treatmentFeeOnDayTxt = 2131298468;
        tutorial_title_select = 2131298483;
        // From here the targets are the tv-prefixed blank finals, assigned in the same rising
        // order as their slots, from 2131298505 upward.
        tvBirthday = 2131298505;
        tvBookingPoint = 2131298507;
        tvCopyUrl = 2131298539;
        tvDuration = 2131298574;
        tvErrorCategory = 2131298583;
        tvErrorFullName = 2131298586;
        tvErrorMenuName = 2131298587;
        tvErrorPhonetic = 2131298589;
        tvErrorSalonPhoto = 2131298594;
        tvErrorUsername = 2131298596;
        tvFemale = 2131298599;
        tvLabelCategory = 2131298620;
        tvLabelMenuName = 2131298622;
        tvMailAddress = 2131298632;
        tvMale = 2131298634;
        tvMenuCategory = 2131298639;
        tvMenuDescription = 2131298640;
        tvNameReservation = 2131298657;
        tvOk = 2131298674;
        tvPhone = 2131298695;
        tvPrice = 2131298708;
        tvProfileCount = 2131298711;
        tvRejoin = 2131298723;
        tvReservationStatus = 2131298736;
        tvSalonReservation = 2131298751;
        tvSave = 2131298755;
        tvSaveQrCode = 2131298756;
        tvShareUrl = 2131298779;
        tvTimeReservation = 2131298797;
        tvTitle = 2131298798;
        // The two tv_no_data fields get the adjacent values 2131299028 and 2131299029.
        tv_no_data_sub_title = 2131299028;
        tv_no_data_title = 2131299029;
        // The six reason fields get 2131299069 to 2131299074, then tv_reason_other skips to
        // 2131299077 past two constant-valued names.
        tv_reason_01 = 2131299069;
        tv_reason_02 = 2131299070;
        tv_reason_03 = 2131299071;
        tv_reason_04 = 2131299072;
        tv_reason_05 = 2131299073;
        tv_reason_06 = 2131299074;
        tv_reason_other = 2131299077;
        // typeImg gets 2131299207, the slot after typeHardRb.
        typeImg = 2131299207;
        // viewNoDataIxtetia gets 2131299272, between viewNoData and viewPager.
        viewNoDataIxtetia = 2131299272;
        view_no_data = 2131299281;
        // The last and largest assignment in the block, 2131299347. Once it runs, every blank
        // final in the class holds its id.
        web_view_paypay_content = 2131299347;
    }

}
