package app.databinding;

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
public final class ViewIds {
    /**
     * Each constant is a view resource id. A field given a literal in its declaration is a
     * compile-time constant, so javac copies the number into every class that reads it. A changed
     * value reaches those callers only after they are recompiled. These fields may also serve as
     * switch case labels. Along this run the values step up by one per line in name order, from
     * 2131299215 for unknown to 2131299387 for zxing_viewfinder_view.
     */
    public static final int unknown = 2131299215;
    public static final int unlabeled = 2131299216;
    public static final int up = 2131299217;
    public static final int useLogo = 2131299218;
    public static final int userInfoBotomLnl = 2131299219;
    public static final int userInfoLnl = 2131299220;
    public static final int userLocationTxt = 2131299221;
    public static final int userRatingLnl = 2131299222;
    public static final int userSalonNameTxt = 2131299223;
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
    public static final int vertical_only = 2131299266;
    public static final int viewCodeBackground = 2131299267;
    public static final int viewDisable = 2131299268;
    public static final int viewDivider = 2131299269;
    public static final int viewLoading = 2131299270;
    public static final int viewNoData = 2131299271;
    /**
     * This field has no initializer, so it is a blank final that the static block sets to
     * 2131299272. That value fills the hole between viewNoData (2131299271) and viewPager
     * (2131299273). Because it is not a compile-time constant, it is read at run time and cannot
     * be used as a switch case label or an annotation value.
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
    public static final int webView = 2131299344;
    public static final int web_view = 2131299345;
    public static final int web_view_container = 2131299346;
    /**
     * This is a blank final like viewNoDataIxtetia. The static block sets it to 2131299347,
     * between web_view_container (2131299346) and webview (2131299348). It is read at run time and
     * cannot be a case label.
     */
    public static final int web_view_paypay_content;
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
    public static final int x_left = 2131299372;
    public static final int x_right = 2131299373;
    public static final int zero_corner_chip = 2131299374;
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
    public static final int zxing_viewfinder_view = 2131299387;

    static {
        // This block runs once, when the class is initialized. Every blank final in the class must
        // be assigned here exactly once: leaving one out, or assigning one twice, is a compile
        // error. Java allows a static field to be assigned by simple name before its declaration,
        // so the fields declared below the block can be set here. Before the block runs, those
        // fields read as 0. That can only be seen by code that reads them while this class is
        // still being initialized. The assignments are listed in ascending value order, from
        // 2131296342 up to 2131299347, so a repeated or out-of-order number stands out. Unlike the
        // inline constants above, these values are not contiguous; for example, 2131296342 is
        // followed by 2131296372.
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
        etFullName = 2131296978;
        etName = 2131296984;
        etPhonetic = 2131296988;
        etPoint = 2131296989;
        etProfile = 2131296992;
        etReason = 2131296993;
        goldPinImg = 2131297172;
        goldPointTxt = 2131297173;
        goldView = 2131297174;
        helpImg = 2131297198;
        imgReservationMarker = 2131297242;
        indicatorPager = 2131297328;
        inpuPointRb = 2131297333;
        inputPointRG = 2131297335;
        ivMenuImage = 2131297375;
        ivIxtetiaAvatar = 2131297377;
        ivQrCode = 2131297384;
        listMenuItem = 2131297455;
        llFullName = 2131297492;
        llPhone = 2131297510;
        llPhonetic = 2131297513;
        // llReason01 through llReason06 take the consecutive values 2131297516 to 2131297521.
        // Their order here matches the order of their values.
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
        // tvLabelCategory through typeImg are declared with the other blank finals of this class.
        // Like the fields declared below, they must be assigned only here.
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
        tv_no_data_sub_title = 2131299028;
        tv_no_data_title = 2131299029;
        // tv_reason_01 through tv_reason_06 are consecutive, 2131299069 to 2131299074.
        // tv_reason_other continues at 2131299077, and no assignment in this block uses 2131299075
        // or 2131299076.
        tv_reason_01 = 2131299069;
        tv_reason_02 = 2131299070;
        tv_reason_03 = 2131299071;
        tv_reason_04 = 2131299072;
        tv_reason_05 = 2131299073;
        tv_reason_06 = 2131299074;
        tv_reason_other = 2131299077;
        typeImg = 2131299207;
        // These three fields are declared above with no initializer, in the middle of the literal
        // run. Their values fill that run's three holes, so no value there is repeated. They stay
        // last in the block because they carry the highest numbers it assigns.
        viewNoDataIxtetia = 2131299272;
        view_no_data = 2131299281;
        web_view_paypay_content = 2131299347;
    }

    /**
     * These fields are declared after the static block that assigns them, and each is a blank
     * final. Their values are therefore not inlined into other classes, which read the current
     * value at run time. They cannot appear as case labels in a switch or as annotation values, so
     * code that compares a view id against them has to use if/else. Moving a value into the
     * declaration would make it a constant again. It would then also have to be removed from the
     * static block, because a final field cannot be assigned twice.
     */
    public static final int addPhotoBtn;
    public static final int approvalRateIndexTxt;
    public static final int approvalRateTxt;
    public static final int area_txt;
    public static final int avatarImg;
    public static final int back_button;
    public static final int bgImage;
    public static final int bgRankImg;
    public static final int bonusDesTxt;
    public static final int bonusDiamondView;
    public static final int bonusGoldView;
    public static final int bonusPlatinumView;
    public static final int bonusPointTxt;
    public static final int bookingBtn;
    public static final int bronzePinImg;
    public static final int bronzePointTxt;
    public static final int bronzeView;
    public static final int btnAddMenu;
    public static final int btnAddMessage;
    public static final int btnAddPoint;
    public static final int btnCreatePost;
    public static final int btnDelete;
    public static final int cancelFeeBefore1DayTxt;
    public static final int cancelFeeBefore2DayTxt;
    public static final int cancelFeeOnDayTxt;
    public static final int cancelPolicyImage;
    public static final int cancelPolicyLnl;
    public static final int cancelTxt;
    public static final int cardView;
    public static final int changeDateTxt;
    public static final int changeEmailTxt;
    public static final int closeBtn;
    public static final int completedView;
    public static final int contentTxt;
    public static final int currentRankPinImg;
    public static final int currentRankPointTxt;
    public static final int dateExpiredTxt;
    public static final int deleteImg;
    public static final int deletePhotoBtn;
    public static final int diamondPinImg;
    public static final int diamondPointTxt;
    public static final int disableView;
    public static final int doneTxt;
    public static final int emailTxt;
    public static final int etFullName;
    public static final int etName;
    public static final int etPhonetic;
    public static final int etPoint;
    public static final int etProfile;
    public static final int etReason;
    public static final int goldPinImg;
    public static final int goldPointTxt;
    public static final int goldView;
    public static final int helpImg;
    public static final int imgReservationMarker;
    public static final int indicatorPager;
    public static final int inpuPointRb;
    public static final int inputPointRG;
    public static final int ivMenuImage;
    public static final int ivIxtetiaAvatar;
    public static final int ivQrCode;
    public static final int listMenuItem;
    public static final int llFullName;
    public static final int llPhone;
    public static final int llPhonetic;
    public static final int llReason01;
    public static final int llReason02;
    public static final int llReason03;
    public static final int llReason04;
    public static final int llReason05;
    public static final int llReason06;
    public static final int llRoot;
    public static final int llUserImage;
    public static final int llUserName;
    public static final int menuBookingLayout;
    public static final int messageEdt;
    public static final int messageRv;
    public static final int messageTxt;
    public static final int ml;
    public static final int msgEditText;
    public static final int nameTxt;
    public static final int noMessageTxt;
    public static final int notChangeEmailTxt;
    public static final int numberPicker;
    public static final int numberPickerLeft;
    public static final int numberPickerRight;
    public static final int okTxt;
    public static final int paymentOnlineRoot;
    public static final int pb_loading;
    public static final int pgFollow;
    public static final int pgLike;
    public static final int photoImg;
    public static final int platinumPinImg;
    public static final int platinumPointTxt;
    public static final int platinumView;
    public static final int pointCharTxt;
    public static final int pointFl;
    public static final int pointLabelTxt;
    public static final int pointTxt;
    public static final int postTutorialTxt;
    public static final int questionRv;
    public static final int questtionCb;
    public static final int rankDesTxt;
    public static final int rankNameTxt;
    public static final int rankingPager;
    public static final int rankingStatusView;
    public static final int rankingTargetTxt;
    public static final int rbPaymentAtone;
    public static final int rbPaymentOnline;
    public static final int rbPaymentPayPay;
    public static final int recycler_view;
    public static final int recyclerview;
    public static final int responseHelpImg;
    public static final int responseRateIndexTxt;
    public static final int responseRateTxt;
    public static final int responseTimeIndexTxt;
    public static final int responseTimeTxt;
    public static final int root;
    public static final int rootContentLnl;
    public static final int rvMenu;
    public static final int rvSalonPhoto;
    public static final int rvSettings;
    public static final int scrollView;
    public static final int sendTxt;
    public static final int silverPinImg;
    public static final int silverPointTxt;
    public static final int silverView;
    public static final int spCategory;
    public static final int switchFollow;
    public static final int switchLike;
    public static final int titleTxt;
    public static final int titlelTxt;
    public static final int treatmentFeeBefore1DayTxt;
    public static final int treatmentFeeBefore2DayTxt;
    public static final int treatmentFeeOnDayTxt;
    public static final int tutorial_title_select;
    public static final int tvBirthday;
    public static final int tvBookingPoint;
    public static final int tvCopyUrl;
    public static final int tvDuration;
    public static final int tvErrorCategory;
    public static final int tvErrorFullName;
    public static final int tvErrorMenuName;
    public static final int tvErrorPhonetic;
    public static final int tvErrorSalonPhoto;
    public static final int tvErrorUsername;
    public static final int tvFemale;
}
