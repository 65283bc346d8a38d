/*
 * Builds the settings API from the shared ApiFactory; MenuRepositoryHolder passes the single
 * INSTANCE to LazyKt.lazy, so this runs only on first access.
 */
package app.ixtetia.menu.dialog.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.api.proxy.ApiFactory;

// Creates the settings API from the shared ApiFactory.
public final class MenuRepositoryFactory extends Lambda implements Function0 {
    public static final MenuRepositoryFactory INSTANCE = new MenuRepositoryFactory();

    public MenuRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ApiFactory apiFactory = ApiFactory.Companion;
        ApiFactory instance = ApiFactory.getInstance();
        // Each call builds a new settings API; only the lazy wrapper makes it happen once.
        return instance.createSettingsApi();
    }
}
