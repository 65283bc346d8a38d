/*
 * Holds the views of one draggable menu row and fills them from a TempMenu. ButterKnife binds the
 * views once at construction, and bindMenu then writes image, title, price, duration and
 * description on each bind. bindMenuType sets the type badge separately, and subclasses call
 * bindMenu before adding their own state. Every view field is nullable and written through safe
 * calls, so views missing from a layout are skipped.
 */
package jp.co.calralix.sybetix.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import app.type.CustomerKind
import app.util2.AppUtils
import app.util2.ViewUtils
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder

/**
 * The constructor asserts itemView is non-null before the init block runs, so a null view throws
 * there.
 */
open class MenuBaseViewHolder(itemView: View?) : AbstractDraggableItemViewHolder(itemView!!) {

    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R.id.tv_price)
    var tvPrice: TextView? = null

    @JvmField
    @BindView(R.id.tv_desc)
    var tvMenuDescription: TextView? = null

    @JvmField
    @BindView(R.id.iv_menu_image)
    var ivMenuImage: ImageView? = null

    @JvmField
    @BindView(R.id.tv_duration)
    var tvDuration: TextView? = null

    @JvmField
    @BindView(R.id.tv_menu_type)
    var tvMenuTypeBadge: TextView? = null

    @JvmField
    @BindView(R.id.menu_container)
    var mContainer: ViewGroup? = null

    init {
        if (itemView != null) {
            ButterKnife.bind(this, itemView)
        }
    }

    open fun bindMenu(menu: TempMenu) {
        // bg_menu_no_image is passed as the fallback drawable for the menu image.
        AppUtils.loadImageWithFallbackRes(menu.image, ivMenuImage, R.drawable.bg_menu_no_image)
        tvTitle?.text = menu.mTitle

        // The price is formatted for every menu, whatever its value.
        val formattedPrice = AppUtils.formatPrice(menu.mPrice)
        // Only a positive mTime produces a duration. For example, mTime 60 is inserted into
        // ixtetia_page_menu_duration, while zero or a negative value leaves the text empty.
        val durationStr = if (menu.mTime > 0) {
            // The format string is read through the application context rather than the row's own
            // context.
            String.format(
                SybetixApplication.getAppContext()
                    .getString(R.string.ixtetia_page_menu_duration), menu.mTime
            )
        } else ""


        tvDuration?.text = durationStr
        tvPrice?.text = formattedPrice

        // TextUtils.isEmpty treats null and "" alike, so the description view is hidden in both
        // cases and its old text stays untouched.
        if (!TextUtils.isEmpty(menu.mDetail)) {
            tvMenuDescription?.text = menu.mDetail
            tvMenuDescription?.visibility = View.VISIBLE
        } else {
            tvMenuDescription?.visibility = View.GONE
        }
    }

    fun bindMenuType(menuType: CustomerKind) {
        // The badge is set only when the layout has a menu type view.
        tvMenuTypeBadge?.let {
            ViewUtils.setMenuTypeBadge(it, menuType)
        }
    }
}
