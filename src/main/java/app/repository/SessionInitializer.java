/*
 * Calls createPhoneApi on the shared ApiFactory instance when constructed, and holds no fields.
 */
package app.repository;

import app.api.proxy.ApiFactory;

public final class SessionInitializer {
    public SessionInitializer() {
        ApiFactory companion = ApiFactory.Companion;
        ApiFactory.getInstance().createPhoneApi();
    }
}
