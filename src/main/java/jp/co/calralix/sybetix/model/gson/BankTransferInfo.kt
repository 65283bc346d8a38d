/*
 * Holds the five bank-transfer account fields read from JSON by Gson, all plain strings that
 * default to empty, with no checks or formatting applied.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class BankTransferInfo(
        @SerializedName("bankName")
        val bankName: String = "",
        @SerializedName("branchName")
        val branchName: String = "",
        @SerializedName("accountType")
        val accountType: String = "",
        @SerializedName("accountNumber")
        val accountNumber: String = "",
        @SerializedName("accountHolder")
        val accountHolder: String = ""
)
