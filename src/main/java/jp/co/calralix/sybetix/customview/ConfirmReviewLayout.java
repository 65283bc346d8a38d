/*
 * Builds a review-confirmation panel by inflating its layout straight into this RelativeLayout and
 * then letting ButterKnife fill the five annotated view fields from it.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class ConfirmReviewLayout extends RelativeLayout {
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.iv_user_image) public CircleImageView ivUserImage;
    @BindView(R.id.rb_average) public SimpleRatingBar rbAverage;
    @BindView(R.id.tv_user_review_info) public TextView tvUserReviewInfo;
    @BindView(R.id.tv_comment) public EditText tvComment;

    public Context context;

    public ConfirmReviewLayout(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.confirm_review_layout, this);
        // Binding has to come after the inflate call, because the views it looks up by id only
        // exist once the layout has been added as children of this view.
        ButterKnife.bind(this, this);
    }
}
