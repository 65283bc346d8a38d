package jp.co.calralix.sybetix.model.gson.ixtetia

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * ネイリスト管理画面の権限設定
 */
data class StaffSettings(
    @SerializedName("salonProfileEditable")
    val salonProfileEditable: Boolean = false,

    @SerializedName("menusEditable")
    val menusEditable: Boolean = false,

    @SerializedName("cancelPolicyEditable")
    val cancelPolicyEditable: Boolean = false,

    @SerializedName("acceptDateTimeEditable")
    val acceptDateTimeEditable: Boolean = false

) : Serializable {

    /** サロン基本情報編集可能か */
    fun canEditSalonProfile(): Boolean = salonProfileEditable

    /** メニュー編集可能か */
    fun canEditMenus(): Boolean = menusEditable

    /** キャンセルポリシー編集可能か */
    fun canEditCancelPolicy(): Boolean = cancelPolicyEditable
}
