package app.common

import android.view.View
import app.account.AppBaseActivity
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.activity.IxtetiaShareMyPageActivity

/**
 * Result of CloudApi.getDeepLinkToShare for the "SHARING-QR" deep link: opens the share screen for
 * the returned URL, or shows the error. processingView, when given, is hidden on either result.
 */
class ShareQrCallback(
    private val activity: AppBaseActivity,
    private val processingView: View?,
) : FunctionCallback<String> {

    override fun done(url: String?, e: ParseException?) {
        if (processingView != null) ViewUtils.showProgress(processingView, false)
        if (activity.isFinishing) return
        if (e == null && url != null) {
            IxtetiaShareMyPageActivity.start(activity, url)
        } else {
            activity.showError(e)
        }
    }
}
