/*
 * String constants used as the type of a FilterItemModel.
 */
package jp.co.calralix.sybetix.model.gson

class FilterType {
    companion object {
        const val NONE = "NONE"
        const val AREA = "AREA"
        const val MENU = "MENU"
        const val PRICE = "PRICE"
    }
}
