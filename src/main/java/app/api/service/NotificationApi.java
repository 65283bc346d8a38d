package app.api.service;

import jp.co.calralix.sybetix.model.gson.NotificationCountModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface NotificationApi {
    /**
     * userId is marked acceptNull = false.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.CountDetailCustomer)
    ParseRequest<NotificationCountModel> getCountDetail(
            @KeyedField(key = "userId", acceptNull = false) String userId
    );

    /**
     * The method name and the function it calls, countMyFollow, differ. It takes no arguments and
     * the result is parsed as TopIxtetia.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.countMyFollow)
    ParseRequest<TopIxtetia> getTopIxtetia();

    @ApiAnnotation(api = ApiFunction.resetBadgeConfirmed4Ixtetia)
    ParseRequest<Boolean> resetBadgeConfirmed();
}
