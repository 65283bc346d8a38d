package app.home;

import d.a0.b.Function0;
import d.a0.c.Lambda;

import jp.co.calralix.sybetix.SybetixApplication;

/**
 * Supplies the application context for the view model's lazy context, so no activity context is
 * held.
 */
public final class ContextProvider extends Lambda implements Function0 {
    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SybetixApplication.getAppContext();
    }
}
