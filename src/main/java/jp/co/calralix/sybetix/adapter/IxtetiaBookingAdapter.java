/*
 * Shows bookings as list rows, each with the client's avatar and name, the first menu title, the
 * booking date, and either a status label or a count-down to the booking's expiry. The base list
 * adapter drives createItemHolder to build rows and bindItem to fill them. One adapter-wide
 * Handler runs every row's count-down timer. The status passed at construction picks the row style
 * for the whole list: the requested status shows the new marker and count-down, and any other
 * status shows a coloured status label. Avatar and message taps go through listener, which is cast
 * to TreatmentDoneListener.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.booking.data.BookingStatus;
import app.booking.data.CountdownTimer;
import app.ui.list.BaseListAdapter;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import jp.co.calralix.sybetix.fragment.TreatmentDoneListener;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

/**
 * Customer Booking Adapter
 */
public class IxtetiaBookingAdapter extends BaseListAdapter<BookingModel> {
    /**
     * Compared with the requested status in bindItem to choose the row style for every row.
     */
    public String status;
    /**
     * A Handler made with no arguments is bound to the looper of the thread that builds the
     * adapter, and it is shared by every holder's timer.
     */
    public Handler handler = new Handler();

    public IxtetiaBookingAdapter(Context context, ArrayList<BookingModel> dataList, String status, RecyclerView.LayoutManager mLayoutManager) {
        super(context, dataList, mLayoutManager);
        this.status = status;
    }

    /**
     * Booking item view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // @formatter:off
        @BindView(R.id.ixtetia_booking_ln_root)
        public LinearLayout mLnRoot;

        @BindView(R.id.ixtetia_booking_img_avatar)
        public CircleImageView mImgAvatar;

        @BindView(R.id.ixtetia_booking_tv_name)
        public TextView mTvName;

        @BindView(R.id.ixtetia_booking_tv_menu)
        public TextView mTvMenu;

        @BindView(R.id.ixtetia_booking_booking_date)
        public TextView mTvBookingDate;

        @BindView(R.id.ixtetia_booking_tv_status)
        public TextView mTvStatus;

        @BindView(R.id.ixtetia_booking_msg_message)
        public ImageView mImgMessage;

        @BindView(R.id.ixtetia_booking_tv_count_down_title)
        public TextView mTvCountDownTitle;

        @BindView(R.id.ixtetia_booking_tv_count_down)
        public TextView mTvCountDown;

        @BindView(R.id.ln_count_down)
        public LinearLayout mLnCountDown;

        @BindView(R.id.ixtetia_booking_tv_new)
        public TextView mTvNew;
        // @formatter:on

        public CountdownTimer countDownTimer;

        /**
         * Constructor
         * @param itemView View
         */
        public ViewHolder(View itemView, View.OnClickListener onClickListener, Handler handler) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mLnRoot.setOnClickListener(onClickListener);
            // The timer is created once per holder and reused on each rebind; bindItem only resets
            // its remaining time and reposts it.
            countDownTimer = new CountdownTimer(handler, mTvCountDown, mTvCountDownTitle, 10000L);
            mTvCountDownTitle.setTypeface(null, Typeface.BOLD);
            mTvCountDown.setTypeface(null, Typeface.BOLD);

            //Setwidth same as long content item
            ViewTreeObserver vto = mLnCountDown.getViewTreeObserver();
            // The listener removes itself on its first call, so the status label is widened to the
            // count-down block's width only once, after that block is first measured.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mLnCountDown.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.LayoutParams params = mTvStatus.getLayoutParams();
                    params.width = mLnCountDown.getWidth();
                    mTvStatus.setLayoutParams(params);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.ixtetia_booking_item, parent, false);
        // Every row shares itemClickListener on its root view; bindItem tags that view with the
        // row's booking.
        return new ViewHolder(view, itemClickListener, handler);
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;

        // The model's client may be null, and that case gets its own branch below.
        BookingModel model = items.get(position);

        // Holder avatar
        final TopIxtetia client = model.getClient();
        if (client != null) {
            // Inactive clients get the default avatar and a fixed name string instead of their own
            // data.
            if (client.isActiveUser()) {
                AppUtils.loadIxtetiaAvatar(context, client, mHolder.mImgAvatar);
                mHolder.mTvName.setText(client.getNameOfCustomerInReservation());
            } else {
                mHolder.mImgAvatar.setImageResource(R.drawable.ic_avatar_default);
                mHolder.mTvName.setText(context.getResources().getString(R.string.inactive_user_name));
            }

            mHolder.mImgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an inactive client's avatar does nothing, and a null listener also
                    // makes the tap a no-op.
                    if (client.isActiveUser()) {
                        if (listener != null) {
                            // If listener is not a TreatmentDoneListener, this cast throws
                            // ClassCastException.
                            BindingAdapters.openIxtetiaProfile(((TreatmentDoneListener) listener).fragment.getActivity(),
                                    client);
                        }
                    }
                }
            });

            mHolder.mImgMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        TreatmentDoneListener doneListener = (TreatmentDoneListener) listener;
                        // The tap is logged with the booking_histories source before the chat
                        // opens.
                        AnalyticsTracker.getInstance(doneListener.fragment.getContext()).trackMessageIconTap("booking_histories");
                        // Chat members: the client and the signed-in user
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(client.getObjectId());
                        userIds.add(ParseUser.getCurrentUser().getObjectId());
                        BindingAdapters.openChat(doneListener.fragment.getActivity(), null, userIds, null, client.getUsername());
                    }
                }
            });
        } else {
            // With no client, the avatar, name and their taps of a recycled row are cleared.
            mHolder.mImgAvatar.setImageDrawable(null);
            mHolder.mTvName.setText("");
            mHolder.mImgAvatar.setOnClickListener(null);
            mHolder.mImgMessage.setOnClickListener(null);
        }

        mHolder.mTvBookingDate.setText(model.getDateTimeBookingShort());

        // Menu name
        mHolder.mTvMenu.setText("");
        // Only the first menu is shown; with a null or empty list, the text stays blank from the
        // line above.
        List<TempMenu> menuData = model.getMenuBookings();
        if (menuData != null && !menuData.isEmpty()) {
            TempMenu menuBooking = menuData.get(0);
            mHolder.mTvMenu.setText(menuBooking.getmTitle());
        }

        // The style follows the adapter's status, not the model's own status.
        if (TextUtils.equals(this.status, BookingStatus.REQUESTED.toString())) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHolder.mTvMenu.getLayoutParams();
            lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_margin_15dp);

            mHolder.mTvStatus.setVisibility(View.INVISIBLE);
            // Unread bookings show the new marker; read ones hide it but keep its space.
            if (model.isRead()) {
                mHolder.mTvNew.setVisibility(View.INVISIBLE);
            } else {
                mHolder.mTvNew.setVisibility(View.VISIBLE);
            }
            // Check expiredDate
            Date expiredDate = model.getExpiredDate();
            // A recycled holder may still have its timer queued. It is removed first, so no timer
            // of an earlier row writes to these views and at most one is posted below.
            handler.removeCallbacks(mHolder.countDownTimer);
            if (expiredDate != null) {
                // Worked example: an expiry 90,000 ms after now gives duration 90000, so the
                // count-down is shown and starts from 90000. An expiry at or before now gives zero
                // or less, so the expired label is shown instead.
                long duration = expiredDate.getTime() - Calendar.getInstance().getTimeInMillis();
                if (duration > 0) {
                    // Show count down timer
                    mHolder.mTvCountDownTitle.setVisibility(View.VISIBLE);
                    mHolder.mTvCountDownTitle.setText(R.string.count_down);
                    mHolder.mTvCountDown.setVisibility(View.VISIBLE);
                    mHolder.mLnCountDown.setVisibility(View.VISIBLE);
                    // The timer starts from the time left as of this bind, not from the time the
                    // holder was created.
                    mHolder.countDownTimer.remainingMillis = duration;
                    handler.post(mHolder.countDownTimer);
                } else {
                    // Show expiredDate
                    mHolder.mTvCountDown.setVisibility(View.GONE);
                    mHolder.mTvCountDownTitle.setVisibility(View.VISIBLE);
                    mHolder.mTvCountDownTitle.setText(R.string.booking_status_EXPIRED);
                    mHolder.mLnCountDown.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mHolder.mTvStatus.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the count-down block's space, so the row layout does not shift.
            mHolder.mLnCountDown.setVisibility(View.INVISIBLE);
            mHolder.mTvNew.setVisibility(View.GONE);

            // Text and colour both come from the model's own status.
            mHolder.mTvStatus.setText(AppUtils.getBookingStatusText(this.context, model.getStatus(), false, model));
            mHolder.mTvStatus.setBackgroundColor(AppUtils.getBookingStatusColor(this.context, model.getStatus()));
        }

        // Storing the booking as the root view's tag lets the shared click listener read it from
        // the clicked view.
        mHolder.mLnRoot.setTag(model);
    }

    public interface OnBookingActionListener {

    }

    /**
     * Read at tap time, not at bind time, so a listener set after binding still takes effect.
     */
    public OnBookingActionListener listener;
}
