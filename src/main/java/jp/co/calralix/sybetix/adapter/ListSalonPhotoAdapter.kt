/*
 * Drives a RecyclerView of photo slots in which items holds photo sources passed to Glide, with
 * null marking an empty slot, and listId holds the matching ids at the same positions. bindItem
 * starts a Glide load into a PhotoLoadTarget, whose callbacks hide the spinner and show the delete
 * button only when both editable and deletable are true. Drag moves, deletes and updatePhotos each
 * change items and listId together so positions keep lining up. updatePhotos appends new id/source
 * pairs after the filled slots and pads both lists to three entries.
 */
package jp.co.calralix.sybetix.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseListAdapter
import app.touch.callback.ItemActionListener
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import java.util.Collections

class ListSalonPhotoAdapter(
    context: Context?,
    val listId: ArrayList<String>,
    items: ArrayList<String?>?,
    layoutManager: RecyclerView.LayoutManager,
    val ratio: String
) :
    BaseListAdapter<String?>(context, items, layoutManager), ItemActionListener {

    /**
     * Read both here during binding and later inside PhotoLoadTarget callbacks, so changing them
     * affects loads still in flight.
     */
    var editable = true
    var deletable = true

    override fun onItemSwiped(position: Int) {
        TODO("not implemented")
    }

    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_salon_photo, parent, false)
        return ItemSalonPhotoViewHolder(view, ratio)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as ItemSalonPhotoViewHolder
        // Holders are recycled, so the previous request is cleared first; otherwise an older load
        // could finish into this reused view.
        holder.loadTarget?.let { Glide.with(context).clear(it) }
        holder.loadTarget = null
        // Null entries and positions past the list are empty slots: image cleared, no delete
        // button, no spinner.
        if (position < items.size && items[position] != null) {
            val photo = items[position]
            // The spinner stays until PhotoLoadTarget's onResourceReady or onLoadFailed hides it
            // and decides whether delete shows.
            holder.mRlProgressBar?.visibility = View.VISIBLE
            holder.btDelete?.visibility = View.GONE
            holder.loadTarget = Glide.with(context).load(photo)
                .into(PhotoLoadTarget(holder, this@ListSalonPhotoAdapter))
        } else {
            holder.ivSalonPhoto?.setImageDrawable(null)
            holder.btDelete?.visibility = View.GONE
            holder.mRlProgressBar?.visibility = View.GONE
        }

        // Listeners read holder.adapterPosition at click time, so they stay correct after moves
        // and deletes without rebinding.
        holder.btDelete?.setOnClickListener { view -> onDeleteClick(holder, view) }
        holder.flRoot?.setOnClickListener { view -> onPhotoClick(holder, view) }
        // Applied after the slot branch so these flags override it, hiding the delete button even
        // on a filled slot.
        if (!editable) {
            holder.btDelete?.visibility = View.GONE
            holder.ivAddSalonPhoto?.visibility = View.GONE
        }
        if (!deletable) {
            holder.btDelete?.visibility = View.GONE
        }
    }

    private fun onPhotoClick(holder: ItemSalonPhotoViewHolder, view: View) {
        // The position is stored in the view's tag so the shared click listener can tell which
        // slot was tapped.
        val position = holder.adapterPosition
        view.tag = position
        val photo = items[position]
        // In edit mode every slot, empty ones included, reports a click; otherwise only slots
        // holding a non-empty source do.
        if (editable) {
            itemClickListener.onClick(view)
        } else if (!TextUtils.isEmpty(photo)) {
            itemClickListener.onClick(view)
        }
    }

    fun getIds(): ArrayList<String> {
        return ArrayList(listId.filterNotNull())
    }

    /**
     * Moving onto an empty slot is refused. The item walks one step at a time, e.g. from 0 to 2
     * swaps (0,1) then (1,2), so the item from 0 lands at 2 and the others shift up by one; listId
     * is swapped only while the index is inside its bounds.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        if (items[toPosition] == null) return false
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
                if (i + 1 < listId.size) {
                    Collections.swap(listId, i, i + 1)
                }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
                if (i < listId.size) {
                    Collections.swap(listId, i, i - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return false
    }

    /**
     * The removed slot is replaced by a null at the end of items so the number of slots stays the
     * same; the id at the same position is taken out of listId.
     */
    private fun onDeleteClick(holder: ItemSalonPhotoViewHolder, view: View) {
        val position = holder.adapterPosition
        items.removeAt(position)
        // keep the slot count by appending an empty slot
        items.add(null)
        notifyDataSetChanged()
        listId.removeAt(position)
    }

    /**
     * Applies the given ratio string to the thumbnail's ConstraintLayout dimensionRatio, so every
     * slot has the same shape; this needs the thumbnail's layout params to be ConstraintLayout
     * params.
     */
    class ItemSalonPhotoViewHolder(itemView: View, ratio: String) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.fl_root)
        @JvmField
        var flRoot: ConstraintLayout? = null

        @BindView(R.id.sclItemViewThumbnail)
        @JvmField
        var sclItemViewThumbnail: ConstraintLayout? = null

        @BindView(R.id.iv_salon_photo)
        @JvmField
        var ivSalonPhoto: ImageView? = null

        @BindView(R.id.bt_delete)
        @JvmField
        var btDelete: ImageView? = null

        @BindView(R.id.iv_add_salon_photo)
        @JvmField
        var ivAddSalonPhoto: ImageView? = null

        @BindView(R.id.rl_progress_bar)
        @JvmField
        var mRlProgressBar: RelativeLayout? = null

        var loadTarget: PhotoLoadTarget? = null

        init {
            ButterKnife.bind(this, itemView)
            val lp = sclItemViewThumbnail?.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = ratio
            sclItemViewThumbnail?.layoutParams = lp
        }
    }

    /**
     * Receives the Glide result for one holder and reads the adapter's current flags when the
     * result arrives.
     */
    class PhotoLoadTarget(
        private val holder: ItemSalonPhotoViewHolder,
        private val adapter: ListSalonPhotoAdapter
    ) :
        CustomTarget<Drawable>() {

        /**
         * Called when the request is cleared, as bindItem does before reusing a holder, so the old
         * image is replaced by the placeholder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            holder.ivSalonPhoto?.setImageDrawable(placeholder)
        }

        /**
         * A failed load still counts as a filled slot, so delete stays available under the same
         * flags and the spinner is hidden.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            holder.btDelete?.visibility = if (adapter.editable && adapter.deletable) View.VISIBLE else View.GONE
            holder.mRlProgressBar?.visibility = View.GONE
            holder.ivSalonPhoto?.setImageDrawable(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            holder.btDelete?.visibility = if (adapter.editable && adapter.deletable) View.VISIBLE else View.GONE
            holder.mRlProgressBar?.visibility = View.GONE
            // The loaded drawable is shown as is, whatever its type.
            holder.ivSalonPhoto?.setImageDrawable(resource)
        }
    }

    // counts only filled slots; null entries are empty slots
    fun getPhotoCount(): Int {
        return items.filterNotNull().size
    }

    /**
     * Filled ids and sources are kept in order, the new pairs are appended, and each list is
     * passed to padToSize with 3 before replacing the old contents. For example, filled [a] plus
     * new [(b, srcB)] gives ids [a, b] before padding.
     */
    fun updatePhotos(photos: List<Pair<String, String>>) {
        val ids = ArrayList(listId.filterNotNull())
        ids.addAll(photos.map { it.first })
        BindingAdapters.padToSize(ids, 3)
        listId.clear()
        listId.addAll(ids)

        val items = ArrayList(this.items.filterNotNull())
        items.addAll(photos.map { it.second })
        BindingAdapters.padToSize(items, 3)
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
