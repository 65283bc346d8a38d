/*
 * Declares the one call that saves a support ticket from the app. It sends the question, email,
 * phone, device info and a list of types, and types the reply as Object.
 */
package app.api.service;

import java.util.List;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface SupportApi {
    @ApiAnnotation(api = ApiFunction.SaveQuestionSupportTicketForApp)
    ParseRequest<Object> saveSupportTicket(
            @KeyedField(key = "question")
            String question,
            @KeyedField(key = "email")
            String email,
            @KeyedField(key = "phone")
            String phone,
            @KeyedField(key = "deviceInfo")
            String deviceInfo,
            @KeyedField(key = "types")
            List<String> types
    );
}
