/*
 * Posts the given map as the body to the 4gtoken path and parses the reply as a CardTokenResponse.
 */
package app.network.payment;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {

    @POST("4gtoken")
    retrofit2.Call<CardTokenResponse> requestToken(
            @Body HashMap<String, Object> token
    );
}
