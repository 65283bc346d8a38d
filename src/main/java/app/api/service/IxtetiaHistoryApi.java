/*
 * Declares the paged read of the ixtetia a customer has viewed, returning a list of TopIxtetia.
 */
package app.api.service;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface IxtetiaHistoryApi {
    /**
     * The Java parameter limitMoment is sent as historyLimitMoment, and it is the only argument
     * flagged acceptNull = false.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetCustomerViewIxtetiaHistoryList)
    ParseRequest<List<TopIxtetia>> getIxtetiaViewHistory(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "historyLimitMoment", acceptNull = false) String limitMoment,
            @KeyedField(key = "getAllRecommendSlots") boolean getAllRecommendSlots
    );
}
