/*
 * Shows transfer history as one pager page per calendar year, from the year the current Parse user
 * was created through the current year. onCreate builds the year list, attaches a YearPagerAdapter
 * and a TransferPageChangeListener, then opens on the last page, which is the current year. The
 * arrow buttons move one page at a time. showYear keeps the label and the arrow states in step
 * with a page index.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import android.view.View
import com.parse.ParseUser
import java.util.Calendar
import app.account.AppBaseActivity
import app.account.TransferPageChangeListener
import app.feed.month.YearPagerAdapter
import app.ui.binding2.ActivityTransferHistoryBinding
import jp.sybetix.app.android.R

class TransferHistoryActivityKt : AppBaseActivity() {

    private val binding by lazy {
        ActivityTransferHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Ascending years; a year's index equals its pager position, and showYear and the arrow bounds
     * rely on that.
     */
    private var years: ArrayList<Int> = ArrayList()

    override fun getCustomContentView(): View {
        return binding.root
    }

    override fun getTitleText(): String {
        return getString(R.string.txt_transfer_schedule_history)
    }

    override fun getToolbarColorRes(): Int {
        return R.color.gray_with_alpha_94
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.gray_with_alpha_94
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentUser = ParseUser.getCurrentUser()

        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]

        calendar.time = currentUser.createdAt
        val createdYear = calendar[Calendar.YEAR]
        // The range is inclusive, so an account created in the current year yields exactly one
        // page.
        years.addAll((createdYear..currentYear).toList())

        adapter = YearPagerAdapter(this, years)
        binding.historyPager.offscreenPageLimit = 3
        binding.historyPager.adapter = adapter
        binding.historyPager.registerOnPageChangeCallback(TransferPageChangeListener(this))

        // The label is set directly because setCurrentItem is called with no animation on the
        // opening page.
        showYear(years.size - 1)
        binding.historyPager.setCurrentItem(years.size - 1, false)

        binding.prevImage.setOnClickListener(this::onPreviousClick)
        binding.nextImage.setOnClickListener(this::onNextClick)
    }

    private var adapter: YearPagerAdapter? = null

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    fun onPreviousClick(view: View) {
        if (binding.historyPager.currentItem > 0) {
            binding.historyPager.setCurrentItem(binding.historyPager.currentItem - 1, true)
        }
    }

    fun onNextClick(view: View) {
        if (binding.historyPager.currentItem < years.size - 1) {
            binding.historyPager.setCurrentItem(binding.historyPager.currentItem + 1, true)
        }
    }

    /**
     * Receives a page position, not a year value, and passes it on as an index into years.
     */
    fun onYearSelected(year: Int) {
        showYear(year)
    }

    fun showYear(i: Int) {
        binding.pageLabel.text = getString(R.string.year_with_value, years[i])
        // Each arrow is disabled at its own end, so with a single year both are off.
        binding.prevImage.isEnabled = i != 0
        binding.nextImage.isEnabled = i != years.size - 1
    }
}
