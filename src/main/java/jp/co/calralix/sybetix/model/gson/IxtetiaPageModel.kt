/*
 * Holds everything shown on one ixtetia page: the user, salon, posts, menus with one recommended
 * menu and its slot days, reviews, tutorial settings and two flags. A fresh instance has empty
 * lists rather than null ones, and null for the single objects.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Model class for ixtetia page
 */
class IxtetiaPageModel {
    var user: TopIxtetia? = null
    var salon: SalonModel? = null
    var posts: ArrayList<PostDetail> = arrayListOf()
    var menus: ArrayList<TempMenu> = arrayListOf()
    var recommendMenu: TempMenu? = null
    var recommendSlots: ArrayList<SlotDay> = arrayListOf()
    var reviews: ReviewIxtetiaModel? = null
    var tutorial: TutorialConfig? = null
    var lockSchedule: Boolean = false
    var isFollowing: Boolean = false

    class TutorialConfig : Serializable {
        var hasAvailableSlots: Int = 0
        /**
         * The annotation keeps the JSON key fixed to this exact name, even if the property is
         * renamed.
         */
        @SerializedName("showedBasicInitialSettings")
        var showedBasicInitialSettings: Int = 0
        var showedPost: Int = 0
        var showedSchedule: Int = 0
    }
}
