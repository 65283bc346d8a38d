/*
 * Exposes the views of the ixtetia booking-info fragment and one bindable booking-info view model.
 * The constructor takes every view in a fixed positional order and keeps a subset as final fields,
 * while the two barriers, the header separator and one tab text stay only in the view tree. An
 * included layout is held as its own binding and registered with this one, and a view stub proxy
 * stands for a part that is inflated later. The model is supplied through setBookingInfo, and
 * inflate builds the whole tree from the fragment layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.bl.BubbleLayout;
import com.google.android.material.card.MaterialCardView;

import app.booking.slideinfo.SlideBookingInfoViewModel;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingReviewView;
import jp.co.calralix.sybetix.customview.CustomExpanableTextView;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerReservationInfoView;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

public abstract class IxtetiaBookingInfoBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout bubbleTop;

  @NonNull
  public final BubbleLayout bubbleBottom;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final LinearLayoutCompat detailContainer;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  /**
   * This is the included layout's binding, not a view; its own fields give access to the included
   * views.
   */
  @NonNull
  public final EmptyLayoutBinding2 summaryBinding;

  @NonNull
  public final RecyclerView reservationList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final CustomExpanableTextView expandableNote;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The constructor leaves this null, so binding expressions that read the model see null until a
   * model is set.
   */
  @Bindable
  public SlideBookingInfoViewModel mBookingInfo;

  @NonNull
  public final IxtetiaBookingInfoView bookingInfoView;

  @NonNull
  public final CustomerInformationView customerInfoView;

  @NonNull
  public final ConstraintLayout reservationContainer;

  @NonNull
  public final CustomerBookingReviewView customerReviewView;

  @NonNull
  public final CustomerReservationInfoView reservationInfoView;

  /**
   * Wraps a ViewStub whose views exist only after the stub inflates, so check isInflated before
   * using getRoot or getBinding.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /** The bottom action bar (R.id.action_bottom_lnl, the first constructor view). */
  @NonNull
  public final LinearLayoutCompat cardErrorBefore4DaysLayout;

  /**
   * Parameter names do not describe the fields: button fills cardErrorBefore4DaysLayout, titleTab2
   * fills titleText, llSummary fills expandableNote and password fills footerText. Arguments are
   * matched by position, so the caller's order must match this list exactly, including the slots
   * that are not kept.
   */
  public IxtetiaBookingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat button, BubbleLayout bubbleTop, BubbleLayout bubbleBottom, Barrier bar1,
      Barrier bar2, CardView cv1, MaterialCardView materialCard, LinearLayoutCompat llInfo,
      ConstraintLayout rootLayout, LinearLayoutCompat relativeLayout, LinearLayoutCompat llContainer,
      LinearLayoutCompat llTab, EmptyLayoutBinding2 infoArea, View headerSeparator,
      RecyclerView listItems, ScrollView scroll, AppCompatTextView titleTab2,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView titleTab1, AppCompatTextView titleTab, AppCompatTextView titleTab3,
      AppCompatTextView photoUploadTab, CustomExpanableTextView llSummary,
      AppCompatTextView summaryTab, AppCompatTextView emailTab, AppCompatTextView password,
      IxtetiaBookingInfoView infoLayout, CustomerInformationView infoLayout2,
      ConstraintLayout bookingContainer, CustomerBookingReviewView seperateLayout,
      CustomerReservationInfoView infoLayout3, ViewStubProxy inter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardErrorBefore4DaysLayout = button;
    this.bubbleTop = bubbleTop;
    this.bubbleBottom = bubbleBottom;
    this.cardView = cv1;
    this.materialCard = materialCard;
    this.contentLayout = llInfo;
    this.rootLayout = rootLayout;
    this.infoContainer = relativeLayout;
    this.detailContainer = llContainer;
    this.actionContainer = llTab;
    // The field must be set before setContainedBinding, which receives the stored binding;
    // registration makes the included binding pass its rebind requests up to this binding so both
    // are refreshed together.
    this.summaryBinding = infoArea;
    setContainedBinding(this.summaryBinding);
    this.reservationList = listItems;
    this.scrollView = scroll;
    this.titleText = titleTab2;
    this.nameText = textView8;
    this.dateText = textView9;
    this.timeText = textView10;
    // priceText and statusText take titleTab1 and titleTab3; the titleTab argument between them
    // gets no field.
    this.priceText = titleTab1;
    this.statusText = titleTab3;
    this.noteText = photoUploadTab;
    this.expandableNote = llSummary;
    this.labelText = summaryTab;
    this.valueText = emailTab;
    this.footerText = password;
    this.bookingInfoView = infoLayout;
    this.customerInfoView = infoLayout2;
    this.reservationContainer = bookingContainer;
    this.customerReviewView = seperateLayout;
    this.reservationInfoView = infoLayout3;
    this.viewStub = inter;
  }

  /**
   * The parameter is nullable, so passing null is allowed and binding expressions reading the
   * model must handle a null value.
   */
  public abstract void setBookingInfo(@Nullable SlideBookingInfoViewModel bookingInfo);

  @NonNull
  public static IxtetiaBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapter that needs a component gets
    // whatever DataBindingUtil.setDefaultComponent last stored, which may be null.
    return ViewDataBinding.<IxtetiaBookingInfoBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_booking_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
