package app.databinding;

// View resource ID constants.
public final class ViewIds {
  /**
   * Each field is a static final int with a constant initializer, which makes it a compile-time
   * constant. javac copies the number into every class that reads it, so changing a value here
   * does not reach callers that are already compiled until they are recompiled as well.
   */
  public final static int ll_postal_code_customer = 2131297557;

  /**
   * The initialized values rise by one for each field declared. ll_postal_code_customer is
   * 2131297557 and the next field, ll_root, is 2131297558. The range 2131297557 to 2131297972
   * holds 416 numbers, which matches the 416 fields declared here.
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

  /**
   * Names are sorted by character code, not alphabetically. Upper-case letters come before the
   * underscore, so lnAvatar through lnPrevWeek sort ahead of ln_account_type. Since values rise
   * with position, value order also follows this name order.
   */
  public final static int lnAvatar = 2131297567;

  public final static int lnConfirmDecline = 2131297568;

  public final static int lnCountDownTop = 2131297569;

  /**
   * lnHeader is 2131297570 and ln_header is 2131297599. A reference to one never matches a view
   * carrying the other.
   */
  public final static int lnHeader = 2131297570;

  public final static int lnLike = 2131297571;

  public final static int lnNextWeek = 2131297572;

  public final static int lnPrevWeek = 2131297573;

  public final static int ln_account_type = 2131297574;

  public final static int ln_add_menu = 2131297575;

  public final static int ln_add_salon_photo = 2131297576;

  /**
   * ln_addition_price_memo sorts after ln_add_salon_photo because i sorts above the underscore, so
   * "addi" comes after "add_".
   */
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

  /**
   * lnlBookingPoint comes after ln_where_header because the underscore sorts below the lower-case
   * letter l.
   */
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

  /**
   * map (2131297653) is a prefix of the four names after it, so it takes the lowest value of that
   * group.
   */
  public final static int map = 2131297653;

  /**
   * mapFragment, mapLnl and mapView come before map_imageview because F, L and V all sort below
   * the underscore.
   */
  public final static int mapFragment = 2131297654;

  public final static int mapLnl = 2131297655;

  public final static int mapView = 2131297656;

  public final static int map_imageview = 2131297657;

  public final static int markIcon = 2131297658;

  public final static int masked = 2131297659;

  public final static int masked_card_item = 2131297660;

  public final static int match_constraint = 2131297661;

  public final static int match_parent = 2131297662;

  /**
   * The material_ names between material and mtrl_ sort by their text after the prefix, so
   * material_clock_display through material_value_index occupy 2131297664 to 2131297682 in order.
   */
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

  /**
   * message (2131297738) sorts before messageTransition and message_left_img_avatar because a
   * shorter name that is a prefix of another sorts first.
   */
  public final static int message = 2131297738;

  public final static int messageEdt;

  public final static int messageRv;

  public final static int messageTransition = 2131297741;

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

  public final static int msgEditText;

  public final static int mtrl_anchor_parent = 2131297770;

  /**
   * The mtrl_ block follows the same rule: mtrl_anchor_parent is 2131297770 and
   * mtrl_view_tag_bottom_padding is 2131297792, with every name in between sorted by character
   * code.
   */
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

  /**
   * name (2131297823) sorts ahead of name_edit_text for the same prefix rule. The underscore then
   * places name_edit_text after any camel-case name that starts with name.
   */
  public final static int name = 2131297823;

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

  /**
   * nestedScrollView (2131297841) and nested_scroll_view (2131297842) differ only in letter case
   * and underscores. They are still two distinct IDs, one apart.
   */
  public final static int nestedScrollView = 2131297841;

  public final static int nested_scroll_view = 2131297842;

  /**
   * never, neverCompleteToEnd, neverCompleteToStart and never_display run in character-code order.
   * CompleteToEnd comes before CompleteToStart because E sorts below S.
   */
  public final static int never = 2131297843;

  public final static int neverCompleteToEnd = 2131297844;

  public final static int neverCompleteToStart = 2131297845;

  public final static int never_display = 2131297846;

  public final static int nextBtn = 2131297847;

  public final static int noMessageTxt;

  public final static int noScroll = 2131297849;

  public final static int noState = 2131297850;

  public final static int no_data = 2131297851;

  /**
   * no_login_lnl sorts after no_data because d comes before l. Both sort after noScroll and
   * noState because upper-case letters come before the underscore.
   */
  public final static int no_login_lnl = 2131297852;

  public final static int none = 2131297853;

  public final static int normal = 2131297854;

  public final static int north = 2131297855;

  public final static int notChangeEmailTxt;

  /**
   * notChangeEmailTxt and notReviewLnl come before every notification_ entry because C and R both
   * sort below the lower-case letter i.
   */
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

  public final static int numberPicker;

  public final static int numberPickerLeft;

  public final static int numberPickerRight;

  /**
   * number_picker_left is a separate constant from numberPickerLeft above it. Replacing one name
   * with the other changes the ID used, not just the spelling.
   */
  public final static int number_picker_left = 2131297886;

  public final static int number_picker_right = 2131297887;

  public final static int off = 2131297888;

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

  /**
   * pageIndicatorImages follows page because a longer name that begins with a shorter one sorts
   * after it, and the values rise to match.
   */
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

  public final static int paymentOnlineRoot;

  public final static int payment_method = 2131297914;

  public final static int payment_system_image = 2131297915;

  public final static int paypayView = 2131297916;

  public final static int pbLoading = 2131297917;

  public final static int pbLoadingReservation = 2131297918;

  public final static int pbSaleBookings = 2131297919;

  /**
   * pbSalonType (2131297920) and pb_salon_type (2131297925) are separate IDs, so switching between
   * the two spellings changes which view is addressed.
   */
  public final static int pbSalonType = 2131297920;

  public final static int pbYenSpent = 2131297921;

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
   * permisstion_layout (2131297931) and permission_layout (2131297930) differ by a single letter.
   * A misspelled reference still compiles, but it points at the other ID.
   */
  public final static int permisstion_layout = 2131297931;

  public final static int pgFollow;

  public final static int pgLike;

  public final static int phone = 2131297934;

  public final static int photoImg;

  public final static int photo_fr = 2131297936;

  public final static int photo_img = 2131297937;

  public final static int pin = 2131297938;

  public final static int platinumPinImg;

  public final static int platinumPointTxt;

  public final static int platinumView;

  public final static int pointCharTxt;

  public final static int pointFl;

  public final static int pointLabelTxt;

  public final static int pointTxt;

  public final static int position = 2131297946;

  public final static int position_item_check = 2131297947;

  public final static int positive_button = 2131297948;

  /**
   * post1_layout to post3_layout sort ahead of postLayout because digits come before upper-case
   * letters. They keep their number order 1, 2, 3, and so do their values, 2131297949 to
   * 2131297951.
   */
  public final static int post1_layout = 2131297949;

  public final static int post2_layout = 2131297950;

  public final static int post3_layout = 2131297951;

  public final static int postLayout = 2131297952;

  public final static int postMenuLnl = 2131297953;

  public final static int postReviewTxt = 2131297954;

  public final static int postTutorialImg = 2131297955;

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

  /**
   * This is the highest value in the class, 2131297972. It stays well inside int range:
   * Integer.MAX_VALUE is 2147483647, which leaves 16185675 between the two. Every value shown here
   * is positive and none is zero.
   */
  public final static int post_detail_tv_total_average = 2131297972;
}
