/*
 * Declares remote calls, each tied to an ApiFunction and returning a typed ParseRequest; every
 * argument is sent under the key its KeyedField annotation names, not under its Java parameter
 * name.
 */
package app.api.service;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;
import jp.co.calralix.sybetix.model.gson.AutoMessage;

public interface NotificationApi2 {

    @ApiAnnotation(api = ApiFunction.PostFCMToken)
    ParseRequest<Object> postFcmToken(@KeyedField(key = "appInstanceId") String appInstanceId, @KeyedField(key = "fcmToken") String token);

    @ApiAnnotation(api = ApiFunction.GetIxtetiaMessageBooked)
    @ApiMethod
    ParseRequest<AutoMessage> getIxtetiaMessageBooked();

    /**
     * The boolean goes out under "status" and the String body under "message", in that order.
     */
    @ApiAnnotation(api = ApiFunction.SetIxtetiaMessageBooked)
    ParseRequest<Boolean> setIxtetiaMessageBooked(@KeyedField(key = "status") boolean autoMessageStatus,
                                                  @KeyedField(key = "message") String autoMessageBody);

}
