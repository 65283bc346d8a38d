/*
 * Fills each row of a notification timeline list from a TimelineWrapper. A row shows a status icon
 * and label chosen from the alert type, an avatar and sender name, an optional booking date, a
 * title and message styled from the display setting, and a relative time. createItemHolder builds
 * ViewHolders that bind their views and attach the item click and long-click listeners. bindItem
 * resets every recycled row before filling it. Rows with no sender name may be reported to
 * userMissingListener during binding, and tapping an avatar opens a profile screen chosen from the
 * sender's role.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.ui.list.BaseListAdapter;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.model.gson.AlertWrapper;
import jp.co.calralix.sybetix.model.gson.BookingWrapper;
import jp.co.calralix.sybetix.model.gson.DisplaySettingWrapper;
import jp.co.calralix.sybetix.model.gson.NotifyParams;
import jp.co.calralix.sybetix.model.gson.TimelineAlert;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.UserWrapper;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.booking.data.NotificationKind;
import app.util2.AppPreferences;
import app.util2.DesignRepository;
import app.util2.DateHelper;

public class NotificationBookingAdapter extends BaseListAdapter<TimelineWrapper> {

    /**
     * Callback for a row whose sender has no username; it receives that row's root view and its
     * adapter position.
     */
    public interface UserMissingListener {

        void onUserMissing(View clicked, int index);
    }

    /**
     * Read by bindItem for rows without a sender name unless the dismissed preference flag is set,
     * so it has to be assigned before such a row is bound.
     */
    public UserMissingListener userMissingListener;

    /**
     * Attached to each row root in the ViewHolder constructor, so holders created before this
     * field changes keep the listener they were built with.
     */
    public View.OnLongClickListener longClickListener;

    /**
     * Set only by bindItem, to the root of the most recent row reported to userMissingListener;
     * each report overwrites it.
     */
    public View lastClickedView;

    /**
     * Passes the list and layout manager to BaseListAdapter and keeps the long-click listener for
     * the holders createItemHolder makes later.
     */
    public NotificationBookingAdapter(Context context, ArrayList<TimelineWrapper> items,
                                      RecyclerView.LayoutManager layoutManager,
                                      View.OnLongClickListener longClickListener) {
        super(context, items, layoutManager);
        this.longClickListener = longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Each holder gets the itemClickListener from BaseListAdapter and this adapter's
        // long-click listener, and both go on the row root.
        return new ViewHolder(inflateItemView(R.layout.notification_booking_item, parent),
                itemClickListener, longClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Every bound view is reset first because holders are recycled. Without this, the early
        // returns below for a null item or null content would leave the previous row's avatar,
        // texts, status and date on screen.
        viewHolder.imgAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape_oval));

        viewHolder.tvMessage.setText("");
        viewHolder.tvTime.setText("");
        viewHolder.tvUser.setText("");
        viewHolder.tvTitle.setText("");
        viewHolder.tvBookingDate.setText("");
        viewHolder.rlStatus.setVisibility(View.GONE);
        viewHolder.tvBookingDate.setVisibility(View.GONE);


        // A null entry is allowed; its row stays in the blank, reset state and gets no tag.
        TimelineWrapper item = items.get(position);

        if (item == null) {
            return;
        }

        // Stores the item on the root view, so the root's click and long-click listeners can read
        // it from the view they receive.
        viewHolder.root.setTag(item);

        AlertWrapper alertWrapper = item.getContent();

        if (alertWrapper == null) {
            return;
        }
        // Shown by default. It is hidden for types not matched below and for expired rows with no
        // matching viewer or no one signed in.
        viewHolder.rlStatus.setVisibility(View.VISIBLE);

        // Types are tested in order and the first match wins. Each matching branch sets both the
        // icon and the label, so a shown status never keeps text from a recycled row.
        if (TextUtils.equals(alertWrapper.getType(), NotificationKind.BOOKING_DATE_CHANGED.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.change_date_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.change_date_notification_status));
        }

        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.BOOKING_POINT_ADDED.toString()) ||
                TextUtils.equals(alertWrapper.getType(), NotificationKind.INVITED_FRIEND_DONE_FIRST_BK_REWARD.toString()) ) {

            viewHolder.imgStatus.setImageResource(R.drawable.ic_point_demo);
            viewHolder.tvStatus.setText(context.getString(R.string.label_point));

        } else if (alertWrapper.getType().contains(NotificationKind.BOOKING_POINT_PREFIX.toString())) {

            // Reached only when the exact point types above did not match. Any other type whose
            // text contains the point prefix gets the same point icon and label here, and it is
            // caught before any of the later tests run.
            viewHolder.imgStatus.setImageResource(R.drawable.ic_point_demo);
            viewHolder.tvStatus.setText(context.getString(R.string.label_point));

        }

        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.REQUESTED.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.request_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.request_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.CONFIRMED.toString()) ||
                TextUtils.equals(alertWrapper.getType(), NotificationKind.BOOKED.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.confirm_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.request_did_confirm_notification_status));

        }

        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.DECLINED_REQUEST.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.ixtetia_cancel_request_notification_status));

        }

        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.DECLINED_RESERVATION.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.ixtetia_cancel_reservation_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.IXTETIA_CANCELED.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.undone_by_ixtetia_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.SYBETIX_CANCELED.toString())
                || TextUtils.equals(alertWrapper.getType(), NotificationKind.SYBETIX_CANCELED_FOR_CUSTOMER.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.sybetix_cancel_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.NOVISIT.toString())) {

            viewHolder.imgStatus.setImageResource(R.drawable.undone_icon);

            String label = null;

            // The no-visit label follows the signed-in user's role: the customer wording for
            // Customer, and the ixtetia wording for every other role.
            if (DesignRepository.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                label = context.getString(R.string.booking_status_customer_NOVISIT);
            } else {
                label = context.getString(R.string.booking_status_ixtetia_NOVISIT);
            }

            viewHolder.tvStatus.setText(label);


        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.UNDONE.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.undone_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.undone_no_reason_notification_status));
        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.CANCELED_REQUEST.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.CANCELED_RESERVATION.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.CARD_ERROR.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.REVIEWED.toString())
                || TextUtils.equals(alertWrapper.getType(), NotificationKind.REVIEW.toString())
                || TextUtils.equals(alertWrapper.getType(), NotificationKind.IXTETIA_REPLY_REVIEW.toString())
                || TextUtils.equals(alertWrapper.getType(), NotificationKind.IXTETIA_EDIT_REPLY_REVIEW.toString())) {
            viewHolder.imgStatus.setImageResource(R.drawable.review_icon);
            viewHolder.tvStatus.setText(context.getString(R.string.label_review));

        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.EXPIRED.toString()) ||
                TextUtils.equals(alertWrapper.getType(), NotificationKind.EXPIRED_IXTETIA.toString())) {
            if (ParseUser.getCurrentUser() != null) {

                // For the two expired types, customers see the cancel icon with the customer
                // cancel text, and ixtetia users see the expired icon and text.
                if (DesignRepository.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                    viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
                    viewHolder.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));
                } else if (DesignRepository.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                    viewHolder.imgStatus.setImageResource(R.drawable.expired_icon);
                    viewHolder.tvStatus.setText(context.getString(R.string.request_expire_notification_status));
                } else {
                    viewHolder.rlStatus.setVisibility(View.GONE);
                }

            } else {
                viewHolder.rlStatus.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.EXPIRED_CUSTOMER.toString())) {
            // Customer-side expiry shows the same cancel icon and text for every role, but only
            // when someone is signed in.
            if (ParseUser.getCurrentUser() != null) {


                viewHolder.imgStatus.setImageResource(R.drawable.cancel_icon);
                viewHolder.tvStatus.setText(context.getString(R.string.expired_customer));


            } else {
                viewHolder.rlStatus.setVisibility(View.GONE);
            }
        } else {
            // Only visibility changes for unmatched types, so the icon and label left from a
            // recycled row stay set but hidden.
            viewHolder.rlStatus.setVisibility(View.GONE);
        }

        // oname is the sender's username, or null when the item has no user. It decides whether
        // the name view is shown and is the default name text set further down.
        String oname = item.getUser() != null ? item.getUser().getUsername() : null;

        if (oname != null && !oname.isEmpty()) {
            viewHolder.tvUser.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvUser.setVisibility(View.GONE);

            // Report items without a user name to the listener unless the preference flag is set
            if (!AppPreferences.hasDismissedBalloonPaymentFlow()) {
                // The root is recorded before the callback, so the listener gets the same view as
                // lastClickedView plus the adapter position. This runs on every bind of such a
                // row, not once per item.
                lastClickedView = viewHolder.root;
                userMissingListener.onUserMissing(lastClickedView, position);
            }
        }

        // The official avatar and fixed name apply only when the type is CHECKED_TRANSFER and the
        // sender either has the specific coupon account username or the Admin role.
        if (item.getUser() != null && (TextUtils.equals(item.getUser().getUsername(), "SybetixCOUPON") ||
                TextUtils.equals(item.getUser().getRole(), AccountType.Admin.toString()))
                && TextUtils.equals(alertWrapper.getType(), NotificationKind.CHECKED_TRANSFER.toString())) {
            viewHolder.imgAvatar.setImageResource(R.drawable.ic_sybetix_official);
            viewHolder.tvUser.setText("Example OFFICIAL");
        }
        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.SALONBOARD_INVITATION.toString())) {
            // Invitation rows take both the logo and the name from the item params, not from the
            // sender.
            DesignRepository.loadImageOrDefault(context, item.getParams().getSalonLogoUrl(), viewHolder.imgAvatar);
            // tvUser visibility was already set from oname, so this salon name is visible only
            // when the sender also has a non-empty username.
            viewHolder.tvUser.setText(item.getParams().getSalonName());
        }
        else if (TextUtils.equals(alertWrapper.getType(), NotificationKind.SALONBOARD_CANCEL_BOOKING_NO_FEE.toString())
             || TextUtils.equals(alertWrapper.getType(), NotificationKind.SALONBOARD_DONE_BOOKING.toString())) {

            // The salon logo is preferred. Without a salon, the sender's avatar is used, and a
            // missing sender passes null to loadImageOrDefault. The name still comes from params.
            if (item.getSalon() != null) {
                DesignRepository.loadImageOrDefault(context, item.getSalon().getLogoUrl(), viewHolder.imgAvatar);
            } else {
                DesignRepository.loadImageOrDefault(context, item.getUser() != null ? item.getUser().getAvatar() : null, viewHolder.imgAvatar);
            }
            viewHolder.tvUser.setText(item.getParams().getSalonName());
        } else {

            // Default path: the sender's avatar, or null when there is no sender, plus the
            // username that decided the view's visibility above.
            DesignRepository.loadImageOrDefault(context, item.getUser() != null ? item.getUser().getAvatar() : null, viewHolder.imgAvatar);

            viewHolder.tvUser.setText(oname);
        }

        // Show the booking date when the display setting asks for the treatment date
        if (alertWrapper.getDisplaySetting() != null && alertWrapper.getDisplaySetting().isHasTreatmentDate()) {
            // The date row appears only when the setting asks for it and the item carries a
            // booking; otherwise it stays GONE from the reset.
            BookingWrapper booking = item.getBooking();
            if (booking != null) {
                String formatTime = DesignRepository.formatTime(String.valueOf(booking.getSlot()));
                String date = DateHelper.formatUtcDate(booking.getBookingDate(), "MM\u6708 dd\u65e5");
                // The text is the month-day date, a space, the formatted slot time and a trailing
                // tilde. If the date part were D and the time part T, the row reads "D T~".
                String bookingDateStr = date + " " + formatTime + "~";

                viewHolder.tvBookingDate.setText(bookingDateStr);
                viewHolder.tvBookingDate.setVisibility(View.VISIBLE);
            }
        }

        TextView tvTitle = viewHolder.tvTitle;
        // The title style comes from the setting's title format. With no display setting,
        // applyTextStyle restores normal black text, which matters because a recycled row may have
        // been bold or red.
        if (!TextUtils.isEmpty(alertWrapper.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(alertWrapper.getTitle());

            if (alertWrapper.getDisplaySetting() != null) {
                applyTextStyle(tvTitle, alertWrapper.getDisplaySetting().getFormatTitle());
            } else {
                applyTextStyle(tvTitle, null);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        NotifyParams notifyParams = item.getParams();
        // Alert text in params takes precedence over the wrapper's own content. This path uses
        // the plain style.
        if (notifyParams != null && notifyParams.getAlert() != null) {

            // Only a null alert falls through to the wrapper content. An alert with empty content
            // still takes this branch and makes the message view visible.
            TimelineAlert timelineAlert = notifyParams.getAlert();

            viewHolder.tvMessage.setVisibility(View.VISIBLE);
            viewHolder.tvMessage.setText(timelineAlert.getContent());
            applyTextStyle(viewHolder.tvMessage, null);
        } else {
            TextView tvMessage = viewHolder.tvMessage;
            // Styling here follows the setting's content format, while the params path above
            // always uses the plain style.
            if (!TextUtils.isEmpty(alertWrapper.getContent())) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(alertWrapper.getContent());

                if (alertWrapper.getDisplaySetting() != null) {
                    applyTextStyle(tvMessage, alertWrapper.getDisplaySetting().getFormatContent());
                } else {
                    applyTextStyle(tvMessage, null);
                }
            } else {
                tvMessage.setVisibility(View.GONE);
            }

        }

        // The relative time is built from the creation time in milliseconds and the Date itself.
        // An empty result leaves the text cleared by the reset.
        String fullDate = DateHelper.formatRelativeTime(context, item.getCreatedAt().getTime(), item.getCreatedAt());

        if (!TextUtils.isEmpty(fullDate))
            viewHolder.tvTime.setText(fullDate);

        // The type label is hidden for every row in this list.
        viewHolder.tvType.setVisibility(View.GONE);
    }


    /**
     * Sets bold and red independently. A null format, or false flags, gives normal weight and
     * opaque black 0xff000000; for example, bold true and red false gives bold black. Every call
     * sets both the typeface and the colour, so no style from an earlier bind survives.
     */
    public final void applyTextStyle(TextView textView, DisplaySettingWrapper.FormatTextWrapper format) {

        if (format != null && format.isBold()) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }

        if (format != null && format.isRed()) {
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.red_ff3b30, null));
        } else {
            textView.setTextColor(0xff000000);
        }
    }


    /**
     * ViewHolder is an inner, non-static class, so the avatar click reads the adapter's current
     * items list at the moment of the click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_root)
        public View root;
        @BindView(R.id.notification_img_avatar)
        public CircleImageView imgAvatar;
        @BindView(R.id.notification_tv_title)
        public TextView tvTitle;
        @BindView(R.id.notification_tv_user)
        public TextView tvUser;
        @BindView(R.id.notification_tv_booking_date)
        public TextView tvBookingDate;
        @BindView(R.id.notification_tv_message)
        public TextView tvMessage;
        @BindView(R.id.notification_tv_time)
        public TextView tvTime;
        @BindView(R.id.notification_img_status)
        public ImageView imgStatus;
        @BindView(R.id.notification_tv_status)
        public TextView tvStatus;
        @BindView(R.id.notification_rl_status)
        public RelativeLayout rlStatus;
        @BindView(R.id.notification_tv_type)
        public TextView tvType;


        public ViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnLongClickListener longClickListener) {
            super(itemView);
            // Binding has to run before the listeners below are attached, because it is what fills
            // root and imgAvatar.
            ButterKnife.bind(this, itemView);

            root.setOnClickListener(itemClickListener);
            root.setOnLongClickListener(longClickListener);

            imgAvatar.setOnClickListener(view -> {

                // The position is taken at click time. A holder whose row was removed or not yet
                // laid out returns NO_POSITION, and the click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                TimelineWrapper item = items.get(position);
                if (item == null) {
                    return;
                }

                UserWrapper user = item.getUser();

                // Only the ixtetia and customer roles open a profile. A null user or any other
                // role makes the avatar click do nothing.
                if (user != null && TextUtils.equals(user.getRole(), AccountType.Ixtetia.toString())) {
                    // Ixtetia senders open their page by object id. Customer senders open
                    // CustomerPageActivity with the id under the extra key below.
                    IxtetiaPageNewActivity.start4(view.getContext(), user.getObjectId());
                } else if (user != null && TextUtils.equals(user.getRole(), AccountType.Customer.toString())) {
                    Intent profileIntent = new Intent(view.getContext(), CustomerPageActivity.class);
                    profileIntent.putExtra("extra_user_object_id",
                            user.getObjectId());
                    view.getContext().startActivity(profileIntent);
                }


            });
        }
    }
}
