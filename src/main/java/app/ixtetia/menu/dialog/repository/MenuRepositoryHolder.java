package app.ixtetia.menu.dialog.repository;

import kotlin.Lazy;

import app.util2.ViewUtils;

public final class MenuRepositoryHolder {
    /**
     * INSTANCE is always null; read the static menuRepository field instead.
     */
    public static final MenuRepositoryHolder INSTANCE = null;

    // Lazily created API instance.
    public static final Lazy menuRepository = ViewUtils.lazy(MenuRepositoryFactory.INSTANCE);

}
