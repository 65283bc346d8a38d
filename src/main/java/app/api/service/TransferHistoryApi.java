/*
 * Declares one call that sends an int year under "year" and yields a list of TransferHistory
 * entries.
 */
package app.api.service;

import java.util.List;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;
import app.booking.data.TransferHistory;

public interface TransferHistoryApi {

    @ApiAnnotation(api = ApiFunction.GetTransferHistory)
    @ApiMethod
    ParseRequest<List<TransferHistory>> getTransferHistory(@KeyedField(key = "year")int year);

}
