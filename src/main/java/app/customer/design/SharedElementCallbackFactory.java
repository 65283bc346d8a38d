package app.customer.design;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Initializer that creates the SharedElementMapper for its helper when first needed.
 */
public final class SharedElementCallbackFactory extends Lambda implements Function0 {
    public final SharedTransitionHelper helper;

    @Override
    public Object invoke() {
        return new SharedElementMapper(this.helper);
    }

    public SharedElementCallbackFactory(SharedTransitionHelper sharedTransitionHelper) {
        super(0);
        this.helper = sharedTransitionHelper;
    }
}
