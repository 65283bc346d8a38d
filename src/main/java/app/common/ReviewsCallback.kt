package app.common

import android.view.View
import app.account.AppBaseActivity
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.IxtetiaReviewActivity
import jp.co.calralix.sybetix.model.gson.ReviewModel

/**
 * Result of CloudApi.getReviews for the "REVIEWS" deep link: once the signed-in ixtetia's reviews
 * load, their review screen opens; an error is shown instead. processingView, when given, is
 * hidden on either result.
 */
class ReviewsCallback(
    private val activity: AppBaseActivity,
    private val processingView: View?,
) : FunctionCallback<ArrayList<ReviewModel>> {

    override fun done(reviews: ArrayList<ReviewModel>?, e: ParseException?) {
        if (processingView != null) ViewUtils.showProgress(processingView, false)
        if (activity.isFinishing) return
        val userId = ParseUser.getCurrentUser()?.objectId
        if (e == null && userId != null) {
            IxtetiaReviewActivity.launchById(activity, userId)
        } else if (e != null) {
            activity.showError(e)
        }
    }
}
