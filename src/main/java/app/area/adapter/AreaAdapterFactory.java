/*
 * Creates a new AreaAdapter when invoked; AreaListFragment passes the shared INSTANCE to a lazy,
 * so it runs at most once per fragment.
 */
package app.area.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AreaAdapterFactory extends Lambda<AreaAdapter> implements Function0<AreaAdapter> {

    public static final AreaAdapterFactory INSTANCE = new AreaAdapterFactory();

    public AreaAdapterFactory() {
        super(0);
    }

    @Override
    public AreaAdapter invoke() {
        return new AreaAdapter();
    }
}
