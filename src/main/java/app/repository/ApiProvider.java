package app.repository;

import app.api.proxy.ApiFactory;
import app.network.payment.AddCreditCardApi;

/**
 * AddCreditCardApi is created from the shared ApiFactory client once, at construction.
 */
public final class ApiProvider {

    public final AddCreditCardApi addCreditCardApi;

    public ApiProvider() {
        this.addCreditCardApi = ApiFactory.getInstance().createService(AddCreditCardApi.class);
    }
}
