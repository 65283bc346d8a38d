/*
 * Binds five views of UpdateSalonSpecialFragment and two clickable views, the OK text and the
 * close image. Both clicks call submitSalonSpecial, so closing also saves the selection. unbind()
 * detaches both listeners, clears the fragment's fields, and throws if called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public class UpdateSalonSpecialFragment_ViewBinding implements Unbinder {
  public UpdateSalonSpecialFragment target;

  public View okView;

  public View closeView;

  @UiThread
  public UpdateSalonSpecialFragment_ViewBinding(final UpdateSalonSpecialFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or its view has another type, so the layout must
    // hold all five.
    target.mRecyclerViewSalonType = Utils.findRequiredViewAsType(source, R.id.recycler_view_salon_type, "field 'mRecyclerViewSalonType'", RecyclerView.class);
    target.mProgressBarSalonType = Utils.findRequiredViewAsType(source, R.id.pb_salon_type, "field 'mProgressBarSalonType'", TintedProgressBar.class);
    target.mTvSelectSalonCharacteristics = Utils.findRequiredViewAsType(source, R.id.tv_select_salon_characteristics, "field 'mTvSelectSalonCharacteristics'", TextView.class);
    target.mTvSybetixServiceAreaExpand = Utils.findRequiredViewAsType(source, R.id.tv_sybetix_service_area_expands, "field 'mTvSybetixServiceAreaExpand'", TextView.class);
    target.mTvUpdateSearchFunction = Utils.findRequiredViewAsType(source, R.id.tv_updated_search_function, "field 'mTvUpdateSearchFunction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSalonSpecial();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickImgClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Close runs the same save as OK and does not simply dismiss.
        target.submitSalonSpecial();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UpdateSalonSpecialFragment target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSalonType = null;
    target.mProgressBarSalonType = null;
    target.mTvSelectSalonCharacteristics = null;
    target.mTvSybetixServiceAreaExpand = null;
    target.mTvUpdateSearchFunction = null;

    // Listeners go first because each one captures the fragment.
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
