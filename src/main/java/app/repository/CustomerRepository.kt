/*
 * Wraps three API services; getMyFollowing forwards page, pageSize and keyword to
 * activityApi.getMyFollowers with both flags true, awaits the result and returns its users.
 */
package app.repository

import app.api.service.FollowApi
import app.api.service.NotificationApi
import app.api.service.UserApi
import jp.co.calralix.sybetix.model.gson.TopIxtetia

class CustomerRepository(
    val userApi: UserApi, val countApi: NotificationApi, val activityApi: FollowApi

) {

    suspend fun getMyFollowing(page: Int, pageSize: Int, keyword: String): List<TopIxtetia> {
        return activityApi.getMyFollowers(
            page, pageSize, keyword, true,
            true
        ).awaitResult()
            .users
    }

}
