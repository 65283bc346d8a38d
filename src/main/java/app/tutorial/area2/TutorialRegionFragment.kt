/*
 * Shows the region step of the area tutorial as a three-column grid and sends its clicks to
 * onRegionSelected. A selection marks the region in the application's shared region list. It then
 * gives that region's prefectures to the prefecture fragment held by the activity's pager adapter
 * and scrolls the pager to it. Both fragments rely on the same activity, pager and region list.
 */
package app.tutorial.area2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.tutorial.area.PrefectureAdapter2
import app.tutorial.area.RegionAdapter2
import app.ui.booking.BaseFragment
import app.ui.decoration.GridSpacingDecoration
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity
import jp.sybetix.app.android.R

class TutorialRegionFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial_choose_area, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RegionAdapter2()

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.activity_margin_28dp),
                3
            )
        )
        recyclerView.setAdapter(adapter)
        val listener =
            AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onRegionSelected(
                    this,
                    parent,
                    itemView,
                    position,
                    id
                )
            }

        // The listener passes this fragment to the static handler so that the handler can reach
        // the hosting activity.
        adapter.itemClickListener = listener
    }

    companion object {
        fun onRegionSelected(
            fragment: TutorialRegionFragment,
            parent: AdapterView<*>?,
            itemView: View?,
            position: Int,
            id: Long,
        ) {
            // Every region's flag is cleared before the clicked one is marked, so only one stays
            // selected; position indexes the application's list directly, assuming the adapter
            // shows regions in that order.
            val regions = SybetixApplication.getInstance().regions!!
            for (tempRegion in
            regions) {
                tempRegion.setSelected(false)
            }


            val region = SybetixApplication.getInstance().regions!!.get(position)
            region.setSelected(true)


            val tutorialActivity = fragment.mainActivity as TutorialChooseAreaActivity

            val tempRegions = SybetixApplication.getInstance().regions!!.
            get(position)

            val adapter = tutorialActivity.pagerAdapter
            // The fragment at startPage is taken to be the prefecture step; the cast throws
            // otherwise.
            val chooseAreaFragment =
                adapter.fragments[tutorialActivity.startPage] as TutorialChooseAreaFragment
            val tempPrefectures = tempRegions.getPrefectures()
            // The new adapter is installed only when that fragment already has a view; otherwise
            // the pager still moves, but the prefecture grid gets no data.
            if (chooseAreaFragment.view?.findViewById<RecyclerView>(ViewIds.recycler_view) != null) {
                val adapter = PrefectureAdapter2()
                adapter.prefectures = tempPrefectures
                chooseAreaFragment.requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
                    .setAdapter(adapter)
                // Clicks on the new adapter call the prefecture handler with that same adapter,
                // whose list it reads by position.
                val listener =
                    AdapterView.OnItemClickListener { parent, itemView, position, id ->
                        TutorialChooseAreaFragment.onPrefectureSelected(
                            adapter,
                            chooseAreaFragment,
                            parent,
                            itemView,
                            position,
                            id
                        )
                    }
                adapter.itemClickListener = listener
                adapter.notifyDataSetChanged()
            }

            // Always scrolls smoothly to the prefecture page, even when that page's view was
            // missing.
            tutorialActivity.viewPager.setCurrentItem(tutorialActivity.startPage, true)
        }
    }
}
