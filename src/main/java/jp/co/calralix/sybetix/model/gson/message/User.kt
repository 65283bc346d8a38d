/*
 * Models a user for Gson and maps its role string onto an AccountType.
 */
package jp.co.calralix.sybetix.model.gson.message

import app.booking.data.AccountType
import app.booking.data.RecordStatus
import com.google.gson.annotations.SerializedName

data class User(

        @SerializedName("userId") val userId: String,
        @SerializedName("username") val username:String,
        @SerializedName("avatar") val avatar: String,
        @SerializedName("role") val role: String,
        @SerializedName("status") val status: RecordStatus
) {
    /**
     * Compares role with each AccountType's toString text, so a role matches only if that text is
     * exactly equal, case included.
     */
    val roleEnum: AccountType get() = when (role) {
        AccountType.Operation.toString() -> AccountType.Operation
        AccountType.Ixtetia.toString() -> AccountType.Ixtetia
        AccountType.Admin.toString() -> AccountType.Admin
        AccountType.Customer.toString() -> AccountType.Customer
        else -> TODO("?")
    }

}
