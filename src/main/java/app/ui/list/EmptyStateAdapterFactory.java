package app.ui.list;

import d.a0.b.a;
import d.a0.c.m_2;

/**
 * Each call builds a fresh spacer adapter. INSTANCE holds no state, so every holder gets its own
 * adapter.
 */
public final class EmptyStateAdapterFactory extends m_2 implements a {
    public static final EmptyStateAdapterFactory INSTANCE = new EmptyStateAdapterFactory();

    public EmptyStateAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new IxtetiaListAdapter.EmptyStateAdapter();
    }
}
