package app.databinding;

/**
 * Excerpt of the generated view-id constants class. This part holds the ids for the
 * "fl_" through "ll_" layout views. Ids declared here without a value are assigned
 * elsewhere in the class.
 */
public final class ViewIds {
  /**
   * Each id with a literal is a compile-time constant, so javac copies the number into every class
   * that reads it. Changing a value here without recompiling those readers leaves them holding the
   * old number. The literals in this excerpt rise by exactly one per declaration, starting from
   * 2131297113.
   */
  public static final int fl_bank_photo_root = 2131297113;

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

  /**
   * No literal between this id (2131297171) and gone (2131297175) uses 2131297172 to 2131297174.
   * The three blank finals that follow sit in that gap.
   */
  public static final int glide_custom_view_target_tag = 2131297171;

  /**
   * A blank static final is not a constant expression. It cannot be a switch case label or an
   * annotation value, and readers load it at run time instead of inlining it. The same applies to
   * every id in this class declared without a value.
   */
  public static final int goldPinImg;

  public static final int goldPointTxt;

  public static final int goldView;

  public static final int gone = 2131297175;

  public static final int googleMaterial2 = 2131297176;

  public static final int google_wallet_classic = 2131297177;

  public static final int google_wallet_grayscale = 2131297178;

  public static final int google_wallet_monochrome = 2131297179;

  /**
   * gpuImage (2131297180) and gpuimage (2131297181) differ only in letter case. Java names are
   * case-sensitive, so these are two separate ids and neither can stand in for the other.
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
   * helpImg is blank, so no literal here uses 2131297198.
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

  /**
   * imageView (2131297226) and image_view (2131297228) are different ids despite the similar
   * names.
   */
  public static final int imageView = 2131297226;

  public static final int image_no_data = 2131297227;

  public static final int image_view = 2131297228;

  public static final int imgAdjus = 2131297229;

  /**
   * imgAvatar (2131297230) is not img_avatar (2131297249) or ivAvatar (2131297350). Each name
   * carries its own number.
   */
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
   * imgReservationMarker is blank, so no literal here uses 2131297242.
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
   * indicatorPager is blank, so no literal here uses 2131297328.
   */
  public static final int indicatorPager;

  public static final int info = 2131297329;

  public static final int infoUserCardView = 2131297330;

  public static final int infoUserView = 2131297331;

  public static final int inline = 2131297332;

  /**
   * inpuPointRb and inputPointRG below are both blank, so no literals here use 2131297333 and
   * 2131297335. inputAllPointRb between them keeps its own literal.
   */
  public static final int inpuPointRb;

  public static final int inputAllPointRb = 2131297334;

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
   * ivMenuImage is blank and is a different id from iv_menu_image (2131297415) and fl_menu_image
   * (2131297124). No literal here uses 2131297375.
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
   * ivQrCode is blank, so no literal here uses 2131297384.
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
   * listMenuItem is blank, so no literal here uses 2131297455.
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
   * llFullName is blank, so no literal here uses 2131297492. ll_full_name (2131297547) is a
   * separate id, not an alias.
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
   * llPhone is blank, so no literal here uses 2131297510. llPhoneNumber (2131297511) and
   * ll_phone_number (2131297553) are distinct ids.
   */
  public static final int llPhone;

  public static final int llPhoneNumber = 2131297511;

  public static final int llPhoneNumberRoot = 2131297512;

  /**
   * llPhonetic is blank, so no literal here uses 2131297513. ll_phonetic (2131297555) is a
   * separate id.
   */
  public static final int llPhonetic;

  public static final int llPointPrice = 2131297514;

  public static final int llPostalCode = 2131297515;

  /**
   * llReason01 through llReason06 are all blank. The six numbers 2131297516 to 2131297521 have no
   * literal here, one for each of these six names.
   */
  public static final int llReason01;

  public static final int llReason02;

  public static final int llReason03;

  public static final int llReason04;

  public static final int llReason05;

  public static final int llReason06;

  public static final int llRepeatedBookingFee = 2131297522;

  /**
   * llRoot is blank, so no literal here uses 2131297523. fl_root (2131297130) and item_root
   * (2131297346) are unrelated ids.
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
   * llUserImage and llUserName are both blank, so no literals here use 2131297537 and 2131297538.
   */
  public static final int llUserImage;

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

  /**
   * This excerpt holds 444 declarations, which match the 444 consecutive numbers from 2131297113
   * to 2131297556. Of these, 24 are blank finals and 420 carry literals, and no literal number
   * appears twice.
   */
  public static final int ll_postal_code = 2131297556;
}
