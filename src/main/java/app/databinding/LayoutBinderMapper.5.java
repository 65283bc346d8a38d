package app.databinding;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding2.LayoutCustomerRankPointsStatBinding;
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
import app.ui.binding2.LayoutCustomerInformationBinding;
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

import app.util.CommonUtils;

/**
 * Maps a numeric layout id plus the root view's tag to the binding class for that layout. The
 * pairing of id, tag text and binding class is fixed entirely by the switch cases below. The class
 * name is not derived from the layout name, so renaming either side means updating the pair here
 * by hand.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Handles ids 251 to 300 only. For an id in that range it returns a new binding when the tag
     * matches, and throws when it doesn't. For any id outside the range it returns null without
     * checking the tag at all.
     */
    public final ViewDataBinding bindLayoutPartOne(DataBindingComponent component, View view, int output, Object tag) {
        // These are local compile-time constants so they can serve as case labels. Each value must
        // stay unique within this method, and this block must not overlap the 301 to 316 block in
        // bindLayoutPartTwo. That keeps any single id handled by at most one of the two methods.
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
        final int LAYOUT_SEARCHNAILISTITEM = 300;


        // A matched case always ends in a return or a throw, so no case falls through into the
        // next one. An unmatched id skips the switch and reaches the final return null.
        switch (output) {
            case LAYOUT_ITEMTRANSFERHISTORY: {
                // The tag must equal this exact string, including the "layout/" prefix and the
                // "_0" suffix. Any other text is rejected, and so is any object that isn't a
                // String. A null tag is also rejected, because the call is made on the literal and
                // equals simply returns false.
                if ("layout/item_transfer_history_0".equals(tag)) {
                    // The binding is built fresh on every call. Nothing here caches it or reuses
                    // an earlier instance for the same view.
                    return new OrderSummaryBinding(component, view);
                }
                // This is reached only when the id matched but the tag did not. The message names
                // the layout from this case and appends whatever tag was received.
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_transfer_history is invalid. Received: ", tag));

            }
            case LAYOUT_ITEMVIEWIMAGESCALE: {
                if ("layout/item_view_image_scale_0".equals(tag)) {
                    return new ScaleImageBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_view_image_scale is invalid. Received: ", tag));

            }
            case LAYOUT_ITEMVIEWSALONPHOTO: {
                if ("layout/item_view_salon_photo_0".equals(tag)) {
                    return new SingleImageBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for item_view_salon_photo is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCOUPONCODEEXPLAIN: {
                if ("layout/layout_coupon_code_explain_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_coupon_code_explain is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERBOOKINGINFO: {
                if ("layout/layout_customer_booking_info_0".equals(tag)) {
                    // This binding type is built from an array of root views rather than a single
                    // view. The one-element array wraps the single view passed in. Other cases
                    // marked with new View[] follow the same rule, and switching a case between
                    // the two forms must match that binding's constructor.
                    return new PriceSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_info is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERBOOKINGREVIEW: {
                if ("layout/layout_customer_booking_review_0".equals(tag)) {
                    return new ReviewItemBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_review is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERGUEST: {
                if ("layout/layout_customer_guest_0".equals(tag)) {
                    // The case decides the class. layout_customer_guest gets
                    // MemberPointBindingImpl even though the two names share nothing.
                    return new MemberPointBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_guest is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERINFORMATION: {
                if ("layout/layout_customer_information_0".equals(tag)) {
                    return new LayoutCustomerInformationBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_information is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERPAYMENTINFORMATION: {
                if ("layout/layout_customer_payment_information_0".equals(tag)) {
                    return new BookingPaymentBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_information is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERPAYMENTMETHODSELECTION: {
                if ("layout/layout_customer_payment_method_selection_0".equals(tag)) {
                    return new PaymentMethodBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_method_selection is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERRANKPOINTSSTAT: {
                if ("layout/layout_customer_rank_points_stat_0".equals(tag)) {
                    return new LayoutCustomerRankPointsStatBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_rank_points_stat is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTCUSTOMERRESERVATIONINFO: {
                if ("layout/layout_customer_reservation_info_0".equals(tag)) {
                    return new BookingInfoBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_reservation_info is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTDROPDOWNLIST: {
                if ("layout/layout_drop_down_list_0".equals(tag)) {
                    return new ImageCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_drop_down_list is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTEDITFILTERNEW: {
                if ("layout/layout_edit_filter_new_0".equals(tag)) {
                    return new EditImageFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_edit_filter_new is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTEDITIMAGEADDTEXT: {
                if ("layout/layout_edit_image_add_text_0".equals(tag)) {
                    return new EditImageFontBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_edit_image_add_text is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTFIELDREQUIREDEDITTEXT: {
                if ("layout/layout_field_required_edit_text_0".equals(tag)) {
                    return new TextInputBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_field_required_edit_text is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTFILTERIMAGENEW: {
                if ("layout/layout_filter_image_new_0".equals(tag)) {
                    return new EditImageBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_filter_image_new is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTINSIGHTPROGRESSBAR: {
                if ("layout/layout_insight_progress_bar_0".equals(tag)) {
                    return new PointProgressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_insight_progress_bar is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTINSIGHTREVIEWSTATISTICS: {
                if ("layout/layout_insight_review_statistics_0".equals(tag)) {
                    return new InsightReviewBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_insight_review_statistics is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTITEMBOOKINGMENU: {
                if ("layout/layout_item_booking_menu_0".equals(tag)) {
                    // MenuTimeBindingImpl, used here, and MenuTimeBinding, used for the
                    // selected-menu layout below, are separate imported classes. Each is paired
                    // with its own layout id and tag, so the two cases are not interchangeable.
                    return new MenuTimeBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTITEMBOOKINGMENUTYPECATEGORY: {
                if ("layout/layout_item_booking_menu_type_category_0".equals(tag)) {
                    // TitleTextBinding2 here and TitleBinding in the selected-menu type-category
                    // case below are distinct classes. The two layouts share a naming pattern but
                    // not a binding.
                    return new TitleTextBinding2(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu_type_category is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENU: {
                if ("layout/layout_item_selected_booking_menu_0".equals(tag)) {
                    return new MenuTimeBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTITEMSELECTEDBOOKINGMENUTYPECATEGORY: {
                if ("layout/layout_item_selected_booking_menu_type_category_0".equals(tag)) {
                    return new TitleBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu_type_category is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTNAILISTBOOKINGINFO: {
                if ("layout/layout_ixtetia_booking_info_0".equals(tag)) {
                    return new ReservationSummaryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_booking_info is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTNAILISTINFORMATION: {
                if ("layout/layout_ixtetia_information_0".equals(tag)) {
                    return new ProfileBarrierBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_information is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTNAILISTINSERTINFO: {
                if ("layout/layout_ixtetia_insert_info_0".equals(tag)) {
                    return new SalonInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_insert_info is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTNAILISTREVIEWSTATICITEM: {
                if ("layout/layout_ixtetia_review_static_item_0".equals(tag)) {
                    return new InsightReviewBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_review_static_item is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTOTPCODE: {
                if ("layout/layout_otp_code_0".equals(tag)) {
                    return new OtpCodeBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_otp_code is invalid. Received: ", tag));

            }
            // The base OTP layout and its variant each have their own id, tag and binding class,
            // OtpCodeBinding and OtpCodeBinding2. A tag meant for one will be rejected by the
            // other's case.
            case LAYOUT_LAYOUTOTPCODEVARIANTA: {
                if ("layout/layout_otp_code_variant_a_0".equals(tag)) {
                    return new OtpCodeBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_otp_code_variant_a is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTPERMISSIONNEW: {
                if ("layout/layout_permission_new_0".equals(tag)) {
                    return new PermissionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_permission_new is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTREDDOTEDITTEXT: {
                if ("layout/layout_red_dot_edit_text_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_red_dot_edit_text is invalid. Received: ", tag));

            }
            case LAYOUT_LAYOUTSUBSCRIPTIONWAITINGDONELIST: {
                if ("layout/layout_subscription_waiting_done_list_0".equals(tag)) {
                    return new SentenceNoteBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_subscription_waiting_done_list is invalid. Received: ", tag));

            }
            case LAYOUT_LISTGROUPITEMDRAGGABLE: {
                if ("layout/list_group_item_draggable_0".equals(tag)) {
                    return new ExpandableMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable is invalid. Received: ", tag));

            }
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGE: {
                if ("layout/list_group_item_draggable_design_image_0".equals(tag)) {
                    return new ExpandableMenuBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image is invalid. Received: ", tag));

            }
            // The draggable design-image layouts come in a base form and patterns b and c, at ids
            // 284, 285 and 286. Each maps to a different binding class, so adding another pattern
            // needs a new id, tag and class.
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNB: {
                if ("layout/list_group_item_draggable_design_image_pattern_b_0".equals(tag)) {
                    return new MenuItemCardBinding3(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image_pattern_b is invalid. Received: ", tag));

            }
            case LAYOUT_LISTGROUPITEMDRAGGABLEDESIGNIMAGEPATTERNC: {
                if ("layout/list_group_item_draggable_design_image_pattern_c_0".equals(tag)) {
                    return new MenuItemBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for list_group_item_draggable_design_image_pattern_c is invalid. Received: ", tag));

            }
            case LAYOUT_MENUBOOKINGDETAILLAYOUT: {
                if ("layout/menu_booking_detail_layout_0".equals(tag)) {
                    return new BillSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_booking_detail_layout is invalid. Received: ", tag));

            }
            case LAYOUT_MENUBOOKINGLAYOUT: {
                if ("layout/menu_booking_layout_0".equals(tag)) {
                    return new PriceDetailBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_booking_layout is invalid. Received: ", tag));

            }
            case LAYOUT_MENUNAILISTPAGEITEM: {
                if ("layout/menu_ixtetia_page_item_0".equals(tag)) {
                    return new IncludeMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item is invalid. Received: ", tag));

            }
            // The page-item layouts mirror the draggable ones: base, pattern b and pattern c at
            // 289, 290 and 291, each with its own binding. This keeps the pattern suffix in the
            // tag string significant.
            case LAYOUT_MENUNAILISTPAGEITEMPATTERNB: {
                if ("layout/menu_ixtetia_page_item_pattern_b_0".equals(tag)) {
                    return new MenuItemPatternBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item_pattern_b is invalid. Received: ", tag));

            }
            case LAYOUT_MENUNAILISTPAGEITEMPATTERNC: {
                if ("layout/menu_ixtetia_page_item_pattern_c_0".equals(tag)) {
                    return new MenuItemPatternBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for menu_ixtetia_page_item_pattern_c is invalid. Received: ", tag));

            }
            case LAYOUT_MESSAGELEFTITEM: {
                if ("layout/message_left_item_0".equals(tag)) {
                    return new MessageLeftBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for message_left_item is invalid. Received: ", tag));

            }
            case LAYOUT_MESSAGERIGHTITEM: {
                if ("layout/message_right_item_0".equals(tag)) {
                    return new MessageRightBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for message_right_item is invalid. Received: ", tag));

            }
            case LAYOUT_NAILISTBOOKINGITEM: {
                if ("layout/ixtetia_booking_item_0".equals(tag)) {
                    return new IxtetiaBookingItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for ixtetia_booking_item is invalid. Received: ", tag));

            }
            case LAYOUT_NOTIFICATIONBOOKINGITEM: {
                if ("layout/notification_booking_item_0".equals(tag)) {
                    return new NotificationItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for notification_booking_item is invalid. Received: ", tag));

            }
            case LAYOUT_POPUPREMINDERUPDATEBANKINFO: {
                if ("layout/popup_reminder_update_bank_info_0".equals(tag)) {
                    return new FrameBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for popup_reminder_update_bank_info is invalid. Received: ", tag));

            }
            case LAYOUT_POSTITEM: {
                if ("layout/post_item_0".equals(tag)) {
                    return new HotPostItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for post_item is invalid. Received: ", tag));

            }
            case LAYOUT_RECOMMENDPOSTLAYOUT: {
                if ("layout/recommend_post_layout_0".equals(tag)) {
                    return new PostItemBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for recommend_post_layout is invalid. Received: ", tag));

            }
            case LAYOUT_RECYCLERVIEWLOADMORE: {
                if ("layout/recyclerview_loadmore_0".equals(tag)) {
                    return new RelativeLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for recyclerview_loadmore is invalid. Received: ", tag));

            }
            case LAYOUT_SEARCHNAILISTITEM: {
                if ("layout/search_ixtetia_item_0".equals(tag)) {
                    return new SuggestFollowerItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for search_ixtetia_item is invalid. Received: ", tag));

            }
        }
        // Null means "not in this method's range", not "bad tag". Bad tags for a known id never
        // reach this line.
        return null;
    }

    /**
     * Handles ids 301 to 316 with the same contract as bindLayoutPartOne. A matching tag yields a
     * new binding, a mismatched tag throws, and an id outside the range returns null.
     */
    public final ViewDataBinding bindLayoutPartTwo(DataBindingComponent component, View view, int output, Object tag) {
        // This block starts right after the last id in bindLayoutPartOne, which is 300, and must
        // stay clear of it. Together the two methods cover 251 to 316 without gaps or overlap.
        final int LAYOUT_TRANSFERHISTORYITEM = 301;
        final int LAYOUT_TREATMENTDIALOG = 302;
        final int LAYOUT_VIEWSTUBAUTOMESSAGEREQUESTEDRESERVATION = 303;
        final int LAYOUT_VIEWSTUBCONFIRMBOOKINGSTYLEB = 304;
        final int LAYOUT_VIEWSTUBCUSTOMERBOOKINGPOSTREVIEW = 305;
        final int LAYOUT_VIEWSTUBCUSTOMERHISTORYPOINTS = 306;
        final int LAYOUT_VIEWSTUBCUSTOMERINVITEFRIENDCUSTOMER = 307;
        final int LAYOUT_VIEWSTUBNAILISTINITIALTUTORIAL = 308;
        final int LAYOUT_VIEWSTUBNAILISTINPUTMEMO = 309;
        final int LAYOUT_VIEWSTUBNAILISTINVITEFRIENDCUSTOMER = 310;
        final int LAYOUT_VIEWSTUBNAILISTPAGEVIEW = 311;
        final int LAYOUT_VIEWSTUBNAILISTPOSTINITIALTUTORIAL = 312;
        final int LAYOUT_VIEWSTUBNAILISTTUTORIALCREATEMENU = 313;
        final int LAYOUT_VIEWSTUBSEEMORENAILISTPOST = 314;
        final int LAYOUT_VIEWSTUBTHANKSAUTOCONFIRMBOOKING = 315;
        final int LAYOUT_VIEWSTUBTHANKSMANUALCONFIRMBOOKING = 316;


        // None of the cases in this method wrap the view in an array. Every binding here takes the
        // single view directly.
        switch (output) {
            case LAYOUT_TRANSFERHISTORYITEM: {
                // The same exact-match rule applies here. The "layout/" prefix and "_0" suffix are
                // both part of the compared text, and a null or non-String tag fails the check.
                if ("layout/transfer_history_item_0".equals(tag)) {
                    return new SalesFeeBindingImpl(component, view);
                }
                // As in bindLayoutPartOne, this throws only for an id this method owns. That lets
                // an id-range miss be told apart from a tag mismatch.
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for transfer_history_item is invalid. Received: ", tag));

            }
            case LAYOUT_TREATMENTDIALOG: {
                if ("layout/treatment_dialog_0".equals(tag)) {
                    return new CustomerBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for treatment_dialog is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBAUTOMESSAGEREQUESTEDRESERVATION: {
                if ("layout/view_stub_auto_message_requested_reservation_0".equals(tag)) {
                    return new ClickableCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_auto_message_requested_reservation is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBCONFIRMBOOKINGSTYLEB: {
                if ("layout/view_stub_confirm_booking_style_b_0".equals(tag)) {
                    return new PolicyStyleBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_confirm_booking_style_b is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBCUSTOMERBOOKINGPOSTREVIEW: {
                if ("layout/view_stub_customer_booking_post_review_0".equals(tag)) {
                    return new PostReviewBinding2(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_booking_post_review is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBCUSTOMERHISTORYPOINTS: {
                if ("layout/view_stub_customer_history_points_0".equals(tag)) {
                    return new CardInfoBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_history_points is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBCUSTOMERINVITEFRIENDCUSTOMER: {
                if ("layout/view_stub_customer_invite_friend_customer_0".equals(tag)) {
                    return new InviteFriendBinding4(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_customer_invite_friend_customer is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTINITIALTUTORIAL: {
                if ("layout/view_stub_ixtetia_initial_tutorial_0".equals(tag)) {
                    return new RemainingStepsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_initial_tutorial is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTINPUTMEMO: {
                if ("layout/view_stub_ixtetia_input_memo_0".equals(tag)) {
                    return new MemoButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_input_memo is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTINVITEFRIENDCUSTOMER: {
                if ("layout/view_stub_ixtetia_invite_friend_customer_0".equals(tag)) {
                    return new InviteIxtetiaBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_invite_friend_customer is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTPAGEVIEW: {
                if ("layout/view_stub_ixtetia_page_view_0".equals(tag)) {
                    return new PageViewCountBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_page_view is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTPOSTINITIALTUTORIAL: {
                if ("layout/view_stub_ixtetia_post_initial_tutorial_0".equals(tag)) {
                    return new StateCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_post_initial_tutorial is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBNAILISTTUTORIALCREATEMENU: {
                if ("layout/view_stub_ixtetia_tutorial_create_menu_0".equals(tag)) {
                    return new TutorialBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_ixtetia_tutorial_create_menu is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBSEEMORENAILISTPOST: {
                if ("layout/view_stub_see_more_ixtetia_post_0".equals(tag)) {
                    return new DesignSeeMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_see_more_ixtetia_post is invalid. Received: ", tag));

            }
            // The auto-confirm and manual-confirm thank-you layouts have adjacent ids, 315 and
            // 316, but map to unrelated classes. These are BookingDetailBindingImpl and
            // ArticleContentBinding.
            case LAYOUT_VIEWSTUBTHANKSAUTOCONFIRMBOOKING: {
                if ("layout/view_stub_thanks_auto_confirm_booking_0".equals(tag)) {
                    return new BookingDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_thanks_auto_confirm_booking is invalid. Received: ", tag));

            }
            case LAYOUT_VIEWSTUBTHANKSMANUALCONFIRMBOOKING: {
                if ("layout/view_stub_thanks_manual_confirm_booking_0".equals(tag)) {
                    return new ArticleContentBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for view_stub_thanks_manual_confirm_booking is invalid. Received: ", tag));

            }
        }
        // This is reached only for ids outside 301 to 316. The caller sees null rather than an
        // exception for an id this method does not handle.
        return null;
    }


}
