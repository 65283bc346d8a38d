/*
 * Lets the user choose up to three PostDetail items in a grid under a header that shows how many
 * are chosen. recommendedIds holds the chosen object ids in selection order. On each bind, it sets
 * each item's recommend flag, rank and disable flag. A tap on an enabled item adds or removes its
 * id and reports through RecommendPostCallback. The adapter calls no notify method itself, so rows
 * and header change only when something rebinds them.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.HeaderSetRecommendPostBinding
import app.ui.binding2.PostItemBinding2
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R

class RecommendPostAdapter2(context: Context,
                            items: ArrayList<PostDetail>,
                            layoutManager: RecyclerView.LayoutManager,
                            spanCount: Int,
                            spanSize: Int,
                            val callback: RecommendPostCallback) : BaseListAdapter<PostDetail>(context, items, layoutManager, spanCount, spanSize) {

    /**
     * A post's rank is its index in this list plus one. For [a, b], post b shows rank 2.
     */
    var recommendedIds = arrayListOf<String>()

    override fun createHeaderHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = HeaderSetRecommendPostBinding.inflate(inflater, parent, false)
        return RecommendHeaderViewHolder(binding)
    }

    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = PostItemBinding2.inflate(inflater, parent, false)
        return RecommendPostViewHolder(binding, callback)
    }

    override fun bindHeader(holder: RecyclerView.ViewHolder?, position: Int) {
        val selectedCount = recommendedIds.size
        val headerVariable = holder as RecommendHeaderViewHolder
        val headerBinding = headerVariable.binding

        // The count is written as "selected/3", for example "2/3".
        val headerText = headerBinding.root.context.getString(R.string.label_guide_select_recommend_post_count_select, selectedCount.toString() + "/" + 3)
        headerBinding.headerText.text = headerText
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = getItem(position)
        val postItemViewHolder = holder as RecommendPostViewHolder
        val binding = postItemViewHolder.binding

        // Check if item is selected
        if (recommendedIds.contains(item.objectId)) {
            item.setRecommend(true)
            item.setRecommendIndex(recommendedIds.indexOf(item.objectId) + 1)
        } else {
            item.setDisableSelect(recommendedIds.size == 3)
        }

        binding.setPostDetail(item)
        binding.executePendingBindings()

        binding.setClickListener(View.OnClickListener {
            // Disabled items ignore taps, which keeps the list at three ids or fewer.
            if (!item.isDisableSelect) {
                if (recommendedIds.contains(item.objectId)) {
                    recommendedIds.remove(item.objectId)
                    item.setRecommend(false)
                } else {
                    // The id is appended, so a new pick takes the last rank on its next bind.
                    recommendedIds.add(item.objectId)
                    item.setRecommend(true)
                }

                // The position passed is the holder's adapter position at the time of the tap.
                postItemViewHolder.callback.onRecommendToggled(item, postItemViewHolder.adapterPosition)
                postItemViewHolder.callback.onSelectionChanged()
            }
        })

        // Load Thumbnail Image
        if (item.thumbnail != null) {
            // The thumbnail is loaded with the adapter's context and no caching or transition
            // options.
            com.bumptech.glide.Glide.with(context)
                    .load(item.thumbnail)
                    .into(binding.imageView)
        }

        // Show price tag if available
        if (item.taggedMenuPrice > 0) {
            // Only positive prices are shown, and zero or less hides the text.
            binding.textView.text = AppUtils.formatCurrency(item.taggedMenuPrice)
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.textView.visibility = View.GONE
        }
    }

    /* VIEW HOLDER */

    internal class RecommendHeaderViewHolder(val binding: HeaderSetRecommendPostBinding) : RecyclerView.ViewHolder(binding.root)

    internal class RecommendPostViewHolder(val binding: PostItemBinding2, val callback: RecommendPostCallback) : RecyclerView.ViewHolder(binding.root)

    interface RecommendPostCallback {
        fun onRecommendToggled(post: PostDetail, position: Int)
        fun onSelectionChanged()
    }
}
