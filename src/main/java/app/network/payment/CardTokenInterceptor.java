package app.network.payment;

import t.f0;
import t.j0;
import t.q0.h.f_2;
import t.z;

public final class CardTokenInterceptor {

    // Rebuilds the request with its own method and body, then lets the chain proceed with it.
    public static final j0 attachToken(z.a chain) {
        f_2 realChain = (f_2) chain;
        f0 request = realChain.e;
        f0.a builder = new f0.a(request);
        builder.c(request.b, request.d_4);
        f0 compressedRequest = builder.a();
        // The other two chain values are handed back as they stand, so only the request object
        // changes.
        return realChain.b(compressedRequest, realChain.b, realChain.c);
    }
}
