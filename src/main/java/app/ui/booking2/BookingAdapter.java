/*
 * Booking history list built on BindingListAdapter, which supplies the inflater, getItem,
 * itemClickListener and layoutManager used here. Each item row shows status, short date, first
 * menu title, duration, a price derived from coupon or point data, and the ixtetia's avatar, name
 * and salon. Taps on the row go to itemClickListener, and taps on the avatar and chat icon go to
 * static helpers. BookingClickListener declares no methods, and those helpers cast it to
 * BookingFragmentHolder to reach the hosting fragment's activity.
 */
package app.ui.booking2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.ui.booking.BookingFragmentHolder;
import app.data.model.BindingListAdapter;
import app.data.model.ItemClickListener;
import app.data.model.BindingViewHolder;
import app.ui.binding2.CustomerBookingHistoryItemBinding;
import app.ui.binding2.ItemHeaderViewHolderBinding;
import app.util2.AppUtils;

public final class BookingAdapter extends BindingListAdapter<BookingModel> {

    /**
     * When non-null it must be a BookingFragmentHolder, because both tap helpers cast it.
     */
    public BookingClickListener clickListener;
    /**
     * Handed to every item holder, where it decides whether the row's container is visible.
     */
    public final boolean showFooter;

    public BookingAdapter(Context context, boolean showFooter, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.showFooter = showFooter;
        this.layoutManager = layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        CustomerBookingHistoryItemBinding binding = CustomerBookingHistoryItemBinding.inflate(inflater, parent, false);
        return new BookingViewHolder(binding, showFooter);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        ItemHeaderViewHolderBinding binding = ItemHeaderViewHolderBinding.inflate(inflater, parent, false);
        // The footer reuses the header layout in a plain BindingViewHolder, and nothing is bound
        // into it.
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookingViewHolder bookingHolder = (BookingViewHolder) holder;
        BookingModel booking = getItem(position);
        bookingHolder.bindTo(booking, clickListener);
        // Set again on every bind so the lambda captures this booking and its bind-time position.
        // itemClickListener is read at tap time, so a listener assigned later still gets the tap.
        bookingHolder.binding.container.setOnClickListener(view -> {
            ItemClickListener<BookingModel> listener = itemClickListener;
            if (listener != null) {
                listener.onItemClick(booking, position);
            }
        });
    }

    public interface BookingClickListener {}

    public static final class BookingViewHolder extends BindingViewHolder<CustomerBookingHistoryItemBinding> {

        /**
         * Applied once in the constructor. bindTo never sets the container's visibility again.
         */
        public final boolean showDivider;

        public BookingViewHolder(CustomerBookingHistoryItemBinding binding, boolean showDivider) {
            super(binding);
            this.showDivider = showDivider;
            binding.container.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

        public void bindTo(BookingModel model, BookingClickListener clickListener) {
            Context context = binding.getRoot().getContext();
            // Status text and background colour both come from the same status value.
            binding.menuText.setText(AppUtils.getBookingStatusText(context, model.getStatus(), false, model));
            binding.menuText.setBackgroundColor(AppUtils.getBookingStatusColor(context, model.getStatus()));
            binding.noteText.setText(model.getDateTimeBookingShort());
            // Cleared so a booking without menus does not keep a recycled title. Only the first
            // menu's title is shown, and getMenuBookings must not return null.
            binding.dateText.setText("");
            ArrayList<TempMenu> menuBookings = model.getMenuBookings();
            if (!menuBookings.isEmpty()) {
                TempMenu menu = menuBookings.get(0);
                binding.dateText.setText(menu.getmTitle());
            }
            // Spend time is formatted into the minutes string resource.
            binding.titleText.setText(context.getString(R.string.minutes, model.getSpendTime()));

            // The base is additionalPrice when set, otherwise price. A coupon wins over point
            // info: for example 5000 − 1000 = 4000, shown with formatPrice. Otherwise point info
            // shows priceAfterUsePoint, which ignores the base. Otherwise the base is shown with
            // formatCurrency.
            if (model.getAdditionalPrice() != null) {
                // additional price set with coupon
                if (model.getCoupon() != null) {
                    // The price is read as an int and widened to long before the coupon is
                    // subtracted. A coupon worth more than the price gives a negative total, which
                    // is formatted as it is.
                    long price = model.getAdditionalPrice().intValue();
                    long total = price - model.getCoupon().getValue();
                    binding.statusText.setText(AppUtils.formatPrice(total));
                } else if (model.getBookingPointInfo() != null) {
                    binding.statusText.setText(AppUtils.formatCurrency(model.getBookingPointInfo().getPriceAfterUsePoint()));
                } else {
                    binding.statusText.setText(AppUtils.formatCurrency(model.getAdditionalPrice()));
                }
            } else {
                if (model.getCoupon() != null) {
                    long price = model.getPrice().intValue();
                    long total = price - model.getCoupon().getValue();
                    binding.statusText.setText(AppUtils.formatPrice(total));
                } else if (model.getBookingPointInfo() != null) {
                    binding.statusText.setText(AppUtils.formatCurrency(model.getBookingPointInfo().getPriceAfterUsePoint()));
                } else {
                    binding.statusText.setText(AppUtils.formatCurrency(model.getPrice()));
                }
            }

            // show avatar ixtetia and salon
            AppUtils.loadIxtetiaAvatar(context, model.getIxtetia(), binding.avatarImage);
            // Cleared for the same recycling reason; the salon name shows only for an active
            // ixtetia who has a salon.
            binding.timeText.setText("");
            // The ixtetia's username goes into priceText and shows whenever an ixtetia is present.
            if (model.getIxtetia() != null) {
                binding.priceText.setText(model.getIxtetia().getUsername());
                binding.priceText.setVisibility(View.VISIBLE);
                SalonModel salon = model.getSalon();
                if (model.getIxtetia().isActiveUser() && salon != null) {
                    binding.timeText.setText(salon.getSalonName());
                    binding.timeText.setVisibility(View.VISIBLE);
                } else {
                    binding.timeText.setVisibility(View.GONE);
                }
            } else {
                binding.timeText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
            }

            // Both listeners are set again on every bind, so they always capture the booking
            // currently shown in this recycled row.
            binding.avatarImage.setOnClickListener(view -> openIxtetiaProfile(model, clickListener, view));
            binding.iconImage.setOnClickListener(view -> openIxtetiaChat(clickListener, model, view));
        }

        // open ixtetia profile
        public static void openIxtetiaProfile(BookingModel model, BookingClickListener clickListener, View view) {
            // Opens the profile only for an active ixtetia with a listener. The listener must be a
            // BookingFragmentHolder, or the cast throws.
            TopIxtetia ixtetia = model.getIxtetia();
            if (ixtetia != null && ixtetia.isActiveUser() && clickListener != null) {
                BindingAdapters.openIxtetiaPage(((BookingFragmentHolder) clickListener).fragment.getActivity(), ixtetia, null);
            }
        }

        // open a chat between the ixtetia and the current user
        public static void openIxtetiaChat(BookingClickListener clickListener, BookingModel model, View view) {
            // Without a listener a tap does nothing. Otherwise a ixtetia and a signed-in Parse
            // user are needed, and the room's ids are the ixtetia first, then the current user.
            if (clickListener != null && model.getIxtetia() != null) {
                TopIxtetia ixtetia = model.getIxtetia();
                BookingFragmentHolder fragmentHolder = (BookingFragmentHolder) clickListener;
                ArrayList<String> userIds = new ArrayList<>();
                userIds.add(ixtetia.getObjectId());
                userIds.add(ParseUser.getCurrentUser().getObjectId());
                BindingAdapters.openChatRoom(fragmentHolder.fragment.getActivity(), null, userIds, null, ixtetia.getUsername());
            }
        }
    }
}
