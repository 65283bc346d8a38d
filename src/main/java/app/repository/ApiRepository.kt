package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.proxy.ApiFactory
import app.api.service.IxtetiaApi
import app.data.model.Resource
import com.parse.ParseException
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.ixtetia.StaffSettings

/**
 * Repository over the shared Ixtetia cloud API; the staff-settings
 * and pages helpers are those of SettingSoldaDexRepository.
 */
class ApiRepository {
    val api: IxtetiaApi = ApiFactory.getInstance().createPaymentApi()

    suspend fun fetchStaffSettings(): Pair<Boolean, StaffSettings?>? = SettingSoldaDexRepository().getStaffSettings()

    companion object {
        @JvmStatic
        fun handlePagesResult(result: MutableLiveData<Resource<Boolean>>, nSidePage: IxtetiaPageModel, e: ParseException?) =
            SettingSoldaDexRepository.postJoinedSalonResult(result, nSidePage, e)
    }
}
