/*
 * Declares the booking requests: fetching one reservation's detail or information by ID, paging
 * booking lists and recent reservations, cancelling or finishing a booking, and adding a
 * treatment-done memo. Each method names its server function through ApiAnnotation and the request
 * key for every argument through KeyedField. Each returns a ParseRequest typed by the model the
 * response is read into.
 */
package app.api.service;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.CustomerBookingModel;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface BookingApi {
    /**
     * This method and getBookingInformation both take only a bookingId and read into
     * BookingInfoModel. They differ only in the ApiFunction they name.
     */
    @ApiMethod()
    @ApiAnnotation(api = ApiFunction.GetReservationDetailV2)
    ParseRequest<BookingInfoModel> getReservationDetail(
            @KeyedField(key = "bookingId") String bookingId
    );

    @ApiMethod()
    @ApiAnnotation(api = ApiFunction.GetInformationBookingV2)
    ParseRequest<BookingInfoModel> getBookingInformation(
            @KeyedField(key = "bookingId") String bookingId
    );

    /**
     * Pages with the page and limit ints, and reads into one CustomerBookingModel rather than a
     * list.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetBookingList)
    ParseRequest<CustomerBookingModel> getBookingList(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit
    );

    /**
     * Has no ApiMethod marker, and its result is left typed as Object. finishBooking sends the
     * same reason, memo and message keys, with status added before them.
     */
    @ApiAnnotation(api = ApiFunction.EmergencyCancelBooking)
    ParseRequest<Object> emergencyCancelBooking(
            @KeyedField(key = "bookingId") String bookingId,
            @KeyedField(key = "reason") String reason,
            @KeyedField(key = "memo") String memo,
            @KeyedField(key = "message") String message);

    /**
     * All five arguments are Strings, so status is sent as text.
     */
    @ApiAnnotation(api = ApiFunction.FinishBooking)
    ParseRequest<Object> finishBooking(
            @KeyedField(key = "bookingId") String bookingId,
            @KeyedField(key = "status") String status,
            @KeyedField(key = "reason") String reason,
            @KeyedField(key = "memo") String memo,
            @KeyedField(key = "message") String message
    );

    /**
     * The Java parameter statusBooking is sent under the key filter. Only getForScreen and filter
     * carry acceptNull = false; page and limit are ints and cannot be null.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetRecentReservation)
    ParseRequest<List<BookingModel>> getRecentReservations(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "ixtetiaId") String ixtetiaId,
            @KeyedField(key = "customerId") String customerId,
            @KeyedField(key = "getForScreen", acceptNull = false) String getForScreen,
            @KeyedField(key = "filter", acceptNull = false) String statusBooking
    );

    /**
     * memoImageIds is a list of IDs and is the only argument here flagged acceptNull = false.
     */
    @ApiAnnotation(api = ApiFunction.AddMemoTreatmentDoneForBooking)
    ParseRequest<Object> addMemoTreatmentDone(
            @KeyedField(key = "bookingId") String bookingId,
            @KeyedField(key = "memoDone") String memoDone,
            @KeyedField(key = "memoImageIds", acceptNull = false) List<String> memoImageIds);
}
