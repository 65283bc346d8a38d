package app.customer.design;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the SharedExitTransitionListener for its helper; the helper calls it lazily, once.
 */
public final class DesignsSourceFactory extends Lambda implements Function0 {
    public final SharedTransitionHelper factory;

    public DesignsSourceFactory(SharedTransitionHelper factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return new SharedExitTransitionListener(this.factory);
    }
}
