/*
 * Handles a tap on an insight design post by opening the list detail screen for a result. Taps are
 * ignored while the presenter is pending. Otherwise the intent carries the adapter's current list,
 * a filter parameter built from the view model's paging and selection state, and the tapped
 * position. The handler records the position and sets pending before launching. It uses a
 * shared-element transition when the tapped row's view holder is on screen.
 */
package app.insight.design

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.booking.data.FilterDesignInfinityPostParam
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost

class InsightPostClickHandler constructor(
    private val fragment: DesignInsightFragment
) : (InsightDesignPost, Int) -> Unit {
    override fun invoke(sheetItem: InsightDesignPost, position: Int) {
        // Repeated taps are ignored while pending is set; this handler sets it but never clears
        // it.
        if (fragment.presenter.isPending()) return

        val detailIntent = Intent(
            fragment.activity,
            ListPostDetailActivity::class.java
        ).apply {
            val currentList = fragment.postDesignAdapter.currentList
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type.
            putParcelableArrayListExtra(
                "extra_list_post",
                ArrayList(currentList)
            )
            val filterParam = FilterDesignInfinityPostParam(
                fragment.viewModel.pageNumber,
                fragment.viewModel.pageSize,
                fragment.viewModel.selectedType.value!!,
                fragment.viewModel.selectedPeriod.value!!,
                fragment.viewModel.selectedOrder.value!!
            )
            putExtra(
                "extra_view_filter_design_post_param",
                filterParam
            )
            putExtra(
                "extra_post_position",
                position
            )
        }

        fragment.presenter.postPosition = position
        fragment.presenter.pending.set(true)

        // Null when that position's row is not laid out or holds another holder type, which leads
        // to a launch without animation.
        val viewHolder =
            fragment.binding.recyclerView.findViewHolderForAdapterPosition(position) as? DesignPostAdapter.PostViewHolder

        if (viewHolder != null) {
            // The detail screen must use the same transitionName for the thumbnail animation to
            // pair up. The row's thumbnail is the binding's likeIcon view, which carries that name.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                fragment.requireActivity(),
                Pair<View, String>(
                    viewHolder.binding.likeIcon,
                    viewHolder.binding.likeIcon.transitionName
                )
            )
            fragment.filterResultLauncher.launch(
                detailIntent,
                options
            )
        } else {
            fragment.filterResultLauncher.launch(detailIntent)
        }
    }
}
