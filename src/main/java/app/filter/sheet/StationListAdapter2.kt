/*
 * Shows a list of stations in a RecyclerView, where tapping a row toggles whether that station is
 * selected and row 0 selects or clears the others in bulk. Binding stores each row's model in its
 * root view's tag, and the shared click listener reads it back. A click flips the model's
 * isSelected, updates selectedStations, refreshes the affected rows, and then calls
 * onItemClickListener.
 */
package app.filter.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DiffCallback
import app.ui.binding2.ItemSearchStationBinding
import jp.co.calralix.sybetix.model.gson.StationModel

class StationListAdapter2 : ListAdapter<StationModel, StationListAdapter2.StationViewHolder>(DiffCallback()) {

    class StationViewHolder(
            val binding: ItemSearchStationBinding
    ) : RecyclerView.ViewHolder(binding.layoutRoot)

    var onItemClickListener: ((StationModel) -> Unit)? = null
    /**
     * Holds each selected model once, since every add first checks contains; row 0's bulk toggle
     * leaves out stations whose objectId is null or empty.
     */
    var selectedStations = ArrayList<StationModel>()

    val onClickListener = View.OnClickListener { v ->
        val station = v.tag as StationModel
        val selected = station.isSelected
        station.isSelected = !selected
        val position = currentList.indexOf(station)
        // Row 0 acts as "All Stations": toggling it copies its new state to every station whose
        // numOfIxtetia is above zero, with null counted as zero.
        if (position == 0) {
            // "All Stations" was pressed
            val notZeroIxtetiaStations = currentList.filter { it.numOfIxtetia ?: 0 > 0 }
            notZeroIxtetiaStations.forEach { listedStation ->
                listedStation.isSelected = station.isSelected
                if (listedStation.objectId.isNullOrEmpty()) return@forEach

                if (station.isSelected) {
                    if (!selectedStations.contains(listedStation))
                        selectedStations.add(listedStation)
                } else {
                    selectedStations.remove(listedStation)
                }
            }
            // Row 0 can change every row at once, so the whole list is redrawn.
            notifyDataSetChanged()

        } else {
            if (station.isSelected) {
                if (!selectedStations.contains(station))
                    selectedStations.add(station)
            } else {
                selectedStations.remove(station)
            }

            val notZeroIxtetiaStations = currentList.filter { it.numOfIxtetia ?: 0 > 0 }
            var selectedAll = true
            // The check skips index 0 of the filtered list; for filtered rows [A, B, C] with only
            // B unselected, selectedAll becomes false.
            notZeroIxtetiaStations.forEachIndexed { index: Int, st: StationModel ->
                if (index > 0 && !st.isSelected)
                    selectedAll = false
            }
            val mySelectedStations = getItem(0).isSelected

            // Row 0 is updated and redrawn only when its shown state differs from what the other
            // rows imply.
            if (selectedAll != mySelectedStations) {
                getItem(0).isSelected = selectedAll
                notifyItemChanged(0)
            }
            notifyItemChanged(position)
        }
        onItemClickListener?.invoke(v.tag as StationModel)
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            layoutRoot.tag = item
            setStation(item)
            // All rows share one listener instance, which knows which station was tapped only from
            // the view's tag.
            setClickListener(onClickListener)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        val binding = ItemSearchStationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return StationViewHolder(binding)
    }

}
