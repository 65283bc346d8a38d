/*
 * Appends the user's previously booked menus to the list given in the constructor, with a header
 * entry first when there are any. Each server record is copied into a new TempMenu marked as past
 * and given its category. The same list is changed in place and returned.
 */
package app.repository

import app.type.CustomerKind
import app.util2.AppUtils
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.MenuCategory
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R

class FetchBookedMenuAction constructor(private val repository: IxtetiaRepository,
                                        private val userId:String,
                                        private val menus:ArrayList<TempMenu>)
{
    suspend operator fun invoke():ArrayList<TempMenu>{
        val pastMenus = repository.api.getBookedMenus(userId)
                .awaitResult()

        // The header is added only for a non-empty result, so no past menus leave the list
        // unchanged.
        if (pastMenus.isNotEmpty()) {
            val preorderHeader = TempMenu()
            preorderHeader.setmHeader(SybetixApplication.getInstance().getApplicationContext().getString(R.string.pre_order_menu))
            menus.add(preorderHeader)
        }
        for (tempMenu in pastMenus) {
            val menu = TempMenu()
            menu.setmObjectId(tempMenu.objectId)
            menu.setmTitle(tempMenu.title)
            menu.setImage(tempMenu.image)
            menu.setmDetail(tempMenu.detail)
            menu.setmTime(tempMenu.time)
            menu.setmPrice(tempMenu.price)
            // valueOf throws IllegalArgumentException when repeatType names no CustomerKind
            // constant, which aborts the whole call.
            menu.setMenuType(CustomerKind.valueOf(tempMenu.repeatType))
            menu.isPastMenu = true

            //to set category of the past menu
            val category= MenuCategory()
            category.setObjectId(tempMenu.categoryId)
            category.setTitle(tempMenu.category)
            category.setCategoryJA(tempMenu.categoryJa)

            AppUtils.applyCategory(menu, category)

            menus.add(menu)

        }
        return menus
    }

}
