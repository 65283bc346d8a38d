/*
 * Connects the fragment's fields to views of the inflated layout and routes clicks on the yes, no
 * and clear views to the fragment's onClick. The constructor looks up each view by id and fails on
 * a missing or wrongly typed view, and unbind later nulls those fields and detaches the listeners.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import jp.sybetix.app.android.R;

public class BookingConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  public BookingConfirmFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for these views.
   */
  public View yesView;

  public View noView;

  public View clearView;

  @UiThread
  public BookingConfirmFragment_ViewBinding(final BookingConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.booking_confirm_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.booking_confirm_et_description, "field 'mEtDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.booking_confirm_tv_yes, "field 'mTvYes' and method 'onClick'");
    // The cast result is discarded; the call only checks that the view is a TextView.
    Utils.castView(view, R.id.booking_confirm_tv_yes, "field 'mTvYes'", TextView.class);
    yesView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_confirm_tv_no, "field 'mTvNo' and method 'onClick'");
    Utils.castView(view, R.id.booking_confirm_tv_no, "field 'mTvNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.messageRv, "field 'messageRv'", RecyclerView.class);
    target.sampleMessageLnl = Utils.findRequiredView(source, R.id.sample_message_lnl, "field 'sampleMessageLnl'");
    target.noMessageTxt = Utils.findRequiredView(source, R.id.noMessageTxt, "field 'noMessageTxt'");
    target.requiredTxt = Utils.findRequiredView(source, R.id.tv_required, "field 'requiredTxt'");
    target.desTitleTxt = Utils.findRequiredViewAsType(source, R.id.booking_confirm_description_title_txt, "field 'desTitleTxt'", TextView.class);
    // No type check here, since only the click method needs this view.
    view = Utils.findRequiredView(source, R.id.clear_txt, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingConfirmFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtDescription = null;
    target.messageRv = null;
    target.sampleMessageLnl = null;
    target.noMessageTxt = null;
    target.requiredTxt = null;
    target.desTitleTxt = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
