/*
 * Each row is filled from one BookingModel: status text and colour, short date, first menu title,
 * duration in minutes, and a price that depends on which optional fields the booking has. The
 * holder wires itemClickListener to the root once and shows or hides the message button by
 * showMessage. bindItem stores the booking as the root's tag and attaches avatar and message
 * handlers that act only when listener is set. Both handlers cast listener to
 * TreatmentDoneListener and take the activity from its fragment, so the assigned listener must be
 * a TreatmentDoneListener.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.fragment.CustomerTreamentDoneFragment.TreatmentDoneListener;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.util2.AppUtils;
import app.ui.list.BaseListAdapter;

/**
 * Lists a customer's past bookings with status, time, first menu, duration, price, ixtetia and
 * salon. An optional message button opens a chat.
 */
public class CustomerBookingHistoryAdapter extends BaseListAdapter<BookingModel> {

    /**
     * An empty marker type; the click handlers use it only after casting it to
     * TreatmentDoneListener.
     */
    public interface BookingListener {

    }

    public BookingListener listener;

    /**
     * Read when holders are created, so changing it later affects only new rows.
     */
    public boolean showMessage;

    public CustomerBookingHistoryAdapter(Context context, ArrayList<BookingModel> objects, boolean showMessage, RecyclerView.LayoutManager layoutManager) {
        super(context, objects, layoutManager);
        this.showMessage = showMessage;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.customer_booking_history_item, parent, false);
        // showMessage is fixed into each holder at creation; bindItem never changes the message
        // button's visibility.
        return new ViewHolder(view, itemClickListener, showMessage);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BookingModel bookingModel = items.get(position);
        String status = bookingModel.getStatus();

        viewHolder.mTvStatus.setText(AppUtils.getBookingStatusText(context, status, false, bookingModel));
        viewHolder.mTvStatus.setBackgroundColor(AppUtils.getBookingStatusColor(context, status));
        viewHolder.mTvTime.setText(bookingModel.getDateTimeBookingShort());

        // Cleared first, so a recycled row shows no stale title when the booking has no menus.
        viewHolder.mTvMenu.setText("");
        List<TempMenu> mainMenus = bookingModel.getMenuBookings();
        if (mainMenus != null && !mainMenus.isEmpty()) {
            TempMenu mainMenu = mainMenus.get(0);
            viewHolder.mTvMenu.setText(mainMenu.getmTitle());
        }

        viewHolder.mTvDuration.setText(String.format(context.getString(R.string.minutes), bookingModel.getSpendTime()));
        // The price picks a base and a discount in order. The additional price replaces the normal
        // price when present. A coupon is then subtracted from that base; failing that, the
        // point-info price is shown as is; otherwise the base itself is shown. For example, an
        // additional price of 5000 with a coupon of 1000 shows 4000 through formatPrice. The
        // point-info price ignores the base, and point info is not consulted when a coupon exists.
        if (bookingModel.getAdditionalPrice() != null) {
            if (bookingModel.getCoupon() != null) {
                // The base is converted with intValue() before the coupon is subtracted, so any
                // fractional part is dropped.
                long finalPrice = bookingModel.getAdditionalPrice().intValue() - bookingModel.getCoupon().getValue();
                viewHolder.mTvPrice.setText(AppUtils.formatPrice(finalPrice));
            } else if(bookingModel.getBookingPointInfo() != null) {
                viewHolder.mTvPrice.setText(AppUtils.formatCurrency(bookingModel.getBookingPointInfo().getPriceAfterUsePoint()));
            } else {
                viewHolder.mTvPrice.setText(AppUtils.formatCurrency(bookingModel.getAdditionalPrice()));
            }
        } else {
            if (bookingModel.getCoupon() != null) {
                long finalPrice = bookingModel.getPrice().intValue() - bookingModel.getCoupon().getValue();
                viewHolder.mTvPrice.setText(AppUtils.formatPrice(finalPrice));
            } else if(bookingModel.getBookingPointInfo() != null) {
                viewHolder.mTvPrice.setText(AppUtils.formatCurrency(bookingModel.getBookingPointInfo().getPriceAfterUsePoint()));
            } else {
                viewHolder.mTvPrice.setText(AppUtils.formatCurrency(bookingModel.getPrice()));
            }
        }

        // Called before the null check below, so loadIxtetiaAvatar receives null for a booking
        // with no ixtetia; that branch then clears the image.
        AppUtils.loadIxtetiaAvatar(context, bookingModel.getIxtetia(), viewHolder.mImgAvatar);

        // The salon shows only for an active ixtetia with a salon. It is cleared first for
        // recycled rows.
        viewHolder.mTvSalon.setText("");
        if (bookingModel.getIxtetia() != null) {
            viewHolder.mTvName.setText(bookingModel.getIxtetia().getUsername());
            viewHolder.mTvName.setVisibility(View.VISIBLE);
            SalonModel salon = bookingModel.getSalon();
            if (bookingModel.getIxtetia().isActiveUser() && salon != null) {
                viewHolder.mTvSalon.setText(salon.getSalonName());
                viewHolder.mTvSalon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvSalon.setVisibility(View.GONE);
            }
        } else {
            // With no ixtetia, both the name and the salon are hidden and the avatar is cleared.
            viewHolder.mTvSalon.setVisibility(View.GONE);
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mImgAvatar.setImageDrawable(null);
        }

        // These handlers are replaced on every bind and capture this row's booking, so a recycled
        // view never acts on an earlier one.
        viewHolder.mImgAvatar.setOnClickListener(view -> onAvatarClick(bookingModel, view));
        viewHolder.mImgMessage.setOnClickListener(view -> onMessageClick(bookingModel, view));

        viewHolder.mLnRoot.setTag(bookingModel);
    }

    /**
     * Opens the profile only for an active ixtetia and only when a listener is set.
     */
    public void onAvatarClick(BookingModel model, View view) {
        // For example, a booking whose ixtetia is inactive ignores the tap even when a listener is
        // set.
        if (model.getIxtetia() != null && model.getIxtetia().isActiveUser() && listener != null) {
            BindingAdapters.openIxtetiaProfile(((TreatmentDoneListener) listener).fragment.getActivity(), model.getIxtetia(), null);
        }
    }

    /**
     * Does nothing without a listener or a ixtetia. The conversation ids are the ixtetia first,
     * then the current Parse user, so a user must be signed in.
     */
    public void onMessageClick(BookingModel model, View view) {
        if (listener != null) {
            TopIxtetia ixtetia = model.getIxtetia();
            if (ixtetia == null) {
                return;
            }
            // The conversation is between the ixtetia and the signed-in user.
            ArrayList<String> userIds = new ArrayList<>();
            // For ixtetia id "a" and current user "b" the list is ["a", "b"], and the ixtetia's
            // username is passed as the last argument.
            userIds.add(ixtetia.getObjectId());
            userIds.add(ParseUser.getCurrentUser().getObjectId());
            BindingAdapters.openConversation(((TreatmentDoneListener) listener).fragment.getActivity(), null, userIds, null, ixtetia.getUsername());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_booking_history_ln_root)
        public LinearLayout mLnRoot;

        @BindView(R.id.customer_booking_history_tv_time)
        public TextView mTvTime;

        @BindView(R.id.customer_booking_history_tv_status)
        public TextView mTvStatus;

        @BindView(R.id.customer_booking_history_tv_menu)
        public TextView mTvMenu;

        @BindView(R.id.customer_booking_history_tv_duration)
        public TextView mTvDuration;

        @BindView(R.id.customer_booking_history_tv_price)
        public TextView mTvPrice;

        @BindView(R.id.customer_booking_history_img_avatar)
        public CircleImageView mImgAvatar;

        @BindView(R.id.customer_booking_history_tv_name)
        public TextView mTvName;

        @BindView(R.id.customer_booking_history_tv_salon)
        public TextView mTvSalon;

        @BindView(R.id.customer_booking_msg_message)
        public ImageView mImgMessage;

        public ViewHolder(View view, View.OnClickListener listener, boolean showMessage) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder; the tag that bindItem puts on this root tells the listener
            // which booking was tapped.
            mLnRoot.setOnClickListener(listener);
            // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
            if (showMessage) {
                mImgMessage.setVisibility(View.VISIBLE);
            } else {
                mImgMessage.setVisibility(View.GONE);
            }
        }
    }
}
