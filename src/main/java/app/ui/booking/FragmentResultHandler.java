package app.ui.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback that ignores its arguments, marks the host's result as received and stops
 * its loading state.
 */
public final class FragmentResultHandler extends Lambda implements Function2 {

    public final Host fragment;

    @Override
    public Object invoke(Object object, Object object2) {
        Host.getResultHolder(this.fragment).resultReceived.set(true);
        this.fragment.getViewModel().setLoading(false);
        return Unit.INSTANCE;
    }

    public FragmentResultHandler(Host booking2) {
        super(2);
        this.fragment = booking2;
    }
}
