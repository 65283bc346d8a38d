/*
 * Shows a list of TimelineWrapper notifications in a RecyclerView, one inflated notification_item
 * row per entry. createItemHolder builds a holder whose root view gets the base adapter's item
 * click listener and the long-click listener passed to the constructor. bindItem first resets
 * every optional part of the recycled row, then fills the avatar, the message and a relative time.
 * After that, the item's mention type picks at most one extra section: a post thumbnail, a follow
 * button or a booking status row. highlightPlaceholder puts a name into the message and shows that
 * name in bold.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.AlertWrapper;
import jp.co.calralix.sybetix.model.gson.BookingWrapper;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.UserWrapper;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.booking.data.NotificationType;
import app.booking.data.NotificationKind;
import app.ui.list.BaseListAdapter;
import app.ui.list.FollowChangedListener;
import app.ui.list.FollowClickListener;
import app.util2.AppUtils;
import app.util2.DateHelper;

public class NotificationAdapter extends BaseListAdapter<TimelineWrapper> {
    public FollowChangedListener followChangedListener;
    /**
     * Given to every holder made by createItemHolder and attached to its root view.
     */
    public View.OnLongClickListener longClickListener;

    public NotificationAdapter(Context context, ArrayList<TimelineWrapper> items, RecyclerView.LayoutManager layoutManager, View.OnLongClickListener onLongClickListener) {
        super(context, items, layoutManager);
        this.longClickListener = onLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // The holder's constructor attaches the click and long-click listeners to root, so both
        // must be set on the adapter before rows are created.
        return new NotificationAdapter.ViewHolder(
                inflateItemView(R.layout.notification_item, parent),
                itemClickListener,
                longClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder)holder;
        // Holders are reused for other positions, so texts, visibilities and the avatar are reset
        // here; without this a row could keep the thumbnail, follow button or status of the item
        // it showed before.
        vh.imgAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape_oval));
        vh.tvMessage.setText("");
        vh.tvTime.setText("");
        vh.tvFollow.setText("");
        vh.imgPost.setVisibility(View.GONE);
        vh.lnFollow.setVisibility(View.GONE);
        vh.progressBar.setVisibility(View.GONE);
        vh.flFollow.setVisibility(View.GONE);
        vh.rlStatus.setVisibility(View.GONE);

        final TimelineWrapper item = items.get(position);
        // A salon logo takes precedence over the user's avatar; with neither present the default
        // oval drawable set above stays.
        if (item.getSalon() != null) {
            AppUtils.loadImageOrDefault(context, item.getSalon().getLogoUrl(), vh.imgAvatar);
        } else if (item.getUser() != null) {
            AppUtils.loadImageOrDefault(context, item.getUser().getAvatar(), vh.imgAvatar);
        }

        // The item is stored as the tag of root, the view that receives clicks, so the click
        // listeners can read the item from the clicked view.
        vh.root.setTag(item);

        AlertWrapper alertContent = item.getContent();
        if (alertContent != null) {

            String username = "";
            // username stays empty when there is no user, which later rules out the username
            // highlight.
            if (item.getUser() != null) username = item.getUser().getUsername();
            String msg = alertContent.getMessage();
            BookingWrapper detail = item.getBooking();
            // Only booking notifications fill {date}: the booking date is formatted as month and
            // day and followed by the slot converted to a time string.
            if (detail != null) {
                String hour = AppUtils.formatTime(String.valueOf(detail.getSlot()));
                msg = msg.replace("{date}", DateHelper.formatDate(detail.getBookingDate(), "MM月 dd日") + " " + hour);
            }

            if (!TextUtils.isEmpty(msg)) {
                // These six kinds are shown as plain text, with no bold part, even if their
                // message still holds a placeholder.
                if (TextUtils.equals(alertContent.getType(), NotificationKind.CARD_CHANGE.toString()) ||
                        TextUtils.equals(alertContent.getType(), NotificationKind.CARD_ERROR.toString()) ||
                        TextUtils.equals(alertContent.getType(), NotificationKind.SYBETIX_CANCELED.toString()) ||
                        TextUtils.equals(alertContent.getType(), NotificationKind.SYBETIX_CANCELED_FOR_CUSTOMER.toString()) ||
                        TextUtils.equals(alertContent.getType(), NotificationKind.WAITING_DONE.toString()) ||
                        TextUtils.equals(alertContent.getType(), NotificationKind.WAITING_DONE_REMINDER.toString())) {
                    vh.tvMessage.setText(msg);
                } else if (msg.contains("{salonName}")) {
                    // The salon name comes from the item's params and replaces only the first
                    // {salonName} in bold.
                    highlightPlaceholder(vh.tvMessage, msg, item.getParams().getSalonName(), "{salonName}");
                } else if (!TextUtils.isEmpty(username)) {
                    // Reached when the message has no {salonName} and a user name exists; if the
                    // message has no {username} either, highlightPlaceholder falls back to plain
                    // text.
                    highlightPlaceholder(vh.tvMessage, msg, username, "{username}");
                } else {
                    // The message is read again from the alert, so here it is shown as received,
                    // without the {date} replacement made above.
                    msg = alertContent.getMessage();
                    vh.tvMessage.setText(msg);
                }
            }

            vh.tvType.setVisibility(View.GONE);

        }

        // Relative time text for the creation moment; an empty result leaves the empty text set
        // during the reset.
        String timeMessage = DateHelper.formatRelativeTime(context, item.getCreatedAt().getTime(), item.getCreatedAt());
        if (!TextUtils.isEmpty(timeMessage)) {
            vh.tvTime.setText(timeMessage);
        }

        // The mention type chooses the extra section; every other type leaves the thumbnail,
        // follow and status parts hidden as reset above.
        String type = item.getMentionType();
        // Post-related notifications show the post thumbnail instead of follow or booking status
        if (TextUtils.equals(type, NotificationType.BookmarkPost.toString()) ||
                TextUtils.equals(type, NotificationType.TaggedUser.toString()) ||
                (NotificationType.isLinkTo(type) && item.getContent().getType().equals(NotificationKind.ADMIN_DELETE_POST.toString()))) {
            PostDetail post = item.getPost();
            // Without a post the thumbnail stays hidden.
            if (post != null) {
                vh.imgPost.setVisibility(View.VISIBLE);
                AppUtils.loadImageWithPlaceholder(context, post.getThumbnail(), vh.imgPost);
            }
        } else if (TextUtils.equals(type, NotificationType.Following.toString())) {
            UserWrapper user = item.getUser();
            ParseUser currentUser = ParseUser.getCurrentUser();
            // When the follower shown is the signed-in user, no follow button is offered; with
            // nobody signed in the button is shown.
            if (currentUser != null && TextUtils.equals(currentUser.getObjectId(), user.getObjectId())) {
                vh.flFollow.setVisibility(View.GONE);
                vh.lnFollow.setVisibility(View.GONE);
            } else {
                vh.flFollow.setVisibility(View.VISIBLE);
                vh.lnFollow.setVisibility(View.VISIBLE);

                // The selected state of imgFollow marks an already followed user, and the label
                // switches between following and follow to match.
                if (item.isFollowing()) {
                    vh.imgFollow.setSelected(true);
                    vh.tvFollow.setText(context.getString(R.string.common_following));
                } else {
                    vh.imgFollow.setSelected(false);
                    vh.tvFollow.setText(context.getString(R.string.common_follow));
                }

                // A new listener is set at each bind, so the button acts on the current item, user
                // and position rather than those the holder showed earlier.
                vh.lnFollow.setOnClickListener(new FollowClickListener(this, vh, item, user, position));
            }
        } else if (TextUtils.equals(type, NotificationType.Booking.toString())) {
            // The status row is made visible first; branches for kinds or viewers without a status
            // hide it again.
            vh.rlStatus.setVisibility(View.VISIBLE);

            final AlertWrapper content = item.getContent();

            if (TextUtils.equals(content.getType(), NotificationKind.REQUESTED.toString())) {
                vh.imgStatus.setImageResource(R.drawable.request_icon);
                vh.tvStatus.setText(context.getString(R.string.request_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.CONFIRMED.toString())) {
                vh.imgStatus.setImageResource(R.drawable.confirm_icon);
                vh.tvStatus.setText(context.getString(R.string.request_did_confirm_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.DECLINED_REQUEST.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.ixtetia_cancel_request_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.DECLINED_RESERVATION.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.ixtetia_cancel_reservation_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.IXTETIA_CANCELED.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.undone_by_ixtetia_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.SYBETIX_CANCELED.toString())
                    || TextUtils.equals(content.getType(), NotificationKind.SYBETIX_CANCELED_FOR_CUSTOMER.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.sybetix_cancel_notification_status));
            }  else if (TextUtils.equals(content.getType(), NotificationKind.NOVISIT.toString())) {
                vh.imgStatus.setImageResource(R.drawable.undone_icon);

                // statusText is chosen from the viewer's role; every role other than Customer gets
                // the ixtetia wording.
                String statusText;
                // The same NOVISIT event reads differently for a customer than for a ixtetia.
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                    statusText = context.getString(R.string.booking_status_customer_NOVISIT);
                } else {
                    statusText = context.getString(R.string.booking_status_ixtetia_NOVISIT);
                }
                vh.tvStatus.setText(statusText);
            } else if (TextUtils.equals(content.getType(), NotificationKind.UNDONE.toString())) {
                vh.imgStatus.setImageResource(R.drawable.undone_icon);
                vh.tvStatus.setText(context.getString(R.string.undone_no_reason_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.CANCELED_REQUEST.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.CANCELED_RESERVATION.toString())) {
                vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                vh.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));
            } else if (TextUtils.equals(content.getType(), NotificationKind.EXPIRED.toString())
                    || TextUtils.equals(content.getType(), NotificationKind.EXPIRED_IXTETIA.toString())) {
                // Icon and text depend on the viewer's role; the status row is hidden when nobody
                // is signed in or the role has no status.
                if (ParseUser.getCurrentUser() != null) {
                    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                        vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                        vh.tvStatus.setText(context.getString(R.string.customer_cancel_request_notification_status));
                    } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                        vh.imgStatus.setImageResource(R.drawable.expired_icon);
                        vh.tvStatus.setText(context.getString(R.string.request_expire_notification_status));
                    } else {
                        vh.rlStatus.setVisibility(View.GONE);
                    }
                } else {
                    vh.rlStatus.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(content.getType(), NotificationKind.EXPIRED_CUSTOMER.toString())) {
                // Unlike the other expiry kinds, this one shows the same icon and text for every
                // signed-in role.
                if (ParseUser.getCurrentUser() != null) {
                    vh.imgStatus.setImageResource(R.drawable.cancel_icon);
                    vh.tvStatus.setText(context.getString(R.string.expired_customer));
                } else {
                    vh.rlStatus.setVisibility(View.GONE);
                }
            } else {
                // Booking kinds not listed above show no status row.
                vh.rlStatus.setVisibility(View.GONE);
            }
        }
    }


    // Replaces the placeholder with the given text and shows the inserted text in bold
    public final void highlightPlaceholder(TextView textView, String msg, String replace, String place) {
        // The original text is kept because the bold span starts at the placeholder's index in it;
        // text before the first placeholder is unchanged by the replacement, so that index is also
        // where the name starts in the new text. Example: msg "{username} followed you", replace
        // "abc": the index is 0, the span covers 0 to 3, and "abc" is bold in "abc followed you".
        String original = msg;
        msg = msg.replace(place, replace);
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            // Only the first occurrence is bold even though replace changes every occurrence; the
            // end is start plus the inserted length, not the placeholder length.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), original.indexOf(place), original.indexOf(place) + replace.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
        } catch (IndexOutOfBoundsException e) {
            textView.setText(msg);
        }
    }

    /**
     * Holds the views of one notification row; the fields are filled by the binding when the
     * holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notification_ln_root) public LinearLayout lnRoot;
        @BindView(R.id.notification_root) public View root;
        @BindView(R.id.notification_img_avatar) public CircleImageView imgAvatar;
        @BindView(R.id.notification_tv_message) public TextView tvMessage;
        @BindView(R.id.notification_tv_time) public TextView tvTime;
        @BindView(R.id.notification_img_post) public ImageView imgPost;
        @BindView(R.id.notification_tv_follow) public TextView tvFollow;
        @BindView(R.id.notification_fl_follow) public FrameLayout flFollow;
        @BindView(R.id.notification_ln_follow) public LinearLayout lnFollow;
        @BindView(R.id.notification_progress_bar) public ProgressBar progressBar;
        @BindView(R.id.notification_img_follow) public ImageView imgFollow;
        @BindView(R.id.notification_img_status) public ImageView imgStatus;
        @BindView(R.id.notification_tv_status) public TextView tvStatus;
        @BindView(R.id.notification_rl_status) public RelativeLayout rlStatus;
        @BindView(R.id.notification_tv_type) public TextView tvType;

        public ViewHolder(View itemView,
                          View.OnClickListener itemClickListener,
                          View.OnLongClickListener longClickListener) {
            super(itemView);
            // Binding has to come before the listener calls below, since root is null until the
            // binding fills it.
            ButterKnife.bind(this, itemView);
            root.setOnClickListener(itemClickListener);
            root.setOnLongClickListener(longClickListener);
        }
    }
}
