/*
 * Base binding for the customer booking info layout. It keeps final, typed references to the card,
 * its table and rows, the footer, and the text views for customer, contact, price, discount,
 * total, date, time, staff and note. A concrete subclass builds it by passing the views
 * positionally, and inflate creates the layout together with its binding in one call.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class CustomerBookingInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TableLayout detailsTable;

  @NonNull
  public final AppCompatTextView customerNameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView staffText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final TableRow rowService;

  @NonNull
  public final TableRow rowDuration;

  @NonNull
  public final TableRow rowPrice;

  @NonNull
  public final TableRow rowDiscount;

  @NonNull
  public final TableRow rowTotal;

  /**
   * The parameters are positional and several share a type. A subclass that swaps two
   * AppCompatTextView or TableRow arguments still compiles, but it wires the wrong view to a
   * field.
   */
  public CustomerBookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView cardContainer, View spaceName, View divider,
      TableLayout detailsTable, AppCompatTextView customerNameText, AppCompatTextView phoneText,
      AppCompatTextView emailText, AppCompatTextView spacePhone, AppCompatTextView addressText,
      AppCompatTextView priceText, AppCompatTextView spacePrice, AppCompatTextView discountText,
      AppCompatTextView spaceDiscount, AppCompatTextView totalText, AppCompatTextView spaceTotal,
      AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView staffText, AppCompatTextView noteText,
      LinearLayoutCompat footerLayout, TableRow rowService, TableRow rowDuration, TableRow rowPrice,
      TableRow rowDiscount, TableRow rowTotal) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is passed
    // straight through to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so each reference stays fixed for the life of the
    // binding.
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.detailsTable = detailsTable;
    this.customerNameText = customerNameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.staffText = staffText;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.rowService = rowService;
    this.rowDuration = rowDuration;
    this.rowPrice = rowPrice;
    this.rowDiscount = rowDiscount;
    this.rowTotal = rowTotal;
  }

  @NonNull
  public static CustomerBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_customer_booking_info under root and returns the binding that the library
    // maps to that layout. The layout is attached to root only when attachToRoot is true, and root
    // may be null. The default component supplies any custom binding adapters.
    return ViewDataBinding.<CustomerBookingInfoBinding>inflateInternal(inflater, R.layout.layout_customer_booking_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
