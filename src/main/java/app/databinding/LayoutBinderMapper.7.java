package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.CommonUtils;
import java.util.HashMap;

// Maps layout ids and view tags to the generated binding classes.
public class LayoutBinderMapper extends DataBinderMapper {

  public static class LayoutIdLookup {
    /**
     * 316 is only the starting capacity. The map grows if more entries are added.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(316);
  }

  /**
   * Maps a layout id to the local value used by the switch in getDataBinder. A value of 0 or below
   * means the id is not handled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unregistered tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    // Missing keys come back from SparseIntArray as 0, so only ids with a positive local value
    // registered here reach the switch. All others return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag picks the binding class. Any remaining views are passed to the
      // constructor as they are.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A local id with no case falls through and returns null rather than throwing.
      switch(localizedLayoutId) {
        case  272: {
          // The tag must match exactly, including the "_0" suffix. A matching local id with any
          // other tag is an error, not a null result.
          if ("layout/layout_item_selected_booking_menu_0".equals(tag)) {
            return new app.ui.binding2.MenuTimeBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu is invalid. Received: ", tag));
        }
        case  258: {
          if ("layout/layout_customer_information_0".equals(tag)) {
            return new app.ui.binding2.RankingItemBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_information is invalid. Received: ", tag));
        }
        case  256: {
          if ("layout/layout_customer_booking_review_0".equals(tag)) {
            return new app.ui.binding2.ReviewItemBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_review is invalid. Received: ", tag));
        }
        case  259: {
          if ("layout/layout_customer_payment_information_0".equals(tag)) {
            return new app.ui.binding2.BookingPaymentBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_information is invalid. Received: ", tag));
        }
        case  270: {
          if ("layout/layout_item_booking_menu_0".equals(tag)) {
            return new app.ui.binding2.MenuTimeBindingImpl(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu is invalid. Received: ", tag));
        }
        case  275: {
          if ("layout/layout_ixtetia_information_0".equals(tag)) {
            return new app.ui.binding2.ProfileBarrierBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_information is invalid. Received: ", tag));
        }
        case  260: {
          if ("layout/layout_customer_payment_method_selection_0".equals(tag)) {
            return new app.ui.binding2.PaymentMethodBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_payment_method_selection is invalid. Received: ", tag));
        }
        case  255: {
          if ("layout/layout_customer_booking_info_0".equals(tag)) {
            return new app.ui.binding2.PriceSummaryBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_booking_info is invalid. Received: ", tag));
        }
        case  271: {
          if ("layout/layout_item_booking_menu_type_category_0".equals(tag)) {
            return new app.ui.binding2.TitleTextBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_booking_menu_type_category is invalid. Received: ", tag));
        }
        case  262: {
          if ("layout/layout_customer_reservation_info_0".equals(tag)) {
            return new app.ui.binding2.BookingInfoBinding2(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_customer_reservation_info is invalid. Received: ", tag));
        }
        case  273: {
          if ("layout/layout_item_selected_booking_menu_type_category_0".equals(tag)) {
            return new app.ui.binding2.TitleBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_item_selected_booking_menu_type_category is invalid. Received: ", tag));
        }
        case  274: {
          if ("layout/layout_ixtetia_booking_info_0".equals(tag)) {
            return new app.ui.binding2.ReservationSummaryBinding(component, views);
          }
          throw new IllegalArgumentException(CommonUtils.concatWithObject("The tag for layout_ixtetia_booking_info is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

}
