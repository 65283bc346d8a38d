package app.api.parse.http;

import t.f0;
import t.j0;
import t.q0.h.f_2;
import t.z;

public final class RequestChain {

    /**
     * リクエストをメソッドとボディを指定して作り直し、チェーンに渡す
     */
    public static final j0 proceed(z.a chain) {
        // Requires the chain to be an f_2. Any other z.a implementation throws ClassCastException.
        f0 request = ((f_2) chain).e;
        f0.a builder = new f0.a(request);
        builder.c(request.b, request.d_4);
        f0 newRequest = builder.a();
        f_2 realChain = (f_2) chain;
        return realChain.b(newRequest, realChain.b, realChain.c);
    }
}
