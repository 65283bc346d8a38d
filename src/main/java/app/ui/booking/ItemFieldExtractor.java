package app.ui.booking;

import app.booking.data.CreditCard2;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that reads the isSelected field of a CreditCard2. Anything else throws
 * ClassCastException.
 */
public final class ItemFieldExtractor implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ItemFieldExtractor INSTANCE = new ItemFieldExtractor();

    @Override
    public final Object invoke(Object holder) {
        return ((CreditCard2) holder).isSelected;
    }

    private ItemFieldExtractor() {}
}
