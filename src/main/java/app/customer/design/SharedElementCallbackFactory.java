/*
 * No-argument function used as the initializer of SharedTransitionHelper.elementMapperLazy. Each
 * invoke builds a new SharedElementMapper bound to the helper, but the Lazy calls it only once.
 */
package app.customer.design;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
