/*
 * Runs a people search from the toolbar text field, using the pager, edit text, delete button and
 * flags inherited from SearchPageActivity. Typed text is debounced and handed to onSearchQuery on
 * the main thread. onSearchQuery marks a search as pending, logs the SearchPeople event once, and
 * passes the trimmed query to the SearchPeopleFragment. onCreate must create that fragment before
 * calling setupViewPager, because the adapter takes the fragment reference at that moment.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.concurrent.TimeUnit
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import io.reactivex.internal.functions.Functions
import app.ui.booking.SearchPeopleFragment
import app.booking.data.AnalyticsEvent
import app.util2.AnalyticsTracker
import app.ui.list.PostPagerAdapter2

class SearchPeopleActivity : SearchPageActivity() {

    var searchPresenter: SearchPeopleFragment? = null

    override fun setupViewPager() {
        viewPager.removeAllViews()
        viewPager.offscreenPageLimit = 2
        val titleFont = CalligraphyTypefaceSpan(TypefaceUtils.load(assets, "fonts/Poppins-Regular.ttf"))
        searchPagerAdapter = PostPagerAdapter2(titleFont, supportFragmentManager, arrayOf("Tags", "Peoples"))
        // Relies on onCreate having assigned searchPresenter first; the adapter keeps whatever
        // reference is here at this point.
        searchPagerAdapter.fragments.add(searchPresenter)
        viewPager.adapter = searchPagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // A pending query is used up on the next page change. The flag is cleared either
                // way, but the search is re-sent only when the first page is current.
                if (searchPending) {
                    searchPending = false
                    if (viewPager.currentItem == 0) {
                        AnalyticsTracker.getInstance(applicationContext).logEvent(AnalyticsEvent.SearchPeople)
                        // trim { it <= ' ' } strips leading and trailing spaces and control
                        // characters, so "  ann\n" is searched as "ann".
                        searchPresenter?.search(searchEditText.text.toString().trim { it <= ' ' })
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()
        searchEditText.setHint(R.string.hint_search_people)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, window.decorView)
        searchPresenter = SearchPeopleFragment()
        setupViewPager()
    }

    override fun observeSearchInput() {
        // Only the last text after 300 ms without changes is passed on. Typing "a", "an", "ann"
        // within that window produces one query, "ann".
        searchInputDisposable = BindingAdapters.textChanges(searchEditText, deleteButton)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ this.onSearchQuery(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    private fun onSearchQuery(query: String) {
        searchPending = true
        // firstSearchTracked is true until the first query is logged here. Later queries skip this
        // log and are logged only through onPageSelected.
        if (firstSearchTracked) {
            AnalyticsTracker.getInstance(applicationContext).logEvent(AnalyticsEvent.SearchPeople)
            firstSearchTracked = false
        }

        // the actual search
        searchPresenter?.search(query.trim { it <= ' ' })
    }
}
