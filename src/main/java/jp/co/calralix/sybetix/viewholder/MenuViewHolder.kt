/*
 * Extends the menu row with a book button, a coupon price, a more icon and a divider. bind fills
 * the base fields, stores the menu and listener, and then applies enablement, book button
 * visibility, a greyed look for inactive menus and a highlight background. A single click listener
 * set at construction forwards row clicks through onItemClick to the listener, using the last
 * bound menu. Both lateinit fields must be set by bind before the first click.
 */
package jp.co.calralix.sybetix.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import app.parse.model.Menu2 as MenuState
import jp.co.calralix.sybetix.adapter.MenuNalistPageAdapter
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R

open class MenuViewHolder(itemView: View?) :
    MenuBaseViewHolder(itemView) {

    @JvmField
    @BindView(R.id.tv_book)
    var tvBook: TextView? = null

    @JvmField
    @BindView(R.id.tv_coupon_applied_price)
    var tvCouponAppliedPrice: TextView? = null

    @JvmField
    @BindView(R.id.iv_more)
    var imgMore: ImageView? = null

    @JvmField
    @BindView(R.id.divider)
    var divider: View? = null


    lateinit var menu: TempMenu

    /**
     * Taken once at construction, before any highlight is applied, so unhighlighted rows can
     * return to the layout's original background.
     */
    private val defaultBackground = itemView?.background?.constantState

    lateinit var onClickListenter: MenuNalistPageAdapter.MenuItemClickListener

    init {
        // The lambda reads menu and listener at click time, so rebinding a recycled holder changes
        // what a click reports.
        itemView?.setOnClickListener { onItemClick(this, it) }
    }

    fun bind(
        menu: TempMenu,
        showBookButton: Boolean,
        isEnabled: Boolean,
        listener: MenuNalistPageAdapter.MenuItemClickListener?
    ) {
        super.bindMenu(menu)
        // A null listener keeps the one from an earlier bind; if none was ever set, a click throws
        // UninitializedPropertyAccessException.
        if (listener != null) {
            this.onClickListenter = listener
        }
        this.menu = menu

        tvBook?.isEnabled = isEnabled
        itemView.isEnabled = isEnabled

        if (!showBookButton) {
            tvBook?.visibility = View.GONE
        } else {
            tvBook?.visibility = View.VISIBLE
        }


        // The state is compared as a string with INACTIVE's toString(); inactive menus get grey
        // text and a half-transparent image. The non-null assertion requires the image view in the
        // layout.
        if (TextUtils.equals(menu.state, MenuState.Availability.INACTIVE.toString())) {
            setTextColorRecursive(mContainer, R.color.pinkish_grey)
            ivMenuImage!!.alpha = 0.5f
        } else {
            setTextColorRecursive(mContainer, R.color.black)
            ivMenuImage!!.alpha = 1f
        }

        if (menu.isHighlight) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.off_white))
        } else {
            // newDrawable gives each bind its own drawable from the saved state; if the row had no
            // background, this clears it.
            itemView.background = defaultBackground?.newDrawable()
        }
    }

    // Colours every text view below v, except the duration, book button and coupon price
    fun setTextColorRecursive(v: View?, colorID: Int) {
        // A null v matches neither check and does nothing; a TextView is coloured and a ViewGroup
        // recurses into each child.
        if (v is TextView && v != tvDuration && v != tvBook && v != tvCouponAppliedPrice) {
            val textView = v
            textView.setTextColor(ContextCompat.getColor(textView.context, colorID))
        }
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                setTextColorRecursive(v.getChildAt(i), colorID)
            }
        }
    }

    companion object {
        fun onItemClick(holder: MenuViewHolder, view: View) {
            // Called from the row's click listener and passes the clicked view and the stored menu
            // to the listener.
            holder.onClickListenter.onItemMenuClick(view, holder.menu)
        }
    }
}
