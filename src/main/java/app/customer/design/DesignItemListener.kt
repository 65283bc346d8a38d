/*
 * Routes bookmark taps and post clicks from the designs adapter to the owning fragment, and opens
 * the design details screen for a clicked post. Clicks are ignored while the presenter reports a
 * pending operation. A click records the position and raises the pending flag before launching, so
 * repeated taps do nothing until that flag clears.
 */
package app.customer.design

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.ui.binding2.CustomerListDesignsBinding
import app.designs.list.card.PostViewHolder
import app.ui.binding2.ItemFavoriteDesignBinding
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.view.customer.design.CustomerDesignsActivity

class DesignItemListener(val fragment: DesignListFragment) : DesignsAdapter.DesignsItemListener {

    override fun onBookmarkRequested(post: PostDetail, position: Int, isChecked: Boolean) {
        // An already bookmarked post is always unliked, whatever isChecked says; only unbookmarked
        // posts pass the checkbox state on.
        if (post.isBookmark) {
            fragment.unlikePost(post, position)
        } else {
            fragment.toggleBookmark(post, position, isChecked)
        }
    }

    override fun onPostClicked(post: PostDetail, position: Int) {
        if (fragment.presenter.isPending()) return

        // Fill in the CustomerDesignsActivity Intent
        val intent = Intent(fragment.context, CustomerDesignsActivity::class.java)
        intent.putExtra("extra_post_position", position)
        intent.putExtra("extra_post_id", post.objectId)

        // Remember the clicked position for the shared element transition
        fragment.presenter.postPosition = position
        // This is set before launching so that a second tap during the transition stops at the
        // isPending guard above.
        fragment.presenter.pending.set(true)

        // Set Shared Elements Transition Options for Design Details Activity
        val recyclerView = (fragment.binding!! as CustomerListDesignsBinding).recyclerView
        // This is null when the row is not currently laid out, for example when it is scrolled off
        // screen. The activity is then started without a shared-element animation.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            val activity = fragment.requireActivity()
            val views = arrayOf<View>(
                ((viewHolder as PostViewHolder).binding as ItemFavoriteDesignBinding).fourthImageView
            )
            val pairs = views.map { Pair(it, it.transitionName) }.toTypedArray()
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                *pairs
            )
            fragment.resultLauncher.launch(intent, options)
        } else {
            fragment.resultLauncher.launch(intent)
        }
    }
}
