/*
 * Connects the views of WaitingDoneDetailFragment's inflated layout to its fields and click
 * handlers, and releases them again. The constructor looks up each required view in source and
 * stores it in the target's field. It attaches debouncing click listeners: four views forward to
 * target.onClick, and the change-price view opens a ChangePriceDialogFragment itself. References
 * to the clickable views stay in this object so unbind can detach their listeners. The constructor
 * must run after inflation and before the fragment reads its view fields, and unbind may run only
 * once per binding.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.Pair;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

import app.ui.booking.WaitingDoneAdditionListener;
import app.util2.ViewUtils;
import app.changeprice.dialog.ChangePriceDialogFragment;

public class WaitingDoneDetailFragment_ViewBinding implements Unbinder {
  public WaitingDoneDetailFragment target;
  /**
   * Kept only so unbind can remove each click listener and drop the view.
   */
  public View tvLateNoView;
  public View tvLateYesView;
  public View treatmentDoneView;
  public View treatmentUndoneView;
  public View changePriceView;

  @UiThread
  public WaitingDoneDetailFragment_ViewBinding(final WaitingDoneDetailFragment target, View source) {
    this.target = target;
    // Utils throws when a required id is missing from source or has the wrong type; the quoted
    // description names the field or method, so the error shows which binding failed.
    target.mMenuBookingLayout = Utils.findRequiredViewAsType(source, R.id.waiting_done_detail_ln_menu, "field 'mMenuBookingLayout'", IxtetiaBookingInfoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.waiting_done_detail_tv_late_no, "field 'mTvNo' and method 'onClick'");
    target.mTvNo = Utils.castView(view, R.id.waiting_done_detail_tv_late_no, "field 'mTvNo'", TextView.class);
    tvLateNoView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // fragment's switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_done_detail_tv_late_yes, "field 'mTvYes' and method 'onClick'");
    target.mTvYes = Utils.castView(view, R.id.waiting_done_detail_tv_late_yes, "field 'mTvYes'", TextView.class);
    tvLateYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCustomerInfoLayout = Utils.findRequiredViewAsType(source, R.id.waiting_done_customer_info_layout, "field 'mCustomerInfoLayout'", CustomerInformationView.class);
    target.mTvAdditionPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_addition_price_hint, "field 'mTvAdditionPriceHint'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_customer_memo, "field 'mTvCustomerMemo'", TextView.class);
    target.mLnCounponExplain = Utils.findRequiredView(source, R.id.ln_coupon_explain, "field 'mLnCounponExplain'");
    target.mTvDiscountNote = Utils.findRequiredViewAsType(source, R.id.tvDiscountNote, "field 'mTvDiscountNote'", AppCompatTextView.class);
    // The done and undone buttons get only a listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.waiting_done_detail_tv_treament_done, "method 'onClick'");
    treatmentDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_done_detail_tv_treament_undone, "method 'onClick'");
    treatmentUndoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_done_detail_tv_change_price, "method 'onClickChangePrice'");
    changePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // booking, priceAddition and caption are read from the fragment at tap time, so the dialog
        // sees values assigned after binding, and null ones go into the bundle as null. A tap that
        // ViewUtils.allowClick rejects for this view, given 300, builds no dialog.
        WaitingDoneDetailFragment fragment = target;
        // Opens the change-price dialog with the current booking, added price and caption
        if (ViewUtils.allowClick(clickedView, 300)) {
          BookingModel booking = fragment.booking;
          String priceAddition = fragment.priceAddition;
          String caption = fragment.caption;
          // The listener wraps the fragment and reaches the dialog through setListener, outside
          // the argument bundle.
          WaitingDoneAdditionListener listener = new WaitingDoneAdditionListener(fragment);
          ChangePriceDialogFragment dialog = new ChangePriceDialogFragment();
          dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_booking", booking),
              new Pair<>("key_price_addition", priceAddition), new Pair<>("key_caption", caption)));
          dialog.setListener(listener);
          dialog.setCancelable(true);
          fragment.getMainActivity().showDialogFragment(dialog, ChangePriceDialogFragment.class.getSimpleName(), true);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingDoneDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuBookingLayout = null;
    target.mTvNo = null;
    target.mTvYes = null;
    target.mCustomerInfoLayout = null;
    target.mTvAdditionPriceHint = null;
    target.mLnCounponExplain = null;
    target.mTvDiscountNote = null;

    // The anonymous listeners hold the fragment passed to the constructor, so detaching them stops
    // the views from calling back into it after unbind.
    tvLateNoView.setOnClickListener(null);
    tvLateNoView = null;
    tvLateYesView.setOnClickListener(null);
    tvLateYesView = null;
    treatmentDoneView.setOnClickListener(null);
    treatmentDoneView = null;
    treatmentUndoneView.setOnClickListener(null);
    treatmentUndoneView = null;
    changePriceView.setOnClickListener(null);
    changePriceView = null;
  }
}
