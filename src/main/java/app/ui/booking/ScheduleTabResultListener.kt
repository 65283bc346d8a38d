package app.ui.booking

import android.os.Bundle

/**
 * The reservation schedule tab was opened from the my-page hub; the page is reloaded so the
 * tutorial state picks up the slot state the tab leaves in ScheduleFragment.hasAvailableDay.
 */
class ScheduleTabResultListener(private val fragment: Host) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (fragment.view != null) fragment.refreshData()
    }
}
