/*
 * Declares one call that sends a list of answer Strings under "answers" and yields an untyped
 * Object result.
 */
package app.api.service;

import java.util.List;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface SalonPopupApi {

    @ApiAnnotation(api = ApiFunction.AnswerUpdateSalonPropertiesPopup)
    ParseRequest<Object> answerUpdateSalonPropertiesPopup(@KeyedField(key = "answers") List<String> answers);

}
