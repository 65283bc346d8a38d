package app.databinding;

// Holder of view identifier constants.
public final class ViewIds {
  /**
   * Each initialized value here is a compile-time constant, so code that reads it gets the number
   * copied in at its own compile time. Changing a value here has no effect on already compiled
   * callers until they are rebuilt.
   */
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

  public static final int titleTxt;

  public static final int title_add_salon_type = 2131298421;

  public static final int title_no_data = 2131298422;

  public static final int title_template = 2131298423;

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

  /**
   * The names keep mixed styles, camelCase beside snake_case as in tr_total_price and
   * tvTotalPrice. Each name must be used exactly as declared, because the language matches field
   * names by exact spelling and case.
   */
  public static final int tr_total_price = 2131298454;

  public static final int transfer_mail_txt = 2131298455;

  /**
   * transitionToEnd and transitionToStart are separate values, 2131298456 and 2131298457, although
   * their names differ only in the last word.
   */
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

  public static final int treatmentFeeBefore1DayTxt;

  public static final int treatmentFeeBefore2DayTxt;

  public static final int treatmentFeeOnDayTxt;

  public static final int triangle = 2131298469;

  public static final int trimModeLength = 2131298470;

  public static final int trimModeLine = 2131298471;

  /**
   * The weekday groups follow one layout: tuesday, tuesdayLabel and tuesdayTimeTxt take three
   * consecutive values, 2131298472 to 2131298474, as thursday, thursdayLabel and thursdayTimeTxt
   * do at 2131298412 to 2131298414.
   */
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

  public static final int tutorial_title_select;

  public static final int tutorial_view_pager = 2131298484;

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

  public static final int tvBirthday;

  public static final int tvBookingCount = 2131298506;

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

  public static final int tvSoldaDex = 2131298571;

  public static final int tvDiscountNote = 2131298572;

  public static final int tvDone = 2131298573;

  public static final int tvDuration;

  public static final int tvEarningPoint = 2131298575;

  public static final int tvEarningPointTitle = 2131298576;

  public static final int tvEdit = 2131298577;

  public static final int tvEditEmail = 2131298578;

  public static final int tvEditImage = 2131298579;

  /**
   * tvEditMemo and tvMemoContent are separate constants, 2131298580 and 2131298636. Names that
   * look related here do not share values.
   */
  public static final int tvEditMemo = 2131298580;

  public static final int tvEmptyHistory = 2131298581;

  public static final int tvError = 2131298582;

  public static final int tvErrorCategory;

  public static final int tvErrorCity = 2131298584;

  public static final int tvErrorCode = 2131298585;

  public static final int tvErrorFullName;

  public static final int tvErrorMenuName;

  public static final int tvErrorPhoneNumber = 2131298588;

  public static final int tvErrorPhonetic;

  public static final int tvErrorPostalCode = 2131298590;

  public static final int tvErrorSalonAddressNumber = 2131298591;

  public static final int tvErrorSalonArea = 2131298592;

  public static final int tvErrorSalonName = 2131298593;

  public static final int tvErrorSalonPhoto;

  public static final int tvErrorSalonTown = 2131298595;

  public static final int tvErrorUsername;

  public static final int tvExpiredDate = 2131298597;

  public static final int tvFavoriteCount = 2131298598;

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

  public static final int tvLabelCategory;

  public static final int tvLabelExpired = 2131298621;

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

  public static final int tvMailAddress;

  public static final int tvMakePhoneCall = 2131298633;

  public static final int tvMale;

  public static final int tvManagedBySalon = 2131298635;

  public static final int tvMemoContent = 2131298636;

  public static final int tvMemoCount = 2131298637;

  public static final int tvMemoTime = 2131298638;

  public static final int tvMenuCategory;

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

  public static final int tvOk;

  public static final int tvOpenMailApp = 2131298675;

  public static final int tvOptionTitle = 2131298676;

  public static final int tvOtherPost = 2131298677;

  /**
   * tvOtpCode1 through tvOtpCode6 hold the six consecutive values 2131298678 to 2131298683. Code
   * that computes one of them by adding an offset to tvOtpCode1 depends on that contiguity.
   */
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

  public static final int tvPrice;

  public static final int tvPriceForCustomer = 2131298709;

  public static final int tvProfile = 2131298710;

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
   * tvResendSMS and tvResendSms differ only in letter case and carry separate values, 2131298732
   * and 2131298733. They are two constants, and swapping one name for the other changes which
   * number is used.
   */
  public static final int tvResendSMS = 2131298732;

  public static final int tvResendSms = 2131298733;

  public static final int tvReservationNumber = 2131298734;

  public static final int tvReservationRequired = 2131298735;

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

  public static final int tvSalonReservation;

  public static final int tvSalonStation = 2131298752;

  public static final int tvSalonTown = 2131298753;

  public static final int tvSalonWalkingMinutes = 2131298754;

  public static final int tvSave;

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

  public static final int tvTimeReservation;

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

}
