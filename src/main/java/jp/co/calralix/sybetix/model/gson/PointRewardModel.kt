/*
 * Carries a reward status flag and a nullable list of received reward points.
 */
package jp.co.calralix.sybetix.model.gson

data class PointRewardModel(var status: Boolean = false,
                            var receivedRewardPoints: ArrayList<ReceivedRewardPointModel>?) {
}
