/*
 * Lists analytics events, each constant holding its event string in the name field, which toString
 * returns and equalsName compares against. That string often differs from the constant's
 * identifier, so code that needs the event string must read name or call toString rather than
 * Enum.name().
 */
package app.booking.data;

public enum AnalyticsEvent {
    /**
     * In this first run each string repeats its identifier exactly, so TappingTaggedMenu carries
     * "TappingTaggedMenu", except for UserRole below.
     */
    TappingTaggedMenu("TappingTaggedMenu"),
    TappingRevervationFromIxtetiaPage("TappingRevervationFromIxtetiaPage"),
    TapBookFromRanking("TapBookFromRanking"),
    TapBookFromRecommendation("TapBookFromRecommendation"),
    TapBookFromAdvancedSearch("TapBookFromAdvancedSearch"),
    TappingReservationFromSettings("TappingReservationFromSettings"),
    TappingGuideFromSettings("TappingGuideFromSettings"),
    TappingSearchIconFromHomeScreen("TappingSearchIconFromHomeScreen"),
    TappingNotificationTab("TappingNotificationTab"),
    SearchingIxtetiaByKeyword("SearchingIxtetiaByKeyword"),
    TappingSearchFeatureButton("TappingSearchFeatureButton"),
    TappingIxtetiaResultFromSearch("TappingIxtetiaResultFromSearch"),
    ScrollingSearchFeature("ScrollingSearchFeature"),
    TappingPinButton("TappingPinButton"),
    /**
     * The string "user_role" differs from the identifier, so UserRole.name() gives "UserRole"
     * while toString gives "user_role", and valueOf("user_role") throws IllegalArgumentException.
     */
    UserRole("user_role"),
    BookedFromRankingHome("BookedFromRankingHome"),
    BookedFromRankingSearch("BookedFromRankingSearch"),
    BookedFromRecommendationHome("BookedFromRecommendationHome"),
    BookedFromRecommendationSearch("BookedFromRecommendationSearch"),
    TapIxtetiaResultFromKeywordSearch("TapIxtetiaResultFromKeywordSearch"),
    BookedAutoConfirm("BookedAutoConfirm"),
    BookStandard("BookStandard"),
    SwipeNextPost("SwipeNextPost"),
    SwipePrevPost("SwipePrevPost"),
    TapFollowingTab("TapFollowingTab"),
    TapDesignTab("TapDesignTab"),
    TapNewSubTab("TapNewSubTab"),
    TapHotSubTab("TapHotSubTab"),
    TapSearchInDesign("TapSearchInDesign"),
    SearchPeople("SearchPeople"),
    SearchHashtag("SearchHashtag"),
    TapDefaultHashtag("TapDefaultHashtag"),
    TapDefaultPeople("TapDefaultPeople"),
    ViewMenu("ViewMenu"),
    ViewReview("ViewReview"),
    ViewPostFromIxtetiaPage("ViewPostFromIxtetiaPage"),
    ViewPostFromHot("ViewPostFromHot"),
    ViewPostFromFollowing("ViewPostFromFollowing"),
    ViewPostFromNew("ViewPostFromNew"),
    BookCurrentDayAttempt("BookCurrentDayAttempt"),
    BookNextDayAttempt("BookNextDayAttempt"),
    ChoseMenuBooking("ChoseMenuBooking"),
    ChoseTimeBooking("ChoseTimeBooking"),
    /**
     * This string is snake_case while its neighbours repeat their PascalCase identifiers, so
     * matching by identifier misses it.
     */
    ViewPostFromLiked("view_post_from_liked"),
    TapReviewer("TapReviewer"),
    TapHashtagResult("TapHashtagResult"),
    TapPeopleResult("TapPeopleResult"),
    TapHashtagInPost("TapHashtagInPost"),
    /**
     * The underscore in the identifier Like_Post is not kept as written: the string is the
     * lowercase "like_post".
     */
    Like_Post("like_post"),
    LikePostDoubleTap("like_post_double_tap"),
    ViewDoneBooking("ViewDoneBooking"),
    ViewCanceledBooking("ViewCanceledBooking"),
    SearchDoneBooking("SearchDoneBooking"),
    SearchMessage("SearchMessage"),
    ViewTimelineActivity("ViewTimelineActivity"),
    ViewTimelineBooking("ViewTimelineBooking"),
    OpenBookingFromTimeline("OpenBookingFromTimeline"),
    TapActivityFromTimeline("TapActivityFromTimeline"),
    TapHomeTab("TapHomeTab"),
    TapMyPageTab("TapMyPageTab"),
    /**
     * From here to the end of the list every string is lowercase snake_case, apart from uppercase
     * suffixes such as "_A", "_B", "_C" and "_OK".
     */
    IxtetiaEntryTapAvatar("ixtetia_entry_tap_avatar"),
    IxtetiaEntryTapTodaySlot("ixtetia_entry_tap_today_slot"),
    IxtetiaEntryTapTomorrowSlot("ixtetia_entry_tap_tomorrow_slot"),
    /**
     * The string spells the number as the digit "2" where the identifier says Two, so a text
     * search for "two_days" finds nothing.
     */
    IxtetiaEntryTapNextTwoDaysSlot("ixtetia_entry_tap_next_2_days_slot"),
    IxtetiaEntryTapFirstPost("ixtetia_entry_tap_first_post"),
    IxtetiaEntryTapSecondPost("ixtetia_entry_tap_second_post"),
    IxtetiaEntryTapThirdPost("ixtetia_entry_tap_third_post"),
    IxtetiaEntryTapInfo("ixtetia_entry_tap_info"),
    IxtetiaEntryTapEmpty("ixtetia_entry_tap_empty"),
    appsflyerAttribution("appsflyer_attribution"),
    HomeMapButtonTap("home_map_button_tap"),
    IxtetiaSignupVerifiedEmail("ixtetia_signup_verified_email"),
    IxtetiaSignupUploadedAvatar("ixtetia_signup_uploaded_avatar"),
    IxtetiaSignupCompletedBasicProfile("ixtetia_signup_completed_basic_profile"),
    IxtetiaSignupCompletedSalonProfile("ixtetia_signup_completed_salon_profile"),
    IxtetiaSignupCreatedFirstMenu("ixtetia_signup_created_first_menu"),
    IxtetiaSignupSetOpeningHour("ixtetia_signup_set_opening_hour"),
    /**
     * The strings drop the identifier's Tap suffix: DesignFilterStyleATap carries
     * "design_filter_style_A".
     */
    DesignFilterStyleATap("design_filter_style_A"),
    DesignFilterStyleBTap("design_filter_style_B"),
    /**
     * The strings drop the identifier's Load suffix: RegisterFlowForIxtetiaALoad carries
     * "register_flow_for_ixtetia_A".
     */
    RegisterFlowForIxtetiaALoad("register_flow_for_ixtetia_A"),
    RegisterFlowForIxtetiaBLoad("register_flow_for_ixtetia_B"),
    SelectDateTimeStyleA("select_date_time_style_A"),
    SelectDateTimeStyleB("select_date_time_style_B"),
    /**
     * "With" in the identifier becomes "w" in the string, giving "design_filter_apply_w_area".
     */
    DesignFilterApplyWithArea("design_filter_apply_w_area"),
    DesignFilterApplyWithMenu("design_filter_apply_w_menu"),
    DesignFilterApplyWithAll("design_filter_apply_w_all"),
    DesignFilterSelectAreaByOK("design_filter_select_area_by_OK"),
    DesignFilterClearAll("design_filter_clear_all"),
    DesignFilterClearArea("design_filter_clear_area"),
    DesignFilterClearMenu("design_filter_clear_menu"),
    DesignFilterCollapseArea("design_filter_collapse_area"),
    DesignFilterExpandArea("design_filter_expand_area"),
    StartRequest("start_request"),
    Request("request"),
    /**
     * The string "unlike_post" is lowercase throughout, unlike the capital L in the identifier
     * UnLikePost.
     */
    UnLikePost("unlike_post"),
    GuestCouponBannerTap("guest_coupon_banner_tap"),
    DeclineMessageSettingTap("decline_message_setting_tap"),
    UsedDeclineMessage("used_decline_message"),
    ScreenTransition("screen_transition"),
    ABTestViewIxtetia("abtest_view_ixtetia"),
    ABTestSendReservation("abtest_send_reservation"),
    SignUp("sign_up"),
    ResendSms("resend_sms"),
    VerifiedSms("verified_sms"),
    Login("login"),
    ContactToSybetix("contact_to_sybetix"),
    IxtetiaProfileSalon("ixtetia_profile_salon"),
    IxtetiaProfileMap("ixtetia_profile_map"),
    IxtetiaMenuAddStart("ixtetia_menu_add_start"),
    IxtetiaMenuAddDone("ixtetia_menu_add_done"),
    IxtetiaMenuScheduleDone("ixtetia_menu_schedule_done"),
    IxtetiaPostStart("ixtetia_post_start"),
    IxtetiaPostSelect("ixtetia_post_select"),
    IxtetiaPostMenuSelect("ixtetia_post_menu_select"),
    IxtetiaPostDone("ixtetia_post_done"),

    IxtetiaDetail("ixtetia_detail"),
    SignupCustomerStart("signup_customer_start"),
    SignupIxtetiaStart("signup_ixtetia_start"),
    SignupSkip("signup_skip"),
    SignupEmailInput("signup_email_input"),
    SignupBasicAuthDone("signup_basic_auth_done"),
    SignupSmsAuthInput("signup_sms_auth_input"),
    SignupSmsAuthDone("signup_sms_auth_done"),

    SelectMenuStyleA("select_menu_style_A"),
    SelectMenuStyleB("select_menu_style_B"),
    SelectMenuStyleC("select_menu_style_C"),

    EventTopBanner("event_top_banner"),
    EventAnnouncement("event_announcement"),
    ViewPost("view_post"),
    BookAgain("book_again"),
    OpenActivity("open_activity"),
    TapMessageIcon("tap_message_icon"),
    SelectSearchingBarSection("select_searching_bar_section"),
    SelectPostIxtetiaEntry("select_post_ixtetia_entry"),
    SelectScheduleIxtetiaEntry("select_schedule_ixtetia_entry"),
    NoNearbyIxtetia("no_nearby_ixtetia"),

    ViewAutomaticMessageSettingScreen("view_automatic_message_setting_screen"),
    ViewReservationReceptionMethodScreen("view_reservation_reception_method_screen"),
    TapChangeToBookNowButton("tap_change_to_book_now_button"),
    /**
     * The string says "automatic" where the identifier says Auto. A new constant goes before this
     * one, or this line's semicolon must become a comma.
     */
    TurnOnAutoMessage("turn_on_automatic_message");

    /**
     * This field is separate from the final Enum.name() method: name() returns the identifier,
     * while this field holds the event string passed to the constructor.
     */
    public final String name;

    AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * Compares against the event string, not the identifier, and is case-sensitive, so
     * UserRole.equalsName("UserRole") is false and equalsName("user_role") is true. A null
     * argument gives false through String.equals.
     */
    public boolean equalsName(String otherName) {
        return name.equals(otherName);
    }

    @Override
    public String toString() {
        return name;
    }
}
