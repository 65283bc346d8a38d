/*
 * Looks up the promotion popup's views in a given root view, stores them into the fragment's
 * fields, and wires click handling on the delete button and the promotion image, which unbind
 * later reverses. Both handlers record the popup as shown, tell the fragment's listener if one is
 * set, then dismiss the dialog.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public class PromotionPopupDialogFragment_ViewBinding implements Unbinder {
  public PromotionPopupDialogFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach them after the
   * fragment's own fields are cleared.
   */
  public View deleteView;

  public View promotionImageView;

  @UiThread
  public PromotionPopupDialogFragment_ViewBinding(final PromotionPopupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mImgDelete' and method 'onClickDelete'");
    target.mImgDelete = Utils.castView(view, R.id.ib_delete, "field 'mImgDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Saving comes first, so the popup is already marked shown before the listener runs, and
        // stays marked even if no listener is set.
        target.promotionPopup.saveToSharePreference();
        PromotionPopupDialogFragment.PopupListener listener = target.listener;
        if (listener != null) {
          // The dismissal is reported with the fragment's simple class name, while the image click
          // below calls onPopupClicked with no arguments.
          listener.onPopupDismissed(PromotionPopupDialogFragment.class.getSimpleName());
        }
        // dismissAllowingStateLoss does not fail if the host has already saved its state.
        target.dismissAllowingStateLoss();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_promotion, "field 'mImgPromotion' and method 'onClickImgPromotion'");
    target.mImgPromotion = Utils.castView(view, R.id.img_promotion, "field 'mImgPromotion'", RoundedImageView.class);
    promotionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promotionPopup.saveToSharePreference();
        PromotionPopupDialogFragment.PopupListener listener = target.listener;
        if (listener != null) {
          listener.onPopupClicked();
        }
        target.dismissAllowingStateLoss();
      }
    });
    target.mLnProgressBar = Utils.findRequiredViewAsType(source, R.id.ln_progress_bar, "field 'mLnProgressBar'", LinearLayout.class);
    target.mTintedProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mTintedProgressBar'", TintedProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionPopupDialogFragment target = this.target;
    // A second unbind call throws, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgDelete = null;
    target.mImgPromotion = null;
    target.mLnProgressBar = null;
    target.mTintedProgressBar = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    promotionImageView.setOnClickListener(null);
    promotionImageView = null;
  }
}
