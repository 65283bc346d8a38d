/*
 * Holds a keyword search response as Gson maps it into areas, stations and users, where users also
 * accepts a "nailists" key.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class SearchKeywordResult(

    @SerializedName("areas")
    var areas: ArrayList<Area> = arrayListOf(),

    @SerializedName("stations")
    var stations: ArrayList<StationModel> = arrayListOf(),

    @SerializedName(value = "users", alternate = ["nailists"])
    var users: ArrayList<SearchIxtetiaItem> = arrayListOf(),
)
