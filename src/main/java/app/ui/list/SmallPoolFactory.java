/*
 * Each invoke returns a new RecyclerView.RecycledViewPool that keeps up to 30 spare views of view
 * type 0, ready to be shared between lists.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmallPoolFactory extends Lambda implements Function0 {
    public static final SmallPoolFactory INSTANCE = new SmallPoolFactory();

    public SmallPoolFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 30);
        return recycledViewPool;
    }
}
