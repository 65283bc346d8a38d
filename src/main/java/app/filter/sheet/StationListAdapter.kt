/*
 * Shows StationModel rows in a ListAdapter, with DiffCallback deciding list changes. Each row's
 * root view carries its station as a tag. One click listener, shared by all rows, reads the tag
 * back and passes the station to onStationSelected.
 */
package app.filter.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.ItemSearchLineBinding
import jp.co.calralix.sybetix.model.gson.StationModel

class StationListAdapter() : ListAdapter<StationModel, RecyclerView.ViewHolder>(DiffCallback<StationModel>()) {
    /**
     * One instance serves every row, so the station comes from the clicked view's tag, not from a
     * position.
     */
    val itemClickListener: View.OnClickListener = View.OnClickListener { view -> onItemClick(view) }
    var onStationSelected: ((StationModel) -> Unit)? = null

    private fun onItemClick(view: View) {
        // Does nothing when onStationSelected is null. The cast expects the tag that bind sets on
        // the row root.
        onStationSelected?.invoke(view.tag as StationModel)
    }

    /**
     * The cast holds because onCreateViewHolder creates only StationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StationViewHolder).bind(getItem(position), itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSearchLineBinding = ItemSearchLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder(
            binding
        )
    }

    class StationViewHolder constructor(val binding: ItemSearchLineBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: StationModel, onClickListener: View.OnClickListener) {
            binding.getRoot().setTag(item)
            binding.setStation(item)
            binding.setClickListener(onClickListener)
            // Applies the bindings now, so a recycled row shows its new station before it is
            // drawn.
            binding.executePendingBindings()
        }
    }
}
