package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.ResponseRateView;

import jp.sybetix.app.android.R;

/**
 * Binds the four views of an IxtetiaTabReviewAdapter.ReviewStaticViewHolder by id.
 */
public class IxtetiaTabReviewAdapter$ReviewStaticViewHolder_ViewBinding implements Unbinder {
  private IxtetiaTabReviewAdapter.ReviewStaticViewHolder target;

  @UiThread
  public IxtetiaTabReviewAdapter$ReviewStaticViewHolder_ViewBinding(IxtetiaTabReviewAdapter.ReviewStaticViewHolder target, View source) {
    this.target = target;

    target.responseRateView = Utils.findRequiredViewAsType(source, R.id.responseRateView, "field 'responseRateView'", ResponseRateView.class);
    target.viewNoDataIxtetia = Utils.findRequiredViewAsType(source, R.id.viewNoDataIxtetia, "field 'viewNoDataIxtetia'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.reviewEmptyTxt = Utils.findRequiredViewAsType(source, R.id.reviewEmptyTxt, "field 'reviewEmptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaTabReviewAdapter.ReviewStaticViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.responseRateView = null;
    target.viewNoDataIxtetia = null;
    target.divider = null;
    target.reviewEmptyTxt = null;
  }
}
