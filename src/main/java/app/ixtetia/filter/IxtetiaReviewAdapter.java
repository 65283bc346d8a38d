/*
 * Binds each review in the list to a review row, reusing the view holder type of
 * IxtetiaTabReviewAdapter. It fills the reviewer's avatar, rating, name, date and comment. A reply
 * block is filled from the single TopIxtetia passed at construction. Because holders are recycled,
 * every image, text and visibility is reset or set on each bind, so no value from an earlier
 * review can remain.
 */
package app.ixtetia.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter;
import jp.co.calralix.sybetix.model.gson.ReviewModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.util2.DateHelper;

/**
 * Every review belongs to the one ixtetia in user, whose avatar and name fill the reply section.
 */
public final class IxtetiaReviewAdapter extends RecyclerView.Adapter<IxtetiaTabReviewAdapter.ReviewItemViewHolder> {

    /**
     * Stored as given. getItemCount and onBindViewHolder read it directly, so any change to the
     * list needs a matching notify call on the adapter.
     */
    public final ArrayList<ReviewModel> reviews;
    /**
     * Read only for reviews that have a non-empty ixtetia comment, where its avatar and username
     * fill the reply block.
     */
    public final TopIxtetia user;

    public IxtetiaReviewAdapter(ArrayList<ReviewModel> reviews, TopIxtetia user) {
        super();
        this.reviews = reviews;
        this.user = user;
    }

    @Override
    public IxtetiaTabReviewAdapter.ReviewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ixtetia_review, parent, false);
        return new IxtetiaTabReviewAdapter.ReviewItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IxtetiaTabReviewAdapter.ReviewItemViewHolder holder, int position) {
        ReviewModel model = reviews.get(position);
        TopIxtetia topIxtetia = user;
        holder.setAutoReviewStyle(model.isAutoReview());
        // Cancels any Glide request still pending for this recycled image view before the
        // placeholder is set, so an older avatar cannot land on top of it later.
        Glide.with(holder.getIvUserImage().getContext()).clear(holder.getIvUserImage());
        holder.getIvUserImage().setImageBitmap(null);
        holder.getIvUserImage().setImageResource(R.drawable.default_thumb_shape_oval);
        // With no customer, the oval placeholder set just above stays in place.
        if (model.getCustomer() != null) {
            Context context = holder.getIvUserImage().getContext();
            TopIxtetia customer = model.getCustomer();
            AppUtils.loadImageOrDefault(context, customer.getAvatarCheckStatus(), holder.getIvUserImage());
        }
        // Cleared first so a recycled row never shows the previous review's comment, even for a
        // moment.
        holder.getExpandableTextView().setText("");
        holder.getRbAverage().setRating(model.getAverageRating());
        TextView tvUserReviewInfo = holder.tvUserReviewInfo;
        TopIxtetia customer = model.getCustomer();
        // A review without a customer gets a null text, which the TextView shows as empty.
        tvUserReviewInfo.setText(customer == null ? null : customer.getUsername());
        holder.getTvUserReviewDate().setText(DateHelper.formatDate(model.getCreatedAt(), "yyyy/MM/dd"));
        // A null or empty comment hides the comment view completely rather than leaving a blank
        // gap.
        if (TextUtils.isEmpty(model.getComment())) {
            holder.getExpandableTextView().setVisibility(View.GONE);
        } else {
            holder.getExpandableTextView().setVisibility(View.VISIBLE);
            holder.getExpandableTextView().setText(model.getComment());
        }
        holder.getMIxtetiaComment().setText("");
        // The reply section shows only for a non-empty ixtetia comment, and then user must be
        // non-null.
        if (!TextUtils.isEmpty(model.getIxtetiaComment())) {
            holder.getMLnIxtetiaComment().setVisibility(View.VISIBLE);
            holder.getMImgIxtetiaAvatar().setImageBitmap(null);
            holder.getMImgIxtetiaAvatar().setImageResource(R.drawable.default_thumb_shape_oval);
            AppUtils.loadImageOrDefault(holder.getMImgIxtetiaAvatar().getContext(), topIxtetia.getAvatar(), holder.getMImgIxtetiaAvatar());
            TextView mIxtetiaUsername = holder.mIxtetiaUsername;
            mIxtetiaUsername.setText(topIxtetia.getUsername());
            holder.getMIxtetiaComment().setText(model.getIxtetiaComment());
        } else {
            holder.getMLnIxtetiaComment().setVisibility(View.GONE);
        }
        // The edit and reply controls from the shared holder are hidden on every row here,
        // whatever the review holds.
        holder.getMLnEdit().setVisibility(View.GONE);
        holder.getMLnReply().setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
