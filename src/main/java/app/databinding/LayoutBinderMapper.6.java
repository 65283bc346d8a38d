package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.CommonUtils;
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
import app.ui.binding2.MainBindingImpl;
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

/**
 * Maps a layout id plus its inflated root view to the matching ViewDataBinding class. It first
 * translates the id through layoutIds, then checks the root view's tag against the expected layout
 * tag.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Local ids run densely from 1 and are used directly as case labels. A new id above 100 must
     * fit the 50-wide blocks dispatched at the end of getDataBinder, and each value must be unique
     * because case labels may not repeat.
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
     * This is the highest local id handled inline. Ids from 101 upward go to the block helpers
     * selected at the end of getDataBinder.
     */
    final static int LAYOUT_FRAGMENTLOGINOLDVARIANTA = 100;

    /**
     * Maps a raw layout id to the local id used by the switches below. The 316 passed in is only
     * the initial capacity; SparseIntArray grows past it. The field is final, but its contents are
     * not, so every entry added must use a local id that one of the switches or block helpers
     * handles.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(316);

    /**
     * Returns a binding for a registered layout whose root tag matches, throws when a registered
     * layout has a missing or wrong tag, and returns null for ids this mapper does not handle.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so 0 can never be a real local
        // id. The local ids therefore start at 1.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any layout id not registered in layoutIds, and any stored value of zero or less, skips
        // all tag handling and falls through to the null return. Such ids never throw, even when
        // the view has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once here. The same value is passed on to the block helpers, and by
            // then it is known to be non-null.
            final Object tag = view.getTag();
            // The tag is checked only after the layout id is known to be registered. A null tag on
            // a registered layout is a hard failure, kept separate from the wrong-tag failures
            // below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local id from 1 to 100 has a case here, and each case either returns a binding
            // or throws. Control reaches the block dispatch below only for ids above 100.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBLANK: {
                    // The tag must equal this exact string, including the "layout/" prefix and the
                    // "_0" suffix. A tag with any other suffix, or a tag that is not a String at
                    // all, fails equals and goes to the throw below. Putting the literal first
                    // keeps equals from being called on the tag.
                    if ("layout/activity_blank_0".equals(tag)) {
                        // A new binding instance is constructed on each call. Nothing here caches
                        // or reuses bindings for the same view.
                        return new ConstraintLayoutBinding2(component, view);
                    }
                    // A registered layout id whose view carries the wrong tag is treated as an
                    // error, not as "not handled". The received tag is included in the message so
                    // the mismatch can be seen. Every case below follows this same match-or-throw
                    // pattern.
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_blank is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYBOOKINGINFONEW: {
                    if ("layout/activity_booking_info_new_0".equals(tag)) {
                        return new BookingInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_booking_info_new is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYCUSTOMERDESIGNS: {
                    if ("layout/activity_customer_designs_0".equals(tag)) {
                        return new DesignGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_customer_designs is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYDEFAULTCONTAINER: {
                    if ("layout/activity_default_container_0".equals(tag)) {
                        return new LinearContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_default_container is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYGALLERYMULTISELECTION: {
                    if ("layout/activity_gallery_multi_selection_0".equals(tag)) {
                        return new EmptyLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_gallery_multi_selection is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYINSIGHT: {
                    if ("layout/activity_insight_0".equals(tag)) {
                        return new AppbarContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_insight is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLISTPOSTDETAIL: {
                    if ("layout/activity_list_post_detail_0".equals(tag)) {
                        return new PostDetailBinding4(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_list_post_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYNAILISTUPDATEINFO: {
                    if ("layout/activity_ixtetia_update_info_0".equals(tag)) {
                        return new IxtetiaUpdateInfoBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_ixtetia_update_info is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSTATION: {
                    if ("layout/activity_station_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_station is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTRANSFERHISTORY: {
                    if ("layout/activity_transfer_history_0".equals(tag)) {
                        return new HeaderPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for activity_transfer_history is invalid. Received: ", tag));
                }
                case  LAYOUT_BOTTOMSHEETALBUMLIST: {
                    if ("layout/bottom_sheet_album_list_0".equals(tag)) {
                        return new AlbumListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for bottom_sheet_album_list is invalid. Received: ", tag));
                }
                case  LAYOUT_BOTTOMSHEETREQUESTENABLENOTIFICATION: {
                    if ("layout/bottom_sheet_request_enable_notification_0".equals(tag)) {
                        return new NotificationDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for bottom_sheet_request_enable_notification is invalid. Received: ", tag));
                }
                case  LAYOUT_CHATLISTITEM: {
                    if ("layout/chat_list_item_0".equals(tag)) {
                        return new ItemChatListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for chat_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_CUSTOMERBOOKINGHISTORYITEM: {
                    if ("layout/customer_booking_history_item_0".equals(tag)) {
                        return new CustomerBookingHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for customer_booking_history_item is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGACCEPTSALONINVITATIONCONFIRM: {
                    if ("layout/dialog_accept_salon_invitation_confirm_0".equals(tag)) {
                        return new ColumnsUpdatedDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_accept_salon_invitation_confirm is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGADDSALONTYPE: {
                    if ("layout/dialog_add_salon_type_0".equals(tag)) {
                        return new AddSalonTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_add_salon_type is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGBOTTOMCHANGEPRICE: {
                    if ("layout/dialog_bottom_change_price_0".equals(tag)) {
                        return new ChangePriceBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_bottom_change_price is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCOLORFULDOTPROGRESS: {
                    if ("layout/dialog_colorful_dot_progress_0".equals(tag)) {
                        return new TitleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_colorful_dot_progress is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCONFETTI: {
                    if ("layout/dialog_confetti_0".equals(tag)) {
                        return new LottieAnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_confetti is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGCONFIRMPAYMENTPRICE: {
                    if ("layout/dialog_confirm_payment_price_0".equals(tag)) {
                        return new PriceConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_confirm_payment_price is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGFRAGMENTCANCELWITHFEECONFIRMATION: {
                    if ("layout/dialog_fragment_cancel_with_fee_confirmation_0".equals(tag)) {
                        return new CancelBookingWithFeeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_cancel_with_fee_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGFRAGMENTCANCELWITHOUTFEECONFIRMATION: {
                    if ("layout/dialog_fragment_cancel_without_fee_confirmation_0".equals(tag)) {
                        return new CancelWithoutFeeBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_cancel_without_fee_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGFRAGMENTENABLENOTIFICATION: {
                    if ("layout/dialog_fragment_enable_notification_0".equals(tag)) {
                        return new ButtonBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_fragment_enable_notification is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGNAILISTTUTORIALCONGRATULATIONS: {
                    if ("layout/dialog_ixtetia_tutorial_congratulations_0".equals(tag)) {
                        return new CongratulationsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_ixtetia_tutorial_congratulations is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGPAYMENTTUTORIAL: {
                    if ("layout/dialog_payment_tutorial_0".equals(tag)) {
                        return new PaymentTutorialBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_payment_tutorial is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGPOINTREWARD: {
                    if ("layout/dialog_point_reward_0".equals(tag)) {
                        return new RewardPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_point_reward is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGRANKINGUP: {
                    if ("layout/dialog_ranking_up_0".equals(tag)) {
                        return new ConfettiOkBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_ranking_up is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGREMINDERUPDATEBANKINFO: {
                    if ("layout/dialog_reminder_update_bank_info_0".equals(tag)) {
                        return new ReminderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_reminder_update_bank_info is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGSETSTATIONINFOTUTORIAL: {
                    if ("layout/dialog_set_station_info_tutorial_0".equals(tag)) {
                        return new TutorialCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_set_station_info_tutorial is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGTHANKYOUJOINSALON: {
                    if ("layout/dialog_thank_you_join_salon_0".equals(tag)) {
                        return new ThankYouDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_thank_you_join_salon is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGUPLOADFILEPROCESS: {
                    if ("layout/dialog_upload_file_process_0".equals(tag)) {
                        return new UploadTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_upload_file_process is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGVIEWSALONPHOTOS: {
                    if ("layout/dialog_view_salon_photos_0".equals(tag)) {
                        return new PhotosPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for dialog_view_salon_photos is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTACCEPTSALONINVITATION: {
                    if ("layout/fragment_accept_salon_invitation_0".equals(tag)) {
                        return new SalonInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_accept_salon_invitation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDCARDVERITRANS: {
                    if ("layout/fragment_add_card_veritrans_0".equals(tag)) {
                        return new CardMultilineBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_card_veritrans is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDEMAIL: {
                    if ("layout/fragment_add_email_0".equals(tag)) {
                        return new AgreementInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_email is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDINVITATIONCODE: {
                    if ("layout/fragment_add_invitation_code_0".equals(tag)) {
                        return new EditTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_invitation_code is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADDMENU: {
                    if ("layout/fragment_add_menu_0".equals(tag)) {
                        return new MenuEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_add_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTADVANCESEARCHNAILIST: {
                    if ("layout/fragment_advance_search_ixtetia_0".equals(tag)) {
                        return new CoachingSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_advance_search_ixtetia is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTALBUMCUSTOMLIST: {
                    if ("layout/fragment_album_custom_list_0".equals(tag)) {
                        return new AlbumListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_album_custom_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTANNOUNCEMENTDETAIL: {
                    if ("layout/fragment_announcement_detail_0".equals(tag)) {
                        return new AnnouncementPdfBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_announcement_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAUTHENTICATE: {
                    if ("layout/fragment_authenticate_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_authenticate is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAUTOMESSAGE: {
                    if ("layout/fragment_auto_message_0".equals(tag)) {
                        return new LiveDataTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_auto_message is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTAUTOMESSAGERESERVATIONCONFIRMATION: {
                    if ("layout/fragment_auto_message_reservation_confirmation_0".equals(tag)) {
                        return new AutoMessageRequestedBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_auto_message_reservation_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBANKINFO: {
                    if ("layout/fragment_bank_info_0".equals(tag)) {
                        return new BankInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bank_info is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBANNERDETAIL: {
                    if ("layout/fragment_banner_detail_0".equals(tag)) {
                        return new PdfWebViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_banner_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBOOKINGDETAIL: {
                    if ("layout/fragment_booking_detail_0".equals(tag)) {
                        return new BookingDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_booking_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBOTTOMNOTIFICATIONWARNING: {
                    if ("layout/fragment_bottom_notification_warning_0".equals(tag)) {
                        return new NotificationWarningBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_notification_warning is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBOTTOMSHEETBLANK: {
                    if ("layout/fragment_bottom_sheet_blank_0".equals(tag)) {
                        return new SingleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_blank is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBOTTOMSHEETFILTER: {
                    if ("layout/fragment_bottom_sheet_filter_0".equals(tag)) {
                        return new FrameBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_filter is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBOTTOMSHEETMEMO: {
                    if ("layout/fragment_bottom_sheet_memo_0".equals(tag)) {
                        return new MemoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_bottom_sheet_memo is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCARDERRORAFTERTREAMENT: {
                    if ("layout/fragment_card_error_after_treament_0".equals(tag)) {
                        return new PaymentErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_card_error_after_treament is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCARDERRORBEFORE4DAYS: {
                    if ("layout/fragment_card_error_before_4days_0".equals(tag)) {
                        return new CustomerBookingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_card_error_before_4days is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHANGEBOOKNOWCONFIRMATION: {
                    if ("layout/fragment_change_book_now_confirmation_0".equals(tag)) {
                        return new CompatContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_change_book_now_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHANGEREQUESTTYPECONFIRMATION: {
                    if ("layout/fragment_change_request_type_confirmation_0".equals(tag)) {
                        return new SimpleContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_change_request_type_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCHATLIST: {
                    if ("layout/fragment_chat_list_0".equals(tag)) {
                        return new IxtetiaSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_chat_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOMPANYBANKINFO: {
                    if ("layout/fragment_company_bank_info_0".equals(tag)) {
                        return new BankAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_company_bank_info is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOMPLETEDUNSUBSCIBED: {
                    if ("layout/fragment_completed_unsubscibed_0".equals(tag)) {
                        return new ConfirmButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_completed_unsubscibed is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONTACTNAILIE: {
                    if ("layout/fragment_contact_sybetix_0".equals(tag)) {
                        return new EmailInquiryBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_contact_sybetix is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONTACTUSNEW: {
                    if ("layout/fragment_contact_us_new_0".equals(tag)) {
                        return new ContactUsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_contact_us_new is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOUNTRYCODELIST: {
                    if ("layout/fragment_country_code_list_0".equals(tag)) {
                        return new ContentRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_country_code_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOUPONLIST: {
                    if ("layout/fragment_coupon_list_0".equals(tag)) {
                        return new CouponListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_coupon_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCREATEPOST: {
                    if ("layout/fragment_create_post_0".equals(tag)) {
                        return new PostItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_create_post is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCROPIMAGE: {
                    if ("layout/fragment_crop_image_0".equals(tag)) {
                        return new CropImageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_crop_image is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERBOOKINGHISTORYCHILD: {
                    if ("layout/fragment_customer_booking_history_child_0".equals(tag)) {
                        return new RecyclerListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_booking_history_child is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERBOOKINGINFO: {
                    if ("layout/fragment_customer_booking_info_0".equals(tag)) {
                        return new CustomerBookingInfoBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_booking_info is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERCANCELBOOKING: {
                    if ("layout/fragment_customer_cancel_booking_0".equals(tag)) {
                        return new CustomerInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_cancel_booking is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERLISTDESIGNS: {
                    if ("layout/fragment_customer_list_designs_0".equals(tag)) {
                        return new DesignListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_list_designs is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERPAGE: {
                    if ("layout/fragment_customer_page_0".equals(tag)) {
                        return new FragmentCustomerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_page is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERPAGENEW: {
                    if ("layout/fragment_customer_page_new_0".equals(tag)) {
                        return new CustomerPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_page_new is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERREQUIRENOTIFICATION: {
                    if ("layout/fragment_customer_require_notification_0".equals(tag)) {
                        return new TitleContentBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_require_notification is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCUSTOMERRESERVATION: {
                    if ("layout/fragment_customer_reservation_0".equals(tag)) {
                        return new FragmentContainerBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_customer_reservation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDESIGNINSIGHT: {
                    if ("layout/fragment_design_insight_0".equals(tag)) {
                        return new DesignPostsBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_design_insight is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDESIGNINSIGHTBOTTOMFILTER: {
                    if ("layout/fragment_design_insight_bottom_filter_0".equals(tag)) {
                        return new OptionsHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_design_insight_bottom_filter is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITIMAGEPAGER: {
                    if ("layout/fragment_edit_image_pager_0".equals(tag)) {
                        return new ImageEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_image_pager is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITIMAGES: {
                    if ("layout/fragment_edit_images_0".equals(tag)) {
                        return new EditImageBinding4(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_images is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITLOCATION: {
                    if ("layout/fragment_edit_location_0".equals(tag)) {
                        return new BookingSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_location is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITPHONEEMAIL: {
                    if ("layout/fragment_edit_phone_email_0".equals(tag)) {
                        return new CountryCodeInputBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_phone_email is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITSALONPROFILE: {
                    if ("layout/fragment_edit_salon_profile_0".equals(tag)) {
                        return new SalonEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_edit_salon_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEMERGENCYCANCELDIALOG: {
                    if ("layout/fragment_emergency_cancel_dialog_0".equals(tag)) {
                        return new MessageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_emergency_cancel_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFILLINFOFORNORMALUSER: {
                    if ("layout/fragment_fill_info_for_normal_user_0".equals(tag)) {
                        return new ProfileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_fill_info_for_normal_user is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFILTERPOSTLOCATION: {
                    if ("layout/fragment_filter_post_location_0".equals(tag)) {
                        return new FragmentSearchMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_filter_post_location is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFORCEUPDATEPHONE: {
                    if ("layout/fragment_force_update_phone_0".equals(tag)) {
                        return new CountryCodeInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_force_update_phone is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFORGOTPASSWORDVARIANTA: {
                    if ("layout/fragment_forgot_password_variant_a_0".equals(tag)) {
                        return new EmailResetBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_forgot_password_variant_a is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGALLERYMULTISELECT: {
                    if ("layout/fragment_gallery_multi_select_0".equals(tag)) {
                        return new GalleryMultiSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_gallery_multi_select is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGALLERYNEW: {
                    if ("layout/fragment_gallery_new_0".equals(tag)) {
                        return new MediaPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_gallery_new is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTGUESTREQUIRENOTIFICATION: {
                    if ("layout/fragment_guest_require_notification_0".equals(tag)) {
                        return new ImageSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_guest_require_notification is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHISTORYVIEWINGNAILIST: {
                    if ("layout/fragment_history_viewing_ixtetia_0".equals(tag)) {
                        return new HistoryViewingBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_history_viewing_ixtetia is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHOMESEARCH: {
                    if ("layout/fragment_home_search_0".equals(tag)) {
                        return new SearchListBinding3(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_home_search is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINPUTAUTOMESSAGE: {
                    if ("layout/fragment_input_auto_message_0".equals(tag)) {
                        return new MemoInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_input_auto_message is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINPUTOTP: {
                    if ("layout/fragment_input_otp_0".equals(tag)) {
                        return new PhoneEditBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_input_otp is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINSIGHT: {
                    if ("layout/fragment_insight_0".equals(tag)) {
                        return new InsightFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_insight is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINVITEFRIEND: {
                    if ("layout/fragment_invite_friend_0".equals(tag)) {
                        return new ContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINVITEFRIENDCUSTOMER: {
                    if ("layout/fragment_invite_friend_customer_0".equals(tag)) {
                        return new InviteFriendBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend_customer is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINVITEFRIENDURL: {
                    if ("layout/fragment_invite_friend_url_0".equals(tag)) {
                        return new ItemInviteFriendBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_invite_friend_url is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTITEMPOSTIMAGE: {
                    if ("layout/fragment_item_post_image_0".equals(tag)) {
                        return new ImageViewerBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_item_post_image is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLISTAREA: {
                    if ("layout/fragment_list_area_0".equals(tag)) {
                        return new AreaListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_list_area is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLISTSEARCHNAILIST: {
                    if ("layout/fragment_list_search_ixtetia_0".equals(tag)) {
                        return new SortListBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_list_search_ixtetia is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOGINFROMBOOKING: {
                    if ("layout/fragment_login_from_booking_0".equals(tag)) {
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_from_booking is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLOGINOLDVARIANTA: {
                    if ("layout/fragment_login_old_variant_a_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_old_variant_a is invalid. Received: ", tag));
                }
            }
            // Layouts past the first hundred are resolved in blocks of 50 by separate helpers.
            switch((localizedLayoutId - 1) / 50) {
                // Worked numbers for the block arithmetic: id 101 gives (101 - 1) / 50 = 2, id 150
                // gives 149 / 50 = 2, and id 151 gives 150 / 50 = 3. The "- 1" is what makes each
                // block end on a multiple of 50; without it, 150 would land in block 3 and 100 in
                // block 2. Blocks 0 and 1 (ids 1 to 100) have no case because the switch above
                // always returns or throws for them.
                case 2:
                    return getDataBinder101To150(component, view, localizedLayoutId, tag);
                case 3:
                    return getDataBinder151To200(component, view, localizedLayoutId, tag);
                case 4:
                    return getDataBinder201To250(component, view, localizedLayoutId, tag);
                case 5:
                    return getDataBinder251To300(component, view, localizedLayoutId, tag);
                case 6:
                    return getDataBinder301To350(component, view, localizedLayoutId, tag);
                // Ids above 350 reach this branch. So would ids 1 to 100, but the switch above has
                // already returned or thrown for all of them. Each of these ends in the null
                // return.
                default:
                    break;
            }
        }
        // Null means this mapper has no binding for the given layout id. It is the result for
        // unregistered ids and for local ids outside every handled block, and it is returned
        // rather than thrown.
        return null;
    }
}
