/*
 * Starts a suspend block in viewModelScope, handing it the supplied result sink.
 */
package app.data.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ViewModel.launchLiveData(
    block: suspend (ViewModelResultSink<*>) -> Unit,
    resource: ViewModelResultSink<*>
) {
    viewModelScope.launch { block.invoke(resource) }
}
