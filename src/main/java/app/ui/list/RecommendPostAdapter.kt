package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PostItemBinding2
import com.bumptech.glide.Glide
import jp.co.calralix.sybetix.model.gson.PostDetail

/**
 * The owner's recommended-posts row, shown as PostAdapter's header on the design tab: one cell per
 * slot, either a post's thumbnail or an empty slot (null). Tapping a post reports onPostClicked
 * (the tab then takes it out of the row); tapping an empty slot reports onMoreClicked (the tab
 * opens the recommend-post picker).
 */
class RecommendPostAdapter(
    context: Context,
    items: ArrayList<PostDetail?>,
    layoutManager: RecyclerView.LayoutManager,
    private val listener: OnActionListener?
) : BaseListAdapter<PostDetail?>(context, items, layoutManager) {

    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        SlotViewHolder(PostItemBinding2.inflate(LayoutInflater.from(parent?.context), parent, false))

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val slotHolder = holder as SlotViewHolder
        val binding = slotHolder.binding
        val post = getItem(position)
        binding.setPostDetail(post)
        binding.textView.visibility = View.GONE
        if (post?.thumbnail != null) {
            Glide.with(context).load(post.thumbnail).into(binding.imageView)
        } else {
            Glide.with(context).clear(binding.imageView)
            binding.imageView.setImageDrawable(null)
        }
        binding.setClickListener(View.OnClickListener {
            if (post != null) listener?.onPostClicked(post, slotHolder.adapterPosition) else listener?.onMoreClicked()
        })
        binding.executePendingBindings()
    }

    class SlotViewHolder(val binding: PostItemBinding2) : RecyclerView.ViewHolder(binding.root)

    interface OnActionListener {
        fun onPostClicked(item: PostDetail, pos: Int)

        fun onMoreClicked()
    }
}
