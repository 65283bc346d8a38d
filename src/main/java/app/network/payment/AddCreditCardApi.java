/*
 * Declares the call that registers a credit card: a token id, customer name, phone, phonetic name
 * and card number are each sent under the key named in its annotation.
 */
package app.network.payment;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface AddCreditCardApi {

    @ApiAnnotation(api = ApiFunction.AddCreditCard)
    ParseRequest<Object> addCreditCard(
            @KeyedField(key = "tokenId") String tokenId,
            @KeyedField(key = "customerName") String customerName,
            @KeyedField(key = "customerPhone") String customerPhone,
            @KeyedField(key = "phonetic") String phonetic,
            @KeyedField(key = "req_card_number") String cardNumber
    );
}
