/*
 * Holds a serializable set of response, confirmation and outcome metrics, with a check for whether
 * any of them holds data.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class ResponseRatingInfo(
    var responseRate: Float = 0f,
    var confirmRate: Float = 0f,
    var responseTime: Float = 0f,
    var responseTimeInMinute: Int?=null,
    var confirmCount: Int = 0,
    var declineCount: Int = 0,
    var expireCount: Int = 0) : Serializable {

    /**
     * True when any metric is nonzero; responseTimeInMinute is not read, so a record with only
     * that set, or all defaults, gives false.
     */
    fun isAvailable():Boolean{
        return responseRate != 0f
                || confirmRate != 0f
                || responseTime != 0f
                || confirmCount != 0
                || declineCount != 0
                || expireCount != 0
    }
}
