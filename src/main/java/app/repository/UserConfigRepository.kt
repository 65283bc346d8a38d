/*
 * Sets the booked state of an Ixtetia message; if the API returns true, the requested state is
 * echoed, otherwise false is returned for that id.
 */
package app.repository

import app.api.service.NotificationApi2
import jp.co.calralix.sybetix.model.gson.AutoMessage

class UserConfigRepository(
    val userConfigApi: NotificationApi2
) {

    suspend fun setIxtetiaMessageBooked(id: String, isBooked: Boolean): AutoMessage {
        return if (userConfigApi.setIxtetiaMessageBooked(isBooked, id).awaitResult())
            AutoMessage(isBooked, id)
        else
            AutoMessage(false, id)
    }
}
