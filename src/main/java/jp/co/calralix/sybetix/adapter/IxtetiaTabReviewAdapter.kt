/*
 * Binds a RecyclerView of reviews for one ixtetia's page: the header position shows statistics
 * read from that position's item's statisticsModel, and every other position shows one review row.
 * Both bind methods read topIxtetia, readOnly and the signed-in ParseUser at bind time and compare
 * topIxtetia.objectId with the current user's objectId, so those fields should be set before rows
 * are bound. Rows are recycled, so every branch resets the visibility, text and click listeners it
 * does not otherwise set. Reply, edit and avatar taps go through the companion functions, which
 * act only for active customers; reply and edit are then forwarded to listener.
 */
package jp.co.calralix.sybetix.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.parse.ParseUser
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.list.BaseListAdapter
import app.ui.binding2.IxtetiaReviewStaticItemBinding
import app.ui.spans.SpanOption
import app.ui.spans.SpannedOptionList
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.DateHelper
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import jp.co.calralix.sybetix.customview.CustomExpanableTextView
import jp.co.calralix.sybetix.customview.ResponseRateView
import jp.co.calralix.sybetix.model.gson.ReviewModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaStarPercentage
import jp.sybetix.app.android.R
import com.bumptech.glide.Glide
import app.util.BindingAdapters
import java.util.ArrayList

/**
 * Shows a statistics header followed by one row per review. Reply and edit actions are offered
 * only to the ixtetia viewing their own reviews.
 */
class IxtetiaTabReviewAdapter(context: Context?, list: ArrayList<ReviewModel>, layoutManager: RecyclerView.LayoutManager) : BaseListAdapter<ReviewModel>(context, list, layoutManager) {

    /**
     * The ixtetia whose reviews are listed; it feeds ResponseRateView, the avatar and username of
     * each reply block, and every owner check, so changing it takes effect only when rows are
     * bound again.
     */
    var topIxtetia: TopIxtetia? = null
    /**
     * When true, reply, edit and the owner-only empty panel are never shown, and the response rate
     * view is always shown.
     */
    var readOnly = false
    /**
     * Receives reply and edit taps; while it is null those taps do nothing.
     */
    var listener: ReviewActionListener? = null


    init {
        headerEnabled = true
    }

    override fun createHeaderHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReviewStaticViewHolder(inflater.inflate(R.layout.layout_ixtetia_review_static_item, parent, false))
    }

    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReviewItemViewHolder(inflater.inflate(R.layout.item_tab_ixtetia_review, parent, false))
    }

    override fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewStaticViewHolder) {
            // The header data is the statisticsModel of the item at the header position; if it is
            // null the method returns, and the recycled header views keep whatever they showed
            // before.
            val statisticsModel = items[position].statisticsModel ?: return
            // A missing star breakdown falls back to an empty IxtetiaStarPercentage, so the
            // binding never receives null.
            holder.binding.setIxtetiaReview(IxtetiaReview(statisticsModel.totalAverage,
                    statisticsModel.countReview,
                    statisticsModel.averageSkillRating,
                    statisticsModel.averageServiceRating,
                    statisticsModel.averagePriceRating,
                    statisticsModel.starPercentage ?: IxtetiaStarPercentage()))
            // Builds tvTotalAverage from the total-average label, a space and the count in
            // parentheses; for countReview 12 the last part is "(" + text_number_case formatted
            // with 12 + ")".
            SpannedOptionList().apply {
                addOption(SpanOption(R.string.label_total_average, true, R.color.black, R.dimen.default_textsize))
                addOption(SpanOption.SPACE)
                addOption(SpanOption("(" + holder.binding.root.context.getString(R.string.text_number_case, statisticsModel.countReview) + ")", false, R.color.black, R.dimen.default_textsize, 2))

            }.applyToView(holder.binding.tvTotalAverage)

            // The response rate view is hidden in one case only: a signed-in viewer, not in
            // read-only mode, who is topIxtetia; signed-out viewers and read-only mode always get
            // it filled with topIxtetia.
            if (!readOnly && ParseUser.getCurrentUser() != null) {
                if (TextUtils.equals(topIxtetia?.objectId, ParseUser.getCurrentUser().objectId)) {
                    holder.responseRateView.visibility = View.GONE
                } else {
                    holder.responseRateView.visibility = View.VISIBLE
                    holder.responseRateView.setData(topIxtetia)
                }
            } else {
                holder.responseRateView.visibility = View.VISIBLE
                holder.responseRateView.setData(topIxtetia)
            }
            // Only the header is in the list: there are no reviews yet
            if (itemCount == 1) {
                // The owner panel needs four things together: a signed-in user, the Ixtetia role,
                // an id equal to topIxtetia's and readOnly false; any other viewer falls through
                // to the plain reviewEmptyTxt.
                if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                    val ixtetiaId = ParseUser.getCurrentUser().objectId
                    if (TextUtils.equals(ixtetiaId, topIxtetia?.objectId) && !readOnly) {
                        holder.viewNoDataIxtetia.visibility = View.VISIBLE
                        holder.divider.visibility = View.GONE
                        val tvNoDataTitle = holder.viewNoDataIxtetia.findViewById<TextView>(R.id.tv_no_data_title)
                        val tvNoDataSubTitle = holder.viewNoDataIxtetia.findViewById<TextView>(R.id.tv_no_data_sub_title)
                        AppUtils.applyAppTypeface(tvNoDataTitle)
                        tvNoDataTitle.text = context.getString(R.string.no_data_let_check_reviews_from_customers)
                        tvNoDataSubTitle.text = context.getString(R.string.no_data_review_sub_title)
                        // Returning here skips the reviewEmptyTxt line, so the owner sees the
                        // panel in place of the plain empty text.
                        return
                    }
                }
                holder.reviewEmptyTxt.visibility = View.VISIBLE
            } else {
                // This reset is needed because a recycled header may last have been bound while
                // the list held no reviews.
                holder.viewNoDataIxtetia.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
                holder.reviewEmptyTxt.visibility = View.GONE
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewItemViewHolder) {
            val model = items[position]
            val customer = model.customer
            // This is called before the null check, so rows without a customer also get the
            // auto-review background and the hidden rating and date.
            holder.setAutoReviewStyle(model.isAutoReview)
            // With a null customer, the row's user details, comments and click listeners are
            // cleared instead.
            if (customer != null) {
                // Clearing the pending Glide request and showing the placeholder before the new
                // load keeps a recycled row from briefly showing, or being overwritten by, the
                // previous reviewer's avatar.
                Glide.with(context).clear(holder.ivUserImage)
                holder.ivUserImage.setImageBitmap(null)
                holder.ivUserImage.setImageResource(R.drawable.default_thumb_shape_oval)
                AppUtils.loadIxtetiaAvatar(context, model.customer, holder.ivUserImage)
                // The tap goes through onIxtetiaClick, which does nothing for inactive customers.
                holder.ivUserImage.setOnClickListener { onIxtetiaClick(customer, this, it) }
                holder.expandableTextView.text = ""
                holder.rbAverage.rating = model.averageRating
                holder.tvUserReviewInfo.text = customer.username
                holder.tvUserReviewDate.text = DateHelper.formatDate(model.createdAt, "yyyy/MM/dd")

                if (TextUtils.isEmpty(model.comment)) {
                    holder.expandableTextView.visibility = View.GONE
                } else {
                    holder.expandableTextView.visibility = View.VISIBLE
                    holder.expandableTextView.text = model.comment
                }

                // The reply text is cleared first, so a recycled row never keeps an older reply
                // when this review has none.
                holder.mIxtetiaComment.text = ""
                if (!TextUtils.isEmpty(model.ixtetiaComment)) {
                    holder.mLnIxtetiaComment.visibility = View.VISIBLE
                    holder.mImgIxtetiaAvatar.setImageBitmap(null)
                    holder.mImgIxtetiaAvatar.setImageResource(R.drawable.default_thumb_shape_oval)
                    // The reply block always shows topIxtetia's avatar and username, because the
                    // reply belongs to the page's ixtetia and not to the reviewer.
                    AppUtils.loadImageOrDefault(context, topIxtetia?.avatar, holder.mImgIxtetiaAvatar)
                    holder.mIxtetiaUsername.text = topIxtetia?.username
                    holder.mIxtetiaComment.text = model.ixtetiaComment

                    if (ParseUser.getCurrentUser() != null) {
                        // Editing is offered only to the ixtetia who owns the page, outside
                        // read-only mode, and never on auto reviews.
                        if (TextUtils.equals(topIxtetia?.objectId, ParseUser.getCurrentUser().objectId) && !readOnly && !model.isAutoReview) {
                            holder.mLnEdit.visibility = View.VISIBLE
                        } else {
                            holder.mLnEdit.visibility = View.GONE
                        }
                    } else {
                        holder.mLnEdit.visibility = View.GONE
                    }
                } else {
                    holder.mLnIxtetiaComment.visibility = View.GONE
                    holder.mLnEdit.visibility = View.GONE
                }

                // Reply shows only while there is no ixtetia comment. Edit needs one, so the two
                // are never visible together.
                if (TextUtils.isEmpty(model.ixtetiaComment) && ParseUser.getCurrentUser() != null) {
                    if (TextUtils.equals(topIxtetia?.objectId, ParseUser.getCurrentUser().objectId) && !readOnly && !model.isAutoReview) {
                        holder.mLnReply.visibility = View.VISIBLE
                    } else {
                        holder.mLnReply.visibility = View.GONE
                    }
                } else {
                    holder.mLnReply.visibility = View.GONE
                }

                // For an inactive customer the reply block is disabled and drawn at half opacity;
                // onReplyClick checks isActiveUser again, so a tap still does nothing.
                AppUtils.setEnabledRecursive(holder.mLnReply, customer.isActiveUser)
                holder.mLnReply.alpha = if (customer.isActiveUser) 1.0f else 0.5f
                // position is the value passed to bindItem, and it is handed unchanged to the
                // listener.
                holder.mLnReply.setOnClickListener { view -> onReplyClick(customer, this, position, model, view) }
                // The edit listener is set even while mLnEdit is hidden; a hidden view receives no
                // taps, so this is harmless.
                holder.mLnEdit.setOnClickListener { view -> onEditClick(customer, this, position, model, view) }
            } else {
                // A row without a customer keeps only the rating and date, and it drops every
                // listener so that taps cannot reach a previous row's customer.
                Glide.with(context).clear(holder.ivUserImage)
                holder.ivUserImage.setImageResource(R.drawable.default_thumb_shape_oval)
                holder.ivUserImage.setOnClickListener(null)
                holder.rbAverage.rating = model.averageRating
                holder.tvUserReviewInfo.text = ""
                holder.tvUserReviewDate.text = DateHelper.formatDate(model.createdAt, "yyyy/MM/dd")
                holder.expandableTextView.text = ""
                holder.expandableTextView.visibility = View.GONE
                holder.mIxtetiaComment.text = ""
                holder.mLnIxtetiaComment.visibility = View.GONE
                holder.mLnEdit.visibility = View.GONE
                holder.mLnReply.visibility = View.GONE
                holder.mLnReply.setOnClickListener(null)
                holder.mLnEdit.setOnClickListener(null)
            }
        }
    }

    /**
     * Holds the views of one review row; ButterKnife fills the lateinit fields, so no field may be
     * read before init has run.
     */
    class ReviewItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_user_image)
        lateinit var ivUserImage: CircleImageView
        @BindView(R.id.rb_average)
        lateinit var rbAverage: SimpleRatingBar
        @BindView(R.id.tv_user_review_info)
        lateinit var tvUserReviewInfo: TextView
        @BindView(R.id.tv_user_review_date)
        lateinit var tvUserReviewDate: TextView
        @BindView(R.id.custom_expanable_textview)
        lateinit var expandableTextView: CustomExpanableTextView
        @BindView(R.id.img_ixtetia_avatar)
        lateinit var mImgIxtetiaAvatar: CircleImageView
        @BindView(R.id.tv_ixtetia_username)
        lateinit var mIxtetiaUsername: TextView
        @BindView(R.id.tv_ixtetia_comment)
        lateinit var mIxtetiaComment: CustomExpanableTextView
        @BindView(R.id.ln_ixtetia_comment)
        lateinit var mLnIxtetiaComment: LinearLayout
        @BindView(R.id.ln_edit)
        lateinit var mLnEdit: LinearLayout
        @BindView(R.id.ln_reply)
        lateinit var mLnReply: LinearLayout
        @BindView(R.id.ln_root)
        lateinit var mLnRoot: LinearLayout

        init {
            // This must run before setAutoReviewStyle or any other field access; otherwise the
            // lateinit fields throw UninitializedPropertyAccessException.
            ButterKnife.bind(this, itemView)
        }

        /**
         * Both branches set the background, the rating bar and the date together, so a recycled
         * row switches fully between the auto and normal styles.
         */
        fun setAutoReviewStyle(isAutoReview: Boolean) {
            if (isAutoReview) {
                mLnRoot.setBackgroundColor(ContextCompat.getColor(mLnRoot.context, R.color.light_grey))
                rbAverage.visibility = View.GONE
                tvUserReviewDate.visibility = View.GONE
            } else {
                mLnRoot.setBackgroundColor(Color.TRANSPARENT)
                rbAverage.visibility = View.VISIBLE
                tvUserReviewDate.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Header holder that reaches the same itemView in two ways: through a data binding for the
     * statistics and through ButterKnife fields for the views it toggles.
     */
    class ReviewStaticViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: IxtetiaReviewStaticItemBinding

        @BindView(R.id.responseRateView)
        lateinit var responseRateView: ResponseRateView
        @BindView(R.id.viewNoDataIxtetia)
        lateinit var viewNoDataIxtetia: RelativeLayout
        @BindView(R.id.divider)
        lateinit var divider: View
        @BindView(R.id.reviewEmptyTxt)
        lateinit var reviewEmptyTxt: TextView

        init {
            ButterKnife.bind(this, itemView)
            // The binding is made from itemView, so binding.root is that view; bindHeader relies
            // on this when it takes a context from binding.root.
            binding = IxtetiaReviewStaticItemBinding.bind(itemView)
        }
    }

    /**
     * Callbacks used by the companion functions; reviewId and parseId both receive the review's
     * objectId.
     */
    interface ReviewActionListener {
        fun onReplyClick(position: Int, reviewId: String, ixtetia: TopIxtetia)
        fun onEditClick(position: Int, parseId: String, comment: String, ixtetia: TopIxtetia)
    }

    companion object {


        /**
         * When the customer is active, logs TapReviewer and then opens the profile; the adapter's
         * context must be a FragmentActivity, because the cast throws otherwise.
         */
        fun onIxtetiaClick(ixtetia: TopIxtetia, adapter: IxtetiaTabReviewAdapter, view: View) {
            if (ixtetia.isActiveUser) {
                val tracker = AnalyticsTracker.getInstance(adapter.context)
                tracker.logEvent(AnalyticsEvent.TapReviewer)
                BindingAdapters.openIxtetiaProfile(adapter.context as FragmentActivity, ixtetia)
            }
        }

        /**
         * Forwards the review's objectId and the customer only for active customers, so a tap on a
         * disabled reply block has no effect.
         */
        fun onReplyClick(ixtetia: TopIxtetia, adapter: IxtetiaTabReviewAdapter, position: Int, model: ReviewModel, view: View) {
            if (ixtetia.isActiveUser) {
                adapter.listener?.onReplyClick(position, model.objectId, ixtetia)
            }
        }

        /**
         * Like onReplyClick, but it also passes the current reply text, so the editor can start
         * from the existing comment.
         */
        fun onEditClick(ixtetia: TopIxtetia, adapter: IxtetiaTabReviewAdapter, position: Int, model: ReviewModel, view: View) {
            if (ixtetia.isActiveUser) {
                // Reached only through mLnEdit, which is visible only when ixtetiaComment is not
                // empty.
                adapter.listener?.onEditClick(position, model.objectId, model.ixtetiaComment, ixtetia)
            }
        }
    }
}
