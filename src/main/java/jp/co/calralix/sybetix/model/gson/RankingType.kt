/*
 * Holds the tier names compared against RankingModel.name and their ascending levels, from bronze
 * at 0 to diamond at 4.
 */
package jp.co.calralix.sybetix.model.gson

class RankingType {
    companion object {
        val BRONZE = "Bronze"
        val SILVER = "Silver"
        val GOLD = "Gold"
        val PLATINUM = "Platinum"
        val DIAMOND = "Diamond"

        val LEVEL_BRONZE = 0
        val LEVEL_SILVER = 1
        val LEVEL_GOLD = 2
        val LEVEL_PLATINUM = 3
        val LEVEL_DIAMOND = 4
    }
}
