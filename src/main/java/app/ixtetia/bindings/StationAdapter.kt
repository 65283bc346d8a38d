/*
 * Shows a list of stations in a RecyclerView where the first row acts as a select-all toggle for
 * the others. Every row shares one click listener; the clicked view's tag holds the StationModel
 * that bind stored on it. handleClick flips that model's isSelected flag, keeps selectedStations
 * in step and then refreshes the affected rows. Only stations with a positive numOfIxtetia (a null
 * count counts as 0) take part in select-all.
 */
package app.ixtetia.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.ItemSearchStationBinding
import jp.co.calralix.sybetix.model.gson.StationModel

class StationAdapter :
    ListAdapter<StationModel, RecyclerView.ViewHolder>(
        DiffCallback()
    ) {

    //アイテムクリック時のリスナー
    var onItemClick: ((model: StationModel) -> Unit)? = null
    /**
     * Holds the selected models without duplicates, because every add is guarded by contains;
     * handleClick is the only code here that changes it.
     */
    var selectedStations = arrayListOf<StationModel>()   //選択された駅

    /**
     * チェックされた状態をハンドリングします
     */
    private fun handleClick(adapter: StationAdapter, v: View) {
        // bind stores the model as the tag, so this is the same object held in currentList and
        // indexOf can find it.
        val station = v.tag as StationModel
        station.isSelected = !station.isSelected
        val position = adapter.currentList.indexOf(station)
        //先頭（全選択）以外の項目がクリックされたかどうか
        val isSinceSelected = !(position == 0)

        if (isSinceSelected) {
            //status check
            if (station.isSelected) {
                if (!selectedStations.contains(station)) selectedStations.add(station)
            } else {
                selectedStations.remove(station)
            }

            // Only stations with a positive ixtetia count take part in select-all; a null count
            // counts as 0.
            val stations = adapter.currentList.filter { (it.numOfIxtetia ?: 0) > 0 }
            // The first entry of the filtered list is accepted without being checked. For example,
            // filtered [first, A selected, B unselected] gives false, while with B selected it
            // gives true.
            val isSelectAllStation = stations.withIndex().all { (index, station) ->
                if (index > 0) {
                    station.isSelected
                } else {
                    true
                }
            }
            // The first row is written and redrawn only when its flag actually differs from the
            // computed state.
            if (isSelectAllStation != adapter.currentList[0].isSelected) {
                adapter.currentList[0].isSelected = isSelectAllStation
                adapter.notifyItemChanged(0)
            }

            adapter.notifyItemChanged(position)
        } else {
            // A click on the first row copies its new state to every counted station, including
            // itself.
            adapter.currentList.filter { (it.numOfIxtetia ?: 0) > 0 }
                .forEach { item ->
                    item.isSelected = station.isSelected

                    // Stations with a null or empty objectId still change their flag but are never
                    // added to or removed from selectedStations.
                    if (!item.objectId.isNullOrEmpty()) {
                        if (station.isSelected) {
                            if (!selectedStations.contains(item)) selectedStations.add(item)
                        } else {
                            selectedStations.remove(item)
                        }
                    }
                }
            // Many rows may have changed, so the whole list is redrawn rather than single
            // positions.
            adapter.notifyDataSetChanged()
        }

        // The callback gets the model after its flag and selectedStations have already been
        // updated.
        onItemClick?.invoke(v.tag as StationModel)
    }

    /**
     * A single listener instance serves every holder; the clicked row is identified only through
     * the view's tag.
     */
    private val onClickListener = View.OnClickListener { v ->
        handleClick(this, v)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchStationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

         return BindingViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BindingViewHolder).bind(item, onClickListener)
    }

    private class BindingViewHolder(
        val binding: ItemSearchStationBinding
    ) : RecyclerView.ViewHolder(binding.layoutRoot) {

        fun bind(item: StationModel, onClickListener: View.OnClickListener) {
            with(binding) {
                // The tag is set before the listener is attached, so a click always finds the
                // model for the current binding.
                layoutRoot.tag = item
                setStation(item)
                setClickListener(onClickListener)
                executePendingBindings()
            }
        }
    }
}
