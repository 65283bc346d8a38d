/*
 * Resets the auto-message switch and then continues to AutoMessageFragment.launchOnResumed, as a
 * no-argument Kotlin function object run by whoever holds it. The switch is unchecked only when it
 * is on, but launchOnResumed runs either way.
 */
package app.autoMessage.confirmation;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.FragmentAutoMessageReservationConfirmationBinding;

public final class AutoMessageSwitchReset extends Lambda implements Function0 {
    
    public final AutoMessageFragment owner;

    @Override
    public final Object invoke() {
        ViewBinding viewBinding = this.owner.binding;
        Intrinsics.checkNotNull(viewBinding);

        SwitchCompat switchToggle = ((FragmentAutoMessageReservationConfirmationBinding)viewBinding).switchToggle;
        Intrinsics.checkNotNullExpressionValue(switchToggle, "binding.swAutoMessage");
        // The tag is set before setChecked(false) so that it is already in place when the switch's
        // check-change callbacks fire.
        if (switchToggle.isChecked()) {
            switchToggle.setTag(true);
            switchToggle.setChecked(false);
        }

        AutoMessageFragment.launchOnResumed(this.owner);
        return Unit.INSTANCE;
    }
    
    public AutoMessageSwitchReset(AutoMessageFragment owner) {
        super(0);
        this.owner = owner;
    }
}
