package app.api.parse.http;

import d.y.Continuation;

import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioAccessTokensResponse;
import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioVerificationCheckResponse;

import w.c0;
import w.j0.c;
import w.j0.e;
import w.j0.i_2;
import w.j0.m_2;

/**
 * Every method takes a Continuation as its last parameter and returns Object rather than the
 * response type.
 */
public interface TwilioApi {

    @e
    @m_2("AccessTokens")
    Object requestAccessToken(@i_2("Authorization") String authorization, @c("Identity") String identity, @c("FactorType") String factorType,
            Continuation<? super TwilioAccessTokensResponse> continuation);

    @e
    @m_2("VerificationCheck")
    Object checkVerification(@i_2("Authorization") String authorization, @c("To") String to, @c("Code") String code,
            Continuation<? super c0<TwilioVerificationCheckResponse>> continuation);

    /**
     * The continuation is typed Object, so the response is not bound to any model type.
     */
    @e
    @m_2("Verifications")
    Object startVerification(@i_2("Authorization") String authorization, @c("To") String to, @c("Channel") String channel, Continuation<Object> continuation);

}
