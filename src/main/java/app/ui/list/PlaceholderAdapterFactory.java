package app.ui.list;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Each call returns a new PlaceholderAdapter, so every row holder gets its own.
 */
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
