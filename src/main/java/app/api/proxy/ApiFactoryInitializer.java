/*
 * Zero-argument Kotlin function object that the lazy holder invokes to build the shared
 * ApiFactory; each invoke creates a new factory.
 */
package app.api.proxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiFactoryInitializer extends Lambda implements Function0 {
    public static final ApiFactoryInitializer instance = new ApiFactoryInitializer();

    public ApiFactoryInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ApiFactory();
    }
}
