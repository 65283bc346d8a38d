package app.promotion.live

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.service.BookingApi
import app.data.model.Resource
import app.data.model.ResultStatus
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.CustomerBookingModel
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads bookings in pages of 12, keyed by a page number that starts at 1, and marks section
 * headers on the loaded items.
 */
class BookingPagingSource(
    private val bookingApiService: BookingApi
):PagingSource<Int, BookingModel>() {

    /**
     * Both flags belong to this source, so across all the pages it loads each title goes on one
     * item only. A new source created after invalidation starts with both unset.
     */
    var futureTitleSet: Boolean = false
    var lastTitleSet: Boolean = false

    suspend fun fetchBookings(params: LoadParams<Int>): Resource<Any> =
        suspendCoroutine { continuation ->
            val page = params.key ?: 1
            // A null key means the first load, so page 1 is requested.
            bookingApiService.getBookingList(page, 12)
                .runCallback(object : FunctionCallback<CustomerBookingModel> {
                    override fun done(model: CustomerBookingModel?, e: ParseException?) {
                        if (e != null) {
                            continuation.resume(Resource(ResultStatus.ERROR, null, e, null))
                        } else {
                            val bookings = model!!.bookings
                            val listData = arrayListOf<BookingModel>()
                            // listData holds the same booking objects at the same indexes, so the
                            // flags set below also change the items in bookings.
                            listData.addAll(bookings)
                            // Check if the current section is the future section title
                            // Check if the current section is the last section title

                            bookings.forEachIndexed { index, bookingModel ->
                                if (!futureTitleSet && bookingModel.isPresent == true) {
                                    listData[index].setSectionFutureTitle = true
                                    futureTitleSet = true // Ensure future title is set only once
                                }

                                // An item whose isPresent is null matches neither title check.
                                if (!lastTitleSet && bookingModel.isPresent == false) {
                                    listData[index].setSectionLastTitle = true
                                    lastTitleSet = true // Ensure last title is set only once
                                }

                                // Check if the previous section is the present title
                                if (index - 1 >= 0 && bookings[index - 1].isPresent == true && bookingModel.isPresent == false) {
                                    listData[index].setSpacingSection = true
                                }
                            }
                            continuation.resume(Resource(ResultStatus.SUCCESS, listData, null, null))
                        }
                    }
                })
        }

    override fun getRefreshKey(state: PagingState<Int, BookingModel>): Int? {
        // When the PagingSource is invalidated, such as via the refresh() function
        // this override will take care of mapping the "refresh key" to page keys.
        // The paging source will then use this key to retry requests.
        val anchorPosition = state.anchorPosition ?: return null
        // Reloads the page around the anchor. A closest page with prevKey 2 or with nextKey 4
        // gives key 3 either way.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookingModel> {
        return try {
            val page = params.key ?: 1
            val result = fetchBookings(params)
            // An ERROR resource from the callback becomes LoadResult.Error with the same
            // exception.
            if (result.exception != null) {
                LoadResult.Error(result.exception)
            } else {
                val data = result.data as ArrayList<BookingModel>
                // Only an empty page ends paging, so a page shorter than 12 still leads to one
                // more request.
                val nextKey = if (data.isEmpty()) null else page + 1
                val prevKey = if (page == 1) null else page - 1
                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
