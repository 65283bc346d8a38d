package app.ui.list;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Callbacks for ixtetia list interactions. onIxtetiaStateChanged also carries the wishlist
 * selection flag.
 */
public interface IxtetiaActions {
    void onIxtetiaTapped(TopIxtetia ixtetia);
    void onPhotosClicked(List<String> imageUrls, int startIndex);
    void onIxtetiaStateChanged(TopIxtetia ixtetia, boolean isWishlistSelected);
    void onBookingSelected(BookingModel bookingModel);
}
