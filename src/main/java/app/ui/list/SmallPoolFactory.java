package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import d.a0.b.a;
import d.a0.c.m_2;

public final class SmallPoolFactory extends m_2 implements a {
    public static final SmallPoolFactory INSTANCE = new SmallPoolFactory();

    public SmallPoolFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Only view type 0 gets the raised cap of 30. Other types keep RecycledViewPool's default
        // of 5.
        recycledViewPool.setMaxRecycledViews(0, 30);
        return recycledViewPool;
    }
}
