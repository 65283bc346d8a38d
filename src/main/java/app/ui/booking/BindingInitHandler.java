/*
 * Adapts the static Host.initBinding to a one-argument Kotlin function. invoke casts its argument
 * to ToggleOptionsBinding, passes it along with the stored Host, and returns Unit.
 */
package app.ui.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.ToggleOptionsBinding;

public final class BindingInitHandler extends Lambda implements Function1 {

    public final Host owner;

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException if invoke receives anything other than a
        // ToggleOptionsBinding.
        ToggleOptionsBinding bookingBinding = (ToggleOptionsBinding) object;
        Host.initBinding(this.owner, bookingBinding);
        return Unit.INSTANCE;
    }

    public BindingInitHandler(Host booking2) {
        super(1);
        this.owner = booking2;
    }
}
