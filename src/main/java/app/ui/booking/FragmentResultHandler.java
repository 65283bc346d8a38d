/*
 * A two-argument Kotlin function that ignores its arguments. When invoked, it sets the Host's
 * result-holder isNavigating flag to true, clears the view model's setting flag, and returns Unit.
 */
package app.ui.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FragmentResultHandler extends Lambda implements Function2 {

    public final Host fragment;

    @Override
    public Object invoke(Object object, Object object2) {
        Host.getResultHolder(this.fragment).isNavigating().set(true);
        this.fragment.getViewModel().setSettingFlag(false);
        return Unit.INSTANCE;
    }

    public FragmentResultHandler(Host booking2) {
        super(2);
        this.fragment = booking2;
    }
}
