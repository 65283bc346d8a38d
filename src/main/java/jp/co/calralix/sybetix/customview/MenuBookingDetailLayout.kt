/*
 * Shows a booking summary: notes, total duration, price lines and one MenuItemView per selected
 * menu. All of these are written into a binding that is inflated and attached during construction.
 * updateSummary picks one of three price layouts: a discount is present, only an original price is
 * present, or neither is. The signed-in Parse user's role changes the duration text during
 * updates, and it sets the menu title once after inflation.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding2.MenuBookingDetailLayoutBinding
import app.booking.data.AccountType
import app.util2.AppUtils
import app.ui.decoration.MenuItemView
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R

class MenuBookingDetailLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    @JvmField val binding = MenuBookingDetailLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateSummary(selectedMenus: ArrayList<TempMenu>, notesText: String?, totalDuration: Int, displayedPrice: Number, discount: Number?, discountedPrice: Int, originalPrice: Int) {
        binding.notesTitle.text = notesText
        // Set for everyone first, then replaced for ixtetia users in the two price branches.
        binding.totalValue.text = context.getString(R.string.ixtetia_page_menu_duration, totalDuration)

        // The price section shows when there is a discount or a positive original price. The
        // details row needs a discount, and the menu row needs a positive original price. With no
        // discount and originalPrice 0, all three are hidden.
        binding.setShowPrice(discount != null || originalPrice > 0)
        binding.setShowDetails(discount != null)
        binding.setShowMenu(originalPrice > 0)

        if (discount != null) {
            binding.detailsTitle.text =  AppUtils.formatCurrency(discount)
            // For example, with displayedPrice 5000 and discount 500, the footer shows 5000 and
            // priceValue shows 4500. Both inputs are cut to Int first.
            val priceTax: Int = (displayedPrice.toInt() - discount.toInt())
            binding.footerText.text = context.getString(R.string.total_price, AppUtils.formatCurrency(displayedPrice))
            binding.priceValue.text = AppUtils.formatCurrency(priceTax as Number)
            if (ParseUser.getCurrentUser() != null) {
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia)
                    binding.totalValue.text = context.getString(R.string.total_duration_for_ixtetia, totalDuration)
            }
        } else if (originalPrice > 0) {
            binding.menuValue.text = AppUtils.formatCurrency(originalPrice)
            binding.footerText.text = context.getString(R.string.total_price, AppUtils.formatCurrency(displayedPrice))
            binding.priceValue.text = AppUtils.formatCurrency(discountedPrice)
            if (ParseUser.getCurrentUser() != null) {
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia)
                    binding.totalValue.text  = context.getString(R.string.total_duration_for_ixtetia, totalDuration)
            }
        } else {
            binding.footerText.text = context.getString(R.string.total_price, AppUtils.formatCurrency(displayedPrice))
        }

        // The container is cleared first, so repeated calls replace the menu rows instead of
        // adding to them.
        binding.priceContainer.removeAllViews()
        for (menu in selectedMenus) {
            val itemView = MenuItemView(context)

            binding.priceContainer.addView(itemView)

            itemView.bindMenu(menu)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (ParseUser.getCurrentUser() != null) {
            // Runs once after XML inflation. With no user, or a role other than these two, the
            // title keeps its layout text.
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia)
                binding.menuTitle.setText(R.string.final_price_for_ixtetia)
            else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer)
                binding.menuTitle.setText(R.string.final_price_for_customer)
        }
    }
}
