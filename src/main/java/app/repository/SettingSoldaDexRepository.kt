/*
 * Reads whether the current user has joined a salon. It can suspend on the payment API's side-page
 * request, or it can turn a finished callback into a LiveData Resource through the companion
 * helper.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.parse.ParseException
import app.api.proxy.ApiFactory
import app.data.model.Resource
import app.data.model.ResultStatus
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.ixtetia.StaffSettings

class SettingSoldaDexRepository {
    private val repository = ApiFactory.getInstance().createPaymentApi()

    /**
     * Returns null when the page has no user; otherwise the pair holds the joined flag and the
     * staff settings, which may be null.
     */
    suspend fun getStaffSettings(): Pair<Boolean, StaffSettings?>? {
        val nSidePage = repository.getMyPageSideIxtetia().awaitResult()
        val user = nSidePage.user ?: return null
        return Pair(user.hasJoinedSalon(), user.staffSettings)
    }

    companion object {
        fun postJoinedSalonResult(
            result: MutableLiveData<Resource<Boolean>>,
            nSidePage: IxtetiaPageModel,
            e: ParseException?
        ) {
            if (e == null) {
                val user = nSidePage.user!!
                val joined = user.hasJoinedSalon()
                result.value = (Resource(ResultStatus.SUCCESS, joined, null, null))
            } else {
                result.value = (Resource(ResultStatus.ERROR, null, e, null))
            }
        }
    }
}
