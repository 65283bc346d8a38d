/*
 * Describes one past menu. Each field except time has a default, with empty strings and a price of
 * -1, so time must always be passed.
 */
package jp.co.calralix.sybetix.model.gson

data class PastMenu(val objectId: String = "",
                    val title: String = "",
                    val image: String = "",
                    val detail: String = "",
                    val time: Int,
                    val price: Number = -1,
                    val repeatType: String = "",
                    val categoryId: String = "",
                    val category: String = "",
                    val categoryJa: String = "")
