/*
 * Builds dynamic proxy implementations of the service interfaces and shares one factory through a
 * lazily created instance. Each create method goes through createService, whose proxy sends every
 * invoked method with its arguments to the static invokeApi of the parse-layer ApiFactory, so the
 * interfaces need no implementation of their own.
 */
package app.api.proxy;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.api.service.BookingApi;
import app.api.service.CouponApi;
import app.api.service.LocationApi;
import app.api.service.IxtetiaApi;
import app.api.service.NotificationApi;
import app.api.service.NotificationApi2;
import app.api.service.ProfileApi;
import app.api.service.UserApi;
import kotlin.LazyKt;

public final class ApiFactory {

    public static final ApiFactory Companion = null;

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
     * construct just one factory.
     */
    public static final Lazy<ApiFactory> instance = LazyKt.lazy(ApiFactoryInitializer.instance);
    public final app.api.parse.ApiFactory client;

    public ApiFactory() {
        // Reading this value forces the parse-layer factory's own lazy instance to initialise when
        // this factory is built.
        this.client = app.api.parse.ApiFactory.Companion.getLazyInstance().getValue();
    }

    /**
     * Each create method returns a fresh proxy of the interface in its return type; here that is
     * UserApi.
     */
    public final UserApi createAuthApi() {
        return this.createService(UserApi.class);
    }

    public final NotificationApi createCallbackApi() {
        return this.createService(NotificationApi.class);
    }

    public final IxtetiaApi createPaymentApi() {
        return this.createService(IxtetiaApi.class);
    }

    public final ProfileApi createPhoneApi() {
        return this.createService(ProfileApi.class);
    }

    public final NotificationApi2 createReviewApi() {
        return this.createService(NotificationApi2.class);
    }

    public final CouponApi createSettingsApi() {
        return this.createService(CouponApi.class);
    }

    public final LocationApi createUserApi() {
        return this.createService(LocationApi.class);
    }

    public final BookingApi createVerifyApi() {
        return this.createService(BookingApi.class);
    }

    /**
     * インターフェースのプロキシを生成し、呼び出しをCloudApiClientに委譲する
     */
    public final <T> T createService(Class<T> tClass) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");

        // Java proxies can implement only interfaces, so classes are rejected before
        // Proxy.newProxyInstance would fail on them.
        if (!tClass.isInterface()) {
            throw new IllegalArgumentException(Intrinsics.stringPlus(tClass.getName(), "must be interface"));
        } else {
            Object[] emptyArgs = new Object[0];
            ClassLoader classLoader = tClass.getClassLoader();
            Class[] interfaces = new Class[]{tClass};
            // Calls to toString, equals and hashCode on the proxy also arrive here, and args is
            // null for methods without parameters.
            InvocationHandler handle = new InvocationHandler() {
                @Override
                public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    return app.api.parse.ApiFactory.Companion.invokeApi(emptyArgs, proxy, method, args);
                }
            };
            return (T) Proxy.newProxyInstance(classLoader, interfaces, handle);
        }
    }

    public static final ApiFactory getInstance() {
        return instance.getValue();
    }
}
