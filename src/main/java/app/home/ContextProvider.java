/*
 * Zero-argument function that returns SybetixApplication's app context. Its shared INSTANCE feeds
 * the view model's lazy context.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.SybetixApplication;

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
