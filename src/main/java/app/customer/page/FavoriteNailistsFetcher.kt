/*
 * Loads page 1, with a page size of ten, of the accounts the user follows, and reports loading,
 * success or any caught Exception through the given ResultCallback.
 */
package app.customer.page

import app.booking.data.AccountType
import app.data.model.ResultCallback
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import app.util.onLoading

class FavoriteNailistsFetcher(private val viewModel: CustomerPageViewModel) {

    suspend fun fetch(scope: ResultCallback<List<TopIxtetia>>) {
        scope.onLoading()

        try {
            val data = viewModel.customerRepository.getMyFollowing(
                page = 1,
                pageSize = 10,
                keyword = ""
            ).filter {
                // Keeps only accounts whose role is AccountType.Ixtetia, so the delivered list can
                // be shorter than the page fetched.
                AppUtils.getIxtetiaRole(it) == AccountType.Ixtetia
            }

            scope.onSuccess(data)
        } catch (e: Exception) {
            scope.onError(e)
        }
    }
}
