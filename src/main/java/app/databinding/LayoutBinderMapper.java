/*
 * Turns an inflated layout's root view into its ViewDataBinding. The layoutIds table first turns a
 * layout resource id into a dense index from 1 to 316. getDataBinder then reads the root view's
 * tag, matches indices 1 to 100 in its own switch, and hands each higher index to one of five
 * helpers that each cover a block of 50. Every case compares the tag with one exact
 * "layout/<name>_0" string and either builds that layout's binding or throws
 * IllegalArgumentException. LayoutIdLookup maps the other way, from tag string to resource id, for
 * getLayoutId, and BindingKeys turns variable ids into names for convertBrIdToString. The View[]
 * overload of getDataBinder serves the twelve layouts whose bindings take several root views, and
 * static initializers fill all three tables when the class loads.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.CommonUtils;
import app.ui.binding2.RecyclerListBinding;
import app.ui.binding2.IxtetiaUpdateInfoBinding;
import app.ui.binding2.VersionBinding;
import app.ui.binding2.SalesListBinding;
import app.ui.binding2.PaymentMethodBinding;
import app.ui.binding2.UpdateInfoBinding;
import app.ui.binding2.RecyclerRefreshBinding;
import app.ui.binding2.SettingBadgeBinding;
import app.ui.binding2.FragmentBookingDetailBinding;
import app.ui.binding2.IxtetiaProfileBinding;
import app.ui.binding2.BankAccountFormBinding;
import app.ui.binding2.IxtetiaPaymentBinding;
import app.ui.binding2.DeleteDialogBinding;
import app.ui.binding2.SearchListBinding;
import app.ui.binding2.PostDetailBinding2;
import app.ui.binding2.SaleInfoBinding;
import app.ui.binding2.CouponBinding;
import app.ui.binding2.TitleContentSkipBinding;
import app.ui.binding2.ReviewBinding;
import app.ui.binding2.ScheduleBinding;
import app.ui.binding2.SearchListBinding2;
import app.ui.binding2.AreaSelectBinding;
import app.ui.binding2.QuestionDialogBinding;
import app.ui.binding2.CalendarBinding;
import app.ui.binding2.NameFormBinding;
import app.ui.binding2.LineSelectBinding;
import app.ui.binding2.AgreeBinding;
import app.ui.binding2.ListBinding;
import app.ui.binding2.ProfileEditBinding2;
import app.ui.binding2.SalonFeatureUpdateBinding;
import app.ui.binding2.CountryCodeInputBinding2;
import app.ui.binding2.PointBindingImpl;
import app.ui.binding2.StationSelectBindingImpl;
import app.ui.binding2.CountryCodeBindingImpl;
import app.ui.binding2.LoginBinding3;
import app.ui.binding2.IxtetiaUpdateNameBinding;
import app.ui.binding2.IxtetiaUpdateMapBinding;
import app.ui.binding2.DescriptionDialogBinding;
import app.ui.binding2.FormFieldBinding;
import app.ui.binding2.IxtetiaUpdateInfoBinding4;
import app.ui.binding2.IxtetiaPublishAddressBinding;
import app.ui.binding2.RecyclerLoadingBinding;
import app.ui.binding2.SettingMenuBinding;
import app.ui.binding2.SalonInfoBinding3;
import app.ui.binding2.FragmentNewLoginBindingImpl;
import app.ui.binding2.ReservationMenuBinding;
import app.ui.binding2.ChatRoomBinding;
import app.ui.binding2.IxtetiaUpdateInfoBinding5;
import app.ui.binding2.CustomerPageBinding4;
import app.ui.binding2.PasswordResetBinding;
import app.ui.binding2.AutoConfirmBinding;
import app.ui.binding2.FastScrollListBinding;
import app.ui.binding2.EmailVerifyBinding;
import app.ui.binding2.MenuItemBinding;
import app.ui.binding2.SimpleContainerBinding;
import app.ui.binding2.ListSearchBinding2;
import app.ui.binding2.PhoneEditBinding;
import app.ui.binding2.MenuItemBinding2;
import app.ui.binding2.ViewPagerBinding;
import app.ui.binding2.ChangeDateUndoneBinding;
import app.ui.binding2.ToolbarTitleBinding;
import app.ui.binding2.MenuItemBinding3;
import app.ui.binding2.StationListBinding;
import app.ui.binding2.PaymentTutorialBinding;
import app.ui.binding2.CheckoutTutorialBinding;
import app.ui.binding2.CheckoutTutorialBinding2;
import app.ui.binding2.ProfileEditBinding;
import app.ui.binding2.PaymentCheckoutBinding;
import app.ui.binding2.CustomerPageBinding3;
import app.ui.binding2.SearchFilterBinding;
import app.ui.binding2.PinSettingBinding;
import app.ui.binding2.MessageBinding;
import app.ui.binding2.SingleTextBinding;
import app.ui.binding2.HistoryBindingImpl;
import app.ui.binding2.PostListBindingImpl;
import app.ui.binding2.ExplainBindingImpl;
import app.ui.binding2.AvailableDateBindingImpl;
import app.ui.binding2.NailPagerBinding;
import app.ui.binding2.MenuListBinding;
import app.ui.binding2.TransferAccountBinding;
import app.ui.binding2.ListErrorBinding;
import app.ui.binding2.SalonListBinding;
import app.ui.binding2.ReasonConfirmBinding;
import app.ui.binding2.GuidePaymentBinding;
import app.ui.binding2.SettingTypeBinding;
import app.ui.binding2.IxtetiaDetailBinding;
import app.ui.binding2.WeekdayHoursBinding;
import app.ui.binding2.BookingDetailBinding2;
import app.ui.binding2.AcceptDateTimeBinding;
import app.ui.binding2.ConfirmTransferBinding;
import app.ui.binding2.EmailVerifyBinding2;
import app.ui.binding2.SingleTextBinding3;
import app.ui.binding2.SalonRegistrationBinding;
import app.ui.binding2.ListLoadingBinding;
import app.ui.binding2.UnsubscribeReasonBinding;
import app.ui.binding2.SubscriptionBinding;
import app.ui.binding2.PdfWebViewBinding;
import app.ui.binding2.GalleryItemBinding2;
import app.ui.binding2.ParticipationDialogBinding;
import app.ui.binding2.CustomerFormBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import java.util.ArrayList;
import java.util.List;
import app.ui.binding2.ParticipationBinding;
import app.ui.binding2.SalonNavigationBinding;
import app.ui.binding2.SalonDetailBinding;
import app.ui.binding2.SearchBarBinding;
import app.databinding.bindings.ItemAddRecommendPostsBindingImpl;
import app.databinding.bindings.ItemAlbumCustomBindingImpl;
import app.ui.binding2.AnnouncementItemBinding2;
import app.ui.binding2.AreaBinding2;
import app.ui.binding2.LabelBinding;
import app.ui.binding2.SlotDayBinding;
import app.ui.binding2.SlotDayBinding2;
import app.ui.binding2.ThumbnailCardBinding;
import app.ui.binding2.CountryCodeItemBinding;
import app.ui.binding2.CouponItemBinding;
import app.ui.binding2.CreditCardItemBinding;
import app.ui.binding2.BookingItemBinding;
import app.ui.binding2.RadioOptionBinding;
import app.ui.binding2.InsightPostBinding;
import app.databinding.bindings.ItemFavoriteDesignBindingImpl;
import app.ui.binding2.IxtetiaAvatarBinding;
import app.ui.binding2.ImageToggleBinding;
import app.databinding.bindings.ItemGallerySelectBindingImpl;
import app.databinding.bindings.ItemHeaderSetRecommendPostBindingImpl;
import app.ui.binding2.RootLayoutBinding;
import app.ui.binding2.ImagePickerBinding;
import app.ui.binding2.TempMenuItemBinding;
import app.ui.binding2.MenuItemCardBinding;
import app.ui.binding2.MenuItemPatternBinding3;
import app.ui.binding2.MenuItemCardBinding2;
import app.ui.binding2.PostDetailItemBinding;
import app.ui.binding2.SalonTypeBinding2;
import app.databinding.bindings.ItemIxtetiaPagePostBindingImpl;
import app.ui.binding2.ReservationItemBinding2;
import app.ui.binding2.ReservationItemBinding3;
import app.ui.binding2.SalonTypeBinding;
import app.ui.binding2.IxtetiaPostBinding;
import app.ui.binding2.IxtetiaProfileBinding2;
import app.ui.binding2.PostDetailBinding3;
import app.ui.binding2.PhotoItemBinding;
import app.ui.binding2.BookingHistoryItemBinding;
import app.ui.binding2.ReservationItemBinding;
import app.ui.binding2.SaleBookingItemBinding2;
import app.ui.binding2.TextItemBinding2;
import app.ui.binding2.StationItemBinding;
import app.databinding.bindings.ItemSearchResultAreaBindingImpl;
import app.ui.binding2.StationSearchItemBinding;
import app.ui.binding2.StationItemBinding2;
import app.ui.binding2.PlaceholderBinding;
import app.ui.binding2.StationBinding2;
import app.ui.binding2.MenuPatternsBinding;
import app.ui.binding2.RankCardBinding;
import app.ui.binding2.ReservationSummaryBinding;
import app.ui.binding2.BillSummaryBinding;
import app.ui.binding2.SuggestFollowerItemBinding;
import app.ui.binding2.TutorialBinding;
import app.ui.binding2.BookingInfoBinding2;
import app.ui.binding2.ProfileBarrierBinding;
import app.ui.binding2.PriceDetailBinding;
import app.ui.binding2.SalesFeeBindingImpl;
import app.ui.binding2.DesignSeeMoreBindingImpl;
import app.ui.binding2.ImageCardBinding;
import app.ui.binding2.SalonInfoBindingImpl;
import app.ui.binding2.IncludeMenuItemBindingImpl;
import app.ui.binding2.CustomerBookingBindingImpl;
import app.ui.binding2.BookingDetailBindingImpl;
import app.ui.binding2.OrderSummaryBinding;
import app.ui.binding2.EditImageFilterBinding;
import app.ui.binding2.InsightReviewBinding;
import app.ui.binding2.MenuItemPatternBinding;
import app.ui.binding2.ClickableCardBinding;
import app.ui.binding2.ArticleContentBinding;
import app.ui.binding2.ScaleImageBinding2;
import app.ui.binding2.EditImageFontBinding;
import app.ui.binding2.OtpCodeBinding;
import app.ui.binding2.MenuItemPatternBinding2;
import app.ui.binding2.PolicyStyleBinding;
import app.ui.binding2.SingleImageBinding;
import app.ui.binding2.TextInputBinding;
import app.ui.binding2.OtpCodeBinding2;
import app.ui.binding2.MessageLeftBinding;
import app.ui.binding2.PostReviewBinding2;
import app.ui.binding2.TextItemBinding;
import app.ui.binding2.EditImageBinding3;
import app.ui.binding2.PermissionBinding;
import app.ui.binding2.MessageRightBinding;
import app.ui.binding2.CardInfoBinding;
import app.ui.binding2.PriceSummaryBinding;
import app.ui.binding2.PointProgressBinding;
import app.ui.binding2.InputFieldBinding;
import app.ui.binding2.IxtetiaBookingItemBinding;
import app.ui.binding2.InviteFriendBinding4;
import app.ui.binding2.ReviewItemBinding;
import app.ui.binding2.InsightReviewBinding3;
import app.ui.binding2.SentenceNoteBinding;
import app.ui.binding2.NotificationItemBinding;
import app.ui.binding2.RemainingStepsBinding;
import app.ui.binding2.MemberPointBindingImpl;
import app.ui.binding2.MenuTimeBindingImpl;
import app.ui.binding2.ExpandableMenuItemBindingImpl;
import app.ui.binding2.FrameBindingImpl;
import app.ui.binding2.MemoButtonsBindingImpl;
import app.ui.binding2.RankingItemBinding;
import app.ui.binding2.TitleTextBinding2;
import app.ui.binding2.ExpandableMenuBinding;
import app.ui.binding2.HotPostItemBinding;
import app.ui.binding2.InviteIxtetiaBinding;
import app.ui.binding2.BookingPaymentBinding;
import app.ui.binding2.MenuTimeBinding;
import app.ui.binding2.MenuItemCardBinding3;
import app.ui.binding2.PostItemBinding4;
import app.ui.binding2.PageViewCountBinding;
import app.ui.binding2.PaymentMethodBinding2;
import app.ui.binding2.TitleBinding;
import app.ui.binding2.MenuItemBinding4;
import app.ui.binding2.RelativeLayoutBinding;
import app.ui.binding2.StateCardBinding;
import app.ui.binding2.AddSalonTypeBinding;
import app.ui.binding2.AgreementInputBinding;
import app.ui.binding2.AlbumListBinding;
import app.ui.binding2.AlbumListBinding2;
import app.ui.binding2.AnnouncementPdfBinding;
import app.ui.binding2.AppbarContainerBinding;
import app.ui.binding2.AreaListBinding;
import app.ui.binding2.AutoMessageRequestedBinding;
import app.ui.binding2.BankAccountBinding;
import app.ui.binding2.BankInfoBinding;
import app.ui.binding2.BookingDetailBinding;
import app.ui.binding2.BookingInfoBinding;
import app.ui.binding2.BookingSettingBinding;
import app.ui.binding2.ButtonBarBinding;
import app.ui.binding2.CancelBookingWithFeeBinding;
import app.ui.binding2.CancelWithoutFeeBinding;
import app.ui.binding2.CardMultilineBinding;
import app.ui.binding2.ChangePriceBinding;
import app.ui.binding2.CoachingSearchBinding;
import app.ui.binding2.CompatContainerBinding;
import app.ui.binding2.CongratulationsBinding;
import app.ui.binding2.ConfettiOkBinding;
import app.ui.binding2.ConfirmButtonBinding;
import app.ui.binding2.ConstraintLayoutBinding2;
import app.ui.binding2.ContactUsBinding;
import app.ui.binding2.ContainerBinding;
import app.ui.binding2.ContentRecyclerBinding;
import app.ui.binding2.ColumnsUpdatedDialogBindingImpl;
import app.ui.binding2.CountryCodeInputBinding;
import app.ui.binding2.CountryCodeInputBinding3;
import app.ui.binding2.CouponListBinding2;
import app.ui.binding2.CropImageBinding;
import app.ui.binding2.CustomerBookingBinding;
import app.ui.binding2.CustomerBookingHistoryBinding;
import app.ui.binding2.CustomerBookingInfoBinding2;
import app.ui.binding2.CustomerInfoBinding;
import app.ui.binding2.CustomerPageBinding2;
import app.ui.binding2.DesignGalleryBinding;
import app.ui.binding2.DesignListBindingImpl;
import app.ui.binding2.DesignPostsBinding;
import app.ui.binding2.EditImageBinding4;
import app.ui.binding2.EditTextBinding;
import app.ui.binding2.EmailInquiryBinding;
import app.ui.binding2.EmailResetBinding;
import app.ui.binding2.EmptyLayoutBinding;
import app.ui.binding2.FragmentContainerBinding2;
import app.ui.binding2.FragmentCustomerPageBinding;
import app.ui.binding2.FragmentSearchMenuBinding;
import app.ui.binding2.FrameBinding;
import app.ui.binding2.GalleryMultiSelectBinding;
import app.ui.binding2.HeaderPagerBinding;
import app.ui.binding2.HistoryViewingBinding;
import app.ui.binding2.ImageEditBinding2;
import app.ui.binding2.ImageSettingBinding;
import app.ui.binding2.ImageViewerBinding;
import app.ui.binding2.InsightFragmentBinding;
import app.ui.binding2.InviteFriendBinding2;
import app.ui.binding2.ItemChatListBinding;
import app.ui.binding2.ItemInviteFriendBinding;
import app.ui.binding2.LinearContainerBinding;
import app.ui.binding2.LiveDataTextBinding;
import app.ui.binding2.LoginBinding;
import app.ui.binding2.LoginBinding2;
import app.ui.binding2.LoginBindingImpl;
import app.ui.binding2.LottieAnimationBinding;
import app.ui.binding2.LoadDesignsCall;
import app.ui.binding2.MediaPickerBinding;
import app.ui.binding2.MemoBinding;
import app.ui.binding2.MemoInputBinding;
import app.ui.binding2.MenuEditBinding;
import app.ui.binding2.MessageDialogBinding;
import app.ui.binding2.IxtetiaSearchBinding;
import app.ui.binding2.IxtetiaUpdateInfoBinding3;
import app.ui.binding2.NotificationDialogBinding;
import app.ui.binding2.NotificationWarningBinding;
import app.ui.binding2.OnboardingBindingImpl;
import app.ui.binding2.OptionsHeaderBinding;
import app.ui.binding2.PaymentErrorBinding;
import app.ui.binding2.PaymentTutorialBinding2;
import app.ui.binding2.PdfWebViewBinding2;
import app.ui.binding2.PhoneEditBinding2;
import app.ui.binding2.PhotosPagerBinding;
import app.ui.binding2.PostDetailBinding4;
import app.ui.binding2.PostItemBinding;
import app.ui.binding2.PriceConfirmBinding;
import app.ui.binding2.ProfileEditBindingImpl;
import app.ui.binding2.RecyclerListBinding2;
import app.ui.binding2.ReminderBindingImpl;
import app.ui.binding2.RewardPopupBinding;
import app.ui.binding2.SalonEditBinding;
import app.ui.binding2.SalonInfoBinding2;
import app.ui.binding2.SearchListBinding3;
import app.ui.binding2.SimpleContainerBindingImpl;
import app.ui.binding2.SingleLayoutBinding;
import app.ui.binding2.SortListBinding;
import app.ui.binding2.TitleContentBinding;
import app.ui.binding2.TitleTextBinding;
import app.ui.binding2.TutorialCardBinding;
import app.ui.binding2.UploadTitleBinding;
import app.ui.binding2.ThankYouDialogBinding;
import java.util.HashMap;
import android.util.SparseArray;


/**
 * Subclasses the data binding library's DataBinderMapper and answers its five overridden queries:
 * the two getDataBinder overloads, getLayoutId, collectDependencies and convertBrIdToString. Every
 * table and index constant it reads is static and it has no instance fields, so all instances
 * behave the same and need no setup before use.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  // Maps each layout resource id to the index used to pick its binding.
  public static final SparseIntArray layoutIds = new SparseIntArray(316);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder reads 0 as a layout this mapper does not know. If activity_blank were stored
    // as 0 it could never be reached.
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_blank, 1);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_booking_info_new, 2);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_customer_designs, 3);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_default_container, 4);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_gallery_multi_selection, 5);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_insight, 6);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_list_post_detail, 7);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_ixtetia_update_info, 8);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_station, 9);
    layoutIds.put(jp.sybetix.app.android.R.layout.activity_transfer_history, 10);
    // The index of a layout is only the number written in its put call; the case labels in the
    // getDataBinder methods must use the same number for the same layout, whatever order these
    // lines appear in.
    layoutIds.put(jp.sybetix.app.android.R.layout.bottom_sheet_album_list, 11);
    layoutIds.put(jp.sybetix.app.android.R.layout.bottom_sheet_request_enable_notification, 12);
    layoutIds.put(jp.sybetix.app.android.R.layout.chat_list_item, 13);
    layoutIds.put(jp.sybetix.app.android.R.layout.customer_booking_history_item, 14);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_accept_salon_invitation_confirm, 15);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_add_salon_type, 16);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_bottom_change_price, 17);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_colorful_dot_progress, 18);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_confetti, 19);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_confirm_payment_price, 20);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_cancel_with_fee_confirmation, 21);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_cancel_without_fee_confirmation, 22);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_fragment_enable_notification, 23);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_ixtetia_tutorial_congratulations, 24);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_payment_tutorial, 25);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_point_reward, 26);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_ranking_up, 27);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_reminder_update_bank_info, 28);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_set_station_info_tutorial, 29);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_thank_you_join_salon, 30);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_upload_file_process, 31);
    layoutIds.put(jp.sybetix.app.android.R.layout.dialog_view_salon_photos, 32);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_accept_salon_invitation, 33);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_card_veritrans, 34);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_email, 35);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_invitation_code, 36);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_add_menu, 37);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_advance_search_ixtetia, 38);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_album_custom_list, 39);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_announcement_detail, 40);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_authenticate, 41);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_auto_message, 42);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_auto_message_reservation_confirmation, 43);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bank_info, 44);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_banner_detail, 45);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_booking_detail, 46);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_notification_warning, 47);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_blank, 48);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_filter, 49);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_bottom_sheet_memo, 50);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_card_error_after_treament, 51);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_card_error_before_4days, 52);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_change_book_now_confirmation, 53);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_change_request_type_confirmation, 54);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_chat_list, 55);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_company_bank_info, 56);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_completed_unsubscibed, 57);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_contact_sybetix, 58);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_contact_us_new, 59);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_country_code_list, 60);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_coupon_list, 61);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_create_post, 62);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_crop_image, 63);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_booking_history_child, 64);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_booking_info, 65);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_cancel_booking, 66);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_list_designs, 67);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_page, 68);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_page_new, 69);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_require_notification, 70);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_customer_reservation, 71);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_design_insight, 72);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_design_insight_bottom_filter, 73);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_image_pager, 74);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_images, 75);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_location, 76);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_phone_email, 77);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_edit_salon_profile, 78);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_emergency_cancel_dialog, 79);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_fill_info_for_normal_user, 80);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_filter_post_location, 81);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_force_update_phone, 82);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_forgot_password_variant_a, 83);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_gallery_multi_select, 84);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_gallery_new, 85);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_guest_require_notification, 86);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_history_viewing_ixtetia, 87);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_home_search, 88);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_input_auto_message, 89);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_input_otp, 90);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_insight, 91);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend, 92);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend_customer, 93);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_invite_friend_url, 94);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_item_post_image, 95);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_list_area, 96);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_list_search_ixtetia, 97);
    // fragment_login and the four login layouts after it take 98 to 102 and straddle the inline
    // limit, so 98 to 100 are matched in getDataBinder itself and 101 and 102 in
    // getDataBinder101To150.
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login, 98);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_from_booking, 99);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_old_variant_a, 100);
    // 101 is the first index past the inline switch. For it, (101 - 1) / 50 = 2, so
    // fragment_login_require goes to getDataBinder101To150.
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_require, 101);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_login_variant_a, 102);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_menu_setting_direct_booking, 103);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_messenger, 104);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_announcement, 105);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_bank_info, 106);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_booking_info, 107);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_cancel_selection, 108);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_coupon_list, 109);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_history, 110);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_info, 111);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_input_image, 112);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_input_point, 113);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_name, 114);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_address, 115);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_name, 116);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_phone, 117);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_postal_code, 118);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_user_name, 119);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_my_page_new, 120);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_request, 121);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_require_notification, 122);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_area, 123);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_line, 124);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_salon_feature, 125);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_select_station, 126);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_map, 127);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_publish_address, 128);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_new_login, 129);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_old_customer_page, 130);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_other, 131);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_past_reservation_ixtetia, 132);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_personal_bank_info, 133);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_post_detail, 134);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_post_review, 135);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_question_check_list, 136);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_email, 137);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_phone_number, 138);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_register_sms, 139);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_request_sent_dialog, 140);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reservation, 141);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reservation_menu, 142);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_reset_password, 143);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sale_booking_detail, 144);
    // fragment_sales, fragment_sales_management and fragment_sales_management_new take 145, 146
    // and 147. Tags are compared as whole strings, so the shorter name never selects a longer
    // one's case.
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales, 145);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales_management, 146);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_sales_management_new, 147);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia, 148);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia_tab, 149);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_conversation, 150);
    // (151 - 1) / 50 = 3, so fragment_search_ixtetia and the 49 indices after it are resolved by
    // getDataBinder151To200, which uses literal numbers as case labels that must equal these
    // values.
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia, 151);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia_by_keyword, 152);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_search_ixtetia_map_view, 153);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_select_recommend_post, 154);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_cancel_policy, 155);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_date_time, 156);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_setting_direct_booking, 157);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_share_instagram, 158);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_slide_booking_info, 159);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_station_lines, 160);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_stations, 161);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_2_update_user_info, 162);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_3_update_salon, 163);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_step_4_pin_salon_map, 164);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_design, 165);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_menu, 166);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_salon, 167);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_top, 168);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_thank_you_booking, 169);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_transfer_history_list, 170);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_treament_done, 171);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_treament_undone, 172);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_01, 173);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_02, 174);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_03, 175);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_04, 176);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_undone_other_reason, 177);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step01, 178);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step02, 179);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_unsubscribed_step03, 180);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_update_schedule, 181);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_email, 182);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_email_variant_a, 183);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_verify_otp, 184);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_wait_salon_invitation, 185);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_waiting_done_list, 186);
    layoutIds.put(jp.sybetix.app.android.R.layout.fragment_webview, 187);
    layoutIds.put(jp.sybetix.app.android.R.layout.gallery_item, 188);
    layoutIds.put(jp.sybetix.app.android.R.layout.header_customer_page, 189);
    layoutIds.put(jp.sybetix.app.android.R.layout.header_min_booking_price, 190);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_available_dates, 191);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_card_error_transfer_method, 192);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_confirm_button, 193);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_customer_bill_info, 194);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_exit_preview_mode, 195);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item, 196);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item_pattern_b, 197);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_menu_item_pattern_c, 198);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_ixtetia_info, 199);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_no_data_search_ixtetia, 200);
    // (201 - 1) / 50 = 4, so include_no_ixtetia and every index up to 250 go to
    // getDataBinder201To250.
    layoutIds.put(jp.sybetix.app.android.R.layout.include_no_ixtetia, 201);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_salon_area_station, 202);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_salon_top, 203);
    layoutIds.put(jp.sybetix.app.android.R.layout.include_search_bar, 204);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_add_recommend_posts, 205);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_album_custom, 206);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_announcement, 207);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_area, 208);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_area_simple, 209);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_available_date, 210);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_available_date_ixtetia_page, 211);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_booking_memo_image, 212);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_country_code, 213);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_coupon, 214);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_credit_card, 215);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_customer_reservation, 216);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_design_insight_filter_option, 217);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_design_insight_post, 218);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_favorite_design, 219);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_favorite_ixtetia, 220);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_gallery_multi_select, 221);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_gallery_select, 222);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_header_set_recommend_post, 223);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_header_view_holder, 224);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_memo_photo, 225);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_booking_full_category, 226);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top, 227);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_b, 228);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_c, 229);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_nail_design, 230);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_add_salon_type, 231);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_page_post, 232);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_past_reservation, 233);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_reservation, 234);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_salon_type, 235);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_search_map, 236);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_ixtetia_search_pattern_b, 237);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_recommend_design_post, 238);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_recommend_post_photo, 239);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_reservation_booking, 240);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_reservation_in_message, 241);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_sale, 242);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_header, 243);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_line, 244);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_result_area, 245);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_result_station, 246);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_search_station, 247);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_spacing_date, 248);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_station, 249);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_top_menu, 250);
    // (251 - 1) / 50 = 5 routes this block to getDataBinder251To300. item_transfer_history here at
    // 251 and transfer_history_item at 301 are different layouts with different bindings, and only
    // word order separates their tags.
    layoutIds.put(jp.sybetix.app.android.R.layout.item_transfer_history, 251);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_view_image_scale, 252);
    layoutIds.put(jp.sybetix.app.android.R.layout.item_view_salon_photo, 253);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_coupon_code_explain, 254);
    // 255 is the first of twelve indices between 255 and 275 that the View[] overload of
    // getDataBinder also accepts. Their bindings are built from a view array, so the single-view
    // path wraps its one root in a one-element array.
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_booking_info, 255);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_booking_review, 256);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_guest, 257);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_information, 258);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_payment_information, 259);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_payment_method_selection, 260);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_rank_points_stat, 261);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_customer_reservation_info, 262);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_drop_down_list, 263);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_edit_filter_new, 264);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_edit_image_add_text, 265);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_field_required_edit_text, 266);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_filter_image_new, 267);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_insight_progress_bar, 268);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_insight_review_statistics, 269);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_booking_menu, 270);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_booking_menu_type_category, 271);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu, 272);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu_type_category, 273);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_booking_info, 274);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_information, 275);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info, 276);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_ixtetia_review_static_item, 277);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_otp_code, 278);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_otp_code_variant_a, 279);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_permission_new, 280);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_red_dot_edit_text, 281);
    layoutIds.put(jp.sybetix.app.android.R.layout.layout_subscription_waiting_done_list, 282);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable, 283);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image, 284);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_b, 285);
    layoutIds.put(jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_c, 286);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_booking_detail_layout, 287);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_booking_layout, 288);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item, 289);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_b, 290);
    layoutIds.put(jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_c, 291);
    layoutIds.put(jp.sybetix.app.android.R.layout.message_left_item, 292);
    layoutIds.put(jp.sybetix.app.android.R.layout.message_right_item, 293);
    layoutIds.put(jp.sybetix.app.android.R.layout.ixtetia_booking_item, 294);
    layoutIds.put(jp.sybetix.app.android.R.layout.notification_booking_item, 295);
    layoutIds.put(jp.sybetix.app.android.R.layout.popup_reminder_update_bank_info, 296);
    layoutIds.put(jp.sybetix.app.android.R.layout.post_item, 297);
    layoutIds.put(jp.sybetix.app.android.R.layout.recommend_post_layout, 298);
    layoutIds.put(jp.sybetix.app.android.R.layout.recyclerview_loadmore, 299);
    layoutIds.put(jp.sybetix.app.android.R.layout.search_ixtetia_item, 300);
    // (301 - 1) / 50 = 6 sends the last sixteen indices to getDataBinder301To350. Its name reaches
    // 350, but this table stops at 316, so no layout id is ever turned into 317 to 350.
    layoutIds.put(jp.sybetix.app.android.R.layout.transfer_history_item, 301);
    layoutIds.put(jp.sybetix.app.android.R.layout.treatment_dialog, 302);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_auto_message_requested_reservation, 303);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_confirm_booking_style_b, 304);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_booking_post_review, 305);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_history_points, 306);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_customer_invite_friend_customer, 307);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_initial_tutorial, 308);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_input_memo, 309);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_invite_friend_customer, 310);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_page_view, 311);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_post_initial_tutorial, 312);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_ixtetia_tutorial_create_menu, 313);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_see_more_ixtetia_post, 314);
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_thanks_auto_confirm_booking, 315);
    // 316 is the highest index and equals the initial capacity passed to the SparseIntArray
    // constructor, so all the puts above fit without the backing arrays having to grow.
    layoutIds.put(jp.sybetix.app.android.R.layout.view_stub_thanks_manual_confirm_booking, 316);
  }

  /**
   * These private constants give getDataBinder101To150 named case labels. Each value must equal
   * the index put into layoutIds for the same layout, here fragment_login_require at 101. If they
   * drift apart, a view is sent to a case that expects another tag and throws.
   */
  private static final int LAYOUT_FRAGMENTLOGINREQUIRE = 101;

  private static final int LAYOUT_FRAGMENTLOGINVARIANTA = 102;

  private static final int LAYOUT_FRAGMENTMENUSETTINGDIRECTBOOKING = 103;

  private static final int LAYOUT_FRAGMENTMESSENGER = 104;

  /**
   * The constant's name spells the layout differently from its tag. What ties it to
   * fragment_ixtetia_announcement is the value 105, the index that layout gets in the static
   * block.
   */
  private static final int LAYOUT_FRAGMENTNAILISTANNOUNCEMENT = 105;

  private static final int LAYOUT_FRAGMENTNAILISTBANKINFO = 106;

  private static final int LAYOUT_FRAGMENTNAILISTBOOKINGINFO = 107;

  private static final int LAYOUT_FRAGMENTNAILISTCANCELSELECTION = 108;

  private static final int LAYOUT_FRAGMENTNAILISTCOUPONLIST = 109;

  private static final int LAYOUT_FRAGMENTNAILISTHISTORY = 110;

  private static final int LAYOUT_FRAGMENTNAILISTINFO = 111;

  private static final int LAYOUT_FRAGMENTNAILISTINPUTIMAGE = 112;

  private static final int LAYOUT_FRAGMENTNAILISTINPUTPOINT = 113;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTNAME = 114;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTSALONADDRESS = 115;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTSALONNAME = 116;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTSALONPHONE = 117;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTSALONPOSTALCODE = 118;

  private static final int LAYOUT_FRAGMENTNAILISTINSERTUSERNAME = 119;

  private static final int LAYOUT_FRAGMENTNAILISTMYPAGENEW = 120;

  private static final int LAYOUT_FRAGMENTNAILISTREQUEST = 121;

  private static final int LAYOUT_FRAGMENTNAILISTREQUIRENOTIFICATION = 122;

  private static final int LAYOUT_FRAGMENTNAILISTSELECTAREA = 123;

  private static final int LAYOUT_FRAGMENTNAILISTSELECTLINE = 124;

  private static final int LAYOUT_FRAGMENTNAILISTSELECTSALONFEATURE = 125;

  private static final int LAYOUT_FRAGMENTNAILISTSELECTSTATION = 126;

  private static final int LAYOUT_FRAGMENTNAILISTSETTINGMAP = 127;

  private static final int LAYOUT_FRAGMENTNAILISTSETTINGPUBLISHADDRESS = 128;

  /**
   * 129 matches fragment_new_login in layoutIds. The binding built for it is decided only by the
   * case that uses this constant.
   */
  private static final int LAYOUT_FRAGMENTNEWLOGIN = 129;

  private static final int LAYOUT_FRAGMENTOLDCUSTOMERPAGE = 130;

  private static final int LAYOUT_FRAGMENTOTHER = 131;

  private static final int LAYOUT_FRAGMENTPASTRESERVATIONNAILIST = 132;

  private static final int LAYOUT_FRAGMENTPERSONALBANKINFO = 133;

  private static final int LAYOUT_FRAGMENTPOSTDETAIL = 134;

  private static final int LAYOUT_FRAGMENTPOSTREVIEW = 135;

  private static final int LAYOUT_FRAGMENTQUESTIONCHECKLIST = 136;

  private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 137;

  private static final int LAYOUT_FRAGMENTREGISTERPHONENUMBER = 138;

  private static final int LAYOUT_FRAGMENTREGISTERSMS = 139;

  private static final int LAYOUT_FRAGMENTREQUESTSENTDIALOG = 140;

  private static final int LAYOUT_FRAGMENTRESERVATION = 141;

  private static final int LAYOUT_FRAGMENTRESERVATIONMENU = 142;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 143;

  private static final int LAYOUT_FRAGMENTSALEBOOKINGDETAIL = 144;

  private static final int LAYOUT_FRAGMENTSALES = 145;

  private static final int LAYOUT_FRAGMENTSALESMANAGEMENT = 146;

  private static final int LAYOUT_FRAGMENTSALESMANAGEMENTNEW = 147;

  private static final int LAYOUT_FRAGMENTSCHEDULENAILIST = 148;

  private static final int LAYOUT_FRAGMENTSCHEDULENAILISTTAB = 149;

  /**
   * 150 is the top of the first helper's block, because (150 - 1) / 50 = 2 while (151 - 1) / 50 =
   * 3.
   */
  private static final int LAYOUT_FRAGMENTSEARCHCONVERSATION = 150;

  /**
   * Creates the binding for one inflated root view. layoutId selects the branch and tag is checked
   * against that branch's expected root tag. The binding class is fixed per case and does not
   * follow the layout file name (fragment_other gets VersionBinding, fragment_new_login gets
   * IxtetiaInfoBinding), so the mapping is only what each case states. bindingComponent and view
   * go to the binding constructor unchanged.
   */
  public final ViewDataBinding getDataBinder101To150(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // There is no default branch. An index outside 101 to 150 skips every case and reaches the
    // final return null, so a caller that routes 151 here by mistake gets null, not an exception.
    switch(layoutId) {
      // Reached from getDataBinder because (101 - 1) / 50 = 2. If this helper is called directly
      // with a null tag, equals returns false and the IllegalArgumentException below fires, not
      // the "view must have a tag" RuntimeException that getDataBinder raises.
      case  LAYOUT_FRAGMENTLOGINREQUIRE: {
        if ("layout/fragment_login_require_0".equals(tag)) {
          return new LoginBinding3(bindingComponent, view);
        }
        // No case needs a break. The if returns and the throw after it leaves the method, so
        // control never falls into the next case. The received tag is passed to
        // CommonUtils.concatWithObject together with the layout's fixed message.
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_require is invalid. Received: ", tag));
      }
      // fragment_login_variant_a at 102 and fragment_login_old_variant_a at 100 share a suffix.
      // The old variant is matched inline in getDataBinder; this one is matched only after the
      // block dispatch.
      case  LAYOUT_FRAGMENTLOGINVARIANTA: {
        if ("layout/fragment_login_variant_a_0".equals(tag)) {
          return new FormFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_variant_a is invalid. Received: ", tag));
      }
      // fragment_menu_setting_direct_booking at 103 and fragment_setting_direct_booking at 157 end
      // alike. Each case compares its whole tag, so the shorter name cannot select this branch.
      case  LAYOUT_FRAGMENTMENUSETTINGDIRECTBOOKING: {
        if ("layout/fragment_menu_setting_direct_booking_0".equals(tag)) {
          return new SettingMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_menu_setting_direct_booking is invalid. Received: ", tag));
      }
      // Index 104. getLayoutId maps "layout/fragment_messenger_0" to the resource id that
      // layoutIds turns into 104, so a tag sent back through getLayoutId and then getDataBinder
      // lands in this case.
      case  LAYOUT_FRAGMENTMESSENGER: {
        if ("layout/fragment_messenger_0".equals(tag)) {
          return new ChatRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_messenger is invalid. Received: ", tag));
      }
      // The ixtetia fragments at 105 to 128 form one run in this block. Each of them still passes
      // through the same (index - 1) / 50 = 2 dispatch before it arrives here.
      case  LAYOUT_FRAGMENTNAILISTANNOUNCEMENT: {
        if ("layout/fragment_ixtetia_announcement_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_announcement is invalid. Received: ", tag));
      }
      // fragment_ixtetia_bank_info at 106 is separate from fragment_bank_info at 44,
      // fragment_company_bank_info at 56 and fragment_personal_bank_info at 133. Each gets its own
      // binding, and none accepts another's tag.
      case  LAYOUT_FRAGMENTNAILISTBANKINFO: {
        if ("layout/fragment_ixtetia_bank_info_0".equals(tag)) {
          return new PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_bank_info is invalid. Received: ", tag));
      }
      // fragment_ixtetia_booking_info at 107 and layout_ixtetia_booking_info at 274 both end in
      // booking_info. The start of the tag decides between them, and they build different
      // bindings; the layout_ one can also be built through the View[] overload.
      case  LAYOUT_FRAGMENTNAILISTBOOKINGINFO: {
        if ("layout/fragment_ixtetia_booking_info_0".equals(tag)) {
          return new FragmentBookingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_booking_info is invalid. Received: ", tag));
      }
      // Index 108. A mismatched tag, for example from a view inflated from another layout but
      // looked up under this id, is passed into the exception message so the wrong layout can be
      // found.
      case  LAYOUT_FRAGMENTNAILISTCANCELSELECTION: {
        if ("layout/fragment_ixtetia_cancel_selection_0".equals(tag)) {
          return new DeleteDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_cancel_selection is invalid. Received: ", tag));
      }
      // fragment_ixtetia_coupon_list at 109 and fragment_coupon_list at 61 are separate entries.
      // The latter is matched inline and this one after dispatch, and they construct different
      // coupon bindings.
      case  LAYOUT_FRAGMENTNAILISTCOUPONLIST: {
        if ("layout/fragment_ixtetia_coupon_list_0".equals(tag)) {
          return new CouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_coupon_list is invalid. Received: ", tag));
      }
      // fragment_ixtetia_history at 110 and fragment_history_viewing_ixtetia at 87 are different
      // layouts. Only this one reaches the helper; the other is an inline case in getDataBinder.
      case  LAYOUT_FRAGMENTNAILISTHISTORY: {
        if ("layout/fragment_ixtetia_history_0".equals(tag)) {
          return new SearchListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_history is invalid. Received: ", tag));
      }
      // fragment_ixtetia_info at 111 and include_ixtetia_info at 199 differ only in their prefix.
      // Each is resolved in its own helper, one in 101 to 150 and the other in 151 to 200.
      case  LAYOUT_FRAGMENTNAILISTINFO: {
        if ("layout/fragment_ixtetia_info_0".equals(tag)) {
          return new NameFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_info is invalid. Received: ", tag));
      }
      // Index 112. ProfileEditBinding at 162 and ProfileEditBindingImpl at 80 are separate classes
      // for separate layouts, so a class name's suffix does not pair layouts with one another.
      case  LAYOUT_FRAGMENTNAILISTINPUTIMAGE: {
        if ("layout/fragment_ixtetia_input_image_0".equals(tag)) {
          return new ProfileEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_input_image is invalid. Received: ", tag));
      }
      // The Impl class here is built directly, the same way the plain binding classes are. This
      // mapper treats the two kinds of class name alike.
      case  LAYOUT_FRAGMENTNAILISTINPUTPOINT: {
        if ("layout/fragment_ixtetia_input_point_0".equals(tag)) {
          return new PointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_input_point is invalid. Received: ", tag));
      }
      // fragment_ixtetia_insert_name at 114 and fragment_ixtetia_insert_user_name at 119 are both
      // name forms. The "_user" part of the tag is what keeps them in separate cases.
      case  LAYOUT_FRAGMENTNAILISTINSERTNAME: {
        if ("layout/fragment_ixtetia_insert_name_0".equals(tag)) {
          return new IxtetiaUpdateNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_name is invalid. Received: ", tag));
      }
      // The insert_salon_ layouts at 115 to 118 each have their own case. Their tags share the
      // stem fragment_ixtetia_insert_salon_ and differ only in the last word before "_0".
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONADDRESS: {
        if ("layout/fragment_ixtetia_insert_salon_address_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_address is invalid. Received: ", tag));
      }
      // Index 116 builds the third numbered SalonInfo class. SalonInfoBinding2 serves index 33 and
      // SalonInfoBindingImpl serves index 276, so the three are not interchangeable.
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONNAME: {
        if ("layout/fragment_ixtetia_insert_salon_name_0".equals(tag)) {
          return new SalonInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_name is invalid. Received: ", tag));
      }
      // Index 117. Through getDataBinder a null tag never gets here, because it throws its own
      // RuntimeException before dispatch; only a direct call can pass null.
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONPHONE: {
        if ("layout/fragment_ixtetia_insert_salon_phone_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_phone is invalid. Received: ", tag));
      }
      // Index 118. The update-info classes numbered 3, 4 and 5 serve indices 8, 115 and 117, and
      // this postal code form takes the unnumbered one.
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONPOSTALCODE: {
        if ("layout/fragment_ixtetia_insert_salon_postal_code_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_postal_code is invalid. Received: ", tag));
      }
      // Index 119, the user name form. Compare index 114, whose tag lacks "_user"; neither string
      // equals the other.
      case  LAYOUT_FRAGMENTNAILISTINSERTUSERNAME: {
        if ("layout/fragment_ixtetia_insert_user_name_0".equals(tag)) {
          return new UpdateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_user_name is invalid. Received: ", tag));
      }
      // fragment_ixtetia_my_page_new has no plain my_page entry in layoutIds, so only a tag that
      // includes "_new" can be accepted here.
      case  LAYOUT_FRAGMENTNAILISTMYPAGENEW: {
        if ("layout/fragment_ixtetia_my_page_new_0".equals(tag)) {
          return new IxtetiaProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_my_page_new is invalid. Received: ", tag));
      }
      // fragment_ixtetia_request at 121 and fragment_ixtetia_require_notification at 122 begin
      // with the same letters. String.equals compares the whole tag, so the shared start is never
      // enough.
      case  LAYOUT_FRAGMENTNAILISTREQUEST: {
        if ("layout/fragment_ixtetia_request_0".equals(tag)) {
          return new SearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_request is invalid. Received: ", tag));
      }
      // The three require_notification layouts, customer at 70, guest at 86 and this one at 122,
      // each build their own binding. Only this one is resolved after the block dispatch.
      case  LAYOUT_FRAGMENTNAILISTREQUIRENOTIFICATION: {
        if ("layout/fragment_ixtetia_require_notification_0".equals(tag)) {
          return new TitleContentSkipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_require_notification is invalid. Received: ", tag));
      }
      // Index 123. fragment_list_area at 96 and item_area at 208 are other area layouts with their
      // own cases and bindings.
      case  LAYOUT_FRAGMENTNAILISTSELECTAREA: {
        if ("layout/fragment_ixtetia_select_area_0".equals(tag)) {
          return new AreaSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_area is invalid. Received: ", tag));
      }
      // Index 124. fragment_station_lines at 160 and item_search_line at 244 are other line
      // layouts, resolved in later blocks.
      case  LAYOUT_FRAGMENTNAILISTSELECTLINE: {
        if ("layout/fragment_ixtetia_select_line_0".equals(tag)) {
          return new LineSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_line is invalid. Received: ", tag));
      }
      // Index 125. No other tag in the table contains select_salon_feature, so this is the only
      // case that can accept it.
      case  LAYOUT_FRAGMENTNAILISTSELECTSALONFEATURE: {
        if ("layout/fragment_ixtetia_select_salon_feature_0".equals(tag)) {
          return new SalonFeatureUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_salon_feature is invalid. Received: ", tag));
      }
      // Index 126. Station layouts are spread over 9, 126, 161, 246, 247 and 249, each with its
      // own case, so a tag from any of the others fails here.
      case  LAYOUT_FRAGMENTNAILISTSELECTSTATION: {
        if ("layout/fragment_ixtetia_select_station_0".equals(tag)) {
          return new StationSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_station is invalid. Received: ", tag));
      }
      // Index 127. fragment_step_4_pin_salon_map at 164 is another map layout, with its own tag
      // and binding in the next helper.
      case  LAYOUT_FRAGMENTNAILISTSETTINGMAP: {
        if ("layout/fragment_ixtetia_setting_map_0".equals(tag)) {
          return new IxtetiaUpdateMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_setting_map is invalid. Received: ", tag));
      }
      // Index 128 closes the run of ixtetia fragments that began at 105. The next index, 129, is
      // an unrelated login layout.
      case  LAYOUT_FRAGMENTNAILISTSETTINGPUBLISHADDRESS: {
        if ("layout/fragment_ixtetia_setting_publish_address_0".equals(tag)) {
          return new IxtetiaPublishAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_setting_publish_address is invalid. Received: ", tag));
      }
      // Index 129. Like the login layouts at 98 to 102, it needs its exact tag, so a view inflated
      // from any of them is rejected here.
      case  LAYOUT_FRAGMENTNEWLOGIN: {
        if ("layout/fragment_new_login_0".equals(tag)) {
          return new FragmentNewLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_new_login is invalid. Received: ", tag));
      }
      // The customer page layouts use 68, 69, 130 and 189. This old page and the header at 189 are
      // matched in helpers, the other two inline in getDataBinder.
      case  LAYOUT_FRAGMENTOLDCUSTOMERPAGE: {
        if ("layout/fragment_old_customer_page_0".equals(tag)) {
          return new CustomerPageBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_old_customer_page is invalid. Received: ", tag));
      }
      // Worked route: getLayoutId("layout/fragment_other_0") gives this layout's resource id,
      // layoutIds turns it into 131, (131 - 1) / 50 = 2 sends it here, and the matching tag
      // returns the binding below.
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new VersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_other is invalid. Received: ", tag));
      }
      // Index 132. fragment_past_reservation_ixtetia and item_ixtetia_past_reservation at 233 are
      // different layouts, one a fragment and one an item, resolved in different helpers.
      case  LAYOUT_FRAGMENTPASTRESERVATIONNAILIST: {
        if ("layout/fragment_past_reservation_ixtetia_0".equals(tag)) {
          return new RecyclerRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_past_reservation_ixtetia is invalid. Received: ", tag));
      }
      // Index 133. The company bank info layout at 56 builds a different binding in the inline
      // switch, and neither accepts the other's tag.
      case  LAYOUT_FRAGMENTPERSONALBANKINFO: {
        if ("layout/fragment_personal_bank_info_0".equals(tag)) {
          return new BankAccountFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_personal_bank_info is invalid. Received: ", tag));
      }
      // Index 134. fragment_post_detail and activity_list_post_detail at 7 both contain
      // post_detail but build different numbered PostDetail classes.
      case  LAYOUT_FRAGMENTPOSTDETAIL: {
        if ("layout/fragment_post_detail_0".equals(tag)) {
          return new PostDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_post_detail is invalid. Received: ", tag));
      }
      // Index 135. view_stub_customer_booking_post_review at 305 is a separate stub layout with
      // its own binding, resolved in getDataBinder301To350.
      case  LAYOUT_FRAGMENTPOSTREVIEW: {
        if ("layout/fragment_post_review_0".equals(tag)) {
          return new ReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_post_review is invalid. Received: ", tag));
      }
      // Index 136. An IllegalArgumentException here means the view's tag belongs to another layout
      // even though it was looked up under this layout's id.
      case  LAYOUT_FRAGMENTQUESTIONCHECKLIST: {
        if ("layout/fragment_question_check_list_0".equals(tag)) {
          return new QuestionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_question_check_list is invalid. Received: ", tag));
      }
      // The three register_ layouts at 137 to 139 each take one case. The last word of each tag,
      // email, phone_number or sms, keeps them apart.
      case  LAYOUT_FRAGMENTREGISTEREMAIL: {
        if ("layout/fragment_register_email_0".equals(tag)) {
          return new AgreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_email is invalid. Received: ", tag));
      }
      // Index 138. Country-code input bindings also serve fragment_force_update_phone at 82 and
      // fragment_edit_phone_email at 77, each as a separately numbered class.
      case  LAYOUT_FRAGMENTREGISTERPHONENUMBER: {
        if ("layout/fragment_register_phone_number_0".equals(tag)) {
          return new CountryCodeInputBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_phone_number is invalid. Received: ", tag));
      }
      // Index 139 gives the sms step a binding of its own, distinct from the one the phone number
      // step at 138 receives.
      case  LAYOUT_FRAGMENTREGISTERSMS: {
        if ("layout/fragment_register_sms_0".equals(tag)) {
          return new CountryCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_sms is invalid. Received: ", tag));
      }
      // Index 140. This is a dialog layout inside the fragment_ range, and it is matched by its
      // exact tag like every other case.
      case  LAYOUT_FRAGMENTREQUESTSENTDIALOG: {
        if ("layout/fragment_request_sent_dialog_0".equals(tag)) {
          return new DescriptionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_request_sent_dialog is invalid. Received: ", tag));
      }
      // fragment_reservation at 141 and fragment_reservation_menu at 142 differ only by "_menu".
      // The equals check keeps them apart, and fragment_customer_reservation at 71 is a third,
      // inline case.
      case  LAYOUT_FRAGMENTRESERVATION: {
        if ("layout/fragment_reservation_0".equals(tag)) {
          return new RecyclerLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reservation is invalid. Received: ", tag));
      }
      // Index 142, the menu variant of the reservation fragment. A view tagged for 141 fails this
      // comparison and throws.
      case  LAYOUT_FRAGMENTRESERVATIONMENU: {
        if ("layout/fragment_reservation_menu_0".equals(tag)) {
          return new ReservationMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reservation_menu is invalid. Received: ", tag));
      }
      // Index 143. fragment_forgot_password_variant_a at 83 is a separate password layout with its
      // own inline case.
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new PasswordResetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reset_password is invalid. Received: ", tag));
      }
      // Index 144. fragment_booking_detail at 46 and fragment_ixtetia_booking_info at 107 are
      // other booking screens with other bindings.
      case  LAYOUT_FRAGMENTSALEBOOKINGDETAIL: {
        if ("layout/fragment_sale_booking_detail_0".equals(tag)) {
          return new SalesListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sale_booking_detail is invalid. Received: ", tag));
      }
      // Index 145 has the shortest of the three sales tags. A tag for 146 or 147 is longer and
      // fails this equals.
      case  LAYOUT_FRAGMENTSALES: {
        if ("layout/fragment_sales_0".equals(tag)) {
          return new SettingBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales is invalid. Received: ", tag));
      }
      // Index 146. fragment_sales_management and its "_new" version at 147 build different
      // bindings, so the suffix decides which class is constructed.
      case  LAYOUT_FRAGMENTSALESMANAGEMENT: {
        if ("layout/fragment_sales_management_0".equals(tag)) {
          return new IxtetiaPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales_management is invalid. Received: ", tag));
      }
      // Index 147. The tag must include "_new_0", not just "_0", to be accepted here.
      case  LAYOUT_FRAGMENTSALESMANAGEMENTNEW: {
        if ("layout/fragment_sales_management_new_0".equals(tag)) {
          return new SaleInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales_management_new is invalid. Received: ", tag));
      }
      // Index 148. fragment_update_schedule at 181 is another schedule layout, handled in the next
      // helper.
      case  LAYOUT_FRAGMENTSCHEDULENAILIST: {
        if ("layout/fragment_schedule_ixtetia_0".equals(tag)) {
          return new ScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_schedule_ixtetia is invalid. Received: ", tag));
      }
      // Same as the case above: the tab layout's tag adds "_tab" to fragment_schedule_ixtetia. A
      // view tagged with one name never matches the other case.
      case  LAYOUT_FRAGMENTSCHEDULENAILISTTAB: {
        if ("layout/fragment_schedule_ixtetia_tab_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_schedule_ixtetia_tab is invalid. Received: ", tag));
      }
      // Index 150 is the last value this helper handles, since (150 - 1) / 50 = 2. Chat layouts
      // also appear at 13 and 55 and are resolved inline.
      case  LAYOUT_FRAGMENTSEARCHCONVERSATION: {
        if ("layout/fragment_search_conversation_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_conversation is invalid. Received: ", tag));
      }
    }
    // Reached only for an index with no case here. Every listed case returns or throws before this
    // point.
    return null;
  }


  /**
   * Maps generated layout ids to binding classes for ids 151 to 200. Binding class names often
   * differ from the layout names (fragment_webview builds PdfWebViewBinding), so each pairing must
   * be read from its case, not guessed from names.
   */
  // Creates the binding for layout ids 151 to 200, checking that the view's tag matches the layout.
  public final ViewDataBinding getDataBinder151To200(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The literal case labels must equal the indices written into layoutIds from
    // fragment_search_ixtetia on. There are no named constants to check against, so the numbers
    // themselves must stay in step with the static block.
    switch (layoutId) {
      // Index 151 is the first of this block, since (151 - 1) / 50 = 3. fragment_search_ixtetia is
      // also the start of the tags for 152 and 153, and those longer tags fail this equals.
      case 151: {
        if ("layout/fragment_search_ixtetia_0".equals(tag)) {
          return new SearchFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia is invalid. Received: ", tag));
      }
      // Index 152. The "_by_keyword" suffix separates this tag from those of 151 and 153.
      case 152: {
        if ("layout/fragment_search_ixtetia_by_keyword_0".equals(tag)) {
          return new HistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia_by_keyword is invalid. Received: ", tag));
      }
      // Index 153. item_ixtetia_search_map at 236 is an item layout with its own tag, matched in
      // the next helper.
      case 153: {
        if ("layout/fragment_search_ixtetia_map_view_0".equals(tag)) {
          return new NailPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia_map_view is invalid. Received: ", tag));
      }
      // Index 154. Recommend-post layouts also sit at 205, 223, 238, 239 and 298, each with its
      // own case and binding.
      case 154: {
        if ("layout/fragment_select_recommend_post_0".equals(tag)) {
          return new ListErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_select_recommend_post is invalid. Received: ", tag));
      }
      // Index 155. As in every case of this helper, a direct call with a null tag throws
      // IllegalArgumentException here, not a NullPointerException.
      case 155: {
        if ("layout/fragment_setting_cancel_policy_0".equals(tag)) {
          return new SettingTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_cancel_policy is invalid. Received: ", tag));
      }
      // Index 156. No other tag in the table contains setting_date_time, so no neighbouring tag
      // overlaps this one.
      case 156: {
        if ("layout/fragment_setting_date_time_0".equals(tag)) {
          return new AcceptDateTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_date_time is invalid. Received: ", tag));
      }
      // Index 157. Compare 103, fragment_menu_setting_direct_booking, whose tag has an extra
      // "menu_" part.
      case 157: {
        if ("layout/fragment_setting_direct_booking_0".equals(tag)) {
          return new AutoConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_direct_booking is invalid. Received: ", tag));
      }
      // Index 158 builds the plain container binding. Index 54 builds SimpleContainerBindingImpl,
      // a different class for a different layout.
      case 158: {
        if ("layout/fragment_share_instagram_0".equals(tag)) {
          return new SimpleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_share_instagram is invalid. Received: ", tag));
      }
      // Index 159. Booking-info screens also use 2, 65, 107, 255 and 274, and each is checked
      // against its own tag.
      case 159: {
        if ("layout/fragment_slide_booking_info_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_slide_booking_info is invalid. Received: ", tag));
      }
      // Index 160. fragment_stations at 161 differs by "_lines", so the next case rejects this
      // tag.
      case 160: {
        if ("layout/fragment_station_lines_0".equals(tag)) {
          return new ListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_station_lines is invalid. Received: ", tag));
      }
      // Index 161. The tag is the plural "fragment_stations", which is a different string from
      // activity_station at 9.
      case 161: {
        if ("layout/fragment_stations_0".equals(tag)) {
          return new StationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_stations is invalid. Received: ", tag));
      }
      // Index 162 starts the numbered step layouts at 162 to 164. There is no step_1 entry in
      // layoutIds, so no index before this one belongs to that run.
      case 162: {
        if ("layout/fragment_step_2_update_user_info_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_2_update_user_info is invalid. Received: ", tag));
      }
      // Index 163. Unlike the other two step layouts, step_3's tag also carries the word salon.
      case 163: {
        if ("layout/fragment_step_3_update_salon_0".equals(tag)) {
          return new SalonRegistrationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_3_update_salon is invalid. Received: ", tag));
      }
      // Index 164. The step_4 map layout is separate from fragment_ixtetia_setting_map at 127 and
      // has its own tag.
      case 164: {
        if ("layout/fragment_step_4_pin_salon_map_0".equals(tag)) {
          return new PinSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_4_pin_salon_map is invalid. Received: ", tag));
      }
      // Indices 165 to 168 are the four tab_ixtetia layouts. Each tag ends in a different word,
      // design, menu, salon or top.
      case 165: {
        if ("layout/fragment_tab_ixtetia_design_0".equals(tag)) {
          return new PostListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_design is invalid. Received: ", tag));
      }
      // Index 166. The menu tab is not one of the menu item includes at 196 to 198, whose tags
      // begin include_.
      case 166: {
        if ("layout/fragment_tab_ixtetia_menu_0".equals(tag)) {
          return new MenuListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_menu is invalid. Received: ", tag));
      }
      // Index 167. Other salon layouts, such as 33, 78, 163, 202 and 203, carry other tags and
      // bindings.
      case 167: {
        if ("layout/fragment_tab_ixtetia_salon_0".equals(tag)) {
          return new SalonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_salon is invalid. Received: ", tag));
      }
      // Index 168 ends the tab run. include_salon_top at 203 shares the word top but not the tag.
      case 168: {
        if ("layout/fragment_tab_ixtetia_top_0".equals(tag)) {
          return new IxtetiaDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_top is invalid. Received: ", tag));
      }
      // Index 169. The thank-you layouts at 30, 169, 315 and 316 are resolved in three places:
      // inline, here and in getDataBinder301To350.
      case 169: {
        if ("layout/fragment_thank_you_booking_0".equals(tag)) {
          return new ConfirmTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_thank_you_booking is invalid. Received: ", tag));
      }
      // Index 170. Transfer history also has activity_transfer_history at 10 and two item layouts
      // at 251 and 301, each with its own tag.
      case 170: {
        if ("layout/fragment_transfer_history_list_0".equals(tag)) {
          return new FastScrollListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_transfer_history_list is invalid. Received: ", tag));
      }
      // Index 171 and its neighbour 172 differ by done against undone. Because "undone" contains
      // "done", only the whole-string equals keeps the two apart.
      case 171: {
        if ("layout/fragment_treament_done_0".equals(tag)) {
          return new ListSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_treament_done is invalid. Received: ", tag));
      }
      // Index 172. fragment_undone_other_reason at 177 is a separate layout whose tag also
      // contains undone.
      case 172: {
        if ("layout/fragment_treament_undone_0".equals(tag)) {
          return new ChangeDateUndoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_treament_undone is invalid. Received: ", tag));
      }
      // Indices 173 to 176 are the four checkout tutorial steps. Only the two-digit step number
      // differs between their tags.
      case 173: {
        if ("layout/fragment_tutorial_checkout_01_0".equals(tag)) {
          return new PaymentTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_01 is invalid. Received: ", tag));
      }
      // Index 174, step 02. Steps 02 and 03 build the two checkout tutorial classes, while 01 and
      // 04 build payment classes.
      case 174: {
        if ("layout/fragment_tutorial_checkout_02_0".equals(tag)) {
          return new CheckoutTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_02 is invalid. Received: ", tag));
      }
      // Index 175, step 03. A tag for step 02 or 04 fails here because the digits are part of the
      // compared string.
      case 175: {
        if ("layout/fragment_tutorial_checkout_03_0".equals(tag)) {
          return new CheckoutTutorialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_03 is invalid. Received: ", tag));
      }
      // Index 176, the last checkout step. dialog_payment_tutorial at 25 is another tutorial
      // layout, resolved inline.
      case 176: {
        if ("layout/fragment_tutorial_checkout_04_0".equals(tag)) {
          return new PaymentCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_04 is invalid. Received: ", tag));
      }
      // Index 177. See 172 for the other layout whose tag contains undone; the two never accept
      // each other's tags.
      case 177: {
        if ("layout/fragment_undone_other_reason_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_undone_other_reason is invalid. Received: ", tag));
      }
      // Indices 178 to 180 are the three unsubscribe steps. fragment_completed_unsubscibed at 57
      // is a separate layout, resolved inline.
      case 178: {
        if ("layout/fragment_unsubscribed_step01_0".equals(tag)) {
          return new ExplainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step01 is invalid. Received: ", tag));
      }
      // Index 179, step02. Its tag differs from those of 178 and 180 only in the step digits.
      case 179: {
        if ("layout/fragment_unsubscribed_step02_0".equals(tag)) {
          return new UnsubscribeReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step02 is invalid. Received: ", tag));
      }
      // Index 180, step03, the last of the unsubscribe run before the schedule update layout.
      case 180: {
        if ("layout/fragment_unsubscribed_step03_0".equals(tag)) {
          return new ReasonConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step03 is invalid. Received: ", tag));
      }
      // Index 181. The schedule layouts at 148 and 149 are in the previous helper, so their tags
      // fail here.
      case 181: {
        if ("layout/fragment_update_schedule_0".equals(tag)) {
          return new WeekdayHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_update_schedule is invalid. Received: ", tag));
      }
      // Index 182 and its variant at 183 differ by "_variant_a". The plain tag is the shorter one
      // and is accepted only here.
      case 182: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new EmailVerifyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_email is invalid. Received: ", tag));
      }
      // Index 183. variant_a tags also exist at 83, 100, 102 and 279, each bound to its own layout
      // and binding.
      case 183: {
        if ("layout/fragment_verify_email_variant_a_0".equals(tag)) {
          return new EmailVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_email_variant_a is invalid. Received: ", tag));
      }
      // Index 184. fragment_input_otp at 90 and layout_otp_code at 278 are other otp layouts with
      // their own tags.
      case 184: {
        if ("layout/fragment_verify_otp_0".equals(tag)) {
          return new PhoneEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_otp is invalid. Received: ", tag));
      }
      // Index 185. The salon invitation layouts at 15, 33 and 185 each have a separate case and
      // binding.
      case 185: {
        if ("layout/fragment_wait_salon_invitation_0".equals(tag)) {
          return new ToolbarTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_wait_salon_invitation is invalid. Received: ", tag));
      }
      // Index 186. layout_subscription_waiting_done_list at 282 contains this tag's stem but is a
      // longer string, so it is matched only in getDataBinder251To300.
      case 186: {
        if ("layout/fragment_waiting_done_list_0".equals(tag)) {
          return new SubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_waiting_done_list is invalid. Received: ", tag));
      }
      // Index 187. fragment_banner_detail at 45 builds the numbered PdfWebView class in the inline
      // switch, so the two classes follow their own layouts.
      case 187: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new PdfWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_webview is invalid. Received: ", tag));
      }
      // Index 188. Gallery layouts also sit at 5, 84, 85, 221 and 222, and each needs its own tag.
      case 188: {
        if ("layout/gallery_item_0".equals(tag)) {
          return new GalleryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for gallery_item is invalid. Received: ", tag));
      }
      // Index 189, a header layout. item_header_view_holder at 224 and item_search_header at 243
      // are other headers, resolved in the next helper.
      case 189: {
        if ("layout/header_customer_page_0".equals(tag)) {
          return new CustomerPageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for header_customer_page is invalid. Received: ", tag));
      }
      // Index 190. SingleTextBinding3 serves include_exit_preview_mode at 195, so the two
      // single-text classes follow their own layouts.
      case 190: {
        if ("layout/header_min_booking_price_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for header_min_booking_price is invalid. Received: ", tag));
      }
      // Index 191. include_available_dates and item_available_date at 210 differ in prefix and
      // plural, so each tag reaches only one case.
      case 191: {
        if ("layout/include_available_dates_0".equals(tag)) {
          return new AvailableDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_available_dates is invalid. Received: ", tag));
      }
      // Index 192. The card error fragments at 51 and 52 are matched inline, and this include is
      // matched here.
      case 192: {
        if ("layout/include_card_error_transfer_method_0".equals(tag)) {
          return new TransferAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_card_error_transfer_method is invalid. Received: ", tag));
      }
      // Index 193. The ConfirmButtonBinding class serves index 57, not this confirm button
      // include.
      case 193: {
        if ("layout/include_confirm_button_0".equals(tag)) {
          return new GuidePaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_confirm_button is invalid. Received: ", tag));
      }
      // Index 194. fragment_booking_detail at 46 builds the unnumbered BookingDetailBinding, and
      // 315 builds the Impl class.
      case 194: {
        if ("layout/include_customer_bill_info_0".equals(tag)) {
          return new BookingDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_customer_bill_info is invalid. Received: ", tag));
      }
      // Index 195. The include_ layouts run from 191 to 204 and cross into the next helper at 201,
      // where the cases switch to an if-not-equal form.
      case 195: {
        if ("layout/include_exit_preview_mode_0".equals(tag)) {
          return new SingleTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_exit_preview_mode is invalid. Received: ", tag));
      }
      // Indices 196 to 198 are the plain, pattern_b and pattern_c menu item includes. The plain
      // tag is a prefix of the other two but is compared whole.
      case 196: {
        if ("layout/include_menu_item_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item is invalid. Received: ", tag));
      }
      // Index 197. Other pattern_b layouts, such as 228, 237, 285 and 290, use other stems and
      // bindings.
      case 197: {
        if ("layout/include_menu_item_pattern_b_0".equals(tag)) {
          return new MenuItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item_pattern_b is invalid. Received: ", tag));
      }
      // Index 198. A pattern_b tag, one letter away, is rejected here.
      case 198: {
        if ("layout/include_menu_item_pattern_c_0".equals(tag)) {
          return new MenuItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item_pattern_c is invalid. Received: ", tag));
      }
      // Index 199. See 111 for the fragment layout that shares the ixtetia_info stem.
      case 199: {
        if ("layout/include_ixtetia_info_0".equals(tag)) {
          return new CustomerFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_ixtetia_info is invalid. Received: ", tag));
      }
      // Index 200 closes this helper, since (200 - 1) / 50 = 3. include_no_ixtetia at 201 shares
      // the include_no_ start but is routed to the next block.
      case 200: {
        if ("layout/include_no_data_search_ixtetia_0".equals(tag)) {
          return new ParticipationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_no_data_search_ixtetia is invalid. Received: ", tag));
      }
    }
    // Reached only for indices this switch does not list. getDataBinder never passes one, because
    // it sends only 151 to 200 here.
    return null;
  }



  // Creates the binding for layout indices 201..250 after checking the view's layout tag.
  public final ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int index, Object tag) {
    // Each case here tests for the mismatch first and returns at the end, without braces. The
    // default branch returns null for any index outside 201 to 250.
    switch (index) {
      // Index 201, reached because (201 - 1) / 50 = 4. include_no_data_search_ixtetia at 200 and
      // this layout sit on either side of the block boundary.
      case 201:
        // The comparison is an exact equals on the literal, so a null tag or a tag with another
        // suffix, such as "layout/include_no_ixtetia_1", fails the check and throws. The literal
        // is the receiver, so a null tag cannot cause a NullPointerException here.
        if (!"layout/include_no_ixtetia_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_no_ixtetia is invalid. Received: ",
              tag));
        }
        return new ParticipationBinding(component, view);
      // Index 202. The include_salon_ stem is shared with 203, and the words after it choose the
      // case.
      case 202:
        if (!"layout/include_salon_area_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_salon_area_station is invalid. Received: ",
              tag));
        }
        return new SalonNavigationBinding(component, view);
      // Index 203, include_salon_top. A tag for 202, which shares the include_salon_ stem, is
      // rejected here.
      case 203:
        if (!"layout/include_salon_top_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_salon_top is invalid. Received: ",
              tag));
        }
        return new SalonDetailBinding(component, view);
      // Index 204, the last include_ layout. The search bar binding is built at no other index in
      // the table.
      case 204:
        if (!"layout/include_search_bar_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_search_bar is invalid. Received: ",
              tag));
        }
        return new SearchBarBinding(component, view);
      // Index 205 is the first item_ layout. The item_ run lasts until 253 and crosses into
      // getDataBinder251To300 at 251.
      case 205:
        if (!"layout/item_add_recommend_posts_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_add_recommend_posts is invalid. Received: ",
              tag));
        }
        return new ItemAddRecommendPostsBindingImpl(component, view);
      // Index 206. fragment_album_custom_list at 39 and bottom_sheet_album_list at 11 are other
      // album layouts, matched inline.
      case 206:
        if (!"layout/item_album_custom_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_album_custom is invalid. Received: ",
              tag));
        }
        return new ItemAlbumCustomBindingImpl(component, view);
      // Index 207. fragment_ixtetia_announcement at 105 and fragment_announcement_detail at 40
      // carry longer tags and other bindings.
      case 207:
        if (!"layout/item_announcement_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_announcement is invalid. Received: ",
              tag));
        }
        return new AnnouncementItemBinding2(component, view);
      // Index 208. item_area_simple at 209 starts with this tag's stem, but the whole-string check
      // sends each to its own case.
      case 208:
        if (!"layout/item_area_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_area is invalid. Received: ", tag));
        }
        return new AreaBinding2(component, view);
      // Index 209. The simple area item builds a label binding, not one of the area classes.
      case 209:
        if (!"layout/item_area_simple_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_area_simple is invalid. Received: ",
              tag));
        }
        return new LabelBinding(component, view);
      // Index 210. See 191 for the include layout named with the plural dates.
      case 210:
        if (!"layout/item_available_date_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_available_date is invalid. Received: ",
              tag));
        }
        return new SlotDayBinding(component, view);
      case 211:
        // This case and case 210 differ only by the "_ixtetia_page" part of the name. A tag meant
        // for one is rejected by the other, so swapping the two indices would make both cases
        // throw.
        if (!"layout/item_available_date_ixtetia_page_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_available_date_ixtetia_page is invalid. Received: ",
              tag));
        }
        return new SlotDayBinding2(component, view);
      // Index 212. item_memo_photo at 225 and fragment_bottom_sheet_memo at 50 are other memo
      // layouts with their own tags.
      case 212:
        if (!"layout/item_booking_memo_image_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_booking_memo_image is invalid. Received: ",
              tag));
        }
        return new ThumbnailCardBinding(component, view);
      // Index 213. fragment_country_code_list at 60 shares the country_code words but is matched
      // inline, with another binding.
      case 213:
        if (!"layout/item_country_code_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_country_code is invalid. Received: ",
              tag));
        }
        return new CountryCodeItemBinding(component, view);
      // Index 214. Coupon layouts also use 61, 109 and 254, and each is compared against its own
      // full tag.
      case 214:
        if (!"layout/item_coupon_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_coupon is invalid. Received: ", tag));
        }
        return new CouponItemBinding(component, view);
      // Index 215. The card form fragment at 34 is resolved inline, with a different binding.
      case 215:
        if (!"layout/item_credit_card_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_credit_card is invalid. Received: ",
              tag));
        }
        return new CreditCardItemBinding(component, view);
      // Index 216. item_ixtetia_reservation at 234 is a separate item layout with another binding.
      case 216:
        if (!"layout/item_customer_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_customer_reservation is invalid. Received: ",
              tag));
        }
        return new BookingItemBinding(component, view);
      // Index 217. The design insight items at 217 and 218 share a stem, and the filter_option or
      // post ending chooses the case.
      case 217:
        if (!"layout/item_design_insight_filter_option_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_design_insight_filter_option is invalid. Received: ",
              tag));
        }
        return new RadioOptionBinding(component, view);
      // Index 218. fragment_design_insight at 72 begins with fragment_ rather than item_, so it
      // never reaches this block.
      case 218:
        if (!"layout/item_design_insight_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_design_insight_post is invalid. Received: ",
              tag));
        }
        return new InsightPostBinding(component, view);
      // Index 219. item_favorite_design and item_favorite_ixtetia at 220 differ only in their last
      // word.
      case 219:
        if (!"layout/item_favorite_design_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_favorite_design is invalid. Received: ",
              tag));
        }
        return new ItemFavoriteDesignBindingImpl(component, view);
      // Index 220. A tag for 219, the other favorite item, fails here and throws.
      case 220:
        if (!"layout/item_favorite_ixtetia_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_favorite_ixtetia is invalid. Received: ",
              tag));
        }
        return new IxtetiaAvatarBinding(component, view);
      // Index 221. The "_multi" part separates this from item_gallery_select at 222, and the
      // prefix separates it from fragment_gallery_multi_select at 84.
      case 221:
        if (!"layout/item_gallery_multi_select_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_gallery_multi_select is invalid. Received: ",
              tag));
        }
        return new ImageToggleBinding(component, view);
      // Index 222 builds an Impl binding from the app.databinding.bindings package, one of seven
      // such imports in this file, and passes it the same two arguments.
      case 222:
        if (!"layout/item_gallery_select_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_gallery_select is invalid. Received: ",
              tag));
        }
        return new ItemGallerySelectBindingImpl(component, view);
      // Index 223. Another app.databinding.bindings class; item_header_view_holder at 224 is the
      // next header item, with its own case.
      case 223:
        if (!"layout/item_header_set_recommend_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_header_set_recommend_post is invalid. Received: ",
              tag));
        }
        return new ItemHeaderSetRecommendPostBindingImpl(component, view);
      // Index 224. item_search_header at 243 is another header item with its own case and binding.
      case 224:
        if (!"layout/item_header_view_holder_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_header_view_holder is invalid. Received: ",
              tag));
        }
        return new RootLayoutBinding(component, view);
      // Index 225. See 212 for the other memo image item.
      case 225:
        if (!"layout/item_memo_photo_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_memo_photo is invalid. Received: ",
              tag));
        }
        return new ImagePickerBinding(component, view);
      // Index 226. The booking menu item layouts at 270 to 273 have layout_item_ tags and are
      // matched in the next helper or by the View[] overload.
      case 226:
        if (!"layout/item_menu_booking_full_category_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_menu_booking_full_category is invalid. Received: ",
              tag));
        }
        return new TempMenuItemBinding(component, view);
      // Index 227. menu_ixtetia_page_item at 289 looks similar but is a different layout, handled
      // in getDataBinder251To300.
      case 227:
        if (!"layout/item_menu_ixtetia_page_top_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_menu_ixtetia_page_top is invalid. Received: ",
              tag));
        }
        return new MenuItemCardBinding(component, view);
      case 228:
        // Cases 227, 228 and 229 share the "item_menu_ixtetia_page_top" stem. Only the full string
        // with its "_pattern_b" or "_pattern_c" part selects 228 or 229, and the plain stem is
        // accepted only by 227.
        if (!"layout/item_menu_ixtetia_page_top_pattern_b_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_menu_ixtetia_page_top_pattern_b is invalid. Received: ",
              tag));
        }
        return new MenuItemPatternBinding3(component, view);
      // Index 229 builds a numbered card class while 228 builds a pattern class, so the two
      // pattern layouts use unrelated class families.
      case 229:
        if (!"layout/item_menu_ixtetia_page_top_pattern_c_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_menu_ixtetia_page_top_pattern_c is invalid. Received: ",
              tag));
        }
        return new MenuItemCardBinding2(component, view);
      // Index 230. The post detail item binding built here is used at no other index.
      case 230:
        if (!"layout/item_nail_design_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_nail_design is invalid. Received: ",
              tag));
        }
        return new PostDetailItemBinding(component, view);
      // Index 231. dialog_add_salon_type at 16 has the same words and is matched inline with its
      // own binding.
      case 231:
        if (!"layout/item_ixtetia_add_salon_type_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_add_salon_type is invalid. Received: ",
              tag));
        }
        return new SalonTypeBinding2(component, view);
      // Index 232. Another Impl class from app.databinding.bindings, built with the component and
      // view like the others.
      case 232:
        if (!"layout/item_ixtetia_page_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_page_post is invalid. Received: ",
              tag));
        }
        return new ItemIxtetiaPagePostBindingImpl(component, view);
      // Index 233. Past reservation items here and fragment_past_reservation_ixtetia at 132 are
      // matched in different helpers.
      case 233:
        if (!"layout/item_ixtetia_past_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_past_reservation is invalid. Received: ",
              tag));
        }
        return new ReservationItemBinding2(component, view);
      // Index 234. Reservation item bindings are numbered per layout: 241 builds the unnumbered
      // class, 233 the second and this index the third.
      case 234:
        if (!"layout/item_ixtetia_reservation_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_reservation is invalid. Received: ",
              tag));
        }
        return new ReservationItemBinding3(component, view);
      // Index 235. Compare 231, whose tag adds "add_" before salon_type.
      case 235:
        if (!"layout/item_ixtetia_salon_type_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_salon_type is invalid. Received: ",
              tag));
        }
        return new SalonTypeBinding(component, view);
      // Index 236. See 153 for the search map view fragment in the previous block.
      case 236:
        if (!"layout/item_ixtetia_search_map_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_search_map is invalid. Received: ",
              tag));
        }
        return new IxtetiaPostBinding(component, view);
      case 237:
        // The whole name, including "_pattern_b" and the trailing "_0", must match. For example,
        // "layout/item_ixtetia_search_map_0" is accepted only by case 236 and throws here.
        if (!"layout/item_ixtetia_search_pattern_b_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_ixtetia_search_pattern_b is invalid. Received: ",
              tag));
        }
        return new IxtetiaProfileBinding2(component, view);
      // Index 238. The other PostDetail numbers go to 7 and 134, so each number follows its own
      // layout.
      case 238:
        if (!"layout/item_recommend_design_post_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_recommend_design_post is invalid. Received: ",
              tag));
        }
        return new PostDetailBinding3(component, view);
      // Index 239. item_recommend_post_photo and item_recommend_design_post at 238 share only the
      // item_recommend_ start.
      case 239:
        if (!"layout/item_recommend_post_photo_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_recommend_post_photo is invalid. Received: ",
              tag));
        }
        return new PhotoItemBinding(component, view);
      // Index 240. item_reservation_booking and item_reservation_in_message at 241 differ after
      // item_reservation_.
      case 240:
        if (!"layout/item_reservation_booking_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_reservation_booking is invalid. Received: ",
              tag));
        }
        return new BookingHistoryItemBinding(component, view);
      // Index 241. See 234 for how the reservation item bindings are numbered.
      case 241:
        if (!"layout/item_reservation_in_message_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_reservation_in_message is invalid. Received: ",
              tag));
        }
        return new ReservationItemBinding(component, view);
      // Index 242. item_sale is the shortest tag in this block, and longer sale tags such as
      // fragment_sale_booking_detail at 144 cannot equal it.
      case 242:
        if (!"layout/item_sale_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_sale is invalid. Received: ", tag));
        }
        return new SaleBookingItemBinding2(component, view);
      // Index 243. item_search_ tags run from 243 to 247, and the words after that stem decide the
      // case.
      case 243:
        if (!"layout/item_search_header_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_search_header is invalid. Received: ",
              tag));
        }
        return new TextItemBinding2(component, view);
      // Index 244. See 124 and 160 for the other line layouts, each in its own helper.
      case 244:
        if (!"layout/item_search_line_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_search_line is invalid. Received: ",
              tag));
        }
        return new StationItemBinding(component, view);
      // Index 245. item_search_result_area and item_search_result_station at 246 share
      // item_search_result_.
      case 245:
        if (!"layout/item_search_result_area_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_search_result_area is invalid. Received: ",
              tag));
        }
        return new ItemSearchResultAreaBindingImpl(component, view);
      // Index 246. item_search_station at 247 lacks "result_", so it cannot match here.
      case 246:
        if (!"layout/item_search_result_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_search_result_station is invalid. Received: ",
              tag));
        }
        return new StationSearchItemBinding(component, view);
      // Index 247. item_station at 249 is the shorter station item tag, with its own case.
      case 247:
        if (!"layout/item_search_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_search_station is invalid. Received: ",
              tag));
        }
        return new StationItemBinding2(component, view);
      // Index 248. The placeholder binding built for the spacing date item is used at no other
      // index.
      case 248:
        if (!"layout/item_spacing_date_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_spacing_date is invalid. Received: ",
              tag));
        }
        return new PlaceholderBinding(component, view);
      // Index 249. See 247 for the search station item; neither accepts the other's tag.
      case 249:
        if (!"layout/item_station_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_station is invalid. Received: ", tag));
        }
        return new StationBinding2(component, view);
      // Index 250, the last in this helper, since (250 - 1) / 50 = 4. 251 and above go to
      // getDataBinder251To300.
      case 250:
        if (!"layout/item_top_menu_0".equals(tag)) {
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_top_menu is invalid. Received: ",
              tag));
        }
        return new MenuPatternsBinding(component, view);
      // Any index outside 201 to 250 lands here. getDataBinder never sends one, since its dispatch
      // gives block 4 only to 201 to 250.
      default:
        return null;
    }
  }

  /**
   * Lists further mappers for the data binding library to consult. Here it is a single mapper from
   * the library's base adapters, created new on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The DataBinderMapperImpl imported here comes from androidx.databinding.library.baseAdapters,
    // not from this package.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a binding variable id into its name through the BindingKeys table.
   */
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that is not in BindingKeys, so ids outside 0 to 81
    // give null rather than an exception. For example, 45 gives "ixtetia" and 0 gives "_all".
    return BindingKeys.keys.get(id);
  }

    /**
     * Resolves indices 251 to 300, reached when (index - 1) / 50 = 5. The local finals below are
     * set from literals, so they are constant expressions and legal case labels. A direct call
     * with a null tag throws IllegalArgumentException from whichever case the index selects.
     */
    public final ViewDataBinding getDataBinder251To300(DataBindingComponent component, View view, int output, Object tag) {
        // Each local value must equal the index written into layoutIds for the same layout, 251
        // for item_transfer_history. These names are visible only inside this method.
        final int LAYOUT_ITEMTRANSFERHISTORY = 251;
        final int LAYOUT_ITEMVIEWIMAGESCALE = 252;
        final int LAYOUT_ITEMVIEWSALONPHOTO = 253;
        final int LAYOUT_LAYOUTCOUPONCODEEXPLAIN = 254;
        final int LAYOUT_LAYOUTCUSTOMERBOOKINGINFO = 255;
        final int LAYOUT_LAYOUTCUSTOMERBOOKINGREVIEW = 256;
        final int LAYOUT_LAYOUTCUSTOMERGUEST = 257;
        final int LAYOUT_LAYOUTCUSTOMERINFORMATION = 258;
        final int LAYOUT_LAYOUTCUSTOMERPAYMENTINFORMATION = 259;
        final int LAYOUT_LAYOUTCUSTOMERPAYMENTMETHODSELECTION = 260;
        final int LAYOUT_LAYOUTCUSTOMERRANKPOINTSSTAT = 261;
        final int LAYOUT_LAYOUTCUSTOMERRESERVATIONINFO = 262;
        final int LAYOUT_LAYOUTDROPDOWNLIST = 263;
        final int LAYOUT_LAYOUTEDITFILTERNEW = 264;
        final int LAYOUT_LAYOUTEDITIMAGEADDTEXT = 265;
        final int LAYOUT_LAYOUTFIELDREQUIREDEDITTEXT = 266;
        final int LAYOUT_LAYOUTFILTERIMAGENEW = 267;
        final int LAYOUT_LAYOUTINSIGHTPROGRESSBAR = 268;
        final int LAYOUT_LAYOUTINSIGHTREVIEWSTATISTICS = 269;
        final int LAYOUT_LAYOUTITEMBOOKINGMENU = 270;
        final int LAYOUT_LAYOUTITEMBOOKINGMENUTYPECATEGORY = 271;
        final int LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENU = 272;
        final int LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENUTYPECATEGORY = 273;
        // The constant names for 274 to 277 spell the middle part differently from the
        // layout_ixtetia_ tags they stand for; only their values are used.
        final int LAYOUT_LAYOUTNAILISTBOOKINGINFO = 274;
        final int LAYOUT_LAYOUTNAILISTINFORMATION = 275;
        final int LAYOUT_LAYOUTNAILISTINSERTINFO = 276;
        final int LAYOUT_LAYOUTNAILISTREVIEWSTATICITEM = 277;
        final int LAYOUT_LAYOUTOTPCODE = 278;
        final int LAYOUT_LAYOUTOTPCODEVARIANTA = 279;
        final int LAYOUT_LAYOUTPERMISSIONNEW = 280;
        final int LAYOUT_LAYOUTREDDOTEDITTEXT = 281;
        final int LAYOUT_LAYOUTSUBSCRIPTIONWAITINGDONELIST = 282;
        final int LAYOUT_LISTGROUPITEMDRAGGABLE = 283;
        final int LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGE = 284;
        final int LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNB = 285;
        final int LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNC = 286;
        final int LAYOUT_MENUBOOKINGDETAILLAYOUT = 287;
        final int LAYOUT_MENUBOOKINGLAYOUT = 288;
        final int LAYOUT_MENUNAILISTPAGEITEM = 289;
        final int LAYOUT_MENUNAILISTPAGEITEMPATTERNB = 290;
        final int LAYOUT_MENUNAILISTPAGEITEMPATTERNC = 291;
        final int LAYOUT_MESSAGELEFTITEM = 292;
        final int LAYOUT_MESSAGERIGHTITEM = 293;
        final int LAYOUT_NAILISTBOOKINGITEM = 294;
        final int LAYOUT_NOTIFICATIONBOOKINGITEM = 295;
        final int LAYOUT_POPUPREMINDERUPDATEBANKINFO = 296;
        final int LAYOUT_POSTITEM = 297;
        final int LAYOUT_RECOMMENDPOSTLAYOUT = 298;
        final int LAYOUT_RECYCLERVIEWLOADMORE = 299;
        // 300 is the top of this block; 301 and above go to getDataBinder301To350.
        final int LAYOUT_SEARCHNAILISTITEM = 300;


        // No default branch: an unlisted index falls through to the return null at the end.
        switch (output) {
            // Index 251, item_transfer_history. transfer_history_item at 301 reverses the word
            // order and is handled by the next helper with another binding.
            case LAYOUT_ITEMTRANSFERHISTORY: {
                if ("layout/item_transfer_history_0".equals(tag)) {
                    return new OrderSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_transfer_history is invalid. Received: ", tag));

            }
            // Index 252. item_view_image_scale and item_view_salon_photo at 253 share item_view_,
            // and the rest of the tag decides.
            case LAYOUT_ITEMVIEWIMAGESCALE: {
                if ("layout/item_view_image_scale_0".equals(tag)) {
                    return new ScaleImageBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_view_image_scale is invalid. Received: ", tag));

            }
            // Index 253, the last item_ layout. layout_ tags follow from 254.
            case LAYOUT_ITEMVIEWSALONPHOTO: {
                if ("layout/item_view_salon_photo_0".equals(tag)) {
                    return new SingleImageBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_view_salon_photo is invalid. Received: ", tag));

            }
            // Index 254. TextItemBinding2 serves item_search_header at 243, so the two text item
            // classes follow their own layouts.
            case LAYOUT_LAYOUTCOUPONCODEEXPLAIN: {
                if ("layout/layout_coupon_code_explain_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_coupon_code_explain is invalid. Received: ", tag));

            }
            // Index 255. The binding's constructor takes a View array, so the single root is
            // wrapped; the View[] overload of getDataBinder builds the same class from the full
            // array.
            case LAYOUT_LAYOUTCUSTOMERBOOKINGINFO: {
                if ("layout/layout_customer_booking_info_0".equals(tag)) {
                    return new PriceSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_info is invalid. Received: ", tag));

            }
            // Index 256. Another binding built from an array; the View[] overload also lists it,
            // under case 256.
            case LAYOUT_LAYOUTCUSTOMERBOOKINGREVIEW: {
                if ("layout/layout_customer_booking_review_0".equals(tag)) {
                    return new ReviewItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_review is invalid. Received: ", tag));

            }
            // Index 257. Unlike its array-built neighbours 256 and 258, this binding takes a plain
            // View and has no case in the View[] overload.
            case LAYOUT_LAYOUTCUSTOMERGUEST: {
                if ("layout/layout_customer_guest_0".equals(tag)) {
                    return new MemberPointBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_guest is invalid. Received: ", tag));

            }
            // Index 258. Wrapped in a one-element array like 255; case 258 of the View[] overload
            // passes all the root views instead.
            case LAYOUT_LAYOUTCUSTOMERINFORMATION: {
                if ("layout/layout_customer_information_0".equals(tag)) {
                    return new RankingItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_information is invalid. Received: ", tag));

            }
            // Index 259. This binding is built from an array, and
            // layout_customer_payment_method_selection at 260 is the next array-built case.
            case LAYOUT_LAYOUTCUSTOMERPAYMENTINFORMATION: {
                if ("layout/layout_customer_payment_information_0".equals(tag)) {
                    return new BookingPaymentBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_information is invalid. Received: ", tag));

            }
            // Index 260. It shares the layout_customer_payment_ stem with 259, and the ending
            // decides between them.
            case LAYOUT_LAYOUTCUSTOMERPAYMENTMETHODSELECTION: {
                if ("layout/layout_customer_payment_method_selection_0".equals(tag)) {
                    return new PaymentMethodBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_method_selection is invalid. Received: ", tag));

            }
            // Index 261 takes a single View. A call through the View[] overload with this layout
            // finds no case and returns null.
            case LAYOUT_LAYOUTCUSTOMERRANKPOINTSSTAT: {
                if ("layout/layout_customer_rank_points_stat_0".equals(tag)) {
                    return new RankCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_rank_points_stat is invalid. Received: ", tag));

            }
            // Index 262. Array-built, with its own case in the View[] overload.
            case LAYOUT_LAYOUTCUSTOMERRESERVATIONINFO: {
                if ("layout/layout_customer_reservation_info_0".equals(tag)) {
                    return new BookingInfoBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_reservation_info is invalid. Received: ", tag));

            }
            // Index 263. From here to 269 each binding takes a single View rather than an array.
            case LAYOUT_LAYOUTDROPDOWNLIST: {
                if ("layout/layout_drop_down_list_0".equals(tag)) {
                    return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_drop_down_list is invalid. Received: ", tag));

            }
            // Index 264. layout_edit_filter_new and layout_filter_image_new at 267 use similar
            // words in another order and build different image bindings.
            case LAYOUT_LAYOUTEDITFILTERNEW: {
                if ("layout/layout_edit_filter_new_0".equals(tag)) {
                    return new EditImageFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_edit_filter_new is invalid. Received: ", tag));

            }
            // Index 265. The font binding built here is used at no other index.
            case LAYOUT_LAYOUTEDITIMAGEADDTEXT: {
                if ("layout/layout_edit_image_add_text_0".equals(tag)) {
                    return new EditImageFontBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_edit_image_add_text is invalid. Received: ", tag));

            }
            // Index 266. layout_red_dot_edit_text at 281 is another edit text layout with its own
            // binding.
            case LAYOUT_LAYOUTFIELDREQUIREDEDITTEXT: {
                if ("layout/layout_field_required_edit_text_0".equals(tag)) {
                    return new TextInputBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_field_required_edit_text is invalid. Received: ", tag));

            }
            // Index 267. See 264 for the tag with similar words in another order.
            case LAYOUT_LAYOUTFILTERIMAGENEW: {
                if ("layout/layout_filter_image_new_0".equals(tag)) {
                    return new EditImageBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_filter_image_new is invalid. Received: ", tag));

            }
            // Index 268. The insight progress bar builds a point progress binding; the insight
            // fragment itself is at 91.
            case LAYOUT_LAYOUTINSIGHTPROGRESSBAR: {
                if ("layout/layout_insight_progress_bar_0".equals(tag)) {
                    return new PointProgressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_insight_progress_bar is invalid. Received: ", tag));

            }
            // Index 269. Review statistics layouts appear here and at 277, with different numbered
            // insight review bindings.
            case LAYOUT_LAYOUTINSIGHTREVIEWSTATISTICS: {
                if ("layout/layout_insight_review_statistics_0".equals(tag)) {
                    return new InsightReviewBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_insight_review_statistics is invalid. Received: ", tag));

            }
            // Indices 270 to 275 are all built from arrays. This one wraps the root like 255 and
            // has a matching case in the View[] overload.
            case LAYOUT_LAYOUTITEMBOOKINGMENU: {
                if ("layout/layout_item_booking_menu_0".equals(tag)) {
                    return new MenuTimeBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu is invalid. Received: ", tag));

            }
            // Index 271. Its tag extends 270's tag with a type_category suffix and is compared
            // whole.
            case LAYOUT_LAYOUTITEMBOOKINGMENUTYPECATEGORY: {
                if ("layout/layout_item_booking_menu_type_category_0".equals(tag)) {
                    return new TitleTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu_type_category is invalid. Received: ", tag));

            }
            // Index 272. The selected menu layout builds MenuTimeBinding, while 270 builds
            // MenuTimeBindingImpl: two classes for two layouts.
            case LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENU: {
                if ("layout/layout_item_selected_booking_menu_0".equals(tag)) {
                    return new MenuTimeBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu is invalid. Received: ", tag));

            }
            // Index 273. See 271 for the unselected type_category layout.
            case LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENUTYPECATEGORY: {
                if ("layout/layout_item_selected_booking_menu_type_category_0".equals(tag)) {
                    return new TitleBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu_type_category is invalid. Received: ", tag));

            }
            // Index 274. See 107 for the fragment layout with the same booking_info ending.
            case LAYOUT_LAYOUTNAILISTBOOKINGINFO: {
                if ("layout/layout_ixtetia_booking_info_0".equals(tag)) {
                    return new ReservationSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_booking_info is invalid. Received: ", tag));

            }
            // Index 275, the last array-built index in the table; 276 goes back to a single-View
            // constructor.
            case LAYOUT_LAYOUTNAILISTINFORMATION: {
                if ("layout/layout_ixtetia_information_0".equals(tag)) {
                    return new ProfileBarrierBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_information is invalid. Received: ", tag));

            }
            // Index 276. SalonInfoBindingImpl is a separate class from the numbered SalonInfo
            // bindings at 33 and 116.
            case LAYOUT_LAYOUTNAILISTINSERTINFO: {
                if ("layout/layout_ixtetia_insert_info_0".equals(tag)) {
                    return new SalonInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_insert_info is invalid. Received: ", tag));

            }
            // Index 277. See 269 for the other review statistics layout.
            case LAYOUT_LAYOUTNAILISTREVIEWSTATICITEM: {
                if ("layout/layout_ixtetia_review_static_item_0".equals(tag)) {
                    return new InsightReviewBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_review_static_item is invalid. Received: ", tag));

            }
            // Index 278. layout_otp_code is a prefix of layout_otp_code_variant_a at 279, and the
            // full comparison keeps them apart.
            case LAYOUT_LAYOUTOTPCODE: {
                if ("layout/layout_otp_code_0".equals(tag)) {
                    return new OtpCodeBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_otp_code is invalid. Received: ", tag));

            }
            // Index 279. The variant's binding class is used only at this index.
            case LAYOUT_LAYOUTOTPCODEVARIANTA: {
                if ("layout/layout_otp_code_variant_a_0".equals(tag)) {
                    return new OtpCodeBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_otp_code_variant_a is invalid. Received: ", tag));

            }
            // Index 280. No other tag in the table contains permission, so no other case competes
            // for it.
            case LAYOUT_LAYOUTPERMISSIONNEW: {
                if ("layout/layout_permission_new_0".equals(tag)) {
                    return new PermissionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_permission_new is invalid. Received: ", tag));

            }
            // Index 281. See 266 for the other edit text layout.
            case LAYOUT_LAYOUTREDDOTEDITTEXT: {
                if ("layout/layout_red_dot_edit_text_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_red_dot_edit_text is invalid. Received: ", tag));

            }
            // Index 282. See 186 for the shorter waiting_done_list tag in the previous helper.
            case LAYOUT_LAYOUTSUBSCRIPTIONWAITINGDONELIST: {
                if ("layout/layout_subscription_waiting_done_list_0".equals(tag)) {
                    return new SentenceNoteBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_subscription_waiting_done_list is invalid. Received: ", tag));

            }
            // Indices 283 to 286 are the draggable list group items. 283's tag is a prefix of the
            // other three.
            case LAYOUT_LISTGROUPITEMDRAGGABLE: {
                if ("layout/list_group_item_draggable_0".equals(tag)) {
                    return new ExpandableMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable is invalid. Received: ", tag));

            }
            // Index 284. The design_image tag is in turn a prefix of 285 and 286.
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGE: {
                if ("layout/list_group_item_draggable_design_image_0".equals(tag)) {
                    return new ExpandableMenuBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image is invalid. Received: ", tag));

            }
            // Index 285, pattern_b. It builds a card binding, while 286 builds a menu item
            // binding.
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNB: {
                if ("layout/list_group_item_draggable_design_image_pattern_b_0".equals(tag)) {
                    return new MenuItemCardBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image_pattern_b is invalid. Received: ", tag));

            }
            // Index 286, pattern_c. One letter separates its tag from 285's.
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNC: {
                if ("layout/list_group_item_draggable_design_image_pattern_c_0".equals(tag)) {
                    return new MenuItemBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image_pattern_c is invalid. Received: ", tag));

            }
            // Index 287. menu_booking_detail_layout and menu_booking_layout at 288 differ by
            // "_detail".
            case LAYOUT_MENUBOOKINGDETAILLAYOUT: {
                if ("layout/menu_booking_detail_layout_0".equals(tag)) {
                    return new BillSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_booking_detail_layout is invalid. Received: ", tag));

            }
            // Index 288. A tag for 287, which adds "_detail", fails here and throws.
            case LAYOUT_MENUBOOKINGLAYOUT: {
                if ("layout/menu_booking_layout_0".equals(tag)) {
                    return new PriceDetailBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_booking_layout is invalid. Received: ", tag));

            }
            // Indices 289 to 291 are the menu page item and its b and c patterns. See 196 to 198
            // and 227 to 229 for the other three-way pattern sets.
            case LAYOUT_MENUNAILISTPAGEITEM: {
                if ("layout/menu_ixtetia_page_item_0".equals(tag)) {
                    return new IncludeMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item is invalid. Received: ", tag));

            }
            // Index 290. Its pattern_b binding is MenuItemPatternBinding, while 197 and 228 use
            // other classes for their pattern_b layouts.
            case LAYOUT_MENUNAILISTPAGEITEMPATTERNB: {
                if ("layout/menu_ixtetia_page_item_pattern_b_0".equals(tag)) {
                    return new MenuItemPatternBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item_pattern_b is invalid. Received: ", tag));

            }
            // Index 291, pattern_c. Its binding is the second MenuItemPattern class.
            case LAYOUT_MENUNAILISTPAGEITEMPATTERNC: {
                if ("layout/menu_ixtetia_page_item_pattern_c_0".equals(tag)) {
                    return new MenuItemPatternBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item_pattern_c is invalid. Received: ", tag));

            }
            // Index 292. message_left_item and message_right_item at 293 differ by one word and
            // build separate left and right bindings.
            case LAYOUT_MESSAGELEFTITEM: {
                if ("layout/message_left_item_0".equals(tag)) {
                    return new MessageLeftBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for message_left_item is invalid. Received: ", tag));

            }
            // Index 293. A left message tag fails here and throws.
            case LAYOUT_MESSAGERIGHTITEM: {
                if ("layout/message_right_item_0".equals(tag)) {
                    return new MessageRightBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for message_right_item is invalid. Received: ", tag));

            }
            // Index 294. Its tag begins with ixtetia_ rather than item_, unlike the item layouts
            // at 205 to 253.
            case LAYOUT_NAILISTBOOKINGITEM: {
                if ("layout/ixtetia_booking_item_0".equals(tag)) {
                    return new IxtetiaBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for ixtetia_booking_item is invalid. Received: ", tag));

            }
            // Index 295. The notification item binding built here is used at no other index.
            case LAYOUT_NOTIFICATIONBOOKINGITEM: {
                if ("layout/notification_booking_item_0".equals(tag)) {
                    return new NotificationItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for notification_booking_item is invalid. Received: ", tag));

            }
            // Index 296. popup_reminder_update_bank_info and dialog_reminder_update_bank_info at
            // 28 share words but differ in prefix, binding class and the method that resolves
            // them.
            case LAYOUT_POPUPREMINDERUPDATEBANKINFO: {
                if ("layout/popup_reminder_update_bank_info_0".equals(tag)) {
                    return new FrameBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for popup_reminder_update_bank_info is invalid. Received: ", tag));

            }
            // Index 297. post_item is compared whole, so longer tags such as
            // item_ixtetia_page_post at 232 never land here.
            case LAYOUT_POSTITEM: {
                if ("layout/post_item_0".equals(tag)) {
                    return new HotPostItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for post_item is invalid. Received: ", tag));

            }
            // Index 298. See 154 for the list of recommend-post layouts.
            case LAYOUT_RECOMMENDPOSTLAYOUT: {
                if ("layout/recommend_post_layout_0".equals(tag)) {
                    return new PostItemBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for recommend_post_layout is invalid. Received: ", tag));

            }
            // Index 299. No other tag in the table contains loadmore.
            case LAYOUT_RECYCLERVIEWLOADMORE: {
                if ("layout/recyclerview_loadmore_0".equals(tag)) {
                    return new RelativeLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for recyclerview_loadmore is invalid. Received: ", tag));

            }
            // Index 300, the last of this block, since (300 - 1) / 50 = 5.
            case LAYOUT_SEARCHNAILISTITEM: {
                if ("layout/search_ixtetia_item_0".equals(tag)) {
                    return new SuggestFollowerItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for search_ixtetia_item is invalid. Received: ", tag));

            }
        }
        // Reached only for an index this method has no case for.
        return null;
    }

    /**
     * Resolves 301 to 316, reached when (index - 1) / 50 = 6. Indices 317 to 350 have no entry in
     * layoutIds, so for them the switch finds no case and null is returned.
     */
    public final ViewDataBinding getDataBinder301To350(DataBindingComponent component, View view, int output, Object tag) {
        // Local constant labels, as in getDataBinder251To300. 301 must match
        // transfer_history_item's entry in layoutIds.
        final int LAYOUT_TRANSFERHISTORYITEM = 301;
        final int LAYOUT_TREATMENTDIALOG = 302;
        final int LAYOUT_VIEWSTUBAUTOMESSAGEREQUESTEDRESERVATION = 303;
        final int LAYOUT_VIEWSTUBCONFIRMBOOKINGSTYLEB = 304;
        final int LAYOUT_VIEWSTUBCUSTOMERBOOKINGPOSTREVIEW = 305;
        final int LAYOUT_VIEWSTUBCUSTOMERHISTORYPOINTS = 306;
        final int LAYOUT_VIEWSTUBCUSTOMERINVITEFRIENDCUSTOMER = 307;
        // The constant names from 308 to 313 spell the middle part differently from the
        // view_stub_ixtetia_ tags; only their values are compared.
        final int LAYOUT_VIEWSTUBNAILISTINITIALTUTORIAL = 308;
        final int LAYOUT_VIEWSTUBNAILISTINPUTMEMO = 309;
        final int LAYOUT_VIEWSTUBNAILISTINVITEFRIENDCUSTOMER = 310;
        final int LAYOUT_VIEWSTUBNAILISTPAGEVIEW = 311;
        final int LAYOUT_VIEWSTUBNAILISTPOSTINITIALTUTORIAL = 312;
        final int LAYOUT_VIEWSTUBNAILISTTUTORIALCREATEMENU = 313;
        final int LAYOUT_VIEWSTUBSEEMORENAILISTPOST = 314;
        final int LAYOUT_VIEWSTUBTHANKSAUTOCONFIRMBOOKING = 315;
        // 316 is the highest index in layoutIds and the last label used in this file.
        final int LAYOUT_VIEWSTUBTHANKSMANUALCONFIRMBOOKING = 316;


        switch (output) {
            // Index 301. See 251 for item_transfer_history, whose tag reverses the word order.
            case LAYOUT_TRANSFERHISTORYITEM: {
                if ("layout/transfer_history_item_0".equals(tag)) {
                    return new SalesFeeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for transfer_history_item is invalid. Received: ", tag));

            }
            // Index 302. fragment_card_error_before_4days at 52 builds the plain
            // CustomerBookingBinding, a different class from the Impl one here.
            case LAYOUT_TREATMENTDIALOG: {
                if ("layout/treatment_dialog_0".equals(tag)) {
                    return new CustomerBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for treatment_dialog is invalid. Received: ", tag));

            }
            // Indices 303 to 316 are the view_stub_ layouts. Each tag starts with
            // layout/view_stub_ and is compared in full.
            case LAYOUT_VIEWSTUBAUTOMESSAGEREQUESTEDRESERVATION: {
                if ("layout/view_stub_auto_message_requested_reservation_0".equals(tag)) {
                    return new ClickableCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_auto_message_requested_reservation is invalid. Received: ", tag));

            }
            // Index 304. There is no style_a entry in the table, so no neighbouring tag differs
            // from this one by a single letter.
            case LAYOUT_VIEWSTUBCONFIRMBOOKINGSTYLEB: {
                if ("layout/view_stub_confirm_booking_style_b_0".equals(tag)) {
                    return new PolicyStyleBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_confirm_booking_style_b is invalid. Received: ", tag));

            }
            // Index 305. See 135 for fragment_post_review, matched two helpers earlier.
            case LAYOUT_VIEWSTUBCUSTOMERBOOKINGPOSTREVIEW: {
                if ("layout/view_stub_customer_booking_post_review_0".equals(tag)) {
                    return new PostReviewBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_booking_post_review is invalid. Received: ", tag));

            }
            // Index 306. The card info binding built here is used at no other index.
            case LAYOUT_VIEWSTUBCUSTOMERHISTORYPOINTS: {
                if ("layout/view_stub_customer_history_points_0".equals(tag)) {
                    return new CardInfoBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_history_points is invalid. Received: ", tag));

            }
            // Index 307. view_stub_customer_invite_friend_customer and
            // view_stub_ixtetia_invite_friend_customer at 310 differ only in their second word.
            case LAYOUT_VIEWSTUBCUSTOMERINVITEFRIENDCUSTOMER: {
                if ("layout/view_stub_customer_invite_friend_customer_0".equals(tag)) {
                    return new InviteFriendBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_invite_friend_customer is invalid. Received: ", tag));

            }
            // Index 308. The initial tutorial stubs at 308 and 312 differ by "_post", and the
            // create-menu tutorial stub at 313 by its ending.
            case LAYOUT_VIEWSTUBNAILISTINITIALTUTORIAL: {
                if ("layout/view_stub_ixtetia_initial_tutorial_0".equals(tag)) {
                    return new RemainingStepsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_initial_tutorial is invalid. Received: ", tag));

            }
            // Index 309. Other memo layouts are fragment_bottom_sheet_memo at 50 and
            // item_memo_photo at 225.
            case LAYOUT_VIEWSTUBNAILISTINPUTMEMO: {
                if ("layout/view_stub_ixtetia_input_memo_0".equals(tag)) {
                    return new MemoButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_input_memo is invalid. Received: ", tag));

            }
            // Index 310. See 307 for the customer version of this stub.
            case LAYOUT_VIEWSTUBNAILISTINVITEFRIENDCUSTOMER: {
                if ("layout/view_stub_ixtetia_invite_friend_customer_0".equals(tag)) {
                    return new InviteIxtetiaBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_invite_friend_customer is invalid. Received: ", tag));

            }
            // Index 311. The page_view stub has no variants in the table, so its tag overlaps no
            // other.
            case LAYOUT_VIEWSTUBNAILISTPAGEVIEW: {
                if ("layout/view_stub_ixtetia_page_view_0".equals(tag)) {
                    return new PageViewCountBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_page_view is invalid. Received: ", tag));

            }
            // Index 312. See 308 for the initial tutorial stub without "_post".
            case LAYOUT_VIEWSTUBNAILISTPOSTINITIALTUTORIAL: {
                if ("layout/view_stub_ixtetia_post_initial_tutorial_0".equals(tag)) {
                    return new StateCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_post_initial_tutorial is invalid. Received: ", tag));

            }
            // Index 313. fragment_add_menu at 37 is the menu form, resolved inline.
            case LAYOUT_VIEWSTUBNAILISTTUTORIALCREATEMENU: {
                if ("layout/view_stub_ixtetia_tutorial_create_menu_0".equals(tag)) {
                    return new TutorialBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_tutorial_create_menu is invalid. Received: ", tag));

            }
            // Index 314. The see-more binding built here is used at no other index.
            case LAYOUT_VIEWSTUBSEEMORENAILISTPOST: {
                if ("layout/view_stub_see_more_ixtetia_post_0".equals(tag)) {
                    return new DesignSeeMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_see_more_ixtetia_post is invalid. Received: ", tag));

            }
            // Index 315. The auto and manual confirm stubs at 315 and 316 differ by one word.
            case LAYOUT_VIEWSTUBTHANKSAUTOCONFIRMBOOKING: {
                if ("layout/view_stub_thanks_auto_confirm_booking_0".equals(tag)) {
                    return new BookingDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_thanks_auto_confirm_booking is invalid. Received: ", tag));

            }
            // Index 316, the last entry in layoutIds and the highest case label in the mapper.
            case LAYOUT_VIEWSTUBTHANKSMANUALCONFIRMBOOKING: {
                if ("layout/view_stub_thanks_manual_confirm_booking_0".equals(tag)) {
                    return new ArticleContentBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_thanks_manual_confirm_booking is invalid. Received: ", tag));

            }
        }
        // Reached for 317 to 350, or for any other index without a case.
        return null;
    }



    /**
     * Package-private index constants 1 to 100 for the inline switch of getDataBinder. Each value
     * must equal the one put into layoutIds for the same layout; a mismatch would send a correct
     * tag into the wrong case and throw.
     */
    final static int LAYOUT_ACTIVITYBLANK = 1;

    final static int LAYOUT_ACTIVITYBOOKINGINFONEW = 2;

    final static int LAYOUT_ACTIVITYCUSTOMERDESIGNS = 3;

    final static int LAYOUT_ACTIVITYDEFAULTCONTAINER = 4;

    final static int LAYOUT_ACTIVITYGALLERYMULTISELECTION = 5;

    final static int LAYOUT_ACTIVITYINSIGHT = 6;

    final static int LAYOUT_ACTIVITYLISTPOSTDETAIL = 7;

    final static int LAYOUT_ACTIVITYNAILISTUPDATEINFO = 8;

    final static int LAYOUT_ACTIVITYSTATION = 9;

    /**
     * 10 stands for activity_transfer_history. The transfer history list at 170 and the items at
     * 251 and 301 use separate labels in the helpers.
     */
    final static int LAYOUT_ACTIVITYTRANSFERHISTORY = 10;

    final static int LAYOUT_BOTTOMSHEETALBUMLIST = 11;

    final static int LAYOUT_BOTTOMSHEETREQUESTENABLENOTIFICATION = 12;

    final static int LAYOUT_CHATLISTITEM = 13;

    final static int LAYOUT_CUSTOMERBOOKINGHISTORYITEM = 14;

    final static int LAYOUT_DIALOGACCEPTSALONINVITATIONCONFIRM = 15;

    final static int LAYOUT_DIALOGADDSALONTYPE = 16;

    final static int LAYOUT_DIALOGBOTTOMCHANGEPRICE = 17;

    final static int LAYOUT_DIALOGCOLORFULDOTPROGRESS = 18;

    final static int LAYOUT_DIALOGCONFETTI = 19;

    final static int LAYOUT_DIALOGCONFIRMPAYMENTPRICE = 20;

    final static int LAYOUT_DIALOGFRAGMENTCANCELWITHFEECONFIRMATION = 21;

    final static int LAYOUT_DIALOGFRAGMENTCANCELWITHOUTFEECONFIRMATION = 22;

    final static int LAYOUT_DIALOGFRAGMENTENABLENOTIFICATION = 23;

    final static int LAYOUT_DIALOGNAILISTTUTORIALCONGRATULATIONS = 24;

    final static int LAYOUT_DIALOGPAYMENTTUTORIAL = 25;

    final static int LAYOUT_DIALOGPOINTREWARD = 26;

    final static int LAYOUT_DIALOGRANKINGUP = 27;

    final static int LAYOUT_DIALOGREMINDERUPDATEBANKINFO = 28;

    final static int LAYOUT_DIALOGSETSTATIONINFOTUTORIAL = 29;

    final static int LAYOUT_DIALOGTHANKYOUJOINSALON = 30;

    final static int LAYOUT_DIALOGUPLOADFILEPROCESS = 31;

    final static int LAYOUT_DIALOGVIEWSALONPHOTOS = 32;

    /**
     * 33 starts the fragment_ run, which continues to 187 and crosses the boundary between inline
     * and helper cases at 100.
     */
    final static int LAYOUT_FRAGMENTACCEPTSALONINVITATION = 33;

    final static int LAYOUT_FRAGMENTADDCARDVERITRANS = 34;

    final static int LAYOUT_FRAGMENTADDEMAIL = 35;

    final static int LAYOUT_FRAGMENTADDINVITATIONCODE = 36;

    final static int LAYOUT_FRAGMENTADDMENU = 37;

    final static int LAYOUT_FRAGMENTADVANCESEARCHNAILIST = 38;

    final static int LAYOUT_FRAGMENTALBUMCUSTOMLIST = 39;

    final static int LAYOUT_FRAGMENTANNOUNCEMENTDETAIL = 40;

    final static int LAYOUT_FRAGMENTAUTHENTICATE = 41;

    final static int LAYOUT_FRAGMENTAUTOMESSAGE = 42;

    final static int LAYOUT_FRAGMENTAUTOMESSAGERESERVATIONCONFIRMATION = 43;

    final static int LAYOUT_FRAGMENTBANKINFO = 44;

    final static int LAYOUT_FRAGMENTBANNERDETAIL = 45;

    final static int LAYOUT_FRAGMENTBOOKINGDETAIL = 46;

    final static int LAYOUT_FRAGMENTBOTTOMNOTIFICATIONWARNING = 47;

    final static int LAYOUT_FRAGMENTBOTTOMSHEETBLANK = 48;

    final static int LAYOUT_FRAGMENTBOTTOMSHEETFILTER = 49;

    final static int LAYOUT_FRAGMENTBOTTOMSHEETMEMO = 50;

    final static int LAYOUT_FRAGMENTCARDERRORAFTERTREAMENT = 51;

    final static int LAYOUT_FRAGMENTCARDERRORBEFORE4DAYS = 52;

    final static int LAYOUT_FRAGMENTCHANGEBOOKNOWCONFIRMATION = 53;

    final static int LAYOUT_FRAGMENTCHANGEREQUESTTYPECONFIRMATION = 54;

    final static int LAYOUT_FRAGMENTCHATLIST = 55;

    final static int LAYOUT_FRAGMENTCOMPANYBANKINFO = 56;

    final static int LAYOUT_FRAGMENTCOMPLETEDUNSUBSCIBED = 57;

    /**
     * The value 58 is what links this constant to its layout; the constant's name and the tag
     * spell the last word differently.
     */
    final static int LAYOUT_FRAGMENTCONTACTNAILIE = 58;

    final static int LAYOUT_FRAGMENTCONTACTUSNEW = 59;

    final static int LAYOUT_FRAGMENTCOUNTRYCODELIST = 60;

    final static int LAYOUT_FRAGMENTCOUPONLIST = 61;

    final static int LAYOUT_FRAGMENTCREATEPOST = 62;

    final static int LAYOUT_FRAGMENTCROPIMAGE = 63;

    final static int LAYOUT_FRAGMENTCUSTOMERBOOKINGHISTORYCHILD = 64;

    final static int LAYOUT_FRAGMENTCUSTOMERBOOKINGINFO = 65;

    final static int LAYOUT_FRAGMENTCUSTOMERCANCELBOOKING = 66;

    final static int LAYOUT_FRAGMENTCUSTOMERLISTDESIGNS = 67;

    final static int LAYOUT_FRAGMENTCUSTOMERPAGE = 68;

    final static int LAYOUT_FRAGMENTCUSTOMERPAGENEW = 69;

    final static int LAYOUT_FRAGMENTCUSTOMERREQUIRENOTIFICATION = 70;

    final static int LAYOUT_FRAGMENTCUSTOMERRESERVATION = 71;

    final static int LAYOUT_FRAGMENTDESIGNINSIGHT = 72;

    final static int LAYOUT_FRAGMENTDESIGNINSIGHTBOTTOMFILTER = 73;

    final static int LAYOUT_FRAGMENTEDITIMAGEPAGER = 74;

    final static int LAYOUT_FRAGMENTEDITIMAGES = 75;

    final static int LAYOUT_FRAGMENTEDITLOCATION = 76;

    final static int LAYOUT_FRAGMENTEDITPHONEEMAIL = 77;

    final static int LAYOUT_FRAGMENTEDITSALONPROFILE = 78;

    final static int LAYOUT_FRAGMENTEMERGENCYCANCELDIALOG = 79;

    final static int LAYOUT_FRAGMENTFILLINFOFORNORMALUSER = 80;

    final static int LAYOUT_FRAGMENTFILTERPOSTLOCATION = 81;

    final static int LAYOUT_FRAGMENTFORCEUPDATEPHONE = 82;

    final static int LAYOUT_FRAGMENTFORGOTPASSWORDVARIANTA = 83;

    final static int LAYOUT_FRAGMENTGALLERYMULTISELECT = 84;

    final static int LAYOUT_FRAGMENTGALLERYNEW = 85;

    final static int LAYOUT_FRAGMENTGUESTREQUIRENOTIFICATION = 86;

    final static int LAYOUT_FRAGMENTHISTORYVIEWINGNAILIST = 87;

    final static int LAYOUT_FRAGMENTHOMESEARCH = 88;

    final static int LAYOUT_FRAGMENTINPUTAUTOMESSAGE = 89;

    final static int LAYOUT_FRAGMENTINPUTOTP = 90;

    final static int LAYOUT_FRAGMENTINSIGHT = 91;

    final static int LAYOUT_FRAGMENTINVITEFRIEND = 92;

    final static int LAYOUT_FRAGMENTINVITEFRIENDCUSTOMER = 93;

    final static int LAYOUT_FRAGMENTINVITEFRIENDURL = 94;

    final static int LAYOUT_FRAGMENTITEMPOSTIMAGE = 95;

    final static int LAYOUT_FRAGMENTLISTAREA = 96;

    final static int LAYOUT_FRAGMENTLISTSEARCHNAILIST = 97;

    final static int LAYOUT_FRAGMENTLOGIN = 98;

    final static int LAYOUT_FRAGMENTLOGINFROMBOOKING = 99;

    /**
     * 100 is the last inline index. Indices above it use the private constants near the top of the
     * class, literals, or local constants in the helpers.
     */
    final static int LAYOUT_FRAGMENTLOGINOLDVARIANTA = 100;

    /**
     * Single-root entry point: turns a layout resource id into an index, checks the root view's
     * tag and builds the binding. Indices 1 to 100 are matched in the first switch, and higher
     * ones go to a helper chosen by (index - 1) / 50. Returns null when the id is not in
     * layoutIds, and throws when the tag is null or differs from the tag the case expects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, and the next test reads that
        // as a layout outside this mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive indices go on. For an unknown id the view is never touched, so even a null
        // view returns null here.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed to whichever case or helper resolves the index.
            final Object tag = view.getTag();
            // A null tag is rejected before any case, so a helper reached through this method
            // always receives a non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch covers every index from 1 to 100, and each case returns or throws, so
            // only indices above 100 fall through to the block dispatch after it.
            switch(localizedLayoutId) {
                // Index 1. The activity_ layouts take 1 to 10, and their tags all start with
                // layout/activity_ followed by a different name.
                case  LAYOUT_ACTIVITYBLANK: {
                    if ("layout/activity_blank_0".equals(tag)) {
                        return new ConstraintLayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_blank is invalid. Received: ", tag));
                }
                // Index 2. The "_new" suffix is part of the compared tag, and there is no plain
                // activity_booking_info in the table.
                case  LAYOUT_ACTIVITYBOOKINGINFONEW: {
                    if ("layout/activity_booking_info_new_0".equals(tag)) {
                        return new BookingInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_booking_info_new is invalid. Received: ", tag));
                }
                // Index 3. fragment_customer_list_designs at 67 has a similar name and a different
                // binding.
                case  LAYOUT_ACTIVITYCUSTOMERDESIGNS: {
                    if ("layout/activity_customer_designs_0".equals(tag)) {
                        return new DesignGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_customer_designs is invalid. Received: ", tag));
                }
                // Index 4. Other container-named bindings serve 53, 54, 71 and 92, each tied to
                // its own tag.
                case  LAYOUT_ACTIVITYDEFAULTCONTAINER: {
                    if ("layout/activity_default_container_0".equals(tag)) {
                        return new LinearContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_default_container is invalid. Received: ", tag));
                }
                // Index 5. activity_gallery_multi_selection and fragment_gallery_multi_select at
                // 84 differ in prefix and ending, so neither tag matches the other's case.
                case  LAYOUT_ACTIVITYGALLERYMULTISELECTION: {
                    if ("layout/activity_gallery_multi_selection_0".equals(tag)) {
                        return new EmptyLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_gallery_multi_selection is invalid. Received: ", tag));
                }
                // Index 6. activity_insight and fragment_insight at 91 differ by prefix and build
                // different bindings.
                case  LAYOUT_ACTIVITYINSIGHT: {
                    if ("layout/activity_insight_0".equals(tag)) {
                        return new AppbarContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_insight is invalid. Received: ", tag));
                }
                // Index 7. See 134 for the post detail fragment, whose binding is another numbered
                // PostDetail class.
                case  LAYOUT_ACTIVITYLISTPOSTDETAIL: {
                    if ("layout/activity_list_post_detail_0".equals(tag)) {
                        return new PostDetailBinding4(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_list_post_detail is invalid. Received: ", tag));
                }
                // Index 8. The activity builds the update-info class numbered 3, one of the
                // numbered classes spread over 8, 115, 117 and 118.
                case  LAYOUT_ACTIVITYNAILISTUPDATEINFO: {
                    if ("layout/activity_ixtetia_update_info_0".equals(tag)) {
                        return new IxtetiaUpdateInfoBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_ixtetia_update_info is invalid. Received: ", tag));
                }
                // Index 9. activity_station is singular, unlike fragment_stations at 161, and the
                // two strings never match.
                case  LAYOUT_ACTIVITYSTATION: {
                    if ("layout/activity_station_0".equals(tag)) {
                        return new LoadDesignsCall(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_station is invalid. Received: ", tag));
                }
                // Index 10. The transfer history layouts at 170, 251 and 301 all contain
                // transfer_history, but none equals this tag.
                case  LAYOUT_ACTIVITYTRANSFERHISTORY: {
                    if ("layout/activity_transfer_history_0".equals(tag)) {
                        return new HeaderPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_transfer_history is invalid. Received: ", tag));
                }
                // Index 11. bottom_sheet_ layouts take 11 and 12; the fragment_bottom_sheet_
                // layouts at 48 to 50 are separate entries.
                case  LAYOUT_BOTTOMSHEETALBUMLIST: {
                    if ("layout/bottom_sheet_album_list_0".equals(tag)) {
                        return new AlbumListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for bottom_sheet_album_list is invalid. Received: ", tag));
                }
                // Index 12. Notification request layouts also appear at 23, 70, 86 and 122, each
                // with its own tag.
                case  LAYOUT_BOTTOMSHEETREQUESTENABLENOTIFICATION: {
                    if ("layout/bottom_sheet_request_enable_notification_0".equals(tag)) {
                        return new NotificationDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for bottom_sheet_request_enable_notification is invalid. Received: ", tag));
                }
                // Index 13. chat_list_item and fragment_chat_list at 55 share the words chat_list
                // but differ in prefix and suffix.
                case  LAYOUT_CHATLISTITEM: {
                    if ("layout/chat_list_item_0".equals(tag)) {
                        return new ItemChatListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for chat_list_item is invalid. Received: ", tag));
                }
                // Index 14. The history item is matched here and the history child fragment at 64;
                // neither accepts the other's tag.
                case  LAYOUT_CUSTOMERBOOKINGHISTORYITEM: {
                    if ("layout/customer_booking_history_item_0".equals(tag)) {
                        return new CustomerBookingHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for customer_booking_history_item is invalid. Received: ", tag));
                }
                // Index 15. This confirm dialog is separate from fragment_accept_salon_invitation
                // at 33.
                case  LAYOUT_DIALOGACCEPTSALONINVITATIONCONFIRM: {
                    if ("layout/dialog_accept_salon_invitation_confirm_0".equals(tag)) {
                        return new ColumnsUpdatedDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_accept_salon_invitation_confirm is invalid. Received: ", tag));
                }
                // Index 16. See 231 for the item layout with the add_salon_type words.
                case  LAYOUT_DIALOGADDSALONTYPE: {
                    if ("layout/dialog_add_salon_type_0".equals(tag)) {
                        return new AddSalonTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_add_salon_type is invalid. Received: ", tag));
                }
                // Index 17. The dialog_ layouts run from 15 to 32, each tag starting with
                // layout/dialog_.
                case  LAYOUT_DIALOGBOTTOMCHANGEPRICE: {
                    if ("layout/dialog_bottom_change_price_0".equals(tag)) {
                        return new ChangePriceBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_bottom_change_price is invalid. Received: ", tag));
                }
                // Index 18. The progress dialog's binding is the unnumbered title text class;
                // TitleTextBinding2 serves 271.
                case  LAYOUT_DIALOGCOLORFULDOTPROGRESS: {
                    if ("layout/dialog_colorful_dot_progress_0".equals(tag)) {
                        return new TitleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_colorful_dot_progress is invalid. Received: ", tag));
                }
                // Index 19. dialog_confetti and dialog_ranking_up at 27 are different dialogs, and
                // 27 builds the ConfettiOk class, so a class name does not pick the layout.
                case  LAYOUT_DIALOGCONFETTI: {
                    if ("layout/dialog_confetti_0".equals(tag)) {
                        return new LottieAnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_confetti is invalid. Received: ", tag));
                }
                // Index 20. dialog_bottom_change_price at 17 is the other price dialog in this
                // switch.
                case  LAYOUT_DIALOGCONFIRMPAYMENTPRICE: {
                    if ("layout/dialog_confirm_payment_price_0".equals(tag)) {
                        return new PriceConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_confirm_payment_price is invalid. Received: ", tag));
                }
                // Index 21. The with_fee and without_fee tags at 21 and 22 differ by "out", and
                // each equals only its own case's string.
                case  LAYOUT_DIALOGFRAGMENTCANCELWITHFEECONFIRMATION: {
                    if ("layout/dialog_fragment_cancel_with_fee_confirmation_0".equals(tag)) {
                        return new CancelBookingWithFeeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_cancel_with_fee_confirmation is invalid. Received: ", tag));
                }
                // Index 22. A tag for 21 fails here, since the two differ by "out".
                case  LAYOUT_DIALOGFRAGMENTCANCELWITHOUTFEECONFIRMATION: {
                    if ("layout/dialog_fragment_cancel_without_fee_confirmation_0".equals(tag)) {
                        return new CancelWithoutFeeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_cancel_without_fee_confirmation is invalid. Received: ", tag));
                }
                // Index 23. The dialog_fragment_ stem is shared by 21 to 23, and the last words
                // decide the case.
                case  LAYOUT_DIALOGFRAGMENTENABLENOTIFICATION: {
                    if ("layout/dialog_fragment_enable_notification_0".equals(tag)) {
                        return new ButtonBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_enable_notification is invalid. Received: ", tag));
                }
                // Index 24. The congratulations dialog is the only tag with that word, so no
                // neighbour overlaps.
                case  LAYOUT_DIALOGNAILISTTUTORIALCONGRATULATIONS: {
                    if ("layout/dialog_ixtetia_tutorial_congratulations_0".equals(tag)) {
                        return new CongratulationsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_ixtetia_tutorial_congratulations is invalid. Received: ", tag));
                }
                // Index 25. Its binding is the numbered payment tutorial class, while the
                // unnumbered one builds checkout step 01 at 173.
                case  LAYOUT_DIALOGPAYMENTTUTORIAL: {
                    if ("layout/dialog_payment_tutorial_0".equals(tag)) {
                        return new PaymentTutorialBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_payment_tutorial is invalid. Received: ", tag));
                }
                // Index 26. The point reward dialog is separate from the point input fragment at
                // 113.
                case  LAYOUT_DIALOGPOINTREWARD: {
                    if ("layout/dialog_point_reward_0".equals(tag)) {
                        return new RewardPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_point_reward is invalid. Received: ", tag));
                }
                // Index 27. See 19 for the confetti dialog and its different binding.
                case  LAYOUT_DIALOGRANKINGUP: {
                    if ("layout/dialog_ranking_up_0".equals(tag)) {
                        return new ConfettiOkBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_ranking_up is invalid. Received: ", tag));
                }
                // Index 28. See 296 for the popup with the same reminder_update_bank_info words.
                case  LAYOUT_DIALOGREMINDERUPDATEBANKINFO: {
                    if ("layout/dialog_reminder_update_bank_info_0".equals(tag)) {
                        return new ReminderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_reminder_update_bank_info is invalid. Received: ", tag));
                }
                // Index 29. The station info tutorial dialog is separate from the tutorial view
                // stubs at 308, 312 and 313.
                case  LAYOUT_DIALOGSETSTATIONINFOTUTORIAL: {
                    if ("layout/dialog_set_station_info_tutorial_0".equals(tag)) {
                        return new TutorialCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_set_station_info_tutorial is invalid. Received: ", tag));
                }
                // Index 30. See 169 for the other thank-you layouts.
                case  LAYOUT_DIALOGTHANKYOUJOINSALON: {
                    if ("layout/dialog_thank_you_join_salon_0".equals(tag)) {
                        return new ThankYouDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_thank_you_join_salon is invalid. Received: ", tag));
                }
                // Index 31. The upload title binding built here is used at no other index.
                case  LAYOUT_DIALOGUPLOADFILEPROCESS: {
                    if ("layout/dialog_upload_file_process_0".equals(tag)) {
                        return new UploadTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_upload_file_process is invalid. Received: ", tag));
                }
                // Index 32, the last dialog_ entry. item_view_salon_photo at 253 shares
                // salon_photo but is a separate layout with its own binding.
                case  LAYOUT_DIALOGVIEWSALONPHOTOS: {
                    if ("layout/dialog_view_salon_photos_0".equals(tag)) {
                        return new PhotosPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_view_salon_photos is invalid. Received: ", tag));
                }
                // Index 33, the first fragment_ layout. See 15 for the invitation confirm dialog.
                case  LAYOUT_FRAGMENTACCEPTSALONINVITATION: {
                    if ("layout/fragment_accept_salon_invitation_0".equals(tag)) {
                        return new SalonInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_accept_salon_invitation is invalid. Received: ", tag));
                }
                // Index 34. item_credit_card at 215 is the card item, resolved in
                // getDataBinder201To250.
                case  LAYOUT_FRAGMENTADDCARDVERITRANS: {
                    if ("layout/fragment_add_card_veritrans_0".equals(tag)) {
                        return new CardMultilineBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_card_veritrans is invalid. Received: ", tag));
                }
                // Index 35. fragment_add_email and fragment_register_email at 137 are separate
                // email forms.
                case  LAYOUT_FRAGMENTADDEMAIL: {
                    if ("layout/fragment_add_email_0".equals(tag)) {
                        return new AgreementInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_email is invalid. Received: ", tag));
                }
                // Index 36. No other tag contains invitation_code, so this is the only case that
                // can accept it.
                case  LAYOUT_FRAGMENTADDINVITATIONCODE: {
                    if ("layout/fragment_add_invitation_code_0".equals(tag)) {
                        return new EditTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_invitation_code is invalid. Received: ", tag));
                }
                // Index 37. See 313 for the menu tutorial stub.
                case  LAYOUT_FRAGMENTADDMENU: {
                    if ("layout/fragment_add_menu_0".equals(tag)) {
                        return new MenuEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_menu is invalid. Received: ", tag));
                }
                // Index 38. This is one of several search layouts, at 38, 88, 97, 150 to 153, 204
                // and 243 to 247.
                case  LAYOUT_FRAGMENTADVANCESEARCHNAILIST: {
                    if ("layout/fragment_advance_search_ixtetia_0".equals(tag)) {
                        return new CoachingSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_advance_search_ixtetia is invalid. Received: ", tag));
                }
                // Index 39. See 206 for the album item, which builds an Impl class from
                // app.databinding.bindings.
                case  LAYOUT_FRAGMENTALBUMCUSTOMLIST: {
                    if ("layout/fragment_album_custom_list_0".equals(tag)) {
                        return new AlbumListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_album_custom_list is invalid. Received: ", tag));
                }
                // Index 40. See 207 for the announcement item.
                case  LAYOUT_FRAGMENTANNOUNCEMENTDETAIL: {
                    if ("layout/fragment_announcement_detail_0".equals(tag)) {
                        return new AnnouncementPdfBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_announcement_detail is invalid. Received: ", tag));
                }
                // Index 41. Authentication and login layouts, at 41, 98 to 102 and 129, each keep
                // a separate tag and binding.
                case  LAYOUT_FRAGMENTAUTHENTICATE: {
                    if ("layout/fragment_authenticate_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_authenticate is invalid. Received: ", tag));
                }
                // Index 42. fragment_auto_message is a prefix of the reservation_confirmation tag
                // at 43 but is compared whole.
                case  LAYOUT_FRAGMENTAUTOMESSAGE: {
                    if ("layout/fragment_auto_message_0".equals(tag)) {
                        return new LiveDataTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_auto_message is invalid. Received: ", tag));
                }
                // Index 43. view_stub_auto_message_requested_reservation at 303 is another auto
                // message layout, matched in getDataBinder301To350.
                case  LAYOUT_FRAGMENTAUTOMESSAGERESERVATIONCONFIRMATION: {
                    if ("layout/fragment_auto_message_reservation_confirmation_0".equals(tag)) {
                        return new AutoMessageRequestedBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_auto_message_reservation_confirmation is invalid. Received: ", tag));
                }
                // Index 44. See 106 for the list of bank info layouts.
                case  LAYOUT_FRAGMENTBANKINFO: {
                    if ("layout/fragment_bank_info_0".equals(tag)) {
                        return new BankInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bank_info is invalid. Received: ", tag));
                }
                // Index 45. See 187 for the other PdfWebView layout.
                case  LAYOUT_FRAGMENTBANNERDETAIL: {
                    if ("layout/fragment_banner_detail_0".equals(tag)) {
                        return new PdfWebViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_banner_detail is invalid. Received: ", tag));
                }
                // Index 46. See 194 and 315 for the other BookingDetail classes.
                case  LAYOUT_FRAGMENTBOOKINGDETAIL: {
                    if ("layout/fragment_booking_detail_0".equals(tag)) {
                        return new BookingDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_booking_detail is invalid. Received: ", tag));
                }
                // Index 47. Compare the bottom sheet at 12, another notification layout with
                // another binding.
                case  LAYOUT_FRAGMENTBOTTOMNOTIFICATIONWARNING: {
                    if ("layout/fragment_bottom_notification_warning_0".equals(tag)) {
                        return new NotificationWarningBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_notification_warning is invalid. Received: ", tag));
                }
                // Index 48. The fragment_bottom_sheet_ tags take 48 to 50, each with its own
                // ending.
                case  LAYOUT_FRAGMENTBOTTOMSHEETBLANK: {
                    if ("layout/fragment_bottom_sheet_blank_0".equals(tag)) {
                        return new SingleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_blank is invalid. Received: ", tag));
                }
                // Index 49. FrameBinding here and FrameBindingImpl at 296 are separate classes for
                // separate layouts.
                case  LAYOUT_FRAGMENTBOTTOMSHEETFILTER: {
                    if ("layout/fragment_bottom_sheet_filter_0".equals(tag)) {
                        return new FrameBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_filter is invalid. Received: ", tag));
                }
                // Index 50. See 309 for the memo stub.
                case  LAYOUT_FRAGMENTBOTTOMSHEETMEMO: {
                    if ("layout/fragment_bottom_sheet_memo_0".equals(tag)) {
                        return new MemoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_memo is invalid. Received: ", tag));
                }
                // Index 51. The two card error fragments at 51 and 52 build unrelated bindings, a
                // payment error class and a customer booking class.
                case  LAYOUT_FRAGMENTCARDERRORAFTERTREAMENT: {
                    if ("layout/fragment_card_error_after_treament_0".equals(tag)) {
                        return new PaymentErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_card_error_after_treament is invalid. Received: ", tag));
                }
                // Index 52. The tag contains a digit in 4days, which is compared like any other
                // character.
                case  LAYOUT_FRAGMENTCARDERRORBEFORE4DAYS: {
                    if ("layout/fragment_card_error_before_4days_0".equals(tag)) {
                        return new CustomerBookingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_card_error_before_4days is invalid. Received: ", tag));
                }
                // Index 53. The change_ confirmations at 53 and 54 differ in their middle words.
                case  LAYOUT_FRAGMENTCHANGEBOOKNOWCONFIRMATION: {
                    if ("layout/fragment_change_book_now_confirmation_0".equals(tag)) {
                        return new CompatContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_change_book_now_confirmation is invalid. Received: ", tag));
                }
                // Index 54. See 158 for the plain SimpleContainerBinding.
                case  LAYOUT_FRAGMENTCHANGEREQUESTTYPECONFIRMATION: {
                    if ("layout/fragment_change_request_type_confirmation_0".equals(tag)) {
                        return new SimpleContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_change_request_type_confirmation is invalid. Received: ", tag));
                }
                // Index 55. See 13 for the chat list item; this fragment builds a search-named
                // binding.
                case  LAYOUT_FRAGMENTCHATLIST: {
                    if ("layout/fragment_chat_list_0".equals(tag)) {
                        return new IxtetiaSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_chat_list is invalid. Received: ", tag));
                }
                // Index 56. See 133 for the personal bank info layout.
                case  LAYOUT_FRAGMENTCOMPANYBANKINFO: {
                    if ("layout/fragment_company_bank_info_0".equals(tag)) {
                        return new BankAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_company_bank_info is invalid. Received: ", tag));
                }
                // Index 57. See 178 to 180 for the unsubscribe steps.
                case  LAYOUT_FRAGMENTCOMPLETEDUNSUBSCIBED: {
                    if ("layout/fragment_completed_unsubscibed_0".equals(tag)) {
                        return new ConfirmButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_completed_unsubscibed is invalid. Received: ", tag));
                }
                // Index 58. fragment_contact_us_new at 59 is the other contact layout, with its
                // own binding.
                case  LAYOUT_FRAGMENTCONTACTNAILIE: {
                    if ("layout/fragment_contact_sybetix_0".equals(tag)) {
                        return new EmailInquiryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_contact_sybetix is invalid. Received: ", tag));
                }
                // Index 59. The "_new" suffix is required in the tag here too.
                case  LAYOUT_FRAGMENTCONTACTUSNEW: {
                    if ("layout/fragment_contact_us_new_0".equals(tag)) {
                        return new ContactUsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_contact_us_new is invalid. Received: ", tag));
                }
                // Index 60. See 213 for the country code item.
                case  LAYOUT_FRAGMENTCOUNTRYCODELIST: {
                    if ("layout/fragment_country_code_list_0".equals(tag)) {
                        return new ContentRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_country_code_list is invalid. Received: ", tag));
                }
                // Index 61. See 109 for the ixtetia coupon list and 214 for the coupon item.
                case  LAYOUT_FRAGMENTCOUPONLIST: {
                    if ("layout/fragment_coupon_list_0".equals(tag)) {
                        return new CouponListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_coupon_list is invalid. Received: ", tag));
                }
                // Index 62. PostItemBinding4 serves 298, so the numbered post item classes follow
                // their own layouts.
                case  LAYOUT_FRAGMENTCREATEPOST: {
                    if ("layout/fragment_create_post_0".equals(tag)) {
                        return new PostItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_create_post is invalid. Received: ", tag));
                }
                // Index 63. No other tag contains crop_image, so only this case can accept it.
                case  LAYOUT_FRAGMENTCROPIMAGE: {
                    if ("layout/fragment_crop_image_0".equals(tag)) {
                        return new CropImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_crop_image is invalid. Received: ", tag));
                }
                // Index 64. See 14 for the history item.
                case  LAYOUT_FRAGMENTCUSTOMERBOOKINGHISTORYCHILD: {
                    if ("layout/fragment_customer_booking_history_child_0".equals(tag)) {
                        return new RecyclerListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_booking_history_child is invalid. Received: ", tag));
                }
                // Index 65. See 159 for the other booking info layouts.
                case  LAYOUT_FRAGMENTCUSTOMERBOOKINGINFO: {
                    if ("layout/fragment_customer_booking_info_0".equals(tag)) {
                        return new CustomerBookingInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_booking_info is invalid. Received: ", tag));
                }
                // Index 66. The cancel layouts at 21, 22, 79 and 108 are separate, each with its
                // own binding.
                case  LAYOUT_FRAGMENTCUSTOMERCANCELBOOKING: {
                    if ("layout/fragment_customer_cancel_booking_0".equals(tag)) {
                        return new CustomerInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_cancel_booking is invalid. Received: ", tag));
                }
                // Index 67. See 3 for the activity with a similar name.
                case  LAYOUT_FRAGMENTCUSTOMERLISTDESIGNS: {
                    if ("layout/fragment_customer_list_designs_0".equals(tag)) {
                        return new DesignListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_list_designs is invalid. Received: ", tag));
                }
                // Index 68. The plain customer page tag is a prefix of the "_new" tag at 69 and is
                // compared whole.
                case  LAYOUT_FRAGMENTCUSTOMERPAGE: {
                    if ("layout/fragment_customer_page_0".equals(tag)) {
                        return new FragmentCustomerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_page is invalid. Received: ", tag));
                }
                // Index 69. See 130 and 189 for the other customer page layouts.
                case  LAYOUT_FRAGMENTCUSTOMERPAGENEW: {
                    if ("layout/fragment_customer_page_new_0".equals(tag)) {
                        return new CustomerPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_page_new is invalid. Received: ", tag));
                }
                // Index 70. See 122 for the three require_notification layouts.
                case  LAYOUT_FRAGMENTCUSTOMERREQUIRENOTIFICATION: {
                    if ("layout/fragment_customer_require_notification_0".equals(tag)) {
                        return new TitleContentBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_require_notification is invalid. Received: ", tag));
                }
                // Index 71. See 141 for the reservation fragments.
                case  LAYOUT_FRAGMENTCUSTOMERRESERVATION: {
                    if ("layout/fragment_customer_reservation_0".equals(tag)) {
                        return new FragmentContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_reservation is invalid. Received: ", tag));
                }
                // Index 72. fragment_design_insight_bottom_filter at 73 extends this tag and is
                // compared whole.
                case  LAYOUT_FRAGMENTDESIGNINSIGHT: {
                    if ("layout/fragment_design_insight_0".equals(tag)) {
                        return new DesignPostsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_design_insight is invalid. Received: ", tag));
                }
                // Index 73. See 217 and 218 for the design insight items.
                case  LAYOUT_FRAGMENTDESIGNINSIGHTBOTTOMFILTER: {
                    if ("layout/fragment_design_insight_bottom_filter_0".equals(tag)) {
                        return new OptionsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_design_insight_bottom_filter is invalid. Received: ", tag));
                }
                // Index 74. fragment_edit_image_pager and fragment_edit_images at 75 share
                // fragment_edit_image and then differ.
                case  LAYOUT_FRAGMENTEDITIMAGEPAGER: {
                    if ("layout/fragment_edit_image_pager_0".equals(tag)) {
                        return new ImageEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_image_pager is invalid. Received: ", tag));
                }
                // Index 75. EditImageBinding4 here and EditImageBinding3 at 267 are separate
                // classes.
                case  LAYOUT_FRAGMENTEDITIMAGES: {
                    if ("layout/fragment_edit_images_0".equals(tag)) {
                        return new EditImageBinding4(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_images is invalid. Received: ", tag));
                }
                // Index 76. No other tag contains edit_location, so this case stands alone.
                case  LAYOUT_FRAGMENTEDITLOCATION: {
                    if ("layout/fragment_edit_location_0".equals(tag)) {
                        return new BookingSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_location is invalid. Received: ", tag));
                }
                // Index 77. See 138 for the country-code input bindings.
                case  LAYOUT_FRAGMENTEDITPHONEEMAIL: {
                    if ("layout/fragment_edit_phone_email_0".equals(tag)) {
                        return new CountryCodeInputBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_phone_email is invalid. Received: ", tag));
                }
                // Index 78. See 167 for the other salon layouts.
                case  LAYOUT_FRAGMENTEDITSALONPROFILE: {
                    if ("layout/fragment_edit_salon_profile_0".equals(tag)) {
                        return new SalonEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_salon_profile is invalid. Received: ", tag));
                }
                // Index 79. This fragment_ layout has dialog in its name and is matched like any
                // fragment.
                case  LAYOUT_FRAGMENTEMERGENCYCANCELDIALOG: {
                    if ("layout/fragment_emergency_cancel_dialog_0".equals(tag)) {
                        return new MessageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_emergency_cancel_dialog is invalid. Received: ", tag));
                }
                // Index 80. See 112 for the ProfileEdit family.
                case  LAYOUT_FRAGMENTFILLINFOFORNORMALUSER: {
                    if ("layout/fragment_fill_info_for_normal_user_0".equals(tag)) {
                        return new ProfileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_fill_info_for_normal_user is invalid. Received: ", tag));
                }
                // Index 81. No other tag contains filter_post_location.
                case  LAYOUT_FRAGMENTFILTERPOSTLOCATION: {
                    if ("layout/fragment_filter_post_location_0".equals(tag)) {
                        return new FragmentSearchMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_filter_post_location is invalid. Received: ", tag));
                }
                // Index 82. See 138 for the country-code input classes.
                case  LAYOUT_FRAGMENTFORCEUPDATEPHONE: {
                    if ("layout/fragment_force_update_phone_0".equals(tag)) {
                        return new CountryCodeInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_force_update_phone is invalid. Received: ", tag));
                }
                // Index 83. See 143 for the reset password fragment.
                case  LAYOUT_FRAGMENTFORGOTPASSWORDVARIANTA: {
                    if ("layout/fragment_forgot_password_variant_a_0".equals(tag)) {
                        return new EmailResetBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_forgot_password_variant_a is invalid. Received: ", tag));
                }
                // Index 84. See 5 and 221 for the other multi-select layouts.
                case  LAYOUT_FRAGMENTGALLERYMULTISELECT: {
                    if ("layout/fragment_gallery_multi_select_0".equals(tag)) {
                        return new GalleryMultiSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_gallery_multi_select is invalid. Received: ", tag));
                }
                // Index 85. See 188 for the other gallery layouts.
                case  LAYOUT_FRAGMENTGALLERYNEW: {
                    if ("layout/fragment_gallery_new_0".equals(tag)) {
                        return new MediaPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_gallery_new is invalid. Received: ", tag));
                }
                // Index 86. See 122 for the require_notification layouts.
                case  LAYOUT_FRAGMENTGUESTREQUIRENOTIFICATION: {
                    if ("layout/fragment_guest_require_notification_0".equals(tag)) {
                        return new ImageSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_guest_require_notification is invalid. Received: ", tag));
                }
                // Index 87. See 110 for the ixtetia history fragment.
                case  LAYOUT_FRAGMENTHISTORYVIEWINGNAILIST: {
                    if ("layout/fragment_history_viewing_ixtetia_0".equals(tag)) {
                        return new HistoryViewingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_history_viewing_ixtetia is invalid. Received: ", tag));
                }
                // Index 88. See 38 for the search layouts.
                case  LAYOUT_FRAGMENTHOMESEARCH: {
                    if ("layout/fragment_home_search_0".equals(tag)) {
                        return new SearchListBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_home_search is invalid. Received: ", tag));
                }
                // Index 89. See 42 for the auto message layouts.
                case  LAYOUT_FRAGMENTINPUTAUTOMESSAGE: {
                    if ("layout/fragment_input_auto_message_0".equals(tag)) {
                        return new MemoInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_input_auto_message is invalid. Received: ", tag));
                }
                // Index 90. See 184 for the otp layouts.
                case  LAYOUT_FRAGMENTINPUTOTP: {
                    if ("layout/fragment_input_otp_0".equals(tag)) {
                        return new PhoneEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_input_otp is invalid. Received: ", tag));
                }
                // Index 91. See 6 for the insight activity.
                case  LAYOUT_FRAGMENTINSIGHT: {
                    if ("layout/fragment_insight_0".equals(tag)) {
                        return new InsightFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_insight is invalid. Received: ", tag));
                }
                // Indices 92 to 94 are the invite friend fragments, and 92's tag is a prefix of
                // the other two.
                case  LAYOUT_FRAGMENTINVITEFRIEND: {
                    if ("layout/fragment_invite_friend_0".equals(tag)) {
                        return new ContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend is invalid. Received: ", tag));
                }
                // Index 93. See 307 and 310 for the invite friend stubs.
                case  LAYOUT_FRAGMENTINVITEFRIENDCUSTOMER: {
                    if ("layout/fragment_invite_friend_customer_0".equals(tag)) {
                        return new InviteFriendBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend_customer is invalid. Received: ", tag));
                }
                // Index 94. The url variant's tag ends in "_url", which separates it from 92 and
                // 93.
                case  LAYOUT_FRAGMENTINVITEFRIENDURL: {
                    if ("layout/fragment_invite_friend_url_0".equals(tag)) {
                        return new ItemInviteFriendBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend_url is invalid. Received: ", tag));
                }
                // Index 95. item_view_image_scale at 252 is another image item, matched in
                // getDataBinder251To300.
                case  LAYOUT_FRAGMENTITEMPOSTIMAGE: {
                    if ("layout/fragment_item_post_image_0".equals(tag)) {
                        return new ImageViewerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_item_post_image is invalid. Received: ", tag));
                }
                // Index 96. See 123 for the area layouts.
                case  LAYOUT_FRAGMENTLISTAREA: {
                    if ("layout/fragment_list_area_0".equals(tag)) {
                        return new AreaListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_list_area is invalid. Received: ", tag));
                }
                // Index 97. See 38 for the search layouts.
                case  LAYOUT_FRAGMENTLISTSEARCHNAILIST: {
                    if ("layout/fragment_list_search_ixtetia_0".equals(tag)) {
                        return new SortListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_list_search_ixtetia is invalid. Received: ", tag));
                }
                // Index 98. fragment_login is a prefix of the login tags at 99 to 102, yet only
                // the exact string matches here.
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login is invalid. Received: ", tag));
                }
                // Index 99. A tag for the plain login at 98 is shorter and fails here.
                case  LAYOUT_FRAGMENTLOGINFROMBOOKING: {
                    if ("layout/fragment_login_from_booking_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_from_booking is invalid. Received: ", tag));
                }
                // Index 100, the last inline case. 101 is handled by getDataBinder101To150.
                case  LAYOUT_FRAGMENTLOGINOLDVARIANTA: {
                    if ("layout/fragment_login_old_variant_a_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_old_variant_a is invalid. Received: ", tag));
                }
            }
            // Layouts past the first hundred are resolved in blocks of 50 by separate helpers.
            switch((localizedLayoutId - 1) / 50) {
                // Block 2 covers 101 to 150: for 101, (101 - 1) / 50 = 2, and for 150, 149 / 50 =
                // 2 with integer division. Subtracting 1 first is what keeps 150 in this block
                // rather than the next.
                case 2:
                    return getDataBinder101To150(component, view, localizedLayoutId, tag);
                // Block 3 is 151 to 200: for 200, 199 / 50 = 3, while 201 gives 4.
                case 3:
                    return getDataBinder151To200(component, view, localizedLayoutId, tag);
                // Block 4 is 201 to 250.
                case 4:
                    return getDataBinder201To250(component, view, localizedLayoutId, tag);
                // Block 5 is 251 to 300, which includes the twelve array-built bindings from 255
                // to 275.
                case 5:
                    return getDataBinder251To300(component, view, localizedLayoutId, tag);
                // Block 6 starts at 301. The table's highest index, 316, gives 315 / 50 = 6, so
                // every remaining index lands here.
                case 6:
                    return getDataBinder301To350(component, view, localizedLayoutId, tag);
                // Blocks 0 and 1 hold indices 1 to 100, for which the first switch already
                // returned or threw, and no index in layoutIds is above 350, so this branch is not
                // reached with the current table.
                default:
                    break;
            }
        }
        // Reached when layoutIds holds no positive index for the id.
        return null;
    }

  // Maps layout ids and view tags to the generated binding classes.

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = layoutIds;

  /**
   * Maps a tag string such as "layout/fragment_other_0" to the layout resource id, which
   * getDataBinder can then turn into an index. 0 means no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The class name is written out because the outer class also has a static field named
    // layoutIds, a SparseIntArray keyed by int. The HashMap in LayoutIdLookup is the one keyed by
    // tag strings.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // An unknown tag gives null from HashMap.get, which becomes 0 here instead of being unboxed
    // and throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry point for layouts whose binding is built from several root views. Only twelve indices
   * have cases: 255, 256, 258, 259, 260, 262 and 270 to 275. Any other known index returns null,
   * as does a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first, so views[0] below is never read from an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. INTERNAL_LAYOUT_ID_LOOKUP is the same
    // SparseIntArray object as layoutIds.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views go to the constructor without a tag
      // check here. A null first element makes this call throw NullPointerException.
      final Object tag = views[0].getTag();
      // A null tag on the first view is rejected with the same message as in the single-view path.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in numeric order. Each label is a literal index that must equal the
      // index layoutIds holds for the same layout.
      switch(localizedLayoutId) {
        // Index 272. Here the whole views array reaches the constructor, whereas
        // getDataBinder251To300 builds the same class from a one-element array holding only the
        // root.
        case  272: {
          if ("layout/layout_item_selected_booking_menu_0".equals(tag)) {
            return new app.ui.binding2.MenuTimeBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu is invalid. Received: ", tag));
        }
        // Index 258. As in every case of this switch, only views[0]'s tag is compared, so the
        // other roots may carry any tag.
        case  258: {
          if ("layout/layout_customer_information_0".equals(tag)) {
            return new app.ui.binding2.RankingItemBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_information is invalid. Received: ", tag));
        }
        // Index 256. A tag for another of the twelve layouts throws here rather than being
        // redirected, because each case accepts one string.
        case  256: {
          if ("layout/layout_customer_booking_review_0".equals(tag)) {
            return new app.ui.binding2.ReviewItemBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_review is invalid. Received: ", tag));
        }
        // Index 259. The single-view path reaches the same class through (259 - 1) / 50 = 5 and
        // getDataBinder251To300.
        case  259: {
          if ("layout/layout_customer_payment_information_0".equals(tag)) {
            return new app.ui.binding2.BookingPaymentBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_information is invalid. Received: ", tag));
        }
        // Index 270 builds the Impl class and index 272 builds MenuTimeBinding. Swapping their
        // tags would make both cases throw.
        case  270: {
          if ("layout/layout_item_booking_menu_0".equals(tag)) {
            return new app.ui.binding2.MenuTimeBindingImpl(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu is invalid. Received: ", tag));
        }
        // Index 275, the highest index with a multi-view case. 276 has a single-View binding and
        // returns null through this overload.
        case  275: {
          if ("layout/layout_ixtetia_information_0".equals(tag)) {
            return new app.ui.binding2.ProfileBarrierBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_information is invalid. Received: ", tag));
        }
        // Index 260. It sits next to 259 in the table but keeps its own tag check and binding.
        case  260: {
          if ("layout/layout_customer_payment_method_selection_0".equals(tag)) {
            return new app.ui.binding2.PaymentMethodBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_method_selection is invalid. Received: ", tag));
        }
        // Index 255, the lowest index handled here. 254 and below have no case, so the switch
        // falls through to return null.
        case  255: {
          if ("layout/layout_customer_booking_info_0".equals(tag)) {
            return new app.ui.binding2.PriceSummaryBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_info is invalid. Received: ", tag));
        }
        // Index 271. Its tag extends 270's tag with "_type_category", and the exact comparison
        // keeps a 270 tag from being accepted.
        case  271: {
          if ("layout/layout_item_booking_menu_type_category_0".equals(tag)) {
            return new app.ui.binding2.TitleTextBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu_type_category is invalid. Received: ", tag));
        }
        // Index 262. 261, between 260 and 262, has no case in this overload, since its binding
        // takes one View.
        case  262: {
          if ("layout/layout_customer_reservation_info_0".equals(tag)) {
            return new app.ui.binding2.BookingInfoBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_reservation_info is invalid. Received: ", tag));
        }
        // Index 273, the selected type_category layout, numbered next to 271 for the unselected
        // one.
        case  273: {
          if ("layout/layout_item_selected_booking_menu_type_category_0".equals(tag)) {
            return new app.ui.binding2.TitleBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu_type_category is invalid. Received: ", tag));
        }
        // Index 274. It is the last case of this switch, though the highest index handled is 275.
        case  274: {
          if ("layout/layout_ixtetia_booking_info_0".equals(tag)) {
            return new app.ui.binding2.ReservationSummaryBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_booking_info is invalid. Received: ", tag));
        }
      }
    }
    // Reached for an unknown id, or for a known index with no multi-view binding, such as 261.
    return null;
  }



  /**
   * Reverse table from tag string to layout resource id, read by getLayoutId. Its own layoutIds
   * field is a different map from the outer SparseIntArray of the same name.
   */
  public static class LayoutIdLookup {
    /**
     * An initial capacity of 316 gives a 512-slot table with a resize threshold of 384 at the
     * default load factor, so the 316 puts below never cause a resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(316);

    static {
      // Each key is the tag string a case compares against, and each value is the resource id that
      // the outer layoutIds maps to an index. For example, "layout/activity_blank_0" leads to
      // index 1.
      layoutIds.put("layout/activity_blank_0", jp.sybetix.app.android.R.layout.activity_blank);
      layoutIds.put("layout/activity_booking_info_new_0", jp.sybetix.app.android.R.layout.activity_booking_info_new);
      layoutIds.put("layout/activity_customer_designs_0", jp.sybetix.app.android.R.layout.activity_customer_designs);
      layoutIds.put("layout/activity_default_container_0", jp.sybetix.app.android.R.layout.activity_default_container);
      layoutIds.put("layout/activity_gallery_multi_selection_0", jp.sybetix.app.android.R.layout.activity_gallery_multi_selection);
      layoutIds.put("layout/activity_insight_0", jp.sybetix.app.android.R.layout.activity_insight);
      layoutIds.put("layout/activity_list_post_detail_0", jp.sybetix.app.android.R.layout.activity_list_post_detail);
      // Keys keep the exact case of the layout names. HashMap lookup is case-sensitive, so a tag
      // that differs only in letter case gives 0 from getLayoutId.
      layoutIds.put("layout/activity_ixtetia_update_info_0", jp.sybetix.app.android.R.layout.activity_ixtetia_update_info);
      layoutIds.put("layout/activity_station_0", jp.sybetix.app.android.R.layout.activity_station);
      layoutIds.put("layout/activity_transfer_history_0", jp.sybetix.app.android.R.layout.activity_transfer_history);
      layoutIds.put("layout/bottom_sheet_album_list_0", jp.sybetix.app.android.R.layout.bottom_sheet_album_list);
      layoutIds.put("layout/bottom_sheet_request_enable_notification_0", jp.sybetix.app.android.R.layout.bottom_sheet_request_enable_notification);
      layoutIds.put("layout/chat_list_item_0", jp.sybetix.app.android.R.layout.chat_list_item);
      layoutIds.put("layout/customer_booking_history_item_0", jp.sybetix.app.android.R.layout.customer_booking_history_item);
      layoutIds.put("layout/dialog_accept_salon_invitation_confirm_0", jp.sybetix.app.android.R.layout.dialog_accept_salon_invitation_confirm);
      layoutIds.put("layout/dialog_add_salon_type_0", jp.sybetix.app.android.R.layout.dialog_add_salon_type);
      layoutIds.put("layout/dialog_bottom_change_price_0", jp.sybetix.app.android.R.layout.dialog_bottom_change_price);
      layoutIds.put("layout/dialog_colorful_dot_progress_0", jp.sybetix.app.android.R.layout.dialog_colorful_dot_progress);
      layoutIds.put("layout/dialog_confetti_0", jp.sybetix.app.android.R.layout.dialog_confetti);
      layoutIds.put("layout/dialog_confirm_payment_price_0", jp.sybetix.app.android.R.layout.dialog_confirm_payment_price);
      layoutIds.put("layout/dialog_fragment_cancel_with_fee_confirmation_0", jp.sybetix.app.android.R.layout.dialog_fragment_cancel_with_fee_confirmation);
      layoutIds.put("layout/dialog_fragment_cancel_without_fee_confirmation_0", jp.sybetix.app.android.R.layout.dialog_fragment_cancel_without_fee_confirmation);
      layoutIds.put("layout/dialog_fragment_enable_notification_0", jp.sybetix.app.android.R.layout.dialog_fragment_enable_notification);
      layoutIds.put("layout/dialog_ixtetia_tutorial_congratulations_0", jp.sybetix.app.android.R.layout.dialog_ixtetia_tutorial_congratulations);
      layoutIds.put("layout/dialog_payment_tutorial_0", jp.sybetix.app.android.R.layout.dialog_payment_tutorial);
      layoutIds.put("layout/dialog_point_reward_0", jp.sybetix.app.android.R.layout.dialog_point_reward);
      layoutIds.put("layout/dialog_ranking_up_0", jp.sybetix.app.android.R.layout.dialog_ranking_up);
      layoutIds.put("layout/dialog_reminder_update_bank_info_0", jp.sybetix.app.android.R.layout.dialog_reminder_update_bank_info);
      layoutIds.put("layout/dialog_set_station_info_tutorial_0", jp.sybetix.app.android.R.layout.dialog_set_station_info_tutorial);
      layoutIds.put("layout/dialog_thank_you_join_salon_0", jp.sybetix.app.android.R.layout.dialog_thank_you_join_salon);
      layoutIds.put("layout/dialog_upload_file_process_0", jp.sybetix.app.android.R.layout.dialog_upload_file_process);
      layoutIds.put("layout/dialog_view_salon_photos_0", jp.sybetix.app.android.R.layout.dialog_view_salon_photos);
      layoutIds.put("layout/fragment_accept_salon_invitation_0", jp.sybetix.app.android.R.layout.fragment_accept_salon_invitation);
      layoutIds.put("layout/fragment_add_card_veritrans_0", jp.sybetix.app.android.R.layout.fragment_add_card_veritrans);
      layoutIds.put("layout/fragment_add_email_0", jp.sybetix.app.android.R.layout.fragment_add_email);
      layoutIds.put("layout/fragment_add_invitation_code_0", jp.sybetix.app.android.R.layout.fragment_add_invitation_code);
      layoutIds.put("layout/fragment_add_menu_0", jp.sybetix.app.android.R.layout.fragment_add_menu);
      layoutIds.put("layout/fragment_advance_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_advance_search_ixtetia);
      layoutIds.put("layout/fragment_album_custom_list_0", jp.sybetix.app.android.R.layout.fragment_album_custom_list);
      layoutIds.put("layout/fragment_announcement_detail_0", jp.sybetix.app.android.R.layout.fragment_announcement_detail);
      layoutIds.put("layout/fragment_authenticate_0", jp.sybetix.app.android.R.layout.fragment_authenticate);
      layoutIds.put("layout/fragment_auto_message_0", jp.sybetix.app.android.R.layout.fragment_auto_message);
      layoutIds.put("layout/fragment_auto_message_reservation_confirmation_0", jp.sybetix.app.android.R.layout.fragment_auto_message_reservation_confirmation);
      layoutIds.put("layout/fragment_bank_info_0", jp.sybetix.app.android.R.layout.fragment_bank_info);
      layoutIds.put("layout/fragment_banner_detail_0", jp.sybetix.app.android.R.layout.fragment_banner_detail);
      layoutIds.put("layout/fragment_booking_detail_0", jp.sybetix.app.android.R.layout.fragment_booking_detail);
      layoutIds.put("layout/fragment_bottom_notification_warning_0", jp.sybetix.app.android.R.layout.fragment_bottom_notification_warning);
      layoutIds.put("layout/fragment_bottom_sheet_blank_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_blank);
      layoutIds.put("layout/fragment_bottom_sheet_filter_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_filter);
      layoutIds.put("layout/fragment_bottom_sheet_memo_0", jp.sybetix.app.android.R.layout.fragment_bottom_sheet_memo);
      layoutIds.put("layout/fragment_card_error_after_treament_0", jp.sybetix.app.android.R.layout.fragment_card_error_after_treament);
      layoutIds.put("layout/fragment_card_error_before_4days_0", jp.sybetix.app.android.R.layout.fragment_card_error_before_4days);
      layoutIds.put("layout/fragment_change_book_now_confirmation_0", jp.sybetix.app.android.R.layout.fragment_change_book_now_confirmation);
      layoutIds.put("layout/fragment_change_request_type_confirmation_0", jp.sybetix.app.android.R.layout.fragment_change_request_type_confirmation);
      layoutIds.put("layout/fragment_chat_list_0", jp.sybetix.app.android.R.layout.fragment_chat_list);
      layoutIds.put("layout/fragment_company_bank_info_0", jp.sybetix.app.android.R.layout.fragment_company_bank_info);
      layoutIds.put("layout/fragment_completed_unsubscibed_0", jp.sybetix.app.android.R.layout.fragment_completed_unsubscibed);
      layoutIds.put("layout/fragment_contact_sybetix_0", jp.sybetix.app.android.R.layout.fragment_contact_sybetix);
      layoutIds.put("layout/fragment_contact_us_new_0", jp.sybetix.app.android.R.layout.fragment_contact_us_new);
      layoutIds.put("layout/fragment_country_code_list_0", jp.sybetix.app.android.R.layout.fragment_country_code_list);
      layoutIds.put("layout/fragment_coupon_list_0", jp.sybetix.app.android.R.layout.fragment_coupon_list);
      layoutIds.put("layout/fragment_create_post_0", jp.sybetix.app.android.R.layout.fragment_create_post);
      layoutIds.put("layout/fragment_crop_image_0", jp.sybetix.app.android.R.layout.fragment_crop_image);
      layoutIds.put("layout/fragment_customer_booking_history_child_0", jp.sybetix.app.android.R.layout.fragment_customer_booking_history_child);
      layoutIds.put("layout/fragment_customer_booking_info_0", jp.sybetix.app.android.R.layout.fragment_customer_booking_info);
      layoutIds.put("layout/fragment_customer_cancel_booking_0", jp.sybetix.app.android.R.layout.fragment_customer_cancel_booking);
      layoutIds.put("layout/fragment_customer_list_designs_0", jp.sybetix.app.android.R.layout.fragment_customer_list_designs);
      layoutIds.put("layout/fragment_customer_page_0", jp.sybetix.app.android.R.layout.fragment_customer_page);
      layoutIds.put("layout/fragment_customer_page_new_0", jp.sybetix.app.android.R.layout.fragment_customer_page_new);
      layoutIds.put("layout/fragment_customer_require_notification_0", jp.sybetix.app.android.R.layout.fragment_customer_require_notification);
      layoutIds.put("layout/fragment_customer_reservation_0", jp.sybetix.app.android.R.layout.fragment_customer_reservation);
      layoutIds.put("layout/fragment_design_insight_0", jp.sybetix.app.android.R.layout.fragment_design_insight);
      layoutIds.put("layout/fragment_design_insight_bottom_filter_0", jp.sybetix.app.android.R.layout.fragment_design_insight_bottom_filter);
      layoutIds.put("layout/fragment_edit_image_pager_0", jp.sybetix.app.android.R.layout.fragment_edit_image_pager);
      layoutIds.put("layout/fragment_edit_images_0", jp.sybetix.app.android.R.layout.fragment_edit_images);
      layoutIds.put("layout/fragment_edit_location_0", jp.sybetix.app.android.R.layout.fragment_edit_location);
      layoutIds.put("layout/fragment_edit_phone_email_0", jp.sybetix.app.android.R.layout.fragment_edit_phone_email);
      layoutIds.put("layout/fragment_edit_salon_profile_0", jp.sybetix.app.android.R.layout.fragment_edit_salon_profile);
      layoutIds.put("layout/fragment_emergency_cancel_dialog_0", jp.sybetix.app.android.R.layout.fragment_emergency_cancel_dialog);
      layoutIds.put("layout/fragment_fill_info_for_normal_user_0", jp.sybetix.app.android.R.layout.fragment_fill_info_for_normal_user);
      layoutIds.put("layout/fragment_filter_post_location_0", jp.sybetix.app.android.R.layout.fragment_filter_post_location);
      layoutIds.put("layout/fragment_force_update_phone_0", jp.sybetix.app.android.R.layout.fragment_force_update_phone);
      layoutIds.put("layout/fragment_forgot_password_variant_a_0", jp.sybetix.app.android.R.layout.fragment_forgot_password_variant_a);
      layoutIds.put("layout/fragment_gallery_multi_select_0", jp.sybetix.app.android.R.layout.fragment_gallery_multi_select);
      layoutIds.put("layout/fragment_gallery_new_0", jp.sybetix.app.android.R.layout.fragment_gallery_new);
      layoutIds.put("layout/fragment_guest_require_notification_0", jp.sybetix.app.android.R.layout.fragment_guest_require_notification);
      layoutIds.put("layout/fragment_history_viewing_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_history_viewing_ixtetia);
      layoutIds.put("layout/fragment_home_search_0", jp.sybetix.app.android.R.layout.fragment_home_search);
      layoutIds.put("layout/fragment_input_auto_message_0", jp.sybetix.app.android.R.layout.fragment_input_auto_message);
      layoutIds.put("layout/fragment_input_otp_0", jp.sybetix.app.android.R.layout.fragment_input_otp);
      layoutIds.put("layout/fragment_insight_0", jp.sybetix.app.android.R.layout.fragment_insight);
      layoutIds.put("layout/fragment_invite_friend_0", jp.sybetix.app.android.R.layout.fragment_invite_friend);
      layoutIds.put("layout/fragment_invite_friend_customer_0", jp.sybetix.app.android.R.layout.fragment_invite_friend_customer);
      layoutIds.put("layout/fragment_invite_friend_url_0", jp.sybetix.app.android.R.layout.fragment_invite_friend_url);
      layoutIds.put("layout/fragment_item_post_image_0", jp.sybetix.app.android.R.layout.fragment_item_post_image);
      layoutIds.put("layout/fragment_list_area_0", jp.sybetix.app.android.R.layout.fragment_list_area);
      layoutIds.put("layout/fragment_list_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_list_search_ixtetia);
      layoutIds.put("layout/fragment_login_0", jp.sybetix.app.android.R.layout.fragment_login);
      layoutIds.put("layout/fragment_login_from_booking_0", jp.sybetix.app.android.R.layout.fragment_login_from_booking);
      layoutIds.put("layout/fragment_login_old_variant_a_0", jp.sybetix.app.android.R.layout.fragment_login_old_variant_a);
      // From fragment_login_require on, the indices reached are above 100, so a tag found here
      // ends in getDataBinder101To150.
      layoutIds.put("layout/fragment_login_require_0", jp.sybetix.app.android.R.layout.fragment_login_require);
      layoutIds.put("layout/fragment_login_variant_a_0", jp.sybetix.app.android.R.layout.fragment_login_variant_a);
      layoutIds.put("layout/fragment_menu_setting_direct_booking_0", jp.sybetix.app.android.R.layout.fragment_menu_setting_direct_booking);
      layoutIds.put("layout/fragment_messenger_0", jp.sybetix.app.android.R.layout.fragment_messenger);
      layoutIds.put("layout/fragment_ixtetia_announcement_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_announcement);
      layoutIds.put("layout/fragment_ixtetia_bank_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_bank_info);
      layoutIds.put("layout/fragment_ixtetia_booking_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_booking_info);
      layoutIds.put("layout/fragment_ixtetia_cancel_selection_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_cancel_selection);
      layoutIds.put("layout/fragment_ixtetia_coupon_list_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_coupon_list);
      layoutIds.put("layout/fragment_ixtetia_history_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_history);
      layoutIds.put("layout/fragment_ixtetia_info_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_info);
      layoutIds.put("layout/fragment_ixtetia_input_image_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_input_image);
      layoutIds.put("layout/fragment_ixtetia_input_point_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_input_point);
      layoutIds.put("layout/fragment_ixtetia_insert_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_name);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_address_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_address);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_name);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_phone_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_phone);
      layoutIds.put("layout/fragment_ixtetia_insert_salon_postal_code_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_salon_postal_code);
      layoutIds.put("layout/fragment_ixtetia_insert_user_name_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_insert_user_name);
      layoutIds.put("layout/fragment_ixtetia_my_page_new_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_my_page_new);
      layoutIds.put("layout/fragment_ixtetia_request_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_request);
      layoutIds.put("layout/fragment_ixtetia_require_notification_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_require_notification);
      layoutIds.put("layout/fragment_ixtetia_select_area_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_area);
      layoutIds.put("layout/fragment_ixtetia_select_line_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_line);
      layoutIds.put("layout/fragment_ixtetia_select_salon_feature_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_salon_feature);
      layoutIds.put("layout/fragment_ixtetia_select_station_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_select_station);
      layoutIds.put("layout/fragment_ixtetia_setting_map_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_map);
      layoutIds.put("layout/fragment_ixtetia_setting_publish_address_0", jp.sybetix.app.android.R.layout.fragment_ixtetia_setting_publish_address);
      layoutIds.put("layout/fragment_new_login_0", jp.sybetix.app.android.R.layout.fragment_new_login);
      layoutIds.put("layout/fragment_old_customer_page_0", jp.sybetix.app.android.R.layout.fragment_old_customer_page);
      layoutIds.put("layout/fragment_other_0", jp.sybetix.app.android.R.layout.fragment_other);
      layoutIds.put("layout/fragment_past_reservation_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_past_reservation_ixtetia);
      layoutIds.put("layout/fragment_personal_bank_info_0", jp.sybetix.app.android.R.layout.fragment_personal_bank_info);
      layoutIds.put("layout/fragment_post_detail_0", jp.sybetix.app.android.R.layout.fragment_post_detail);
      layoutIds.put("layout/fragment_post_review_0", jp.sybetix.app.android.R.layout.fragment_post_review);
      layoutIds.put("layout/fragment_question_check_list_0", jp.sybetix.app.android.R.layout.fragment_question_check_list);
      layoutIds.put("layout/fragment_register_email_0", jp.sybetix.app.android.R.layout.fragment_register_email);
      layoutIds.put("layout/fragment_register_phone_number_0", jp.sybetix.app.android.R.layout.fragment_register_phone_number);
      layoutIds.put("layout/fragment_register_sms_0", jp.sybetix.app.android.R.layout.fragment_register_sms);
      layoutIds.put("layout/fragment_request_sent_dialog_0", jp.sybetix.app.android.R.layout.fragment_request_sent_dialog);
      layoutIds.put("layout/fragment_reservation_0", jp.sybetix.app.android.R.layout.fragment_reservation);
      layoutIds.put("layout/fragment_reservation_menu_0", jp.sybetix.app.android.R.layout.fragment_reservation_menu);
      layoutIds.put("layout/fragment_reset_password_0", jp.sybetix.app.android.R.layout.fragment_reset_password);
      layoutIds.put("layout/fragment_sale_booking_detail_0", jp.sybetix.app.android.R.layout.fragment_sale_booking_detail);
      layoutIds.put("layout/fragment_sales_0", jp.sybetix.app.android.R.layout.fragment_sales);
      layoutIds.put("layout/fragment_sales_management_0", jp.sybetix.app.android.R.layout.fragment_sales_management);
      layoutIds.put("layout/fragment_sales_management_new_0", jp.sybetix.app.android.R.layout.fragment_sales_management_new);
      layoutIds.put("layout/fragment_schedule_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia);
      layoutIds.put("layout/fragment_schedule_ixtetia_tab_0", jp.sybetix.app.android.R.layout.fragment_schedule_ixtetia_tab);
      layoutIds.put("layout/fragment_search_conversation_0", jp.sybetix.app.android.R.layout.fragment_search_conversation);
      // fragment_search_ixtetia's resource id maps to 151, the first index routed to
      // getDataBinder151To200.
      layoutIds.put("layout/fragment_search_ixtetia_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia);
      layoutIds.put("layout/fragment_search_ixtetia_by_keyword_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia_by_keyword);
      layoutIds.put("layout/fragment_search_ixtetia_map_view_0", jp.sybetix.app.android.R.layout.fragment_search_ixtetia_map_view);
      layoutIds.put("layout/fragment_select_recommend_post_0", jp.sybetix.app.android.R.layout.fragment_select_recommend_post);
      layoutIds.put("layout/fragment_setting_cancel_policy_0", jp.sybetix.app.android.R.layout.fragment_setting_cancel_policy);
      layoutIds.put("layout/fragment_setting_date_time_0", jp.sybetix.app.android.R.layout.fragment_setting_date_time);
      layoutIds.put("layout/fragment_setting_direct_booking_0", jp.sybetix.app.android.R.layout.fragment_setting_direct_booking);
      layoutIds.put("layout/fragment_share_instagram_0", jp.sybetix.app.android.R.layout.fragment_share_instagram);
      layoutIds.put("layout/fragment_slide_booking_info_0", jp.sybetix.app.android.R.layout.fragment_slide_booking_info);
      layoutIds.put("layout/fragment_station_lines_0", jp.sybetix.app.android.R.layout.fragment_station_lines);
      layoutIds.put("layout/fragment_stations_0", jp.sybetix.app.android.R.layout.fragment_stations);
      layoutIds.put("layout/fragment_step_2_update_user_info_0", jp.sybetix.app.android.R.layout.fragment_step_2_update_user_info);
      layoutIds.put("layout/fragment_step_3_update_salon_0", jp.sybetix.app.android.R.layout.fragment_step_3_update_salon);
      layoutIds.put("layout/fragment_step_4_pin_salon_map_0", jp.sybetix.app.android.R.layout.fragment_step_4_pin_salon_map);
      layoutIds.put("layout/fragment_tab_ixtetia_design_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_design);
      layoutIds.put("layout/fragment_tab_ixtetia_menu_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_menu);
      layoutIds.put("layout/fragment_tab_ixtetia_salon_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_salon);
      layoutIds.put("layout/fragment_tab_ixtetia_top_0", jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_top);
      layoutIds.put("layout/fragment_thank_you_booking_0", jp.sybetix.app.android.R.layout.fragment_thank_you_booking);
      layoutIds.put("layout/fragment_transfer_history_list_0", jp.sybetix.app.android.R.layout.fragment_transfer_history_list);
      layoutIds.put("layout/fragment_treament_done_0", jp.sybetix.app.android.R.layout.fragment_treament_done);
      layoutIds.put("layout/fragment_treament_undone_0", jp.sybetix.app.android.R.layout.fragment_treament_undone);
      layoutIds.put("layout/fragment_tutorial_checkout_01_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_01);
      layoutIds.put("layout/fragment_tutorial_checkout_02_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_02);
      layoutIds.put("layout/fragment_tutorial_checkout_03_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_03);
      layoutIds.put("layout/fragment_tutorial_checkout_04_0", jp.sybetix.app.android.R.layout.fragment_tutorial_checkout_04);
      layoutIds.put("layout/fragment_undone_other_reason_0", jp.sybetix.app.android.R.layout.fragment_undone_other_reason);
      layoutIds.put("layout/fragment_unsubscribed_step01_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step01);
      layoutIds.put("layout/fragment_unsubscribed_step02_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step02);
      layoutIds.put("layout/fragment_unsubscribed_step03_0", jp.sybetix.app.android.R.layout.fragment_unsubscribed_step03);
      layoutIds.put("layout/fragment_update_schedule_0", jp.sybetix.app.android.R.layout.fragment_update_schedule);
      layoutIds.put("layout/fragment_verify_email_0", jp.sybetix.app.android.R.layout.fragment_verify_email);
      layoutIds.put("layout/fragment_verify_email_variant_a_0", jp.sybetix.app.android.R.layout.fragment_verify_email_variant_a);
      layoutIds.put("layout/fragment_verify_otp_0", jp.sybetix.app.android.R.layout.fragment_verify_otp);
      layoutIds.put("layout/fragment_wait_salon_invitation_0", jp.sybetix.app.android.R.layout.fragment_wait_salon_invitation);
      layoutIds.put("layout/fragment_waiting_done_list_0", jp.sybetix.app.android.R.layout.fragment_waiting_done_list);
      layoutIds.put("layout/fragment_webview_0", jp.sybetix.app.android.R.layout.fragment_webview);
      layoutIds.put("layout/gallery_item_0", jp.sybetix.app.android.R.layout.gallery_item);
      layoutIds.put("layout/header_customer_page_0", jp.sybetix.app.android.R.layout.header_customer_page);
      layoutIds.put("layout/header_min_booking_price_0", jp.sybetix.app.android.R.layout.header_min_booking_price);
      layoutIds.put("layout/include_available_dates_0", jp.sybetix.app.android.R.layout.include_available_dates);
      layoutIds.put("layout/include_card_error_transfer_method_0", jp.sybetix.app.android.R.layout.include_card_error_transfer_method);
      layoutIds.put("layout/include_confirm_button_0", jp.sybetix.app.android.R.layout.include_confirm_button);
      layoutIds.put("layout/include_customer_bill_info_0", jp.sybetix.app.android.R.layout.include_customer_bill_info);
      layoutIds.put("layout/include_exit_preview_mode_0", jp.sybetix.app.android.R.layout.include_exit_preview_mode);
      layoutIds.put("layout/include_menu_item_0", jp.sybetix.app.android.R.layout.include_menu_item);
      layoutIds.put("layout/include_menu_item_pattern_b_0", jp.sybetix.app.android.R.layout.include_menu_item_pattern_b);
      layoutIds.put("layout/include_menu_item_pattern_c_0", jp.sybetix.app.android.R.layout.include_menu_item_pattern_c);
      layoutIds.put("layout/include_ixtetia_info_0", jp.sybetix.app.android.R.layout.include_ixtetia_info);
      layoutIds.put("layout/include_no_data_search_ixtetia_0", jp.sybetix.app.android.R.layout.include_no_data_search_ixtetia);
      // include_no_ixtetia maps through layoutIds to 201, the first index of
      // getDataBinder201To250.
      layoutIds.put("layout/include_no_ixtetia_0", jp.sybetix.app.android.R.layout.include_no_ixtetia);
      layoutIds.put("layout/include_salon_area_station_0", jp.sybetix.app.android.R.layout.include_salon_area_station);
      layoutIds.put("layout/include_salon_top_0", jp.sybetix.app.android.R.layout.include_salon_top);
      layoutIds.put("layout/include_search_bar_0", jp.sybetix.app.android.R.layout.include_search_bar);
      layoutIds.put("layout/item_add_recommend_posts_0", jp.sybetix.app.android.R.layout.item_add_recommend_posts);
      layoutIds.put("layout/item_album_custom_0", jp.sybetix.app.android.R.layout.item_album_custom);
      layoutIds.put("layout/item_announcement_0", jp.sybetix.app.android.R.layout.item_announcement);
      layoutIds.put("layout/item_area_0", jp.sybetix.app.android.R.layout.item_area);
      layoutIds.put("layout/item_area_simple_0", jp.sybetix.app.android.R.layout.item_area_simple);
      layoutIds.put("layout/item_available_date_0", jp.sybetix.app.android.R.layout.item_available_date);
      layoutIds.put("layout/item_available_date_ixtetia_page_0", jp.sybetix.app.android.R.layout.item_available_date_ixtetia_page);
      layoutIds.put("layout/item_booking_memo_image_0", jp.sybetix.app.android.R.layout.item_booking_memo_image);
      layoutIds.put("layout/item_country_code_0", jp.sybetix.app.android.R.layout.item_country_code);
      layoutIds.put("layout/item_coupon_0", jp.sybetix.app.android.R.layout.item_coupon);
      layoutIds.put("layout/item_credit_card_0", jp.sybetix.app.android.R.layout.item_credit_card);
      layoutIds.put("layout/item_customer_reservation_0", jp.sybetix.app.android.R.layout.item_customer_reservation);
      layoutIds.put("layout/item_design_insight_filter_option_0", jp.sybetix.app.android.R.layout.item_design_insight_filter_option);
      layoutIds.put("layout/item_design_insight_post_0", jp.sybetix.app.android.R.layout.item_design_insight_post);
      layoutIds.put("layout/item_favorite_design_0", jp.sybetix.app.android.R.layout.item_favorite_design);
      layoutIds.put("layout/item_favorite_ixtetia_0", jp.sybetix.app.android.R.layout.item_favorite_ixtetia);
      layoutIds.put("layout/item_gallery_multi_select_0", jp.sybetix.app.android.R.layout.item_gallery_multi_select);
      layoutIds.put("layout/item_gallery_select_0", jp.sybetix.app.android.R.layout.item_gallery_select);
      layoutIds.put("layout/item_header_set_recommend_post_0", jp.sybetix.app.android.R.layout.item_header_set_recommend_post);
      layoutIds.put("layout/item_header_view_holder_0", jp.sybetix.app.android.R.layout.item_header_view_holder);
      layoutIds.put("layout/item_memo_photo_0", jp.sybetix.app.android.R.layout.item_memo_photo);
      layoutIds.put("layout/item_menu_booking_full_category_0", jp.sybetix.app.android.R.layout.item_menu_booking_full_category);
      layoutIds.put("layout/item_menu_ixtetia_page_top_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top);
      layoutIds.put("layout/item_menu_ixtetia_page_top_pattern_b_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_b);
      layoutIds.put("layout/item_menu_ixtetia_page_top_pattern_c_0", jp.sybetix.app.android.R.layout.item_menu_ixtetia_page_top_pattern_c);
      layoutIds.put("layout/item_nail_design_0", jp.sybetix.app.android.R.layout.item_nail_design);
      layoutIds.put("layout/item_ixtetia_add_salon_type_0", jp.sybetix.app.android.R.layout.item_ixtetia_add_salon_type);
      layoutIds.put("layout/item_ixtetia_page_post_0", jp.sybetix.app.android.R.layout.item_ixtetia_page_post);
      layoutIds.put("layout/item_ixtetia_past_reservation_0", jp.sybetix.app.android.R.layout.item_ixtetia_past_reservation);
      layoutIds.put("layout/item_ixtetia_reservation_0", jp.sybetix.app.android.R.layout.item_ixtetia_reservation);
      layoutIds.put("layout/item_ixtetia_salon_type_0", jp.sybetix.app.android.R.layout.item_ixtetia_salon_type);
      layoutIds.put("layout/item_ixtetia_search_map_0", jp.sybetix.app.android.R.layout.item_ixtetia_search_map);
      layoutIds.put("layout/item_ixtetia_search_pattern_b_0", jp.sybetix.app.android.R.layout.item_ixtetia_search_pattern_b);
      layoutIds.put("layout/item_recommend_design_post_0", jp.sybetix.app.android.R.layout.item_recommend_design_post);
      layoutIds.put("layout/item_recommend_post_photo_0", jp.sybetix.app.android.R.layout.item_recommend_post_photo);
      layoutIds.put("layout/item_reservation_booking_0", jp.sybetix.app.android.R.layout.item_reservation_booking);
      layoutIds.put("layout/item_reservation_in_message_0", jp.sybetix.app.android.R.layout.item_reservation_in_message);
      layoutIds.put("layout/item_sale_0", jp.sybetix.app.android.R.layout.item_sale);
      layoutIds.put("layout/item_search_header_0", jp.sybetix.app.android.R.layout.item_search_header);
      layoutIds.put("layout/item_search_line_0", jp.sybetix.app.android.R.layout.item_search_line);
      layoutIds.put("layout/item_search_result_area_0", jp.sybetix.app.android.R.layout.item_search_result_area);
      layoutIds.put("layout/item_search_result_station_0", jp.sybetix.app.android.R.layout.item_search_result_station);
      layoutIds.put("layout/item_search_station_0", jp.sybetix.app.android.R.layout.item_search_station);
      layoutIds.put("layout/item_spacing_date_0", jp.sybetix.app.android.R.layout.item_spacing_date);
      layoutIds.put("layout/item_station_0", jp.sybetix.app.android.R.layout.item_station);
      layoutIds.put("layout/item_top_menu_0", jp.sybetix.app.android.R.layout.item_top_menu);
      // item_transfer_history maps to 251 and transfer_history_item, further down, to 301. The two
      // keys are different strings, so the HashMap keeps both.
      layoutIds.put("layout/item_transfer_history_0", jp.sybetix.app.android.R.layout.item_transfer_history);
      layoutIds.put("layout/item_view_image_scale_0", jp.sybetix.app.android.R.layout.item_view_image_scale);
      layoutIds.put("layout/item_view_salon_photo_0", jp.sybetix.app.android.R.layout.item_view_salon_photo);
      layoutIds.put("layout/layout_coupon_code_explain_0", jp.sybetix.app.android.R.layout.layout_coupon_code_explain);
      // layout_customer_booking_info maps to 255, the lowest of the twelve layouts the View[]
      // overload accepts.
      layoutIds.put("layout/layout_customer_booking_info_0", jp.sybetix.app.android.R.layout.layout_customer_booking_info);
      layoutIds.put("layout/layout_customer_booking_review_0", jp.sybetix.app.android.R.layout.layout_customer_booking_review);
      layoutIds.put("layout/layout_customer_guest_0", jp.sybetix.app.android.R.layout.layout_customer_guest);
      layoutIds.put("layout/layout_customer_information_0", jp.sybetix.app.android.R.layout.layout_customer_information);
      layoutIds.put("layout/layout_customer_payment_information_0", jp.sybetix.app.android.R.layout.layout_customer_payment_information);
      layoutIds.put("layout/layout_customer_payment_method_selection_0", jp.sybetix.app.android.R.layout.layout_customer_payment_method_selection);
      layoutIds.put("layout/layout_customer_rank_points_stat_0", jp.sybetix.app.android.R.layout.layout_customer_rank_points_stat);
      layoutIds.put("layout/layout_customer_reservation_info_0", jp.sybetix.app.android.R.layout.layout_customer_reservation_info);
      layoutIds.put("layout/layout_drop_down_list_0", jp.sybetix.app.android.R.layout.layout_drop_down_list);
      layoutIds.put("layout/layout_edit_filter_new_0", jp.sybetix.app.android.R.layout.layout_edit_filter_new);
      layoutIds.put("layout/layout_edit_image_add_text_0", jp.sybetix.app.android.R.layout.layout_edit_image_add_text);
      layoutIds.put("layout/layout_field_required_edit_text_0", jp.sybetix.app.android.R.layout.layout_field_required_edit_text);
      layoutIds.put("layout/layout_filter_image_new_0", jp.sybetix.app.android.R.layout.layout_filter_image_new);
      layoutIds.put("layout/layout_insight_progress_bar_0", jp.sybetix.app.android.R.layout.layout_insight_progress_bar);
      layoutIds.put("layout/layout_insight_review_statistics_0", jp.sybetix.app.android.R.layout.layout_insight_review_statistics);
      layoutIds.put("layout/layout_item_booking_menu_0", jp.sybetix.app.android.R.layout.layout_item_booking_menu);
      layoutIds.put("layout/layout_item_booking_menu_type_category_0", jp.sybetix.app.android.R.layout.layout_item_booking_menu_type_category);
      layoutIds.put("layout/layout_item_selected_booking_menu_0", jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu);
      layoutIds.put("layout/layout_item_selected_booking_menu_type_category_0", jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu_type_category);
      layoutIds.put("layout/layout_ixtetia_booking_info_0", jp.sybetix.app.android.R.layout.layout_ixtetia_booking_info);
      layoutIds.put("layout/layout_ixtetia_information_0", jp.sybetix.app.android.R.layout.layout_ixtetia_information);
      layoutIds.put("layout/layout_ixtetia_insert_info_0", jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info);
      layoutIds.put("layout/layout_ixtetia_review_static_item_0", jp.sybetix.app.android.R.layout.layout_ixtetia_review_static_item);
      layoutIds.put("layout/layout_otp_code_0", jp.sybetix.app.android.R.layout.layout_otp_code);
      layoutIds.put("layout/layout_otp_code_variant_a_0", jp.sybetix.app.android.R.layout.layout_otp_code_variant_a);
      layoutIds.put("layout/layout_permission_new_0", jp.sybetix.app.android.R.layout.layout_permission_new);
      layoutIds.put("layout/layout_red_dot_edit_text_0", jp.sybetix.app.android.R.layout.layout_red_dot_edit_text);
      layoutIds.put("layout/layout_subscription_waiting_done_list_0", jp.sybetix.app.android.R.layout.layout_subscription_waiting_done_list);
      layoutIds.put("layout/list_group_item_draggable_0", jp.sybetix.app.android.R.layout.list_group_item_draggable);
      layoutIds.put("layout/list_group_item_draggable_design_image_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image);
      layoutIds.put("layout/list_group_item_draggable_design_image_pattern_b_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_b);
      layoutIds.put("layout/list_group_item_draggable_design_image_pattern_c_0", jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_c);
      layoutIds.put("layout/menu_booking_detail_layout_0", jp.sybetix.app.android.R.layout.menu_booking_detail_layout);
      layoutIds.put("layout/menu_booking_layout_0", jp.sybetix.app.android.R.layout.menu_booking_layout);
      layoutIds.put("layout/menu_ixtetia_page_item_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item);
      layoutIds.put("layout/menu_ixtetia_page_item_pattern_b_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_b);
      layoutIds.put("layout/menu_ixtetia_page_item_pattern_c_0", jp.sybetix.app.android.R.layout.menu_ixtetia_page_item_pattern_c);
      layoutIds.put("layout/message_left_item_0", jp.sybetix.app.android.R.layout.message_left_item);
      layoutIds.put("layout/message_right_item_0", jp.sybetix.app.android.R.layout.message_right_item);
      layoutIds.put("layout/ixtetia_booking_item_0", jp.sybetix.app.android.R.layout.ixtetia_booking_item);
      layoutIds.put("layout/notification_booking_item_0", jp.sybetix.app.android.R.layout.notification_booking_item);
      layoutIds.put("layout/popup_reminder_update_bank_info_0", jp.sybetix.app.android.R.layout.popup_reminder_update_bank_info);
      layoutIds.put("layout/post_item_0", jp.sybetix.app.android.R.layout.post_item);
      layoutIds.put("layout/recommend_post_layout_0", jp.sybetix.app.android.R.layout.recommend_post_layout);
      layoutIds.put("layout/recyclerview_loadmore_0", jp.sybetix.app.android.R.layout.recyclerview_loadmore);
      layoutIds.put("layout/search_ixtetia_item_0", jp.sybetix.app.android.R.layout.search_ixtetia_item);
      // transfer_history_item leads to 301, the first index of getDataBinder301To350.
      layoutIds.put("layout/transfer_history_item_0", jp.sybetix.app.android.R.layout.transfer_history_item);
      layoutIds.put("layout/treatment_dialog_0", jp.sybetix.app.android.R.layout.treatment_dialog);
      layoutIds.put("layout/view_stub_auto_message_requested_reservation_0", jp.sybetix.app.android.R.layout.view_stub_auto_message_requested_reservation);
      layoutIds.put("layout/view_stub_confirm_booking_style_b_0", jp.sybetix.app.android.R.layout.view_stub_confirm_booking_style_b);
      layoutIds.put("layout/view_stub_customer_booking_post_review_0", jp.sybetix.app.android.R.layout.view_stub_customer_booking_post_review);
      layoutIds.put("layout/view_stub_customer_history_points_0", jp.sybetix.app.android.R.layout.view_stub_customer_history_points);
      layoutIds.put("layout/view_stub_customer_invite_friend_customer_0", jp.sybetix.app.android.R.layout.view_stub_customer_invite_friend_customer);
      layoutIds.put("layout/view_stub_ixtetia_initial_tutorial_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_initial_tutorial);
      layoutIds.put("layout/view_stub_ixtetia_input_memo_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_input_memo);
      layoutIds.put("layout/view_stub_ixtetia_invite_friend_customer_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_invite_friend_customer);
      layoutIds.put("layout/view_stub_ixtetia_page_view_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_page_view);
      layoutIds.put("layout/view_stub_ixtetia_post_initial_tutorial_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_post_initial_tutorial);
      layoutIds.put("layout/view_stub_ixtetia_tutorial_create_menu_0", jp.sybetix.app.android.R.layout.view_stub_ixtetia_tutorial_create_menu);
      layoutIds.put("layout/view_stub_see_more_ixtetia_post_0", jp.sybetix.app.android.R.layout.view_stub_see_more_ixtetia_post);
      layoutIds.put("layout/view_stub_thanks_auto_confirm_booking_0", jp.sybetix.app.android.R.layout.view_stub_thanks_auto_confirm_booking);
      // The last of 316 keys, one for each entry of the outer layoutIds. A tag missing here makes
      // getLayoutId return 0 even when a case for that tag exists.
      layoutIds.put("layout/view_stub_thanks_manual_confirm_booking_0", jp.sybetix.app.android.R.layout.view_stub_thanks_manual_confirm_booking);
    }
  }


  /* Maps binding variable ids to their variable names. */
  public static class BindingKeys {
    /**
     * A capacity of 82 covers ids 0 to 81, which are put below; convertBrIdToString reads this
     * array.
     */
    public static final SparseArray<String> keys = new SparseArray<>(82);

    static {
      // Id 0 holds "_all", and ids 1 to 81 each hold one variable name. convertBrIdToString looks
      // up by id, so the order of the puts does not matter.
      keys.put(0, "_all");
      keys.put(1, "area");
      keys.put(2, "bindingProcessor");
      keys.put(3, "booking");
      keys.put(4, "card");
      keys.put(5, "category");
      keys.put(6, "clickAction");
      keys.put(7, "clickEvent");
      keys.put(8, "clickListener");
      keys.put(9, "clickRootListener");
      keys.put(10, "couponVisible");
      keys.put(11, "customer");
      keys.put(12, "customerPoints");
      keys.put(13, "deleteListener");
      keys.put(14, "disabledUi");
      keys.put(15, "discountPrice");
      keys.put(16, "earningPointVisible");
      keys.put(17, "editImageProcessor");
      keys.put(18, "enableNavigation");
      keys.put(19, "eventClickHistoryPoints");
      keys.put(20, "eventClickHistoryViewingIxtetia");
      keys.put(21, "eventClickReservation");
      keys.put(22, "filterTitle");
      keys.put(23, "finalPriceVisible");
      keys.put(24, "following");
      keys.put(25, "hardPolicySelected");
      keys.put(26, "hasFollowed");
      keys.put(27, "header");
      keys.put(28, "historyViewingIxtetiaViewModel");
      keys.put(29, "imageUrl");
      keys.put(30, "insight");
      keys.put(31, "inviteProcessor");
      keys.put(32, "isChecked");
      keys.put(33, "isEditable");
      keys.put(34, "isEnableNext");
      keys.put(35, "isMyAccount");
      keys.put(36, "isIxtetiaRegister");
      keys.put(37, "isReviewing");
      keys.put(38, "isSelectMultiple");
      keys.put(39, "item");
      keys.put(40, "last90DaysPageViews");
      keys.put(41, "last90DaysPeopleViews");
      keys.put(42, "likesCount");
      keys.put(43, "memoLength");
      keys.put(44, "menu");
      // 45 holds "ixtetia", so convertBrIdToString(45) returns that string.
      keys.put(45, "ixtetia");
      keys.put(46, "name");
      keys.put(47, "navigation");
      keys.put(48, "normalPolicySelected");
      keys.put(49, "numberOfViews");
      keys.put(50, "onClickListener");
      keys.put(51, "orderNumber");
      keys.put(52, "point");
      keys.put(53, "pointUsedVisible");
      keys.put(54, "position");
      keys.put(55, "post");
      keys.put(56, "price");
      keys.put(57, "processor");
      keys.put(58, "processorSalon");
      keys.put(59, "profileListener");
      keys.put(60, "province");
      keys.put(61, "region");
      keys.put(62, "review");
      keys.put(63, "sale");
      keys.put(64, "saleInfo");
      keys.put(65, "salon");
      keys.put(66, "salonEvent");
      keys.put(67, "salonModel");
      keys.put(68, "showDesignPosts");
      keys.put(69, "softPolicySelected");
      keys.put(70, "station");
      keys.put(71, "statistic");
      keys.put(72, "tabType");
      keys.put(73, "title");
      keys.put(74, "transferItem");
      keys.put(75, "tutorialDesignEnabled");
      keys.put(76, "tutorialMenuEnabled");
      keys.put(77, "tutorialScheduleEnabled");
      keys.put(78, "userInfo");
      keys.put(79, "viewModel");
      keys.put(80, "ward");
      // 81 is the highest id, so convertBrIdToString(82) returns null.
      keys.put(81, "weekdayResult");
    }
  }
}
