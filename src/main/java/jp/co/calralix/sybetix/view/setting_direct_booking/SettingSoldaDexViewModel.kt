/*
 * Holds SoldaDex settings state: an enabled flag written by the event listener, a click event
 * source, and loadPages, which requests page data through the repository API and reports progress
 * through LiveData.
 */
package jp.co.calralix.sybetix.view.setting_direct_booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.parse.FunctionCallback
import app.data.model.ClickEventSource
import app.data.model.Resource
import app.data.model.ResultStatus
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import app.repository.ApiRepository
import app.repository.UserConfigRepository

class SettingSoldaDexViewModel constructor(
    internal var repository: ApiRepository,
    internal val userConfigRepository: UserConfigRepository,
    ) : ViewModel() {

    var isEnabled: Boolean = false
    @JvmField val eventChannel = ClickEventSource()

    fun loadPages(): LiveData<Resource<Boolean>> {
        // The LiveData starts in the loading state and is returned at once. The callback later
        // sets the outcome through handlePagesResult, so observers see loading before any result
        // or error.
        val data = MutableLiveData<Resource<Boolean>>().apply {
            value = Resource(ResultStatus.LOADING, null, null, 1)
        }

        repository.api.getMyPageSideIxtetia().runCallback(FunctionCallback<IxtetiaPageModel> { pages, e ->
            ApiRepository.handlePagesResult(data, pages, e)
        })

        return data
    }



}
