/*
 * Stateless Kotlin function object that maps a memo image model to its imageUrl, shared through a
 * single instance.
 */
package app.ui.booking;

import kotlin.jvm.functions.Function1;

import app.booking.data.MemoImageBookingModel;

/** Maps a memo image to its image URL. */
public final class ItemFieldGetter implements Function1 {
    public static final ItemFieldGetter instance = new ItemFieldGetter();

    private ItemFieldGetter() {
    }

    /**
     * An argument that is not a MemoImageBookingModel throws ClassCastException.
     */
    @Override
    public final Object invoke(Object memoImageBookingModel) {
        return ((MemoImageBookingModel) memoImageBookingModel).imageUrl;
    }
}
