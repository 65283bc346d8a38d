/*
 * Displays stations in a RecyclerView list, with item diffing done by DiffCallback. Each row shows
 * either the station's name or its local name, depending on useEnglishName. Rows for selected
 * stations show a detail view that is inflated from a ViewStub only when first needed. A single
 * click listener reads the station back from the row's tag and forwards it to
 * onStationClickListener.
 */
package app.ui.station2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.StationBinding
import jp.co.calralix.sybetix.model.gson.StationModel

class StationListAdapter(private val useEnglishName : Boolean = false) : ListAdapter<StationModel, RecyclerView.ViewHolder>(DiffCallback()) {

    var onStationClickListener: ((StationModel) -> Unit)? = null
    /**
     * This one listener is shared by every row. That works only because onBind stores each row's
     * station in its root view's tag.
     */
    private val clickListener = View.OnClickListener { onItemClick(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = StationBinding.inflate(layoutInflater, parent, false)
        return StationViewHolder(binding, useEnglishName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StationViewHolder instances.
        val viewHolder = holder as StationViewHolder
        val item = getItem(position)
        viewHolder.onBind(item, clickListener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        val viewHolder = holder as StationViewHolder
        // The detail view is hidden on recycle, so a reused row starts without it until onBind
        // shows it for a selected item.
        if (viewHolder.binding.detailStub.isInflated) {
            viewHolder.inflatedView?.visibility = View.GONE
        }
    }

    private fun onItemClick(view: View) {
        // Clicks are ignored while no listener is set.
        onStationClickListener?.invoke(view.tag as StationModel)
    }

    class StationViewHolder(val binding : StationBinding,
                            private val useEnglishName : Boolean) : RecyclerView.ViewHolder(binding.root) {
        var inflatedView : View? = null

        fun onBind(item: StationModel, clickListener: View.OnClickListener) {

            val stationName = if (useEnglishName) item.name else item.getNameLocal()
            binding.setStationName(stationName)

            // setVisible receives the same flag that chooses the English name.
            binding.setVisible(useEnglishName)

            if (item.isSelected) {
                // A ViewStub inflates only once. Later binds therefore toggle the view kept in
                // inflatedView instead of inflating again.
                if (binding.detailStub.isInflated) {
                    inflatedView?.visibility = View.VISIBLE
                } else {
                    binding.detailStub.viewStub?.inflate().also {
                        inflatedView = it
                    }
                }
            }

            binding.root.apply {
                tag = item
                setOnClickListener(clickListener)
            }
            // The bindings are applied immediately, so the row shows current data before it is
            // drawn.
            binding.executePendingBindings()
        }
    }
}
