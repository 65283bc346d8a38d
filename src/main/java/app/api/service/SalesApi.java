/*
 * Declares sales reads: bookings for sales by objectId, booking payment data by time as an untyped
 * map, and the sales summary as SaleInfo.
 */
package app.api.service;

import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.co.calralix.sybetix.model.gson.sale.SaleInfo;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface SalesApi {
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetBookingsForSales)
    ParseRequest<List<SaleBooking>> getBookingsForSales(
            @KeyedField(key = "objectId")
            String objectId
    );

    /**
     * Takes no arguments and, unlike the two neighbouring methods, has no ApiMethod marker.
     */
    @ApiAnnotation(api = ApiFunction.GetMoneyPaymentBookingByTime)
    ParseRequest<HashMap<String, Object>> getMoneyPaymentBookingByTime();

    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetSalesInformation)
    ParseRequest<SaleInfo> getSalesInformation();
}
