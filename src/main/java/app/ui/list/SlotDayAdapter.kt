/*
 * Shows SlotDay entries as date rows, each with an optional month header. createItemHolder uses
 * useBoldLayout to choose between a SmallDateHeader over AvailableDateItemBinding and a
 * LargeDateHeader over AvailableDateBinding (given highlightFirst), and sets each holder's click
 * listener to forward the binding's mSlotDay and mSlotCount to onItemClick. bindItem pushes the
 * item and position into the data binding, compares the date's month with the previous item's to
 * decide on a header, and picks a background drawable by position. onViewRecycled clears those
 * binding variables and the background.
 */
package app.ui.list

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ixtetia.menu.holder.BindingItemHolder
import app.ixtetia.menu.holder.LargeDateHeader
import app.ixtetia.menu.holder.SmallDateHeader
import app.ui.binding2.AvailableDateBinding
import app.ui.binding2.AvailableDateItemBinding
import app.util2.DateHelper
import jp.co.calralix.sybetix.BR
import jp.co.calralix.sybetix.model.gson.SlotDay
import jp.sybetix.app.android.R
import java.util.ArrayList
import java.util.Calendar

class SlotDayAdapter(
    context: Context,
    list: ArrayList<SlotDay>,
    layoutManager: RecyclerView.LayoutManager,
    val highlightFirst: Boolean = false,
    val useBoldLayout: Boolean = false
) : BaseListAdapter<SlotDay>(context, list, layoutManager) {

    @JvmField
    var onItemClick: ((SlotDay, Int) -> Unit)? = null

    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)

        return if (useBoldLayout) {
            val binding = AvailableDateItemBinding.inflate(inflater, parent, false)
            SmallDateHeader(binding).apply {
                // Inside apply, this is the new holder and this@SlotDayAdapter is the adapter.
                clickListener = View.OnClickListener { v -> onSlotDayClick(this, this@SlotDayAdapter, v) }
            }
        } else {
            val binding = AvailableDateBinding.inflate(inflater, parent, false)
            LargeDateHeader(binding, highlightFirst).apply {
                clickListener = View.OnClickListener { v -> onSlotDayCompactClick(this, this@SlotDayAdapter, v) }
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item: SlotDay = getItem(position)
        // prev is null only for the first item, which makes prevMonth null below.
        val prev = if (position > 0) getItem(position - 1) else null

        val h = holder as BindingItemHolder<*>
        val total = itemCount
        val binding = h.binding

        binding.setVariable(BR.slotDay, item)
        binding.setVariable(BR.position, position)
        binding.executePendingBindings()
        // Uses the click listener assigned to the holder in createItemHolder.
        binding.root.setOnClickListener(h.clickListener)

        // Calendar.MONTH is zero-based, so +1 gives 1 to 12; a date that fails to parse yields 0
        // for day or month.
        val currentDay = DateHelper.parseCalendar(item.date, "yyyy-MM-dd")?.get(Calendar.DAY_OF_MONTH) ?: 0
        val prevMonth = prev?.let { DateHelper.parseCalendar(it.date, "yyyy-MM-dd")?.get(Calendar.MONTH)?.plus(1) ?: 0 }
        val curMonth = DateHelper.parseCalendar(item.date, "yyyy-MM-dd")?.get(Calendar.MONTH)?.plus(1) ?: 0

        // Example: a previous item in month 3 and this item in month 4 on day 5 shows a month-4
        // header; a day-1 date always shows one.
        if (h.adapterPosition == 0 || currentDay == 1 || (prevMonth != null && prevMonth != curMonth)) {
            // Show Header
            h.marginView.text = binding.root.context.getString(R.string.text_month_available_date, curMonth)
            h.marginView.visibility = View.VISIBLE
            // Both branches set the same text size; only the top margin differs: 0 when the day or
            // month has two digits, such as day 12, otherwise the h.layoutRes dimension.
            if (currentDay > 9 || curMonth > 9) {
                h.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, h.alpha.toFloat())
                h.setTopMargin(0)
            } else {
                h.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, h.alpha.toFloat())
                // getDimension returns pixels as a float, truncated here by toInt.
                h.setTopMargin(binding.root.context.resources.getDimension(h.layoutRes).toInt())
            }
        } else {
            // Hide Header
            h.marginView.text = ""
            h.marginView.visibility = View.GONE
            h.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, h.alpha.toFloat())
            h.setTopMargin(binding.root.context.resources.getDimension(h.layoutRes).toInt())
        }

        // Backgrounds
        when (h.adapterPosition) {
            0 -> binding.root.setBackgroundResource(
                if (h.marginEnabled) {
                    if (total == 1) R.drawable.bg_available_date_only_bold else R.drawable.bg_available_date_first_bold
                } else R.drawable.bg_available_date_first
            )
            total - 1 -> binding.root.setBackgroundResource(
                if (h.marginEnabled) R.drawable.bg_available_date_last_bold else R.drawable.bg_available_date_last
            )
            else -> binding.root.setBackgroundResource(
                if (h.marginEnabled) R.drawable.bg_available_date_center_bold else R.drawable.bg_available_date_center
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BindingItemHolder<*>) {
            holder.binding?.apply {
                setVariable(BR.slotDay, null)
                setVariable(BR.position, null)
                // A resource id of 0 removes the background, so the next bind starts without one.
                root.setBackgroundResource(0)
                executePendingBindings()
            }
        }
        super.onViewRecycled(holder)
    }

    private fun onSlotDayClick(holder: SmallDateHeader, adapter: SlotDayAdapter, v: View) {
        val item = holder.binding.mSlotDay
        val count = holder.binding.mSlotCount
        // Reads the item and count from the binding rather than the adapter, and does nothing if
        // either is null.
        if (item != null && count != null) {
            adapter.onItemClick?.invoke(item, count)
        }
    }

    private fun onSlotDayCompactClick(holder: LargeDateHeader, adapter: SlotDayAdapter, v: View) {
        val item = holder.binding.mSlotDay
        val count = holder.binding.mSlotCount
        // Same forwarding as onSlotDayClick, for the LargeDateHeader layout.
        if (item != null && count != null) {
            adapter.onItemClick?.invoke(item, count)
        }
    }
}
