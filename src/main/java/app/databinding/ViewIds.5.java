package app.databinding;

// View ID constants.
public final class ViewIds {
  /**
   * Values run one apart in name order, from 2131297973 here up to 2131298406 for textinput_error.
   * No two initialized constants therefore share a value, and a lookup by one ID cannot match a
   * view that carries another. Each one is a compile-time constant, so javac copies the number
   * into every class that reads it. A changed value reaches those classes only after they are
   * recompiled.
   */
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

  public static final int progressBar = 2131297997;

  /**
   * progressBarMap (2131297998) and progress_bar_map (2131298004) are separate IDs. A layout that
   * declares one of them is not found by a lookup with the other, and both names compile, so a
   * mix-up surfaces only at run time.
   */
  public static final int progressBarMap = 2131297998;

  /**
   * progressBarPostalCode (2131297999) is not the same ID as progress_bar_postal_code
   * (2131298005). Use the spelling the layout itself declares.
   */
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

  public static final int questionRv;

  public static final int questionVirutTxt = 2131298012;

  public static final int questtionCb;

  public static final int radio = 2131298014;

  public static final int radio_group = 2131298015;

  public static final int range_picker = 2131298016;

  public static final int rankDesTxt;

  public static final int rankImg = 2131298018;

  public static final int rankNameTxt;

  public static final int rankingPager;

  public static final int rankingStatusView;

  public static final int rankingTargetTxt;

  public static final int ratingLevel = 2131298023;

  public static final int ratio = 2131298024;

  public static final int rbAtone = 2131298025;

  public static final int rbBankTransfer = 2131298026;

  public static final int rbOnline = 2131298027;

  public static final int rbOption = 2131298028;

  public static final int rbPayPay = 2131298029;

  public static final int rbPaymentAtone;

  public static final int rbPaymentOnline;

  public static final int rbPaymentPayPay;

  /**
   * rbPrivateSalonAddress (2131298033) and rb_private_salon_address (2131298047) are distinct
   * values. Checking a radio group's selected ID against the wrong one never matches.
   */
  public static final int rbPrivateSalonAddress = 2131298033;

  /**
   * rbPublicSalonAddress (2131298034) likewise differs from rb_public_salon_address (2131298048).
   */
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

  public static final int recyclerView = 2131298059;

  public static final int recyclerViewSalonType = 2131298060;

  /**
   * recyclerViewWhere (2131298061) and recycler_view_where (2131298068) differ. A lookup must use
   * the same spelling as the layout that inflates the view.
   */
  public static final int recyclerViewWhere = 2131298061;

  public static final int recycler_content_list = 2131298062;

  public static final int recycler_header_list = 2131298063;

  public static final int recycler_line_list = 2131298064;

  public static final int recycler_view;

  public static final int recycler_view_more = 2131298066;

  public static final int recycler_view_salon_type = 2131298067;

  public static final int recycler_view_where = 2131298068;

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

  public static final int responseHelpImg;

  public static final int responseRateIndexTxt;

  public static final int responseRateTxt;

  public static final int responseRateView = 2131298088;

  public static final int responseRateViewTop = 2131298089;

  public static final int responseTimeIndexTxt;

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

  /**
   * rgIsPublic (2131298107) and rg_is_public (2131298110) are separate radio group IDs, three
   * apart, and neither matches a view declared under the other name.
   */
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

  public static final int root;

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

  /**
   * rvFont (2131298151) and rv_font (2131298167) are separate IDs that differ only in naming
   * style.
   */
  public static final int rvFont = 2131298151;

  public static final int rvLines = 2131298152;

  public static final int rvMemoImages = 2131298153;

  public static final int rvMenu;

  public static final int rvOptions = 2131298155;

  public static final int rvPostPhoto = 2131298156;

  public static final int rvRecentDesigns = 2131298157;

  public static final int rvRecentNailists = 2131298158;

  public static final int rvResult = 2131298159;

  public static final int rvSales = 2131298160;

  public static final int rvSalonPhoto;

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

  public static final int silverPinImg;

  public static final int silverPointTxt;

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
   * swipeRefreshLayout (2131298346) and swipe_refresh_layout (2131298347) differ by exactly one.
   * Swapping the two names still compiles but looks up a different view.
   */
  public static final int swipeRefreshLayout = 2131298346;

  public static final int swipe_refresh_layout = 2131298347;

  public static final int swipe_refresh_list_history_viewing = 2131298348;

  public static final int switchSoldaDex = 2131298349;

  public static final int switchFollow;

  public static final int switchFullPoint = 2131298351;

  public static final int switchLike;

  public static final int tabMode = 2131298353;

  public static final int tab_divider = 2131298354;

  public static final int tab_icon = 2131298355;

  public static final int tab_label = 2131298356;

  public static final int tab_layout = 2131298357;

  public static final int tab_layout_home = 2131298358;

  public static final int tab_ixtetia_page_tutorial = 2131298359;

  public static final int tabs = 2131298360;

  /**
   * When one of these tag_ values is used as the key for View.setTag(int, Object), the platform
   * rejects keys whose top byte is below 2, that is, values under 33554432. 2131298361 is far
   * above that bound, so the call is accepted.
   */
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

  /**
   * This is the largest value in the class. At 2131298406 it still leaves 16185241 of headroom
   * below Integer.MAX_VALUE (2147483647), so further IDs after it stay within int range.
   */
  public static final int textinput_error = 2131298406;
}
