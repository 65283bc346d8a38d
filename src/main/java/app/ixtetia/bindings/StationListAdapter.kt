/*
 * Shows StationModel rows in a RecyclerView and diffs list updates with DiffCallback. Each bound
 * row's root view stores its station in its tag. One shared click listener reads the tag of the
 * clicked view and passes that station to stationClickListener.
 */
package app.ixtetia.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.ItemSearchLineBinding
import jp.co.calralix.sybetix.model.gson.StationModel

class StationListAdapter : ListAdapter<StationModel, RecyclerView.ViewHolder>(DiffCallback<StationModel>()) {

    /**
     * Read at click time, so it can be set or changed after rows are bound; while it is null,
     * clicks do nothing.
     */
    var stationClickListener: ((StationModel) -> Unit)? = null
    private val itemClickListener = View.OnClickListener { view -> onItemClick(view) }

    private fun onItemClick(view: View) {
        stationClickListener?.invoke((view.tag as StationModel))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StationViewHolder).bind(getItem(position), itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder(binding)
    }

    class StationViewHolder(private val binding: ItemSearchLineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(station: StationModel, listener: View.OnClickListener) {
            with(binding) {
                root.tag = station
                this.station = station
                clickListener = listener
                // Applies the new station at once, so a recycled row does not briefly show its
                // previous station.
                executePendingBindings()
            }
        }
    }
}
