package app.network.payment;

import java.util.HashMap;

import w.j0.a;
import w.j0.m_2;

public interface TokenApi {

    /**
     * The caller's map is passed whole, and this interface adds no keys of its own.
     */
    @m_2("4gtoken")
    w.d_2<CardTokenResponse> requestToken(
            @a HashMap<String, Object> token
    );
}
