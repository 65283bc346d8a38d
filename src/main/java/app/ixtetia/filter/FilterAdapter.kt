/*
 * Shows filter entries in a RecyclerView list whose header and item rows are created and bound
 * through the BaseListAdapter hooks. Both row kinds show the model's name and pass clicks to the
 * adapter's shared itemClickListener. Item rows add an icon chosen by the model type.
 */
package app.ixtetia.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.ui.list.BaseListAdapter
import java.util.ArrayList
import jp.co.calralix.sybetix.model.gson.FilterItemModel
import jp.sybetix.app.android.R

class FilterAdapter(context: Context, list: ArrayList<FilterItemModel>, layoutManager: RecyclerView.LayoutManager) :
        BaseListAdapter<FilterItemModel>(context, list, layoutManager) {

    override fun createHeaderHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_header_filter, group, false)
        return HeaderViewHolder(view, itemClickListener)
    }

    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_filter, parent, false)
        return FilterViewHolder(view, itemClickListener)
    }

    override fun bindHeader(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast assumes the base adapter only passes holders made by createHeaderHolder; any
        // other holder throws ClassCastException.
        holder as HeaderViewHolder

        // position indexes items directly, so a header occupies a slot in the same list as the
        // items.
        val model = items[position]
        holder.itemView.setOnClickListener(holder.clickListener)
        holder.itemView.findViewById<TextView>(ViewIds.nameTxt).text = model.name
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterViewHolder
        val model = items[position]
        holder.itemView.setOnClickListener(holder.clickListener)
        holder.itemView.findViewById<TextView>(ViewIds.nameTxt).text = model.name
        // Type strings must match exactly: "PRICE" shows ic_yen, while "price", null or any other
        // value falls back to ic_action_filter.
        holder.itemView.findViewById<ImageView>(ViewIds.typeImg).setImageResource(
                when (model.type) {
                    "AREA" -> R.drawable.ic_area
                    "MENU" -> R.drawable.ic_nail_design
                    "PRICE" -> R.drawable.ic_yen
                    else -> R.drawable.ic_action_filter
                })
    }

    ///////////////////////////////////////////////////////////////////////////
    // Holder
    ///////////////////////////////////////////////////////////////////////////

    class HeaderViewHolder(itemView: View, val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView)
    /**
     * Holders keep only the click listener; views are looked up by id on each bind.
     */
    class FilterViewHolder(itemView: View, val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView)

}
