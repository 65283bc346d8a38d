package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import d.a0.b.a;
import d.a0.c.m_2;

public final class LargePoolFactory extends m_2 implements a {
    public static final LargePoolFactory INSTANCE = new LargePoolFactory();

    public LargePoolFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets the raised cap of 42. Other types keep RecycledViewPool's default
        // of 5.
        recycledViewPool.setMaxRecycledViews(0, 42);
        return recycledViewPool;
    }
}
