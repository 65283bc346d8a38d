/*
 * Handles the reply comment dialog for one review row. On a successful submit it shows a loading
 * view and sends the comment with CloudApi.commentReview. The callback passes the outcome to
 * onCommentSaved, which either writes the comment into the adapter row at position or shows the
 * error, and then reloads the fragment in both cases. When the dialog reports a changed draft, the
 * handler asks through a non-cancelable confirm dialog whether to discard it.
 */
package app.ui.ixtetia

import android.os.Bundle
import android.text.TextUtils
import app.booking.data.CloudApi
import app.dialog.CommentDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.LocationGuideListener
import app.util2.ViewUtils
import com.parse.ParseException
import jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class ReviewCommentDialogHandler(
    private val fragment: TabIxtetiaReviewFragment,
    private val reviewId: String,
    private val position: Int,
    private val comment: String,
    private val review: TopIxtetia
) : CommentDialog.CommentListener {

    /**
     * An unsuccessful submit does nothing.
     */
    override fun onSubmit(tag: String, success: Boolean, result: Bundle) {
        if (success) {
            // The cast throws if the result has no "extra_ixtetia_comment" entry.
            val ixtetiaComment = result.getString("extra_ixtetia_comment") as String

            ViewUtils.showLoadingView(fragment.rootView, true)

            // The callback uses the position and comment text captured here, not values read when
            // it runs.
            CloudApi.commentReview(reviewId, ixtetiaComment) { data, e ->
                onCommentSaved(fragment, position, ixtetiaComment, data, e)
            }
        }
    }

    override fun onCommentChanged(tag: String, draft: String) {
        // There is no prompt for a null or empty draft, or for one equal to the starting comment.
        // For example, an unchanged reply skips the confirm dialog.
        if (!TextUtils.isEmpty(draft) && !TextUtils.equals(draft, this.comment)) {
            val dialog = ConfirmDialogFragment
                .newInstance(fragment.getString(R.string.discard_reply_review),
                    "",
                    fragment.getString(R.string.discard),
                    fragment.getString(R.string.keep_writing))

            dialog.callback = object : LocationGuideListener {
                override fun onConfirm(tag: String, action: Boolean, result: Bundle) {
                    // On a false action the review dialog reopens with the edited draft,
                    // so the draft is kept.
                    if (!action) {
                        fragment.showReviewDialog(
                            position,
                            reviewId,
                            review,
                            draft)
                    }
                }

                override fun onSkip(tag: String) {
                }

            }
            // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
    }

    companion object {

        fun onCommentSaved(fragment: TabIxtetiaReviewFragment,
            position: Int,
            comment: String,
            result: Any?,
            parseException: ParseException?) {

            if (parseException == null) {
                val adapter = fragment.adapter as IxtetiaTabReviewAdapter
                // position must still index a row of items; if the list has shrunk in the
                // meantime, this line throws.
                adapter.items[position].ixtetiaComment = comment
                adapter.notifyItemChanged(position)
            } else {
                fragment.showError(parseException)
            }

            // Runs after both success and failure.
            fragment.reloadAll()
        }
    }
}
