/*
 * Binds each MultipleCoupon into an ItemCouponBinding row: an icon chosen by isActive, the code
 * label, an expiry-date row, a stacked-count badge when quantity exceeds one, and optional
 * per-coupon text formatting. onBindViewHolder sets all text first, then clears the underline flag
 * on both text views, then calls applyTextFormat, which layers size, color and styles from the
 * coupon's CouponFormat onto that text. Taps on the card go through onCouponClick to the adapter's
 * itemClickListener. isActive is read only while binding, so changing it affects rows as they are
 * rebound.
 */
package app.ui.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.BindingViewHolder
import app.data.model.SimpleBindingListAdapter
import app.ui.binding2.ItemCouponBinding
import app.util2.AppUtils
import app.util2.DateHelper
import jp.co.calralix.sybetix.model.gson.coupon.CouponFormat
import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon
import jp.sybetix.app.android.R

class CouponAdapter(context: Context) : SimpleBindingListAdapter<MultipleCoupon, ItemCouponBinding>(context) {
    /**
     * Constructor reference to ItemCouponBinding.inflate, matching its (inflater, parent,
     * attachToParent) shape.
     */
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemCouponBinding = ItemCouponBinding::inflate
    /**
     * Selects between active and expired artwork for both the icon and the count badge.
     */
    var isActive = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked casts: a holder that is not a BindingViewHolder, or a binding other than
        // ItemCouponBinding, throws ClassCastException.
        val h = holder as BindingViewHolder<*>
        val item = getItem(position) as MultipleCoupon
        val itemB = h.binding as ItemCouponBinding

        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        itemB.cardView.setOnClickListener { onCouponClick(this, item, position, it) }

        if (isActive) AppUtils.loadImageUncached(item.image, itemB.icon)
        else AppUtils.loadImageUncached(item.bannerExpired, itemB.icon)

        itemB.tvCouponName.text = context.getString(R.string.label_format_point_code, item.code)
        if (item.endTime != null) {
            val formattedDate = DateHelper.formatDate(item.endTime, "yyyy/MM/dd")
            // Visibility is set on the date's parent container; INVISIBLE in the else branch keeps
            // its space, so rows with and without an end time keep the same height.
            itemB.tvCouponDate.parent.let { (it as View).visibility = View.VISIBLE }
            itemB.tvCouponDate.text = context.getString(R.string.format_expire_date_coupon, formattedDate)
        } else {
            itemB.tvCouponDate.parent.let { (it as View).visibility = View.INVISIBLE }
        }

        if (item.hideCode) itemB.tvCouponName.visibility = View.GONE
        else itemB.tvCouponName.visibility = View.VISIBLE

        // Example: quantity 3 with isUnlimited false shows the shadow plus a badge reading
        // label_coupon_count with 3; with isUnlimited true only the shadow shows. The == true test
        // treats a null isUnlimited as false.
        if (item.quantity > 1) {
            itemB.rightImage.visibility = View.VISIBLE
            AppUtils.loadDrawableRes(R.drawable.drawable_coupon_shadow, itemB.rightImage)
            if (item.isUnlimited == true) {
                itemB.rootLayout.visibility = View.GONE
            } else {
                itemB.rootLayout.visibility = View.VISIBLE
                itemB.titleText.text = context.getString(R.string.label_coupon_count, item.quantity)
                if (isActive) AppUtils.loadDrawableRes(R.drawable.drawable_coupon_count_badge, itemB.leftImage)
                else AppUtils.loadDrawableRes(R.drawable.drawable_coupon_count_badge_inactive, itemB.leftImage)
            }
        } else {
            itemB.rootLayout.visibility = View.GONE
            itemB.rightImage.visibility = View.GONE
        }

        // Holders are reused, so an underline added by a previous coupon's "underline" style must
        // be removed before this coupon's format is applied.
        itemB.tvCouponDate.paintFlags = itemB.tvCouponDate.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        itemB.tvCouponName.paintFlags = itemB.tvCouponName.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

        // Apply Format Logic
        item.format?.let { format ->
            applyTextFormat(itemB.tvCouponDate, format)
            applyTextFormat(itemB.tvCouponName, format)
        }
    }

    /**
     * Helper to apply color, size, and styles (Bold, Italic, Underline)
     */
    private fun applyTextFormat(view: TextView, format: CouponFormat) {
        // 1. Apply Size (SP)
        format.fontSize?.let {
            // The size goes through toInt, so only a whole number of sp is applied.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toInt().toFloat())
        }

        // 2. Apply Color (Optional)
        format.textColor?.let {
            // Adds a missing leading '#', so "FF0000" becomes "#FF0000"; Color.parseColor throws
            // IllegalArgumentException for strings it cannot parse.
            val colorStr = if (!it.startsWith("#")) "#$it" else it
            view.setTextColor(Color.parseColor(colorStr))
        }

        // 3. Apply Styles (Bold, Italic, Underline)
        format.fontStyles?.let { styles ->
            val text = view.text
            // Spans are built over the text already on the view, which is why onBindViewHolder
            // sets the text before calling this; empty text gives zero-length spans.
            val spannable = SpannableStringBuilder(text)
            val length = text.length

            // Matching is exact and case-sensitive; any other style string is ignored.
            for (style in styles) {
                when (style) {
                    "bold" -> {
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "italic" -> {
                        spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        // Widens the view by 8px once it has been laid out.
                        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Width is first reset to WRAP_CONTENT so the next layout measures the
                        // text itself, and the listener then fixes the width from that
                        // measurement.
                        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val params = view.layoutParams
                                // The 8 is raw pixels, not dp, so its visual size varies with
                                // screen density.
                                params.width = view.measuredWidth + (8) // 8px buffer
                                // Removing the listener after its first call stops this
                                // requestLayout from firing it again on every later layout pass.
                                view.requestLayout()
                                // Remove listener after the first layout
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                    "underline" -> {
                        // Underline is a paint flag on the whole view rather than a span, which is
                        // why onBindViewHolder clears it on each bind.
                        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
            // SPANNABLE buffer type keeps the spans attached to the view's text.
            view.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    private fun onCouponClick(adapter: CouponAdapter, coupon: MultipleCoupon, position: Int, v: View) {
        // Does nothing when no itemClickListener is set.
        adapter.itemClickListener?.onItemClick(coupon, position)
    }
}
