/*
 * Assigns ConfirmReviewLayout's view fields and clears them again. The constructor looks up each
 * view by id under source, casts it to the field's type and stores it on target. unbind() then
 * nulls those fields. Between the two calls this object holds the only reference it keeps to the
 * target.
 */
package jp.co.calralix.sybetix.customview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ConfirmReviewLayout_ViewBinding implements Unbinder {
  public ConfirmReviewLayout target;

  @UiThread
  public ConfirmReviewLayout_ViewBinding(ConfirmReviewLayout target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup or cast can say which binding broke.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.rbAverage = Utils.findRequiredViewAsType(source, R.id.rb_average, "field 'rbAverage'", SimpleRatingBar.class);
    target.tvUserReviewInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_review_info, "field 'tvUserReviewInfo'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmReviewLayout target = this.target;
    // A second unbind() lands here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the null check above catches any repeat
    // call.
    this.target = null;

    target.tvTitle = null;
    target.ivUserImage = null;
    target.rbAverage = null;
    target.tvUserReviewInfo = null;
    target.tvComment = null;
  }
}
