package app.ixtetia.menu.dialog.repository;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.api.proxy.ApiFactory;
import app.api.service.UserApi;

public final class MenuRepositoryHolder {
    /**
     * INSTANCE is always null; read the static menuRepository field instead.
     */
    public static final MenuRepositoryHolder INSTANCE = null;

    // Lazily created API instance.
    public static final Lazy menuRepository = LazyKt.lazy(MenuRepositoryFactory.INSTANCE);

    // User API the application calls when it goes to the background (checkoutLeftApp).
    public static final UserApi userApi = ApiFactory.getInstance().createAuthApi();

}
