/*
 * Shows a list of Area items in a RecyclerView and reports taps through onItemClick. One click
 * listener is shared by every row and reads the tapped Area back from the row's tag, which bind
 * sets. Each holder binds its Area through data binding and, for checked items, inflates a view
 * stub on first use or makes the stub's view visible again. When a holder is recycled, that view
 * is hidden so the next item bound to it starts without it.
 */
package app.area.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.ItemAreaBinding
import jp.co.calralix.sybetix.model.gson.Area

class AreaAdapter : ListAdapter<Area, RecyclerView.ViewHolder>(DiffCallback()) {

    var onItemClick: ((Area) -> Unit)? = null

    /**
     * A single listener instance serves all rows. The cast works only because bind stores an Area
     * in root.tag before attaching this listener.
     */
    val clickListener = View.OnClickListener { onItemClick?.invoke(it.tag as Area) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AreaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AreaViewHolder).bind(getItem(position), clickListener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as AreaViewHolder).onViewRecycled()
    }

    class AreaViewHolder(val binding: ItemAreaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Area, onClickListener: View.OnClickListener) {
            with(binding) {
                setArea(item)
                // Unchecked items leave the stub untouched. They rely on onViewRecycled having
                // already set any inflated view to GONE.
                if (item.isCheck) {
                    if (viewStub.isInflated) {
                        inflatedView?.visibility = View.VISIBLE
                    } else {
                        // The first inflation keeps the view, so later binds of checked items only
                        // change its visibility.
                        inflatedView = viewStub.viewStub?.inflate()
                    }
                }
                root.tag = item
                root.setOnClickListener(onClickListener)
                // Applies the pending data-binding changes now, so the row shows this item's
                // values before it is laid out.
                executePendingBindings()
            }
        }

        fun onViewRecycled() {
            if (binding.viewStub.isInflated) {
                inflatedView?.visibility = View.GONE
            }
        }

        /**
         * Stays null until a checked item first inflates the stub in this holder.
         */
        var inflatedView: View? = null

    }

}
