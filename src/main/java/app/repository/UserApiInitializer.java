/*
 * A zero-argument Kotlin function that creates the UserApi service from ApiFactory's shared
 * instance. PhoneAuthRepository passes its single INSTANCE to LazyKt.lazy, so creation waits until
 * the first getUserApi call.
 */
package app.repository;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.api.proxy.ApiFactory;
import app.api.service.UserApi;

public final class UserApiInitializer extends Lambda<UserApi> implements Function0<UserApi> {
    public static final UserApiInitializer INSTANCE = new UserApiInitializer();

    @NonNull
    @Override
    public UserApi invoke() {
        return ApiFactory.getInstance().createService(UserApi.class);
    }

    public UserApiInitializer() {
        super(0);
    }
}
