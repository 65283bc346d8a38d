/*
 * Abstract binding for the layout_ixtetia_booking_info layout: a title, a card holding a
 * horizontally scrollable table, and a footer. The table's rows pair a label with a value for
 * date, time, name, menu, price, duration, status and note. The concrete binding for the layout,
 * reached through inflate, calls the constructor with its mapped views in a fixed argument order.
 * The final fields keep those references for the binding's life. No bindable variables are
 * declared here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public abstract class LayoutIxtetiaBookingInfoBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor. Most arguments share the type
   * AppCompatTextView, so a wrong argument position puts a view of the right type into the wrong
   * field without any error.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView dateValue;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView timeValue;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView nameValue;

  @NonNull
  public final AppCompatTextView menuLabel;

  @NonNull
  public final AppCompatTextView menuValue;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView durationValue;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView noteValue;

  @NonNull
  public final LinearLayoutCompat footer;

  @NonNull
  public final TableRow headerRow;

  @NonNull
  public final TableRow dateRow;

  @NonNull
  public final TableRow timeRow;

  @NonNull
  public final TableRow menuRow;

  // Views of the layout that the constructor does not take; the binding implementation assigns
  // them from its id slots.
  public AppCompatTextView discountedPriceValue;

  public AppCompatTextView cancelMin100yenDesTxt;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  public View cvAdditionalPriceMemo;

  /**
   * Text arguments come in label-then-value pairs, date through note, and the TableRow arguments
   * come last. The concrete binding's super call must use exactly this order, because the types
   * alone cannot tell the pairs apart.
   */
  public LayoutIxtetiaBookingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView title, CardView card, View divider, View divider1,
      HorizontalScrollView scroll, TableLayout table, AppCompatTextView dateLabel,
      AppCompatTextView dateValue, AppCompatTextView timeLabel, AppCompatTextView timeValue,
      AppCompatTextView nameLabel, AppCompatTextView nameValue, AppCompatTextView menuLabel,
      AppCompatTextView menuValue, AppCompatTextView priceLabel, AppCompatTextView priceValue,
      AppCompatTextView durationLabel, AppCompatTextView durationValue,
      AppCompatTextView statusLabel, AppCompatTextView statusValue, AppCompatTextView noteLabel,
      AppCompatTextView noteValue, LinearLayoutCompat footer, TableRow headerRow, TableRow tableRow,
      TableRow dateRow, TableRow timeRow, TableRow menuRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.divider = divider1;
    this.scroll = scroll;
    this.table = table;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.menuLabel = menuLabel;
    this.menuValue = menuValue;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.durationLabel = durationLabel;
    this.durationValue = durationValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.footer = footer;
    this.headerRow = headerRow;
    this.dateRow = dateRow;
    this.timeRow = timeRow;
    this.menuRow = menuRow;
  }

  /**
   * Inflates layout_ixtetia_booking_info with the default binding component; with a null root,
   * attachToRoot has no effect.
   */
  @NonNull
  public static LayoutIxtetiaBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutIxtetiaBookingInfoBinding>inflateInternal(inflater, R.layout.layout_ixtetia_booking_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
