/*
 * Looks up the tag menu panel's views in a root view, assigns them to the TagMenuView's fields,
 * and installs debounced click listeners that call its onClickMenuLocation, onClickFlReservation
 * and onClickImgClose handlers. unbind nulls every assigned field and detaches the three
 * listeners, and may run only once.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TagMenuView_ViewBinding implements Unbinder {
  public TagMenuView target;

  public View menuLocationView;

  public View reservationView;

  /**
   * Each clickable view is retained so unbind can remove its listener; the close icon has no field
   * on the target, so this reference is its only handle.
   */
  public View closeView;

  @UiThread
  public TagMenuView_ViewBinding(final TagMenuView target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong class fails at bind time with
    // the quoted field name in the message.
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    target.mTvMenuDescription = Utils.findRequiredViewAsType(source, R.id.tv_menu_description, "field 'mTvMenuDescription'", TextView.class);
    target.mTvMenuPrice = Utils.findRequiredViewAsType(source, R.id.tv_menu_price, "field 'mTvMenuPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_location, "field 'mTvMenuLocation' and method 'onClickMenuLocation'");
    target.mTvMenuLocation = Utils.castView(view, R.id.tv_menu_location, "field 'mTvMenuLocation'", TextView.class);
    menuLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuLocation();
      }
    });
    // The two dividers are bound as plain Views, so no cast is applied.
    target.mDeviderMenuDescription = Utils.findRequiredView(source, R.id.devider_menu_description, "field 'mDeviderMenuDescription'");
    target.mDeviderMenuLocation = Utils.findRequiredView(source, R.id.devider_menu_location, "field 'mDeviderMenuLocation'");
    target.mTvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'mTvReservation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_reservation, "field 'mFlReservation' and method 'onClickFlReservation'");
    target.mFlReservation = Utils.castView(view, R.id.fl_reservation, "field 'mFlReservation'", FrameLayout.class);
    reservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFlReservation();
      }
    });
    // Only a method is bound to img_close, so the view is neither cast nor stored on the target.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickImgClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because onClickImgClose uses it for its own
        // click-interval check.
        target.onClickImgClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagMenuView target = this.target;
    // Throws on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMenuName = null;
    target.mTvMenuDescription = null;
    target.mTvMenuPrice = null;
    target.mTvMenuLocation = null;
    target.mDeviderMenuDescription = null;
    target.mDeviderMenuLocation = null;
    target.mTvReservation = null;
    target.mFlReservation = null;

    menuLocationView.setOnClickListener(null);
    menuLocationView = null;
    reservationView.setOnClickListener(null);
    reservationView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
