package app.account

import androidx.viewpager2.widget.ViewPager2
import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt

/** Shows the year of the page the transfer-history pager settles on (the page index is passed). */
class TransferPageChangeListener(private val activity: TransferHistoryActivityKt) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.onYearSelected(position)
    }
}
