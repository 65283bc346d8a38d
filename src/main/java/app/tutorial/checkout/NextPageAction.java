/*
 * Moves the tutorial pager forward one page each time an early step is tapped, and stops at the
 * last of its four pages.
 */
package app.tutorial.checkout;

import app.ui.binding2.DialogPaymentTutorialBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NextPageAction extends Lambda<Unit> implements Function0<Unit> {

    public final DialogPaymentTutorialBinding binding;

    public NextPageAction(DialogPaymentTutorialBinding b) {
        super(0);
        this.binding = b;
    }

    @Override
    public Unit invoke() {
        int current = binding.viewPager.getCurrentItem();
        int next = current + 1;
        // With pages 0 to 3, a tap on page 2 gives next = 3 and the pager moves, while on page 3
        // next = 4 and it stays put.
        if (next < 4) {
            binding.viewPager.setCurrentItem(next);
        }
        return Unit.INSTANCE;
    }
}
