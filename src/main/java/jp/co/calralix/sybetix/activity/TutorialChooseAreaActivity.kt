/*
 * Runs a tutorial as a pager that users cannot swipe, with a page indicator beneath it. On
 * creation it makes sure the application holds a region list. If none is cached, it fetches areas
 * from the cloud when online; offline, or when the fetch fails, it reads bundled raw JSON.
 * applyRegions stores the result on the application and refreshes the list in the first tutorial
 * fragment. A loading overlay covers the screen until one of these paths finishes, and Back steps
 * to the previous page until the first.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.customview.InfinitePageIndicator
import jp.co.calralix.sybetix.customview.TutorialViewPager
import jp.co.calralix.sybetix.model.gson.AllArea
import jp.co.calralix.sybetix.model.gson.Region
import jp.sybetix.app.android.R
import com.jaeger.library.StatusBarUtil
import app.tutorial.area2.TutorialRegionFragment
import app.booking.data.CloudApi
import app.util2.ViewUtils
import app.util2.AppUtils
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.tutorial.area.TutorialPagerAdapter

class TutorialChooseAreaActivity : AppBaseActivity() {
    companion object{
        @JvmStatic
        fun launch(parentAct : AppBaseActivity) {
            parentAct.startActivity(Intent(parentAct, TutorialChooseAreaActivity::class.java))
        }
    }

    internal val startPage = 1
    @BindView(R.id.tutorial_view_pager)
     lateinit  var viewPager: TutorialViewPager
    @BindView(R.id.tutorial_circle_page_indicator)
     lateinit  var  indicator: InfinitePageIndicator
    internal val pagerAdapter = TutorialPagerAdapter(getSupportFragmentManager())

    override fun getTitleText(): String = ""
    override fun getLayoutRes(): Int = R.layout.activity_tutorial_choose_area

    /**
     * Finishing removes the tutorial from the back stack, so Back from MainActivity does not
     * return here. Passing 0, 0 suppresses the transition animation.
     */
    private fun navigateToMain(e: ParseException?) {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onBackPressed() {
        // Back leaves the activity only from the first page; on any later page it moves one page
        // back.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        // Pre-load regions
        ViewUtils.showLoading(window.decorView.rootView, true)
        if (SybetixApplication.instance.regions == null) {
            if (AppUtils.isNetworkConnected(this)) {
                CloudApi.getAllAreas(1, FunctionCallback<ArrayList<HashMap<String, Any>>> { array, e ->
                    onRegionsLoaded(array, e)
                })
            } else {
                ViewUtils.showLoading(window.decorView.rootView, false)
                applyRegions(loadRegionsFromRaw())
            }
        } else {
            ViewUtils.showLoading(window.decorView.rootView, false)
        }
        viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through setCurrentItem calls such as the one in
        // onBackPressed.
        viewPager.setPagingEnabled(false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener   {
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateIndicatorColors()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The indicator only displays position; its count is fixed to the adapter's fragment count
        // at creation.
        indicator.setEnabled(false)
        indicator.setViewPager(viewPager)
        indicator.setCount(pagerAdapter.fragments.size)
        indicator.setSnap(true)
        indicator.setStrokeWidth(0f)
        indicator.setRadius(resources.getDimension(R.dimen.tutorial_indicator_radius))
        updateIndicatorColors()
    }

    private fun onRegionsLoaded(array: ArrayList<HashMap<String, Any>>?, e: ParseException?) {
        ViewUtils.showLoading(window.decorView.rootView, false)

        if (e == null) {
            var converter = Gson()
            val regions: ArrayList<Region> = ArrayList()
            for (map in array!!) {
                // Each untyped map is serialized back to JSON and parsed as a Region, which turns
                // the cloud response into typed objects.
                regions.add(converter.fromJson(converter.toJson(map), Region::class.java))
            }
            applyRegions(regions)
        } else {
            // A failed fetch falls back to the bundled data rather than leaving regions unset.
            applyRegions(loadRegionsFromRaw())
        }
    }

    private fun loadRegionsFromRaw(): ArrayList<Region> {
        return try {
            resources.openRawResource(R.raw.regions).use { stream ->
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            val json = String(bytes, Charsets.UTF_8)
            var converter = Gson()
            val realm = converter.fromJson(json, AllArea::class.java)

            realm.result
            }
        } catch (e: Exception) {
            // Any read or parse failure yields an empty list. applyRegions then stores an empty
            // list, not null, so onCreate will not try to fetch again while it stays cached.
            ArrayList()
        }
    }

    private fun applyRegions(it: ArrayList<Region>) {
        SybetixApplication.instance.regions = it
        // Assumes the first adapter page is a TutorialRegionFragment. If its view is not created
        // yet, recyclerView is null and the refresh is skipped, leaving the fragment to read the
        // stored regions itself.
        val fragment = pagerAdapter.fragments.get(0) as TutorialRegionFragment
        val recyclerView = fragment.view?.findViewById<RecyclerView>(ViewIds.recycler_view)
        (recyclerView?.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.notifyDataSetChanged()
    }
    /**
     * The colours are constant, but they are applied again on every page selection and once after
     * setup.
     */
    private fun updateIndicatorColors() {
        indicator.setFillColor(ContextCompat.getColor(this, R.color.black))
        indicator.setPageColor(ContextCompat.getColor(this, R.color.black_with_alpha_20))
    }

}
