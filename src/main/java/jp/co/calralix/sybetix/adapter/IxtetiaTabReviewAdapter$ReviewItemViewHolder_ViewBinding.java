package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.co.calralix.sybetix.customview.CustomExpanableTextView;

import jp.sybetix.app.android.R;

/**
 * Binds the twelve views of an IxtetiaTabReviewAdapter.ReviewItemViewHolder by id.
 */
public class IxtetiaTabReviewAdapter$ReviewItemViewHolder_ViewBinding implements Unbinder {
  private IxtetiaTabReviewAdapter.ReviewItemViewHolder target;

  @UiThread
  public IxtetiaTabReviewAdapter$ReviewItemViewHolder_ViewBinding(IxtetiaTabReviewAdapter.ReviewItemViewHolder target, View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.rbAverage = Utils.findRequiredViewAsType(source, R.id.rb_average, "field 'rbAverage'", SimpleRatingBar.class);
    target.tvUserReviewInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_review_info, "field 'tvUserReviewInfo'", TextView.class);
    target.tvUserReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_user_review_date, "field 'tvUserReviewDate'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.custom_expanable_textview, "field 'expandableTextView'", CustomExpanableTextView.class);
    target.mImgIxtetiaAvatar = Utils.findRequiredViewAsType(source, R.id.img_ixtetia_avatar, "field 'mImgIxtetiaAvatar'", CircleImageView.class);
    target.mIxtetiaUsername = Utils.findRequiredViewAsType(source, R.id.tv_ixtetia_username, "field 'mIxtetiaUsername'", TextView.class);
    target.mIxtetiaComment = Utils.findRequiredViewAsType(source, R.id.tv_ixtetia_comment, "field 'mIxtetiaComment'", CustomExpanableTextView.class);
    target.mLnIxtetiaComment = Utils.findRequiredViewAsType(source, R.id.ln_ixtetia_comment, "field 'mLnIxtetiaComment'", LinearLayout.class);
    target.mLnEdit = Utils.findRequiredViewAsType(source, R.id.ln_edit, "field 'mLnEdit'", LinearLayout.class);
    target.mLnReply = Utils.findRequiredViewAsType(source, R.id.ln_reply, "field 'mLnReply'", LinearLayout.class);
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaTabReviewAdapter.ReviewItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.rbAverage = null;
    target.tvUserReviewInfo = null;
    target.tvUserReviewDate = null;
    target.expandableTextView = null;
    target.mImgIxtetiaAvatar = null;
    target.mIxtetiaUsername = null;
    target.mIxtetiaComment = null;
    target.mLnIxtetiaComment = null;
    target.mLnEdit = null;
    target.mLnReply = null;
    target.mLnRoot = null;
  }
}
