package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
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
import app.ui.binding2.IxtetiaInfoBinding;
import app.ui.binding2.ReservationMenuBinding;
import app.ui.binding2.ChatRoomBinding;
import app.ui.binding2.IxtetiaUpdateInfoBinding5;
import app.ui.binding2.CustomerPageBinding4;
import app.ui.binding2.PasswordResetBinding;

/**
 * Maps the numeric layout ids declared below to their generated binding classes. It only covers
 * the ids 101 to 150; every other id is left to other mappers through the null return at the end
 * of createBinderForLayout.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Layout ids run contiguously from 101 to 150, one per case below. Each value must be unique:
   * two constants with the same value would become duplicate case labels and the class would not
   * compile. A new layout needs both a fresh constant and a matching case, or its id falls through
   * to the null return.
   */
  private static final int LAYOUT_FRAGMENTLOGINREQUIRE = 101;

  private static final int LAYOUT_FRAGMENTLOGINVARIANTA = 102;

  private static final int LAYOUT_FRAGMENTMENUSETTINGDIRECTBOOKING = 103;

  private static final int LAYOUT_FRAGMENTMESSENGER = 104;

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

  /**
   * Highest id in this mapper. The next layout added should take 151 so the range stays contiguous
   * and no value repeats.
   */
  private static final int LAYOUT_FRAGMENTSALES = 145;

  private static final int LAYOUT_FRAGMENTSALESMANAGEMENT = 146;

  private static final int LAYOUT_FRAGMENTSALESMANAGEMENTNEW = 147;

  private static final int LAYOUT_FRAGMENTSCHEDULENAILIST = 148;

  private static final int LAYOUT_FRAGMENTSCHEDULENAILISTTAB = 149;

  private static final int LAYOUT_FRAGMENTSEARCHCONVERSATION = 150;

  /**
   * Creates the binding for one inflated root view. layoutId selects the branch and tag is checked
   * against that branch's expected root tag. The binding class is fixed per case and does not
   * follow the layout file name (fragment_other gets VersionBinding, fragment_new_login gets
   * IxtetiaInfoBinding), so the mapping is only what each case states. bindingComponent and view
   * go to the binding constructor unchanged.
   */
  public final ViewDataBinding createBinderForLayout(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case block ends in either a return or a throw, so no case can fall through into the
    // next and no break is needed. A new case must keep that shape; without the throw, a
    // mismatched tag would drop into the following case, be compared against the wrong layout's
    // tag and fail with the wrong layout named in the message.
    switch(layoutId) {
      case  LAYOUT_FRAGMENTLOGINREQUIRE: {
        // The tag must equal this literal exactly, including the "layout/" prefix and the "_0"
        // suffix. The literal is the receiver of equals, so a null tag is simply false and ends in
        // the exception below rather than a NullPointerException here.
        if ("layout/fragment_login_require_0".equals(tag)) {
          return new LoginBinding3(bindingComponent, view);
        }
        // A layoutId that matches but a tag that does not is treated as a hard error, not as
        // "unknown". The message names the expected layout and appends whatever tag arrived, so a
        // stale or mismatched view shows up in the stack trace.
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_require is invalid. Received: ", tag));
      }
      // Must stay distinct from LAYOUT_FRAGMENTLOGINREQUIRE and LAYOUT_FRAGMENTNEWLOGIN. The three
      // login-related layouts each map to a different binding class, and each checks its own tag.
      case  LAYOUT_FRAGMENTLOGINVARIANTA: {
        if ("layout/fragment_login_variant_a_0".equals(tag)) {
          return new FormFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_login_variant_a is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMENUSETTINGDIRECTBOOKING: {
        if ("layout/fragment_menu_setting_direct_booking_0".equals(tag)) {
          return new SettingMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_menu_setting_direct_booking is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTMESSENGER: {
        if ("layout/fragment_messenger_0".equals(tag)) {
          return new ChatRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_messenger is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTANNOUNCEMENT: {
        if ("layout/fragment_ixtetia_announcement_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_announcement is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTBANKINFO: {
        if ("layout/fragment_ixtetia_bank_info_0".equals(tag)) {
          return new PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_bank_info is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTBOOKINGINFO: {
        if ("layout/fragment_ixtetia_booking_info_0".equals(tag)) {
          return new FragmentBookingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_booking_info is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTCANCELSELECTION: {
        if ("layout/fragment_ixtetia_cancel_selection_0".equals(tag)) {
          return new DeleteDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_cancel_selection is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTCOUPONLIST: {
        if ("layout/fragment_ixtetia_coupon_list_0".equals(tag)) {
          return new CouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_coupon_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTHISTORY: {
        if ("layout/fragment_ixtetia_history_0".equals(tag)) {
          return new SearchListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_history is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINFO: {
        if ("layout/fragment_ixtetia_info_0".equals(tag)) {
          return new NameFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_info is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINPUTIMAGE: {
        if ("layout/fragment_ixtetia_input_image_0".equals(tag)) {
          return new ProfileEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_input_image is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINPUTPOINT: {
        if ("layout/fragment_ixtetia_input_point_0".equals(tag)) {
          return new PointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_input_point is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTNAME: {
        if ("layout/fragment_ixtetia_insert_name_0".equals(tag)) {
          return new IxtetiaUpdateNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_name is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONADDRESS: {
        if ("layout/fragment_ixtetia_insert_salon_address_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_address is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONNAME: {
        if ("layout/fragment_ixtetia_insert_salon_name_0".equals(tag)) {
          return new SalonInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_name is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONPHONE: {
        if ("layout/fragment_ixtetia_insert_salon_phone_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_phone is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTSALONPOSTALCODE: {
        if ("layout/fragment_ixtetia_insert_salon_postal_code_0".equals(tag)) {
          return new IxtetiaUpdateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_salon_postal_code is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTINSERTUSERNAME: {
        if ("layout/fragment_ixtetia_insert_user_name_0".equals(tag)) {
          return new UpdateInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_insert_user_name is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTMYPAGENEW: {
        if ("layout/fragment_ixtetia_my_page_new_0".equals(tag)) {
          return new IxtetiaProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_my_page_new is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTREQUEST: {
        if ("layout/fragment_ixtetia_request_0".equals(tag)) {
          return new SearchListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_request is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTREQUIRENOTIFICATION: {
        if ("layout/fragment_ixtetia_require_notification_0".equals(tag)) {
          return new TitleContentSkipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_require_notification is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSELECTAREA: {
        if ("layout/fragment_ixtetia_select_area_0".equals(tag)) {
          return new AreaSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_area is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSELECTLINE: {
        if ("layout/fragment_ixtetia_select_line_0".equals(tag)) {
          return new LineSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_line is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSELECTSALONFEATURE: {
        if ("layout/fragment_ixtetia_select_salon_feature_0".equals(tag)) {
          return new SalonFeatureUpdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_salon_feature is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSELECTSTATION: {
        if ("layout/fragment_ixtetia_select_station_0".equals(tag)) {
          return new StationSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_select_station is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSETTINGMAP: {
        if ("layout/fragment_ixtetia_setting_map_0".equals(tag)) {
          return new IxtetiaUpdateMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_setting_map is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNAILISTSETTINGPUBLISHADDRESS: {
        if ("layout/fragment_ixtetia_setting_publish_address_0".equals(tag)) {
          return new IxtetiaPublishAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_ixtetia_setting_publish_address is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTNEWLOGIN: {
        if ("layout/fragment_new_login_0".equals(tag)) {
          return new IxtetiaInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_new_login is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTOLDCUSTOMERPAGE: {
        if ("layout/fragment_old_customer_page_0".equals(tag)) {
          return new CustomerPageBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_old_customer_page is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new VersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_other is invalid. Received: ", tag));
      }
      // The binding returned here depends only on this case. A view from another layout with a
      // similar list structure but a different tag is rejected here, even if the binding class
      // could otherwise fit it.
      case  LAYOUT_FRAGMENTPASTRESERVATIONNAILIST: {
        if ("layout/fragment_past_reservation_ixtetia_0".equals(tag)) {
          return new RecyclerRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_past_reservation_ixtetia is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPERSONALBANKINFO: {
        if ("layout/fragment_personal_bank_info_0".equals(tag)) {
          return new BankAccountFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_personal_bank_info is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPOSTDETAIL: {
        if ("layout/fragment_post_detail_0".equals(tag)) {
          return new PostDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_post_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTPOSTREVIEW: {
        if ("layout/fragment_post_review_0".equals(tag)) {
          return new ReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_post_review is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTQUESTIONCHECKLIST: {
        // The tag spells the layout as question_check_list, with underscores that the constant
        // name drops. The tag comparison uses this string, not the constant name, so both must be
        // kept in step with the layout.
        if ("layout/fragment_question_check_list_0".equals(tag)) {
          return new QuestionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_question_check_list is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREGISTEREMAIL: {
        if ("layout/fragment_register_email_0".equals(tag)) {
          return new AgreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_email is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREGISTERPHONENUMBER: {
        if ("layout/fragment_register_phone_number_0".equals(tag)) {
          return new CountryCodeInputBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_phone_number is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREGISTERSMS: {
        if ("layout/fragment_register_sms_0".equals(tag)) {
          return new CountryCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_register_sms is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTREQUESTSENTDIALOG: {
        if ("layout/fragment_request_sent_dialog_0".equals(tag)) {
          return new DescriptionDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_request_sent_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTRESERVATION: {
        if ("layout/fragment_reservation_0".equals(tag)) {
          return new RecyclerLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reservation is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTRESERVATIONMENU: {
        if ("layout/fragment_reservation_menu_0".equals(tag)) {
          return new ReservationMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reservation_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new PasswordResetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_reset_password is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSALEBOOKINGDETAIL: {
        if ("layout/fragment_sale_booking_detail_0".equals(tag)) {
          return new SalesListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sale_booking_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSALES: {
        if ("layout/fragment_sales_0".equals(tag)) {
          return new SettingBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTSALESMANAGEMENT: {
        if ("layout/fragment_sales_management_0".equals(tag)) {
          return new IxtetiaPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales_management is invalid. Received: ", tag));
      }
      // Kept separate from LAYOUT_FRAGMENTSALESMANAGEMENT. The two tags differ only by the "_new"
      // part, and equals gives no partial match, so each view has to carry its own exact tag.
      case  LAYOUT_FRAGMENTSALESMANAGEMENTNEW: {
        if ("layout/fragment_sales_management_new_0".equals(tag)) {
          return new SaleInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_sales_management_new is invalid. Received: ", tag));
      }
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
      case  LAYOUT_FRAGMENTSEARCHCONVERSATION: {
        if ("layout/fragment_search_conversation_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_conversation is invalid. Received: ", tag));
      }
    }
    // Any layoutId outside 101 to 150 reaches here and gets null rather than an exception, so
    // callers must treat null as "not handled by this mapper", unlike a wrong tag, which throws.
    return null;
  }

}
