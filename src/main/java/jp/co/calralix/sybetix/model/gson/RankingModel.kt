/*
 * Maps a tier name, matched against the RankingType strings, to its background drawable, color,
 * level number and localized label, and formats the achieved amount for display. Null or unknown
 * names fall back to the bronze resources and level 0. hasCompleted compares level numbers, so
 * tier order rests on the LEVEL_ constants.
 */
package jp.co.calralix.sybetix.model.gson

import android.content.Context
import jp.sybetix.app.android.R

@Suppress("unused")
data class RankingModel(
    var name: String? = null,

    var achievedAmount: Number? = null,

    var bonusPoint: Number? = null,
) {
    fun getBackground(): Int {
        return when (name) {
            RankingType.BRONZE -> R.drawable.bg_ranking_bronze
            RankingType.SILVER -> R.drawable.bg_ranking_silver
            RankingType.GOLD -> R.drawable.bg_ranking_gold
            RankingType.PLATINUM -> R.drawable.bg_ranking_platinum
            RankingType.DIAMOND -> R.drawable.bg_ranking_diamond
            else -> R.drawable.bg_ranking_bronze
        }
    }

    fun getColor(): Int{
        return when (name) {
            RankingType.BRONZE -> R.color.ranking_bronze
            RankingType.SILVER -> R.color.ranking_silver
            RankingType.GOLD -> R.color.ranking_gold
            RankingType.PLATINUM -> R.color.ranking_platinum
            RankingType.DIAMOND -> R.color.ranking_diamond
            else -> R.color.ranking_bronze
        }
    }

    /**
     * Matching is exact and case-sensitive, so any other spelling or casing counts as level 0, the
     * same as bronze.
     */
    fun getLevelRank(name: String): Int {
        return when (name) {
            RankingType.BRONZE -> RankingType.LEVEL_BRONZE
            RankingType.SILVER -> RankingType.LEVEL_SILVER
            RankingType.GOLD -> RankingType.LEVEL_GOLD
            RankingType.PLATINUM -> RankingType.LEVEL_PLATINUM
            RankingType.DIAMOND -> RankingType.LEVEL_DIAMOND
            else -> RankingType.LEVEL_BRONZE
        }
    }

    /**
     * True when currentRank's level is at or above this model's tier: currentRank Gold (2) against
     * name Silver (1) gives true, while a null name always gives false.
     */
    fun hasCompleted(currentRank: String): Boolean {
        return if (name == null) {
            false
        } else {
            getLevelRank(currentRank) >= getLevelRank(name!!)
        }
    }

    /**
     * Divides achievedAmount by 10000 to choose a format: 5000 gives 0.5, times 10 shown through
     * the thousand format as 5, while 25000 gives 2.5, truncated to 2 for the million format.
     */
    fun getPointDisplay(context: Context): String {
        val point = achievedAmount?.toFloat()
            ?.div(10000)
        return when {
            point == null || point == 0f -> {
                "0"
            }
            point < 1f -> {
                "${context.getString(R.string.label_format_thousand, point.times(10).toInt())}"
            }
            else -> {
                "${context.getString(R.string.label_format_million, point.toInt())}"
            }
        }
    }

    fun getRankNameDisplay(context: Context): String = Companion.getRankNameDisplay(context, name)

    companion object {

        // Lets callers holding only a rank string get the label; null or unmatched ranks get the
        // bronze label.
        fun getRankNameDisplay(context: Context, rank: String?): String {
            return when (rank) {
                RankingType.BRONZE -> {
                    context.getString(R.string.label_ranking_bronze)
                }
                RankingType.SILVER -> {
                    context.getString(R.string.label_ranking_silver)
                }
                RankingType.GOLD -> {
                    context.getString(R.string.label_ranking_gold)
                }
                RankingType.PLATINUM -> {
                    context.getString(R.string.label_ranking_platinum)
                }
                RankingType.DIAMOND -> {
                    context.getString(R.string.label_ranking_diamond)
                }
                else -> {
                    context.getString(R.string.label_ranking_bronze)
                }
            }
        }

    }
}
