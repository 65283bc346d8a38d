/*
 * Retrofit declaration of three form-encoded POST calls to Twilio endpoints, compiled as Kotlin
 * suspend functions whose last Continuation parameter receives the result. The Authorization
 * header value comes from each caller, so credentials are supplied per request.
 */
package app.api.parse.http;

import kotlin.coroutines.Continuation;

import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioAccessTokensResponse;
import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioVerificationCheckResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TwilioApi {

    @FormUrlEncoded
    @POST("AccessTokens")
    Object requestAccessToken(@Header("Authorization") String authorization, @Field("Identity") String identity, @Field("FactorType") String factorType,
            Continuation<? super TwilioAccessTokensResponse> continuation);

    @FormUrlEncoded
    @POST("VerificationCheck")
    Object checkVerification(@Header("Authorization") String authorization, @Field("To") String to, @Field("Code") String code,
            Continuation<? super Response<TwilioVerificationCheckResponse>> continuation);

    @FormUrlEncoded
    @POST("Verifications")
    Object startVerification(@Header("Authorization") String authorization, @Field("To") String to, @Field("Channel") String channel, Continuation<Object> continuation);

}
