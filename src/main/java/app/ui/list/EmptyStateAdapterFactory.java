/*
 * Creates a new IxtetiaListAdapter.EmptyStateAdapter each time it is invoked. Its single INSTANCE
 * is the lazy initializer that every row holder uses for its spacer.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateAdapterFactory extends Lambda implements Function0 {
    public static final EmptyStateAdapterFactory INSTANCE = new EmptyStateAdapterFactory();

    public EmptyStateAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new IxtetiaListAdapter.EmptyStateAdapter();
    }
}
