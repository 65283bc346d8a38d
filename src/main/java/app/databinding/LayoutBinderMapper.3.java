package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.util.CommonUtils;

/**
 * Maps generated layout ids to binding classes for ids 151 to 200. Binding class names often
 * differ from the layout names (fragment_webview builds PdfWebViewBinding), so each pairing must
 * be read from its case, not guessed from names.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  // Creates the binding for layout ids 151 to 200, checking that the view's tag matches the layout.
  public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each id appears once and the cases run without gaps from 151 to 200. Java rejects duplicate
    // case labels, so adding an id that is already listed will not compile. A new id must also be
    // given its own tag string and class.
    switch (layoutId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag never throws NullPointerException
        // here. A null tag simply fails the match and reaches the throw below. The match is exact
        // and case-sensitive, including the "layout/" prefix and the "_0" suffix.
        if ("layout/fragment_search_ixtetia_0".equals(tag)) {
          // Every branch passes bindingComponent and view through unchanged. The chosen
          // constructor, not this method, decides how they are used.
          return new SearchFilterBinding(bindingComponent, view);
        }
        // Only a known id whose view carries a different tag ends here, so no binding is built
        // over a view inflated from another layout. The received tag goes into the message so a
        // mismatch can be traced to the view actually passed in.
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia is invalid. Received: ", tag));
      }
      case 152: {
        if ("layout/fragment_search_ixtetia_by_keyword_0".equals(tag)) {
          return new HistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia_by_keyword is invalid. Received: ", tag));
      }
      case 153: {
        if ("layout/fragment_search_ixtetia_map_view_0".equals(tag)) {
          return new NailPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_search_ixtetia_map_view is invalid. Received: ", tag));
      }
      case 154: {
        if ("layout/fragment_select_recommend_post_0".equals(tag)) {
          return new ListErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_select_recommend_post is invalid. Received: ", tag));
      }
      case 155: {
        if ("layout/fragment_setting_cancel_policy_0".equals(tag)) {
          return new SettingTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_cancel_policy is invalid. Received: ", tag));
      }
      case 156: {
        if ("layout/fragment_setting_date_time_0".equals(tag)) {
          return new AcceptDateTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_date_time is invalid. Received: ", tag));
      }
      case 157: {
        if ("layout/fragment_setting_direct_booking_0".equals(tag)) {
          return new AutoConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_setting_direct_booking is invalid. Received: ", tag));
      }
      case 158: {
        if ("layout/fragment_share_instagram_0".equals(tag)) {
          return new SimpleContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_share_instagram is invalid. Received: ", tag));
      }
      case 159: {
        if ("layout/fragment_slide_booking_info_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_slide_booking_info is invalid. Received: ", tag));
      }
      case 160: {
        if ("layout/fragment_station_lines_0".equals(tag)) {
          return new ListLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_station_lines is invalid. Received: ", tag));
      }
      case 161: {
        if ("layout/fragment_stations_0".equals(tag)) {
          return new StationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_stations is invalid. Received: ", tag));
      }
      case 162: {
        if ("layout/fragment_step_2_update_user_info_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_2_update_user_info is invalid. Received: ", tag));
      }
      case 163: {
        if ("layout/fragment_step_3_update_salon_0".equals(tag)) {
          return new SalonRegistrationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_3_update_salon is invalid. Received: ", tag));
      }
      case 164: {
        if ("layout/fragment_step_4_pin_salon_map_0".equals(tag)) {
          return new PinSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_step_4_pin_salon_map is invalid. Received: ", tag));
      }
      case 165: {
        if ("layout/fragment_tab_ixtetia_design_0".equals(tag)) {
          // A keyword search layout builds HistoryBindingImpl, one of several classes here with
          // the Impl suffix. Impl and non-Impl classes are constructed the same way, with the
          // component and the root view.
          return new PostListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_design is invalid. Received: ", tag));
      }
      case 166: {
        if ("layout/fragment_tab_ixtetia_menu_0".equals(tag)) {
          return new MenuListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_menu is invalid. Received: ", tag));
      }
      case 167: {
        if ("layout/fragment_tab_ixtetia_salon_0".equals(tag)) {
          return new SalonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_salon is invalid. Received: ", tag));
      }
      case 168: {
        if ("layout/fragment_tab_ixtetia_top_0".equals(tag)) {
          return new IxtetiaDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tab_ixtetia_top is invalid. Received: ", tag));
      }
      case 169: {
        if ("layout/fragment_thank_you_booking_0".equals(tag)) {
          return new ConfirmTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_thank_you_booking is invalid. Received: ", tag));
      }
      case 170: {
        if ("layout/fragment_transfer_history_list_0".equals(tag)) {
          // The plain layout fragment_verify_email builds EmailVerifyBinding2, and variant_a below
          // builds EmailVerifyBinding. The numeric suffixes do not follow the layout order, so
          // swapping them would bind each view with the other's class.
          return new FastScrollListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_transfer_history_list is invalid. Received: ", tag));
      }
      case 171: {
        if ("layout/fragment_treament_done_0".equals(tag)) {
          // From this id on, the layouts are items, headers and includes rather than fragments.
          // They pass through the same exact-tag check, so an included layout must carry its own
          // tag, not the tag of the layout that includes it.
          return new ListSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_treament_done is invalid. Received: ", tag));
      }
      case 172: {
        if ("layout/fragment_treament_undone_0".equals(tag)) {
          return new ChangeDateUndoneBinding(bindingComponent, view);
        }
        // Ids 196 to 198 are include_menu_item and its pattern_b and pattern_c forms, built as
        // MenuItemBinding, MenuItemBinding2 and MenuItemBinding3 respectively.
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_treament_undone is invalid. Received: ", tag));
      }
      case 173: {
        if ("layout/fragment_tutorial_checkout_01_0".equals(tag)) {
          return new PaymentTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_01 is invalid. Received: ", tag));
      }
      case 174: {
        if ("layout/fragment_tutorial_checkout_02_0".equals(tag)) {
          return new CheckoutTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_02 is invalid. Received: ", tag));
      }
      case 175: {
        if ("layout/fragment_tutorial_checkout_03_0".equals(tag)) {
          return new CheckoutTutorialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_03 is invalid. Received: ", tag));
      }
      case 176: {
        if ("layout/fragment_tutorial_checkout_04_0".equals(tag)) {
          return new PaymentCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_tutorial_checkout_04 is invalid. Received: ", tag));
      }
      case 177: {
        if ("layout/fragment_undone_other_reason_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_undone_other_reason is invalid. Received: ", tag));
      }
      case 178: {
        if ("layout/fragment_unsubscribed_step01_0".equals(tag)) {
          return new ExplainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step01 is invalid. Received: ", tag));
      }
      case 179: {
        if ("layout/fragment_unsubscribed_step02_0".equals(tag)) {
          return new UnsubscribeReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step02 is invalid. Received: ", tag));
      }
      case 180: {
        if ("layout/fragment_unsubscribed_step03_0".equals(tag)) {
          return new ReasonConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_unsubscribed_step03 is invalid. Received: ", tag));
      }
      case 181: {
        if ("layout/fragment_update_schedule_0".equals(tag)) {
          return new WeekdayHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_update_schedule is invalid. Received: ", tag));
      }
      case 182: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new EmailVerifyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_email is invalid. Received: ", tag));
      }
      case 183: {
        if ("layout/fragment_verify_email_variant_a_0".equals(tag)) {
          return new EmailVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_email_variant_a is invalid. Received: ", tag));
      }
      case 184: {
        if ("layout/fragment_verify_otp_0".equals(tag)) {
          return new PhoneEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_verify_otp is invalid. Received: ", tag));
      }
      case 185: {
        if ("layout/fragment_wait_salon_invitation_0".equals(tag)) {
          return new ToolbarTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_wait_salon_invitation is invalid. Received: ", tag));
      }
      case 186: {
        if ("layout/fragment_waiting_done_list_0".equals(tag)) {
          return new SubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_waiting_done_list is invalid. Received: ", tag));
      }
      case 187: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new PdfWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for fragment_webview is invalid. Received: ", tag));
      }
      case 188: {
        if ("layout/gallery_item_0".equals(tag)) {
          return new GalleryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for gallery_item is invalid. Received: ", tag));
      }
      case 189: {
        if ("layout/header_customer_page_0".equals(tag)) {
          return new CustomerPageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for header_customer_page is invalid. Received: ", tag));
      }
      case 190: {
        if ("layout/header_min_booking_price_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for header_min_booking_price is invalid. Received: ", tag));
      }
      case 191: {
        if ("layout/include_available_dates_0".equals(tag)) {
          return new AvailableDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_available_dates is invalid. Received: ", tag));
      }
      case 192: {
        if ("layout/include_card_error_transfer_method_0".equals(tag)) {
          return new TransferAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_card_error_transfer_method is invalid. Received: ", tag));
      }
      case 193: {
        if ("layout/include_confirm_button_0".equals(tag)) {
          return new GuidePaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_confirm_button is invalid. Received: ", tag));
      }
      case 194: {
        if ("layout/include_customer_bill_info_0".equals(tag)) {
          return new BookingDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_customer_bill_info is invalid. Received: ", tag));
      }
      case 195: {
        if ("layout/include_exit_preview_mode_0".equals(tag)) {
          return new SingleTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_exit_preview_mode is invalid. Received: ", tag));
      }
      case 196: {
        if ("layout/include_menu_item_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item is invalid. Received: ", tag));
      }
      case 197: {
        if ("layout/include_menu_item_pattern_b_0".equals(tag)) {
          return new MenuItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item_pattern_b is invalid. Received: ", tag));
      }
      case 198: {
        if ("layout/include_menu_item_pattern_c_0".equals(tag)) {
          return new MenuItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_menu_item_pattern_c is invalid. Received: ", tag));
      }
      case 199: {
        if ("layout/include_ixtetia_info_0".equals(tag)) {
          return new CustomerFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_ixtetia_info is invalid. Received: ", tag));
      }
      case 200: {
        if ("layout/include_no_data_search_ixtetia_0".equals(tag)) {
          return new ParticipationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for include_no_data_search_ixtetia is invalid. Received: ", tag));
      }
    }
    // Any id outside 151 to 200 gets null rather than an exception, even when the tag is well
    // formed. For example, 150 or 201 with "layout/fragment_webview_0" returns null. This
    // separates an unknown id (null) from a known id on the wrong view (IllegalArgumentException).
    return null;
  }

}
