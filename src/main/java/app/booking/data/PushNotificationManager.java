/*
 * Turns incoming push payloads and chat messages into Android system notifications whose taps open
 * the matching screen. loadImageAndNotify may first fetch a resized image with Picasso, then calls
 * handleNotification. handleNotification picks a destination from notificationTypeName, and for
 * some types from the signed-in user's role or the push's alertType or userRole, builds an Intent
 * back stack and posts it through showNotification or directly. Every post is built on one
 * high-importance channel from createChannelId, with PendingIntent flags passed through
 * withImmutableFlag. Push notifications take their ids from a counter that cycles from 1 to 1000,
 * and message notifications take ids from 2000 up, one per conversation; callers share a single
 * instance from getInstance.
 */
package app.booking.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.parse.ParseUser;

import java.util.ArrayList;

import app.event.PhotoEventBus;
import app.ui.decoration.CircleCropTransformation;
import app.util.CommonUtils;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CouponListActivity;
import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerBookingInfoActivity;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.ListPostDetailActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.MessengerActivity;
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.co.calralix.sybetix.activity.WebViewActivity;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.co.calralix.sybetix.service.NotificationActionService;
import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity;
import jp.sybetix.app.android.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Holds the application context and the system NotificationManager, plus two pieces of mutable
 * state that every caller of the shared instance sees: the request-code counter and the list of
 * conversation ids.
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public class PushNotificationManager {
    // Guards only the lazy creation in getInstance; no other method takes this lock.
    public static final Object LOCK = new Object();
    // Created by the first getInstance call and kept from then on, so the Context passed by later
    // callers is ignored.
    public static PushNotificationManager instance;
    // The position of a conversation id in this static list fixes its message notification id
    // (index + 2000) for the life of the process. No shown code removes entries.
    public static ArrayList<String> conversationIds = new ArrayList<>();

    // Next value returned by nextRequestCode. It stays within 1..1000 and serves as both the
    // PendingIntent request code and the notification id.
    public int requestCode = 1;
    public final Context context;

    public final NotificationManager notificationManager;

    public PushNotificationManager(Context context) {
        // Keeping the application context instead of the given one lets the long-lived singleton
        // avoid holding on to an Activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager)
            this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Lazily creates the one shared manager under LOCK, so two threads calling at the same time
    // cannot build two instances.
    public static PushNotificationManager getInstance(Context context) {
        synchronized (LOCK) {
            if (null == instance) {
                instance = new PushNotificationManager(context);
            }
            return instance;
        }
    }

    // Uses one request code as both the PendingIntent request code and the notification id. Each
    // call therefore shows a new notification until the counter wraps. After 1000 posts, code 1
    // comes back and replaces any notification 1 still on screen, and FLAG_UPDATE_CURRENT
    // refreshes the extras of a matching earlier PendingIntent.
    public final void showNotification(@NonNull TaskStackBuilder builder,
                                       @Nullable String contentText,
                                       @Nullable Bitmap bitmapIcon) {
        int reqCode = nextRequestCode();
        // The PendingIntent launches the whole stack. The user lands on the last intent added, and
        // the earlier intents become its Back history.
        PendingIntent resultPendingIntent = builder.getPendingIntent(reqCode, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationCompat.Builder notificationBuilder = buildNotification(bitmapIcon, contentText);
        notificationBuilder.setContentIntent(resultPendingIntent);
        notificationManager.notify(reqCode, notificationBuilder.build());
    }

    // In the background, MainActivity opens with the URL in extra_default_url. In the foreground,
    // the web view opens directly with the banner-detail title. Both paths use the alert text and
    // the optional bitmap.
    public final void showWebViewNotification(PushNotification pushNotification, Bitmap bitmap) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        SybetixApplication.instance.isAppInBackground();
        if (SybetixApplication.instance.isAppInBackground()) {
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_default_url", pushNotification.url);
            taskStackBuilder.addNextIntent(mainIntent);
            showNotification(taskStackBuilder, pushNotification.alert, bitmap);
        } else {
            int reqCode = nextRequestCode();
            final Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_title", SybetixApplication.instance.getString(R.string.title_banner_detail));
            intent.putExtra("extra_url", pushNotification.url);
            // NEW_TASK is needed to start an Activity from a PendingIntent outside an Activity.
            // CLEAR_TASK drops the existing task so the web view becomes its only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent =
                PendingIntent.getActivity(context, reqCode, intent, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
            NotificationCompat.Builder notificationBuilder = buildNotification(bitmap, pushNotification.alert);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(reqCode, notificationBuilder.build());
        }
    }

    // Routes booking-type pushes by the current user's role. If the role is neither Ixtetia nor
    // Customer, nothing is posted.
    public final void showBookingNotification(PushNotification pushNotification, Bitmap bitmap) {
        // Every branch below puts this same MainActivity intent under its destination, so Back
        // from the destination returns to it. The whole push travels as
        // EXTRA_NOTIFICATION_WRAPPER, which requires PushNotification to be Parcelable or
        // Serializable.
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("extra_from_notification", true);
        mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
        mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

        final String bookingId = pushNotification.bookingId;

        // The role is read from the current Parse user at each check. The alertType comparisons
        // below use TextUtils.equals, which accepts null, so a push with no alertType reaches the
        // booking-detail default.
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            // alertType picks the ixtetia destination: transfer history, the reminder route inside
            // MainActivity, or the booking detail by default.
            if (TextUtils.equals(pushNotification.alertType, NotificationKind.CHECKED_TRANSFER.toString())) {
                Intent transferHistoryIntent = new Intent(context, TransferHistoryActivityKt.class);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                // addParentStack first adds the manifest-declared parent chain of the destination
                // activity, then MainActivity and the destination are added on top.
                taskStackBuilder.addParentStack(TransferHistoryActivityKt.class);
                taskStackBuilder.addNextIntent(mainIntent);
                taskStackBuilder.addNextIntent(transferHistoryIntent);

                showNotification(taskStackBuilder, pushNotification.alert, bitmap);

            } else if (TextUtils.equals(pushNotification.alertType, NotificationKind.CONFIRM_REMINDER.toString())) {
                // Only MainActivity is stacked here. This route extra is the only thing that sets
                // this case apart from a plain notification launch.
                mainIntent.putExtra("route_fragment_from_notification", "route_from_request_reminder");
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(mainIntent);
                showNotification(taskStackBuilder, pushNotification.alert, bitmap);
            } else {
                Intent detailIntent = new Intent(context, IxtetiaBookingInfoActivity.class);
                // The booking id is passed as received, even when it is null or empty.
                detailIntent.putExtra("extra_booking_id", bookingId);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addParentStack(IxtetiaBookingInfoActivity.class);
                taskStackBuilder.addNextIntent(mainIntent);
                taskStackBuilder.addNextIntent(detailIntent);

                showNotification(taskStackBuilder, pushNotification.alert, bitmap);
            }

        } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            // For customers, alertType is ignored and every booking push opens the customer
            // booking detail.
            Intent detailIntent = new Intent(context, CustomerBookingInfoActivity.class);
            detailIntent.putExtra("extra_booking_id", bookingId);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addParentStack(CustomerBookingInfoActivity.class);
            taskStackBuilder.addNextIntent(mainIntent);
            taskStackBuilder.addNextIntent(detailIntent);

            showNotification(taskStackBuilder, pushNotification.alert, bitmap);
        }

    }

    /**
     * フローのリマインダーを見せる。
     *
     * @param ctx              コンテキスト
     * @param notificationType 通知タイプ
     */
    public void showBookingFlowReminder(@NonNull Context ctx, @NonNull NotificationType notificationType) {
        // The target Intent and the strings come from ctx, but the builder uses the stored
        // application context. buildNotification is not used because the title is the reminder
        // title rather than the app name, and there is no large icon.
        final Intent targetIntent = ParsePushActivity.newIntent(ctx, notificationType);
        int reqCode = nextRequestCode();
        PendingIntent contentIntent = PendingIntent.getActivity(
            ctx,
            reqCode,
            targetIntent,
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
        String title = ctx.getString(R.string.txt_remind_booking_flow_title);
        String message = ctx.getString(R.string.txt_remind_booking_flow_content);
        // Each call registers the channel again. On Android O and later, re-creating a channel
        // with an existing id does not reset its importance or any settings the user changed.
        String channelId = createChannelId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
            .setContentTitle(title);
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notificationManager.notify(reqCode, builder.setContentIntent(contentIntent).build());
    }

    // Shared base for most notifications: app-name title, auto-cancel on tap, high priority, and
    // default vibration and lights. A null contentText leaves the body empty.
    public final NotificationCompat.Builder buildNotification(
        @Nullable Bitmap largeIcon,
        @Nullable CharSequence contentText) {
        String channelId = createChannelId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
            .setContentTitle(context.getString(com.shockwave.pdfium.R.string.app_name));

        // Without a bitmap the notification shows no large icon at all; no placeholder is set.
        if (largeIcon != null) builder.setLargeIcon(largeIcon);

        builder.setContentText(contentText);
        // BigTextStyle lets a long alert expand past the single collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        return builder;
    }

    // Returns the current value and then advances the counter, wrapping after 1000. Example: with
    // requestCode 999 it returns 999 and moves to 1000; the next call returns 1000 and resets to
    // 1. Codes therefore repeat every 1000 calls.
    public int nextRequestCode() {
        int currentRequestCode = requestCode;
        if (requestCode == 1000) {
            requestCode = 1;
        } else {
            requestCode++;
        }
        return currentRequestCode;
    }

    public final int withImmutableFlag(int pendingIntentFlag) {
        // The check is true only on API 31 and later, where a PendingIntent must state its
        // mutability. Example: FLAG_UPDATE_CURRENT comes back unchanged on API 30, and as
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on API 31.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntentFlag |= PendingIntent.FLAG_IMMUTABLE;
        }
        return pendingIntentFlag;
    }

    @SuppressWarnings("ConstantConditions")
    public void loadImageAndNotify(PushNotification pushNotification) {
        // getDimension returns pixels as a float, so the cast truncates any fraction. The same
        // size is used for both width and height.
        final int iconSize = (int) context.getResources().getDimension(R.dimen.size_icon_clickable_notification_medium);
        if (!TextUtils.isEmpty(pushNotification.imageUrl)) {
            // The view is never shown. It only serves as a Picasso target, so the callback can
            // read the decoded drawable back from it.
            final ImageView imageView = new ImageView(context);

            if (TextUtils.equals(NotificationType.BookmarkPost.toString(), pushNotification.notificationTypeName)) {

                // Bookmark-post images are only resized to a square, with no cropping
                // transformation.
                RequestCreator requestCreator = Picasso.get().load(pushNotification.imageUrl);
                requestCreator.resize(iconSize, iconSize);
                requestCreator.into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            final BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            final Bitmap bitmap = drawable.getBitmap();

                            if (bitmap != null) {
                                handleNotification(pushNotification, bitmap);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            handleNotification(pushNotification, null);
                        }
                    });

            } else {

                RequestCreator requestCreator = Picasso.get().load(pushNotification.imageUrl);
                requestCreator.resize(iconSize, iconSize);
                // Every other type with an image gets a circle crop after the resize.
                CircleCropTransformation transformation = new CircleCropTransformation();
                // Append the transformation to the request's transformation list
                requestCreator.transform(transformation);
                requestCreator.into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            final BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            final Bitmap bitmap = drawable.getBitmap();

                            if (bitmap != null) {
                                handleNotification(pushNotification, bitmap);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            handleNotification(pushNotification, null);
                        }
                    });
            }

        } else {
            // With no image URL, the notification is posted synchronously with no large icon.
            handleNotification(pushNotification, null);
        }
    }

    @NonNull
    public final String createChannelId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                new NotificationChannel(
                    "parse_push",
                    "Push notifications",
                    NotificationManager.IMPORTANCE_HIGH
                );

            notificationManager.createNotificationChannel(mChannel);
            return mChannel.getId();
        }
        return "jp.sybetix.app.android";
    }

    public void handleNotification(final PushNotification pushNotification, Bitmap bitmap) {
        // type is compared only in the two point branches; every other branch matches on the raw
        // name string. Branches are tested in order and the first match wins.
        final NotificationType type = NotificationType.orNull(pushNotification.notificationTypeName);
        if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.BookmarkPost.toString())
            || TextUtils.equals(pushNotification.notificationTypeName, NotificationType.TaggedUser.toString())
        ) {
            // The post-detail screen gets a one-item list holding a PostDetail with only objectId
            // set, plus a freshly constructed RecordData.
            ArrayList<PostDetail> postParcelables = new ArrayList<>();
            PostDetail postDetail = new PostDetail();
            postDetail.setObjectId(pushNotification.objectId);
            postParcelables.add(postDetail);

            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            Intent detailIntent = new Intent(context, ListPostDetailActivity.class);
            detailIntent.putParcelableArrayListExtra("extra_list_post", postParcelables);
            final RecordData infinityData = new RecordData();
            detailIntent.putExtra("extra_infinity_post_param", infinityData);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addParentStack(ListPostDetailActivity.class);
            taskStackBuilder.addNextIntent(mainIntent);
            taskStackBuilder.addNextIntent(detailIntent);

            showNotification(taskStackBuilder, pushNotification.alert, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.Review.toString())) {
            // Review pushes restart through SplashActivity alone rather than MainActivity, still
            // carrying the wrapper and mention type.
            Intent mainIntent = new Intent(context, SplashActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(mainIntent);

            showNotification(taskStackBuilder, pushNotification.alert, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.Booking.toString()) ||
            TextUtils.equals(pushNotification.notificationTypeName, NotificationType.BeforeTreatmentDayOneDay.toString())
        ) {
            // Booking and the day-before-treatment type both go to the role-based booking routing.
            showBookingNotification(pushNotification, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.ChangeBookingDate.toString())) {
            // Date-change pushes use the same role-based booking routing.
            showBookingNotification(pushNotification, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.IxtetiaCanNotChangeDate.toString())) {
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);
            // The push's objectId is passed on as extra_timeline_id.
            mainIntent.putExtra("extra_timeline_id", pushNotification.objectId);

            final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(mainIntent);
            showNotification(taskStackBuilder, pushNotification.alert, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.Following.toString())) {

            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            // Check user role
            String userObjectId = pushNotification.userId;
            // The role here comes from the payload's userRole, not the signed-in user. The page
            // opened belongs to pushNotification.userId. When userRole matches neither role,
            // nothing is posted.
            if (TextUtils.equals(pushNotification.userRole, AccountType.Ixtetia.toString())) {
                Intent detailIntent = new Intent(context, IxtetiaPageNewActivity.class);
                detailIntent.putExtra("extra_user_object_id", userObjectId);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addParentStack(IxtetiaPageNewActivity.class);

                taskStackBuilder.addNextIntent(mainIntent);
                taskStackBuilder.addNextIntent(detailIntent);
                showNotification(taskStackBuilder, pushNotification.alert, bitmap);

            } else if (TextUtils.equals(pushNotification.userRole, AccountType.Customer.toString())) {
                Intent detailIntent = new Intent(context, CustomerPageActivity.class);
                detailIntent.putExtra("extra_user_object_id", userObjectId);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addParentStack(CustomerPageActivity.class);

                taskStackBuilder.addNextIntent(mainIntent);
                taskStackBuilder.addNextIntent(detailIntent);
                showNotification(taskStackBuilder, pushNotification.alert, bitmap);

            }

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.CardError.toString())) { // お客様画面のためのプッシュ

            // Posts only for a signed-in Customer. The null check comes before the role lookup.
            final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            if (ParseUser.getCurrentUser() != null) {
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                    final String bookingId = pushNotification.bookingId;
                    final String alertType = pushNotification.alertType;

                    // When alertType is CARD_ERROR, only MainActivity is stacked, with the
                    // card-error flag and booking id.
                    if (TextUtils.equals(alertType, NotificationKind.CARD_ERROR.toString())) {
                        mainIntent.putExtra("extra_from_card_error_before_2days", true);
                        mainIntent.putExtra("extra_booking_id", bookingId);

                        taskStackBuilder.addNextIntent(mainIntent);

                        // While the app is in the foreground, this case posts nothing.
                        if (SybetixApplication.instance.isAppInBackground()) {
                            showNotification(taskStackBuilder, pushNotification.alert, bitmap);
                        }

                    } else {
                        // Other card-error alerts post only when both bookingId and alertType are
                        // non-empty. Otherwise the push is dropped.
                        if (!TextUtils.isEmpty(bookingId) && !TextUtils.isEmpty(alertType)) {

                            Intent creditErrorIntent = new Intent(context, CreditCardErrorActivity.class);
                            creditErrorIntent.putExtra("extra_booking_id", bookingId);
                            creditErrorIntent.putExtra("extra_alert_type", alertType);

                            taskStackBuilder.addParentStack(CreditCardErrorActivity.class);
                            taskStackBuilder.addNextIntent(mainIntent);
                            taskStackBuilder.addNextIntent(creditErrorIntent);
                            showNotification(taskStackBuilder, pushNotification.alert, bitmap);
                        }
                    }
                }
            }

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.Reviewed.toString())) {
            // Posted only for Ixtetia users. This MainActivity intent carries the reviewed flag
            // and mention type but no wrapper.
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_reviewed", true);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(mainIntent);
                showNotification(taskStackBuilder, pushNotification.alert, bitmap);
            }

        } else if (type == NotificationType.BookingPointAdded) {
            // The earned points are wrapped in a one-element list of ReceivedRewardPointModel
            // under extra_booking_point.
            final ReceivedRewardPointModel model = new ReceivedRewardPointModel();
            model.setPoint(pushNotification.point);
            final ArrayList<ReceivedRewardPointModel> points = CollectionsKt.arrayListOf(model);

            final Intent mainIntent = ParsePushActivity.newIntent(context, type);
            mainIntent.putExtra("extra_booking_point", points);
            // ParsePushActivity reads the point from the wrapper.
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);

            // The action string is the only extra on this intent.
            final Intent service = new Intent(context, NotificationActionService.class).setAction("action_show_point");

            final int reqCode = nextRequestCode();
            final NotificationCompat.Builder builder = buildNotification(bitmap, pushNotification.alert);

            // Both intents go into a single PendingIntent.getActivities. Its request code is also
            // the notification id, drawn from the shared counter.
            PendingIntent pendingIntent =
                PendingIntent.getActivities(
                    context,
                    reqCode,
                    new Intent[]{ mainIntent, service },
                    withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                );
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(reqCode, builder.build());

        } else if (type == NotificationType.BookingPointRankReward) {
            // The rank name is read once and put on both the activity intent and the action
            // intent.
            final String ranking = pushNotification.rankName;
            final Intent mainIntent = ParsePushActivity.newIntent(context, type);
            // The ranking is put on both intents; ParsePushActivity reads it from the wrapper.
            mainIntent.putExtra("extra_ranking", ranking);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);

            final Intent service =
                new Intent(context, NotificationActionService.class)
                    .putExtra("extra_ranking", ranking)
                    .setAction("action_ranking_up");

            final int reqCode = nextRequestCode();
            final NotificationCompat.Builder builder = buildNotification(bitmap, pushNotification.alert);

            PendingIntent pendingIntent =
                PendingIntent.getActivities(
                    context,
                    reqCode,
                    new Intent[]{ mainIntent, service },
                    withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                );
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(reqCode, builder.build());

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.IxtetiaReplyReview.toString())
            || TextUtils.equals(pushNotification.notificationTypeName, NotificationType.IxtetiaEditReplyReview.toString())
        ) {
            // Both reply and edited-reply pushes open the Ixtetia page for
            // pushNotification.userId, whatever the current user's role.
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            String userObjectId = pushNotification.userId;
            final Intent detailIntent = new Intent(context, IxtetiaPageNewActivity.class);
            detailIntent.putExtra("extra_user_object_id", userObjectId);

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addParentStack(IxtetiaPageNewActivity.class);

            taskStackBuilder.addNextIntent(mainIntent);
            taskStackBuilder.addNextIntent(detailIntent);

            showNotification(taskStackBuilder, pushNotification.alert, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.SalonBoardInvitation.toString())) {
            // Salon board invitations always take the web-view path, which uses
            // pushNotification.url.
            showWebViewNotification(pushNotification, bitmap);

        } else if (!TextUtils.isEmpty(pushNotification.url)) { // for all user role
            // Any type not matched above that has a non-empty url opens the web view. Because this
            // test comes first, the disable, Announcement, LinkTo and RemindSettingSchedule types
            // below reach their own branches only when url is empty.
            showWebViewNotification(pushNotification, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.BeforeDisableIxtetia.toString())
            || TextUtils.equals(pushNotification.notificationTypeName, NotificationType.AfterDisableIxtetia.toString())
        ) {
            // Posted only for Ixtetia users. The intent carries just the mention type.
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(mainIntent);
                showNotification(taskStackBuilder, pushNotification.alert, bitmap);
            }

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.Announcement.toString())) {
            // The event is posted on the default EventBus when the push arrives, before the
            // notification is built and whether or not it is ever tapped.
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotoEventBus());
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);

            // The announcement detail is a CustomActivity screen selected by the
            // TYPE_SCREEN_TRANSPARENT extra.
            final Intent detailIntent = new Intent(context, CustomActivity.class);
            detailIntent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ANNOUNCEMENT_DETAIL);
            // linkTo and announcementId go to the announcement detail as they arrive, even if null.
            detailIntent.putExtra("EXTRA_KEY_LINK_TO", pushNotification.linkTo);
            detailIntent.putExtra("EXTRA_OBJECT_ID", pushNotification.announcementId);

            final TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
            taskBuilder.addParentStack(IxtetiaPageNewActivity.class);
            taskBuilder.addNextIntent(mainIntent);
            taskBuilder.addNextIntent(detailIntent);
            showNotification(taskBuilder, pushNotification.alert, bitmap);

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.LinkTo.toString())) {

            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);

            // Posted only for customers. It opens the coupon list in view mode with an empty list
            // passed in.
            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                final Intent detailIntent = new Intent(context, CouponListActivity.class);
                detailIntent.putExtra("extra_is_add_coupon", false);
                detailIntent.putExtra("extra_coupon_list", new ArrayList<>());

                final TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
                taskBuilder.addParentStack(CouponListActivity.class);
                taskBuilder.addNextIntent(mainIntent);
                taskBuilder.addNextIntent(detailIntent);
                showNotification(taskBuilder, pushNotification.alert, bitmap);
            }

        } else if (TextUtils.equals(pushNotification.notificationTypeName, NotificationType.RemindSettingSchedule.toString())) {
            CommonUtils.newBuilderWithString("Push received: getLinkTo = ").append(pushNotification.linkTo).toString();

            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_mention_type", pushNotification.notificationTypeName);
            mainIntent.putExtra("extra_from_notification", true);
            mainIntent.putExtra("EXTRA_NOTIFICATION_WRAPPER", pushNotification);

            final Intent detailIntent = new Intent(context, CustomActivity.class);
            // No parent stack is added here, so Back from the schedule screen goes straight to
            // MainActivity.
            detailIntent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);

            final TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
            taskBuilder.addNextIntent(mainIntent);
            taskBuilder.addNextIntent(detailIntent);
            showNotification(taskBuilder, pushNotification.alert, bitmap);

        } else {
            // Fallback for any unmatched name, including null. MainActivity gets the alert as
            // extra_default_alert, with no wrapper or mention type.
            final Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("extra_default_alert", pushNotification.alert);

            TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
            taskBuilder.addNextIntent(mainIntent);
            showNotification(taskBuilder, pushNotification.alert, bitmap);
        }
    }

    // Keeps one notification per conversation. Example: the first message in conversation "a"
    // takes index 0 and id 2000, and "b" takes 2001. Another message in "a" reuses id 2000 and
    // replaces the earlier text. Starting at 2000 keeps these ids apart from the 1..1000 codes
    // used for pushes.
    public void showMessageNotification(String parseUserId,
                                        String conversationId,
                                        String message) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("extra_from_message", true);

        // The list holds the conversation id at index 0 and the user id at index 1.
        ArrayList<String> messageInfo = new ArrayList<>();
        messageInfo.add(conversationId);
        messageInfo.add(parseUserId);

        Intent messengerIntent = new Intent(context, MessengerActivity.class);
        messengerIntent.putExtra("extra_conversation_ids", messageInfo);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(MessengerActivity.class);
        taskStackBuilder.addNextIntent(mainIntent);
        taskStackBuilder.addNextIntent(messengerIntent);

        // Adding an id only when it is absent keeps each conversation at a fixed index, and so at
        // a fixed id, across later messages.
        if (!conversationIds.contains(conversationId)) {
            conversationIds.add(conversationId);
        }
        int index = conversationIds.indexOf(conversationId);
        int notificationId = index + 2000;
        PendingIntent resultPendingIntent =
            taskStackBuilder.getPendingIntent(notificationId, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        // Message notifications never get a large icon; the body is the message text.
        NotificationCompat.Builder notificationBuilder = buildNotification(null, message);
        notificationBuilder.setContentIntent(resultPendingIntent);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
