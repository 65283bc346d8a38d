/*
 * Lazy initializer that builds a new spacer adapter on each call, so each holder's
 * placeholderAdapter gets its own instance.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderAdapterFactory extends Lambda implements Function0 {
    public static final PlaceholderAdapterFactory INSTANCE = new PlaceholderAdapterFactory();

    public PlaceholderAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new IxtetiaAdapter.PlaceholderAdapter();
    }
}
