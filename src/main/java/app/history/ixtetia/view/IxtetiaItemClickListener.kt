package app.history.ixtetia.view

import app.ui.list.ResultCallback

/**
 * Row callback of the viewing-history list (IxtetiaAdapter.pendingListener): when a row's post
 * list is scrolled to its end, IxtetiaScrollListener reports the row position, the ixtetia id and
 * the next page index, and the fragment loads that page of posts into the row.
 */
class IxtetiaItemClickListener(private val fragment: HistoryViewingIxtetiaFragment) : ResultCallback {
    override fun onResult(code: Int, msg: String, position: Int) {
        fragment.loadIxtetiaItem(code, msg, position)
    }
}
