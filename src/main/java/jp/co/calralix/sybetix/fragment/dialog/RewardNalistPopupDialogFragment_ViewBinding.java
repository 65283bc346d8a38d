/*
 * Binds the reward popup fragment's ok button, detail link, banner image and progress views from a
 * root view, and forwards clicks on the ok button and the detail link to the fragment's onClickOk
 * and onClickImgPromotion. Unbind clears these fields and detaches both listeners, and may run
 * only once per binding.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public class RewardNalistPopupDialogFragment_ViewBinding implements Unbinder {
  public RewardNalistPopupDialogFragment target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  public View okButtonView;

  public View detailLinkView;

  @UiThread
  public RewardNalistPopupDialogFragment_ViewBinding(
      final RewardNalistPopupDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClickOk'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", TextView.class);
    okButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onClickOk only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    // The detail link, not the image, triggers onClickImgPromotion; the image gets no listener
    // here.
    view = Utils.findRequiredView(source, R.id.tv_detail_link, "field 'mTvDetailLink' and method 'onClickImgPromotion'");
    target.mTvDetailLink = Utils.castView(view, R.id.tv_detail_link, "field 'mTvDetailLink'", TextView.class);
    detailLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgPromotion();
      }
    });
    target.mImgPromotion = Utils.findRequiredViewAsType(source, R.id.img_promotion, "field 'mImgPromotion'", RoundedImageView.class);
    target.mLnProgressBar = Utils.findRequiredViewAsType(source, R.id.ln_progress_bar, "field 'mLnProgressBar'", LinearLayout.class);
    target.mTintedProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mTintedProgressBar'", TintedProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardNalistPopupDialogFragment target = this.target;
    // Calling unbind twice throws because target is set to null next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtOk = null;
    target.mTvDetailLink = null;
    target.mImgPromotion = null;
    target.mLnProgressBar = null;
    target.mTintedProgressBar = null;

    // Listeners are removed after the fields are nulled; the views stay reachable through these
    // held references.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    detailLinkView.setOnClickListener(null);
    detailLinkView = null;
  }
}
