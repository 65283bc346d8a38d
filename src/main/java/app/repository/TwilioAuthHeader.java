/*
 * Builds an HTTP Basic Authorization value once, at construction. The colon-joined credential
 * string is UTF-8 encoded, Base64 encoded with NO_WRAP so no line break lands inside the header,
 * and prefixed with "Basic ".
 */
package app.repository;

import android.util.Base64;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import app.api.parse.http.TwilioApi;

public final class TwilioAuthHeader {
    public final TwilioApi twilioApi;
    public String authorizationHeader;

    public TwilioAuthHeader(TwilioApi twilioResApi) {
        this.twilioApi = twilioResApi;
        this.authorizationHeader = "";
        String source = "TWILIO_ACCOUNT_SID:TWILIO_AUTH_TOKEN";
        Charset charset = Charsets.UTF_8;
        byte[] bytes = source.getBytes(charset);
        String toBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        this.authorizationHeader = "Basic " + toBase64;
    }
}
