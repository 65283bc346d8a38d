/*
 * Abstract binding for the menu_booking_detail_layout layout. It exposes title/value text pairs
 * for details, notes, price, menu and total, their containers, a footer text, and an earn-point
 * label and value. Five nullable Boolean variables, for details, notes, price, menu and earn
 * point, are declared @Bindable. They are set through abstract setters that the concrete binding
 * for the layout implements, and inflate returns that concrete binding as this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.sybetix.app.android.R;

public abstract class MenuBookingDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat detailsContainer;

  @NonNull
  public final LinearLayoutCompat notesContainer;

  @NonNull
  public final LinearLayoutCompat priceContainer;

  @NonNull
  public final AppCompatTextView detailsTitle;

  @NonNull
  public final AppCompatTextView detailsValue;

  @NonNull
  public final AppCompatTextView notesTitle;

  @NonNull
  public final AppCompatTextView notesValue;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final AppCompatTextView menuTitle;

  @NonNull
  public final AppCompatTextView menuValue;

  @NonNull
  public final AppCompatTextView totalTitle;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final AppCompatTextView footerText;

  public final AppCompatTextView tvEarnPointLabel;

  public final AppCompatTextView tvEarnPoint;

  /**
   * Boxed Boolean rather than boolean, so each flag holds null until a value is assigned; code
   * reading these fields has to handle null before unboxing.
   */
  @Bindable
  public Boolean mShowDetails;

  @Bindable
  public Boolean mShowNotes;

  @Bindable
  public Boolean mShowPrice;

  @Bindable
  public Boolean mShowMenu;

  @Bindable
  public Boolean mShowEarnPoint;

  /**
   * Where two arguments share a base name, the field takes the suffixed one. divider holds
   * divider1, and detailsContainer holds the LinearLayoutCompat detailsContainer1 rather than the
   * ConstraintLayout argument of the same name.
   */
  public MenuBookingDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier1, Barrier barrier2, Barrier barrier3,
      Barrier barrier4, AppCompatTextView appCompatTextView, ConstraintLayout detailsContainer,
      View divider, View divider1, LinearLayoutCompat detailsContainer1,
      LinearLayoutCompat notesContainer, CardView detailsCard, LinearLayoutCompat detailsContent,
      LinearLayoutCompat priceContainer, Space detailsGap, AppCompatTextView detailsText,
      AppCompatTextView notesText, AppCompatTextView priceText, AppCompatTextView detailsTitle,
      AppCompatTextView detailsValue, AppCompatTextView notesTitle, AppCompatTextView notesValue,
      AppCompatTextView priceTitle, AppCompatTextView priceValue, AppCompatTextView menuTitle,
      AppCompatTextView menuValue, AppCompatTextView totalTitle, AppCompatTextView totalValue,
      AppCompatTextView footerText, AppCompatTextView tvEarnPointLabel, AppCompatTextView tvEarnPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider1;
    this.detailsContainer = detailsContainer1;
    this.notesContainer = notesContainer;
    this.priceContainer = priceContainer;
    this.detailsTitle = detailsTitle;
    this.detailsValue = detailsValue;
    this.notesTitle = notesTitle;
    this.notesValue = notesValue;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.menuTitle = menuTitle;
    this.menuValue = menuValue;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.footerText = footerText;
    this.tvEarnPointLabel = tvEarnPointLabel;
    this.tvEarnPoint = tvEarnPoint;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  public abstract void setShowNotes(@Nullable Boolean showNotes);

  public abstract void setShowPrice(@Nullable Boolean showPrice);

  public abstract void setShowMenu(@Nullable Boolean showMenu);

  public abstract void setShowEarnPoint(@Nullable Boolean showEarnPoint);

  @NonNull
  public static MenuBookingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MenuBookingDetailLayoutBinding>inflateInternal(inflater, R.layout.menu_booking_detail_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
