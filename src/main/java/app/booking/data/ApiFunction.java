package app.booking.data;

/**
 * Cloud function names; {@link #toString()} returns the name sent to the server.
 */
public enum ApiFunction {
    /**
     * Constant identifiers and wire strings are separate: valueOf takes the identifier, while the
     * server receives the string held in name. Several differ by more than case. For example,
     * ConfirmBooking sends "confirmBookingV2" and UpdatePositionSalonImage sends
     * "updatePositionSalonImages". Each string is sent exactly as written, so changing its
     * spelling calls a different server function.
     */
    GetMyFollowerPostsV2("getMyFollowerPostsV2"),
    getSuggestionFollowersV2("getSuggestionFollowersV2"),
    getPostsFilters("getPostsFilters"),
    getPostsV3("getPostsV3"),
    removePost("removePost"),
    updatePost("updatePost"),
    followUser("followUser"),
    unfollowUser("unfollowUser"),
    /**
     * The wire string starts lower-case even though the identifier is capitalised. Identifier
     * capitalisation varies across this list and does not affect what is sent.
     */
    HasFollowed("hasFollowed"),
    setBookmarkV2("setBookmarkV2"),
    GetMenusByUser("getMenusByUser"),
    /**
     * GetMenusByUser and getMenusByUserV2 call separate server functions, because the V2 suffix is
     * part of the string.
     */
    getMenusByUserV2("getMenusByUserV2"),
    getMenusBookingByUser("getMenusBookingByUser"),
    SearchPostByHashtag("searchPostByHashtag"),
    SearchUsersV2("searchUsersV2"),
    UpdatePositionSalonImage("updatePositionSalonImages"),
    GetAvailableTimesByDay("getAvailableTimesByDay"),
    getAvailableTimesByDayChange("getAvailableTimesByDayChange"),
    GetSchedule4IxtetiaV3("getSchedule4NailistV3"),
    getIxtetiaSchedule("getIxtetiaSchedule"),
    getWeekdaysInProfileForIxtetiaV2("getWeekdaysInProfileForNailistV2"),
    updateWorkTime4IxtetiaV3("updateWorkTime4NailistV3"),
    UpdateScheduleByIxtetia("updateScheduleByNailistV2"),
    GetCardList("getCardList"),
    GetCardPaymentProvider("getCardPaymentProvider"),
    SetDefaultCard("setDefaultCard"),
    AddStripeCard("addStripeCard"),
    AddCreditCard("addCreditCard"),
    DeleteCard("deleteCard"),
    /**
     * The string is spelled "caculate" and must match the server function name exactly.
     */
    CaculateRequestBooking("caculateRequestBooking"),
    RequestBooking("requestBooking"),
    InitPaymentPayPay("initPaymentPayPay"),
    CreateCheckSumAtone("createCheckSumAtone"),
    GetReservation4IxtetiaV2("getReservation4NailistV2"),
    GetInformationBookingV2("getInformationBookingV2"),
    /**
     * The identifier has no version suffix but sends the V2 function. FinishBooking,
     * CancelBooking, CustomerPaymentAgain and UpdateScheduleByIxtetia follow the same pattern.
     */
    ConfirmBooking("confirmBookingV2"),
    GetReviewStatistics4Ixtetia("getReviewStatistics4Nailist"),
    getReviews4IxtetiaV2("getReviews4NailistV2"),
    CountDetailIxtetia("countDetailIxtetia"),
    GetWaitingDone4IxtetiaV2("getWaitingDone4NailistV2"),
    CountDownWaitingDone4Ixtetia("countDownWaitingDone4Nailist"),
    FinishBooking("finishBookingV2"),
    SearchConversationByKeyword("searchConversationByKeyword"),
    RemoveConversation("removeConversation"),
    GetMyConversationRemovedAt("getMyConversationRemovedAt"),
    ReadMessage("readMessage"),
    GetBookingsNotReviewByCustomerV2("getBookingsNotReviewByCustomerV2"),
    CountBookingNotReviewByCustomer("countBookingNotReviewByCustomer"),
    reviewIxtetiaV2("reviewNailistV2"),
    getFollowingsV2("getFollowingsV2"),
    getFollowersV2("getFollowersV2"),
    getMyFollowersV2("getMyFollowersV2"),
    getMyFolloweesV2("getMyFolloweesV2"),
    SearchTreatmentDoneByKeywordV2("searchTreatmentDoneByKeywordV2"),
    searchBookingHistoryByKeyword("searchBookingHistoryByKeyword"),
    getUsersBookmarkPost("getUsersBookmarkPost"),
    CancelBooking("cancelBookingV2"),
    CheckCancelBookingByCustomer("checkCancelBookingByCustomer"),
    GetReservationDetailV2("getReservationDetailV2"),
    CheckCardCanPayment("checkCardCanPayment"),
    UpdateStatusMenu("updateStatusMenu"),
    UpdatePositionMenus("updatePositionMenus"),
    UpdateInforUserV2("updateInforUserV2"),
    getDetailPostV4("getDetailPostV4"),
    viewPost("viewPost"),
    TrackingRecentPost("trackingRecentPost"),
    viewIxtetiaPage("viewIxtetiaPage"),
    CountRequestBooking4Ixtetia("countRequestBooking4Nailist"),
    countBadgeConfirmed4Ixtetia("countBadgeConfirmed4Nailist"),
    resetBadgeConfirmed4Ixtetia("resetBadgeConfirmed4Nailist"),
    CountConfirmed4Customer("countConfirmed4Customer"),
    GetReservation4CustomerV2("getReservation4CustomerV2"),
    CustomerPaymentAgain("customerPaymentAgainV2"),
    GetListBookingByIdsV2("getListBookingByIdsV2"),
    SaveQuestionSupportTicketForApp("saveQuestionSupportTicketForApp"),
    GetMoneyPaymentBookingByTime("getMoneyPaymentBookingByTime"),
    GetHistoryReturnsMoneyByYears("getHistoryReturnsMoneyByYears"),
    GetYearsHaveBookedPayment("getYearsHaveBookedPayment"),
    SaveUserRegister("saveUserRegister"),
    GetGeoPointBySalonAddressInfo("getGeoPointBySalonAddressInfo"),
    GetListBankFamous("getListBankFamous"),
    GetListBankOther("getListBankOther"),
    UpdateBankForIxtetia("updateBankForIxtetia"),
    GetConversationDetail("getConversationDetail"),
    SearchBankBranchs("searchBankBranchs"),
    GetProvinces("getProvinces"),
    GetWardsOfProvince("getWardsOfProvince"),
    SearchTagUsers("searchTagUsers"),
    UpdateStatusForNotification("updateStatusForNotification"),
    AddMemoTreatmentDoneForBooking("addMemoTreatmentDoneForBooking"),
    GetListBookingHaveMemoDoneForCustomerV2("getListBookingHaveMemoDoneForCustomerV2"),
    getDateNotAvailableTimeV2("getDateNotAvailableTimeV2"),
    getChangeDateNotAvailableTime("getChangeDateNotAvailableTime"),
    ResendVerifyEmail("resendVerifyEmail"),
    UpdateEmailForUser("updateEmailForUser"),
    VerifyEmail("verifyEmail"),
    CreateProfileForIxtetia("createProfileForIxtetia"),
    SetEmailVerifyForUser("setEmailVerifyForUser"),
    CountDetailCustomer("countDetailCustomer"),
    GetBankInforOfIxtetia("getBankInforOfIxtetia"),
    SwitchBankForIxtetia("switchBankForIxtetia"),
    CheckIxtetiaCanBookV3("checkNailistCanBookV3"),
    CheckIxtetiaUpdateProfile("checkIxtetiaUpdateProfile"),
    ixtetiaCommentReviewV2("nailistCommentReviewV2"),
    CountBookingCardError("countBookingCardError"),
    GetListOfNeedChangeCardBookingsV2("getListOfNeedChangeCardBookingsV2"),
    GetListOfErrorPaymentBookingsV2("getListOfErrorPaymentBookingsV2"),
    RemindedCustomerBookingAutoCancel("remindedCustomerBookingAutoCancel"),
    CreateMessage("createMessage"),
    GetMessageList("getMessageList"),
    UpdateBasicProfile("updateBasicProfile"),
    createMenu("createMenu"),
    updateMenu("updateMenu"),
    GetListOfAllAreas("getListOfAllAreas"),
    GetSalonTypes("getSalonTypes"),
    getNormalMenuCategories("getNormalMenuCategories"),
    SearchIxtetiaByKeyword("searchIxtetiaByKeyword"),
    SearchIxtetiaByKeywordV2("searchNailistByKeywordV2"),
    AdvancedSearchIxtetiaV3("advancedSearchNailistV3"),
    searchIxtetiaNearLocation("searchIxtetiaNearLocation"),
    UpdateSalonTypeForOldIxtetia("updateSalonTypeForOldIxtetia"),
    countNumBadgeByUserV2("countNumBadgeByUserV2"),
    ResetReservationUnreadByUser("resetReservationUnreadByUser"),
    resetFavoriteUnreadByUserV2("resetFavoriteUnreadByUserV2"),
    CountNotificationsForBallonV2("countNotificationsForBallonV2"),
    IsCompletedBankInfo("isCompletedBankInfo"),
    GetDeepLinkToShare("getDeepLinkToShare"),
    SearchByPostalCode("searchByPostalCode"),
    GetMenusForTagged("getMenusForTagged"),
    SearchIxtetiaByAreas("searchIxtetiaByAreas"),
    UpdateSalonProfile("updateSalonProfile"),
    getCouponDetail("getCouponDetail"),
    GetBannerTopHome("getBannerTopHome"),
    GetMyNotificationsV3("getMyNotificationsV3"),
    EmergencyCancelBooking("emergencyCancelBooking"),
    GetInformationPopup("getInformationPopup"),
    GetPopupAfterIxtetiaChargeSuccess("getPopupAfterIxtetiaChargeSuccess"),
    UpdateStatusSoldaDexForIxtetia("updateStatusSoldaDexForIxtetia"),
    GetStatusSoldaDexForIxtetia("getStatusSoldaDexForIxtetia"),
    getIxtetiaMyPage("getIxtetiaMyPage"),
    getMyPageSideIxtetia("getMyPageSideIxtetia"),
    getMyPageSideCustomer("getMyPageSideCustomer"),
    getSalonInformation("getSalonInformation"),
    getSalonSideIxtetia("getSalonSideIxtetia"),
    updateUserInformation("updateUserInformation"),
    updateSalonInformation("updateSalonInformation"),
    setRecommendMenu("setRecommendMenu"),
    changeBookingDate("changeBookingDate"),
    sendFeedback2SybetixSupport("sendFeedback2NailieSupport"),
    getUserInformation("getUserInformation"),
    addNewCoupon("addNewCoupon"),
    getCouponList("getCouponList"),
    getCouponListV2("getCouponListV2"),
    getBookingPointDetail("getBookingPointDetail"),
    getUserSetting("getUserSetting"),
    saveUserSetting("saveUserSetting"),
    markBookingRead("markBookingRead"),
    canImportBookmark("canImportBookmark"),
    renewSession("renewSession"),
    getUserCancelPolicy("getUserCancelPolicy"),
    countMyFollow("countMyFollow"),
    importFollowers("importFollowers"),
    reportUser("reportUser"),
    checkPointReward("checkPointReward"),
    skipReviewBooking("skipReviewBooking"),
    setIxtetiaDenyRequestReasons("setIxtetiaDenyRequestReasons"),
    getIxtetiaDenyRequestReasons("getIxtetiaDenyRequestReasons"),
    getReportTypeByRole("getReportTypeByRole"),
    getQuestionnaireByRole("getQuestionnaireByRole"),
    /**
     * This sends the same string as SetUserQuestionnaireAnswers. The two constants are distinct
     * enum values that call one server function, so looking up a constant from its string finds
     * two matches.
     */
    setUserQuestionnaireAnswers("setUserQuestionnaireAnswers"),
    getListPopup("getListPopup"),
    setNextEmailVerify("setNextEmailVerify"),
    CountBookingByStatus("countBookingByStatus"),
    CheckinOpenApp("checkinOpenApp"),
    SeenAnnouncements("seenAnnouncements"),
    GetAnnouncementsList("getAnnouncementsList"),
    GetRecommendPosts("getRecommendPosts"),
    SetRecommendPosts("setRecommendPosts"),
    VerifyInvitationCode("verifyInvitationCode"),
    GetUserTrackingProperties("getUserTrackingProperties"),
    GetRecommendPromotion("getRecommendPromotion"),
    InitDataUserByRole("initDataUserByRole"),
    GetHistorySearchIxtetia("getHistorySearchIxtetia"),
    SaveHistorySearchIxtetia("saveHistorySearchIxtetia"),
    SaveHistorySearchHashtag("saveHistorySearchHashtag"),
    CheckAccountWithPhone("checkAccountWithPhone"),
    SendVerifyEmailToAuth("sendVerifyEmailToAuth"),
    LinkPhoneAuthToAccount("linkPhoneAuthToAccount"),
    CheckExistsPhoneAuth("checkExistsPhoneAuth"),
    CheckVerifyEmailAuth("checkVerifyEmailAuth"),
    SkipVerifyPhone("skipVerifyPhone"),
    GetLatestJoinSalonInvitation("getLatestJoinSalonInvitation"),
    ResponseJoinSalonInvitation("responseJoinSalonInvitation"),
    AppTracking("appTracking"),
    GetIxtetiaInsight("getIxtetiaInsight"),
    GetPostListWithStatistic("getPostListWithStatistic"),
    GetLinesList("getLinesList"),
    GetStationsList("getStationsList"),
    GetUserHistory("getUserHistory"),
    GetUserAreasHistory("getUserAreasHistory"),
    SaveUserAreasHistory("saveUserAreasHistory"),
    GetUserStationsHistory("getUserStationsHistory"),
    SaveUserStationsHistory("saveUserStationsHistory"),
    GetBookingList("getBookingList"),
    TrackingPaymentError("trackingPaymentError"),
    CheckAccountCanDelete("checkAccountCanDelete"),
    RequestDeleteAccount("requestDeleteAccount"),
    GetCustomerViewIxtetiaHistoryList("getCustomerViewIxtetiaHistoryList"),
    GetBannerAnnouncementDetail("getBannerAnnouncementDetail"),
    UpdateIxtetiaTutorialProcess("updateIxtetiaTutorialProcess"),
    CheckoutLeftApp("checkoutLeftApp"),
    GetRecentReservation("getRecentReservation"),
    ChangePaymentMethod("changePaymentMethod"),
    GetSalesInformation("getSalesInformation"),
    GetBookingsForSales("getBookingsForSales"),
    GetTransferHistory("getTransferHistory"),
    GetRecentViewedPost("getRecentViewedPost"),
    GetUserQuestionnaireAnswersByEvent("getUserQuestionnaireAnswersByEvent"),
    /**
     * This is the same wire string as setUserQuestionnaireAnswers. Comparing the two constants
     * with == treats them as different even though the request is identical.
     */
    SetUserQuestionnaireAnswers("setUserQuestionnaireAnswers"),
    AnswerUpdateSalonPropertiesPopup("answerUpdateSalonPropertiesPopup"),
    SetIxtetiaMessageBooked("setIxtetiaMessageBooked"),
    GetIxtetiaMessageBooked("getIxtetiaMessageBooked"),
    GetHasMorePosts("getHasMorePosts"),
    GetBookedMenu("getBookedMenu"),
    PostFCMToken("postFCMToken"),
    /**
     * The lone semicolon ends the constant list. Declaration order fixes ordinal() and the order
     * of values(), so inserting a constant in the middle shifts every later ordinal.
     */
    ;

    /**
     * The name() method from Enum still returns the identifier. For example, ConfirmBooking.name()
     * is "ConfirmBooking" while the field ConfirmBooking.name is "confirmBookingV2".
     */
    public final java.lang.String name;

    /**
     * Every constant passes a string literal, so name is never null. The annotation itself
     * performs no check at runtime.
     */
    ApiFunction(@androidx.annotation.NonNull java.lang.String s) {
        name = s;
    }

    /**
     * This override makes string concatenation and String.valueOf produce the wire name. Code that
     * needs the identifier must call name().
     */
    @androidx.annotation.NonNull
    @java.lang.Override()
    public java.lang.String toString() {
        return name;
    }
}
