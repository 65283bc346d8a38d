/*
 * Holds the views of the treatment-undone fragment: a bubble, customer and booking info views, an
 * attendance radio group with one of its buttons, and four texts. The constructor keeps these by
 * position, while the cancelled and other radio buttons, the button text and the two bars stay
 * only in the view tree. inflate builds the fragment layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;

import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

public abstract class TreatmentUndoneBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final CustomerInformationView customerInfo;

  @NonNull
  public final IxtetiaBookingInfoView bookingInfo;

  /**
   * Only the attended button gets a field, so read the group's getCheckedRadioButtonId to learn
   * which choice is selected; it returns -1 when none is.
   */
  @NonNull
  public final AppCompatRadioButton undoneRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView noteText;

  public TreatmentUndoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout bubbleLayout, CustomerInformationView customerInfo, IxtetiaBookingInfoView view,
      AppCompatRadioButton attended, AppCompatRadioButton cancelled, AppCompatRadioButton other,
      RadioGroup rgAttendance, AppCompatTextView textView5, AppCompatTextView nominateStatus,
      AppCompatTextView nominateLabel, AppCompatTextView causeLabel, AppCompatTextView button,
      View bar1, View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubbleLayout;
    this.customerInfo = customerInfo;
    this.bookingInfo = view;
    this.undoneRadio = attended;
    this.radioGroup = rgAttendance;
    this.titleText = textView5;
    // dateText, timeText and noteText take nominateStatus, nominateLabel and causeLabel in that
    // order.
    this.dateText = nominateStatus;
    this.timeText = nominateLabel;
    this.noteText = causeLabel;
  }

  @NonNull
  public static TreatmentUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TreatmentUndoneBinding>inflateInternal(inflater, R.layout.fragment_treament_undone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
