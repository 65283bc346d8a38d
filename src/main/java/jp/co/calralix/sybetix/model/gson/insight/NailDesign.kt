/*
 * Pairs a design total with the top posts, whose list defaults to a new empty list.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName
import jp.co.calralix.sybetix.model.gson.PostDetail
import java.util.ArrayList

data class NailDesign(
    @SerializedName("total")
val total: Int = 0,
@SerializedName("topNailDesign")
val topNailDesign: ArrayList<PostDetail> = arrayListOf())
