package app.customer.design;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new DesignsPagingSource on every call, because a paging source cannot be reused after
 * it is invalidated.
 */
public final class DesignsSourceFactory extends Lambda implements Function0 {
    public final SharedTransitionHelper factory;

    public DesignsSourceFactory(SharedTransitionHelper factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return new DesignsPagingSource(this.factory);
    }
}
