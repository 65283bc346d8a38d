/*
 * Handles taps on the favorite-designs list of the customer page. Bookmark requests go to static
 * handlers on CustomerPageNewFragment. A tapped post opens ListPostDetailActivity with the
 * adapter's whole current list and the tapped index. Before launching, it marks photoResultHandler
 * as pending for that index. It launches through the fragment's activityResultLauncher, with a
 * shared-element transition when the row is laid out.
 */
package app.customer.page

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.RecordData
import app.designs.list.card.PostListAdapter.PostListClickListener
import app.designs.list.card.PostListEvent
import app.designs.list.card.PostViewHolder
import app.ui.binding2.CustomerPageBinding
import app.ui.binding2.ItemFavoriteDesignBinding
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.model.gson.PostDetail

/**
 * recyclerView only supplies the Context for the Intent; the view holder is looked up through the
 * fragment's binding instead.
 */
class FavoriteDesignClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: CustomerPageNewFragment
) : PostListClickListener {

    override fun onBookmarkRequested(
        post: PostDetail,
        adapterPosition: Int,
        bookmark: Boolean
    ) {
        // The branch follows the post's current isBookmark state, not the bookmark argument. That
        // argument is forwarded only when the post is not yet bookmarked, and both paths pass
        // BookmarkEvent.
        if (post.isBookmark) {
            CustomerPageNewFragment.onUnlikePost(
                fragment,
                post,
                adapterPosition,
                PostListEvent.BookmarkEvent.INSTANCE
            )
        } else {
            CustomerPageNewFragment.handleBookmarkToggle(
                fragment,
                post,
                adapterPosition,
                PostListEvent.BookmarkEvent.INSTANCE,
                bookmark
            )
        }
    }

    override fun onPostClicked(post: PostDetail, index: Int) {
        val param = RecordData().apply {
            position = index
            selected = false
        }

        // A null adapter yields an empty list, and the list is copied into an ArrayList for the
        // parcelable-list extra.
        val list = fragment.favoriteDesignsAdapter?.currentList ?: emptyList<PostDetail>()
        val intent = Intent(recyclerView.context, ListPostDetailActivity::class.java)
            .putParcelableArrayListExtra("extra_list_post", ArrayList(list as List<PostDetail>))
            .putExtra("extra_infinity_post_param", param)
            .putExtra("extra_use_objectId_transition", true)

        // Set before launching, so the handler already holds the tapped index and the pending flag
        // when a result comes back.
        fragment.photoResultHandler.apply {
            postPosition = index
            pending.set(true)
        }

        // Throws if the fragment's binding is null, so this must only run while the fragment's
        // view exists.
        val rvFavoriteDesigns = (fragment.binding!! as CustomerPageBinding).recyclerOne
        val holder = rvFavoriteDesigns.findViewHolderForAdapterPosition(index) as? PostViewHolder

        // findViewHolderForAdapterPosition returns null for rows that are not laid out, such as
        // rows scrolled off-screen, and then the launch skips the transition.
        if (holder != null) {
            val itemBinding = holder.binding as ItemFavoriteDesignBinding
            val imageView = itemBinding.fourthImageView

            // Shared element transition on the tapped thumbnail
            val animation = ActivityOptionsCompat.makeSceneTransitionAnimation(
                fragment.requireActivity(),
                *arrayOf(
                    Pair(imageView as View, imageView.transitionName as String?)
                )
            )
            fragment.activityResultLauncher.launch(intent, animation)
        } else {
            fragment.activityResultLauncher.launch(intent)
        }
    }
}
