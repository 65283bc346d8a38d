package app.history.ixtetia.view

import androidx.paging.CombinedLoadStates
import app.ui.binding2.IxtetiaHistoryBinding
import app.util.BindingAdapters
import app.util2.ViewUtils

/**
 * Paging load-state callback of the viewing-history list: the progress view shows while a load
 * runs, an empty list shows the fragment's empty message once loading stops, and a load error
 * goes to the fragment.
 */
class LoadStateObserver(
    private val binding: IxtetiaHistoryBinding,
    private val fragment: HistoryViewingIxtetiaFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(state: CombinedLoadStates) {
        ViewUtils.setVisible(binding.root, BindingAdapters.isLoading(state))
        if (BindingAdapters.isNotLoading(state)) {
            ViewUtils.setEmptyState(binding.root, fragment.adapter.itemCount == 0, fragment.getEmptyMessage())
        }
        BindingAdapters.getLoadError(state)?.let { fragment.onLoadError(it, false) }
    }
}
