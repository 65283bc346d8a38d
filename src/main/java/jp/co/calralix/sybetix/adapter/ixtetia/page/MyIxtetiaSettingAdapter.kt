/*
 * Shows a list of SettingModel rows in a RecyclerView. Each row is inflated from one item layout
 * into a SettingItemViewHolder, and ButterKnife fills the holder's view fields as soon as it is
 * built. The showArrow and showBadge flags are read on every bind, so rows already on screen keep
 * their old look until they are bound again. A tap on a row sends that row's label string to
 * listener.
 */
package jp.co.calralix.sybetix.adapter.ixtetia.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import app.ixtetia.filter.SettingModel
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import butterknife.internal.Utils
import jp.sybetix.app.android.R

class MyIxtetiaSettingAdapter(val items: ArrayList<SettingModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind runs. It is needed
     * to compare row labels against a localized string.
     */
    private var context: Context? = null

    var showArrow = true
    var showBadge = false

    /**
     * A tap calls this with a non-null assertion, so it must be set before rows can be tapped.
     */
    var listener: OnSettingClickListener? = null

    interface OnSettingClickListener {
        fun onSettingClick(settingLabel: String)
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)

        return SettingItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder is a SettingItemViewHolder. Holders are
        // recycled, so each view state below is set on every bind.
        val setting: SettingItemViewHolder = holder as SettingItemViewHolder
        if (showArrow) setting.arrowImg!!.visibility = View.VISIBLE else setting.arrowImg!!.visibility = View.GONE

        // An iconRes of 0 or less passes 0, which clears any start drawable left over from a
        // recycled row.
        setting.tvLabelSetting?.setCompoundDrawablesWithIntrinsicBounds(if (items[position].iconRes > 0) items[position].iconRes else 0, 0, 0, 0)
        setting.tvLabelSetting!!.text = items[position].stringRes
        // The position is captured at bind time, and the click reports items[position].stringRes.
        setting.root!!.setOnClickListener {
            onItemClick(position, it)
        }

        // The badge shows only on the row whose label equals the localized sales_management
        // string, and only while showBadge is true. Every other row hides it.
        if (context != null) {
            if (items[position].stringRes == context!!.resources.getString(R.string.sales_management)) {
                if (showBadge) setting.llBage!!.visibility = View.VISIBLE else setting.llBage!!.visibility = View.GONE
            } else
                setting.llBage!!.visibility = View.GONE
        }
        // The divider is hidden under the last row only. For example, with 3 items, position 2 has
        // no divider but positions 0 and 1 do.
        if (setting.divider != null) {
            setting.divider!!.visibility = if (position == items.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    private fun onItemClick(pos: Int, view: View) {
        listener!!.onSettingClick(items[pos].stringRes)
    }


    /**
     * View Holder
     */

    class SettingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tvLabelSetting)
        @JvmField
        var tvLabelSetting: TextView? = null

        @BindView(R.id.llBadge)
        @JvmField
        var llBage: LinearLayout? = null

        @BindView(R.id.root)
        @JvmField
        var root: RelativeLayout? = null

        @BindView(R.id.arrowImg)
        @JvmField
        var arrowImg: View? = null

        @BindView(R.id.divider)
        @JvmField
        var divider: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    /**
     * View Binding
     */

    class SettingItemViewHolder_ViewBinding @UiThread constructor(target: SettingItemViewHolder, source: View)
        : Unbinder {

        private var target: SettingItemViewHolder? = null

        init {
            this.target = target

            // The label view is required, and findRequiredViewAsType fails if it is missing.
            // arrowImg and divider come from plain lookups.
            target.tvLabelSetting = Utils.findRequiredViewAsType(source, R.id.tvLabelSetting,
                    "field 'tvLabelSetting'", TextView::class.java)

            target.llBage = Utils.castView(source.findViewById(R.id.llBadge), R.id.llBadge,
                    "field 'llBage'", LinearLayout::class.java)
            target.root = Utils.castView(source.findViewById(R.id.root), R.id.root, "field 'root'", RelativeLayout::class.java)
            target.arrowImg = source.findViewById(R.id.arrowImg)
            target.divider = source.findViewById(R.id.divider)
        }

        override fun unbind() {


            // unbind clears target, so a second call finds it null and throws.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")


            target.tvLabelSetting = null
            target.llBage = null
            target.root = null
            target.arrowImg = null
            target.divider = null

            this.target = null
        }
    }
}
