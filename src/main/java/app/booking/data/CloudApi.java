/*
 * Wraps the app's Parse Cloud Code functions as static calls. Request methods pack their arguments
 * into a HashMap under the keys each server function reads and call the function named by an
 * ApiFunction constant, while the public parse and handle methods turn a raw reply into app
 * models. Calls take three routes: callFunctionInBackground with a FunctionCallback, a blocking
 * callFunction inside Bolts Task.callInBackground with a continuation on the UI thread, or
 * callFunctionInBackground chained to a continuation and an optional CancellationToken. Most parse
 * methods share one shape: a ParseException goes to the callback with a null value, otherwise Gson
 * writes the reply, made of maps and lists, to JSON and reads it back as the target class. The
 * class holds no fields; outside state comes from the signed-in ParseUser, app preferences, remote
 * config and the default EventBus.
 */
package app.booking.data;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import atone.asiantech.vn.atonelibrary.models.Payment;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.model.gson.Announcement;
import jp.co.calralix.sybetix.model.gson.Banner;
import jp.co.calralix.sybetix.model.gson.BaseResultModel;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.BookingPointDetail;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.model.gson.DialogModel;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.FollowList;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.NotificationCountModel;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;
import jp.co.calralix.sybetix.model.gson.PointRewardModel;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;
import jp.co.calralix.sybetix.model.gson.QuestionModel;
import jp.co.calralix.sybetix.model.gson.QuestionResultModel;
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.ReportTypeModel;
import jp.co.calralix.sybetix.model.gson.ReviewModel;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.co.calralix.sybetix.model.gson.StatisticsModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.WeekdayResultModel;
import jp.co.calralix.sybetix.model.gson.WeekdayResultParentModel;
import jp.sybetix.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.json.GsonConverter;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.AnalyticsTracker;
import app.util2.RemoteConfigManager;
import app.util2.DateHelper;
import app.util2.FileUtils;
import app.booking.Option;
import app.event.TabEventBus;
import app.event.PhoneEventBus;
import app.event.TextEventBus;
import app.event.AmountEventBus;
import app.event.TitleEventBus;
import app.parse.model.Image;
import app.parse.model.UserBankInfo;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.dialog.FirstBookmarkDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.parse.ParseCloud;
import kotlin.io.FilesKt;
import app.util.BindingAdapters;

/**
 * for Parse Cloud api.
 */
public class CloudApi {
    /**
     * Runs a NailPostTask in the background.
     */
    public static void submitBookingInBackground(final ArrayList allImages, final String comment, final ArrayList selectedNailIds,
                                                 final boolean isBookmark, final TempMenu tempMenu, final Continuation continuation) {
        // The arguments go to NailPostTask with isBookmark before selectedNailIds, the reverse of
        // this method's own parameter order, so keep that order when editing either signature.
        Callable bk = new NailPostTask(allImages, comment, isBookmark, selectedNailIds, tempMenu);

        // Bolts runs the task on its background executor and hands the finished task to
        // continuation on the UI thread whether it succeeded, failed or was cancelled, so
        // continuation must inspect the task's error itself; the null token means this call cannot
        // be cancelled.
        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * getUsersBookmarkingPost.
     *
     * @param postId   postID
     * @param page     page number
     * @param callback callback
     */
    public static void getUsersBookmarkingPost(String postId, int page, FunctionCallback<ArrayList<TopIxtetia>> callback) {
        // No buildBaseParams here, so no version key is sent; page goes as given, with no check
        // that it is positive.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("page", page);

        // The reply passes through ResultDispatchCallback before callback sees it, so callback
        // gets whatever that wrapper produces, not the raw server list.
        ParseCloud.callFunctionInBackground(ApiFunction.getUsersBookmarkPost.toString(), params, new ResultDispatchCallback(callback));
    }


    /**
     * Parses the first banner as a PromotionPopup.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception parse exception
     */
    public static void parsePromotionPopup(FunctionCallback callback, HashMap result, ParseException exception) {
        // Exactly one callback.done runs per call: the popup, (null, null) when banners is
        // missing, empty or starts with a null entry, or (null, exception) on failure. Only the
        // first banner is used; later ones are ignored.
        if (exception == null) {
            Gson converter = new Gson();
            // The reply map is read only after the exception check, and the banners value is cast
            // to ArrayList, so the server must send a list under that key whenever it sends one.
            ArrayList banners = (ArrayList) result.get("banners");
            if (banners != null && !banners.isEmpty()) {
                Object map = banners.get(0);
                if (map != null) {
                    // Passing HashMap.class tells Gson to write the entry as a JSON object;
                    // reading it as PromotionPopup keeps fields whose names match, drops unknown
                    // keys and leaves absent fields at their defaults.
                    PromotionPopup popup = converter.fromJson(converter.toJson(map, HashMap.class), PromotionPopup.class);
                    callback.done(popup, null);
                } else
                    callback.done(null, null);
            } else
                callback.done(null, null);
        } else
            callback.done(null, exception);
    }


    /**
     * RemindedCustomerBookingAutoCancel.
     */
    public static void remindBookingAutoCancel(final String bookingId, final FunctionCallback<Object> callback) {
        // The reply reaches callback as whatever object Parse decoded; no conversion happens here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        ParseCloud.callFunctionInBackground(ApiFunction.RemindedCustomerBookingAutoCancel.toString(), params, callback);
    }

    /**
     * CreateProfileForIxtetia.
     */
    public static void createIxtetiaProfile(String userId, FunctionCallback<Object> callback) {
        // userId is the only argument; the reply goes to callback unconverted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground(ApiFunction.CreateProfileForIxtetia.toString(), params, callback);
    }
      /**
     * getWardsOfProvince.
     *
     * @param provinceId provinceId
     * @param page       page number
     * @param limit      page limit
     * @param callback   callback function
     */
    public static void getWardsOfProvince(String provinceId, int page, int limit, FunctionCallback<ArrayList<ParseArea>> callback) {
        // The typed callback is handed straight to Parse, so no conversion to ParseArea happens in
        // this class; the elements are whatever Parse decodes from the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        params.put("page", page);
        params.put("limit", limit);

        ParseCloud.callFunctionInBackground(ApiFunction.GetWardsOfProvince.toString(), params, callback);
    }

      /** Contains conversion logic to create an ArrayList of PostDetail objects from the provided result. */
    public static void parsePostList(FunctionCallback callback, Object result, ParseException exception) {
      // Exactly one callback.done per call. On success the reply is expected to be a list of post
      // objects; an empty list yields an empty ArrayList, not null.
      if (exception != null) {
        callback.done(null, exception);
        return;
      }

      Gson converter = new Gson();
      // Gson round trip: toJson renders the Parse maps and lists as JSON text and fromJson maps
      // that text onto PostDetail fields, so a reply of two post maps becomes a two-element array.
      PostDetail[] postArray = converter.fromJson(converter.toJson(result), PostDetail[].class);
      // Arrays.asList returns a view that cannot grow or shrink, so the copy into a new ArrayList
      // lets callers add or remove posts.
      ArrayList<PostDetail> listPost = new ArrayList<>(Arrays.asList(postArray));

      callback.done(listPost, null);
    }

    /**
     * removePost.
     *
     * @param postId   postId
     * @param callback callback function
     */
    public static void removePost(String postId, FunctionCallback<Object> callback) {
        // postId is the only argument; callback receives the raw reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        ParseCloud.callFunctionInBackground(ApiFunction.removePost.toString(), params, callback);
    }


    /**
     * deleteCard.
     *
     * @param cardId       cardId.
     * @param continuation callback function
     */
    public static void deleteCard(String cardId, Continuation<Object, Void> continuation) {

        // The lambda runs on a background thread because ParseCloud.callFunction blocks until the
        // server answers; its return value becomes the task result and a thrown ParseException
        // becomes the task error.
        Callable<Object> bk = () -> {

            // buildBaseParams adds the version key before cardId goes in.
            HashMap<String, Object> params = buildBaseParams();
            params.put("cardId", cardId);

            return ParseCloud.callFunction(ApiFunction.DeleteCard.toString(), params);
        };

        // continueWith delivers the finished task to continuation on the UI thread in every
        // outcome, so continuation must check task.isFaulted before reading the result.
        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * getWeekdaysForProfile.
     *
     * @param callback callback function
     */
    public static void getWeekdaysForProfile(FunctionCallback<WeekdayResultParentModel> callback) {
        // An empty map: this call sends no arguments of its own.
        HashMap<String, Object> params = new HashMap<>();

        // ResultBridgeCallback sits between the raw reply and callback.
        ParseCloud.callFunctionInBackground(ApiFunction.getWeekdaysInProfileForIxtetiaV2.toString(), params, new ResultBridgeCallback(callback));
    }

    /**
     * Parses the questionnaire result.
     *
     * @param result    result holder
     * @param object    result
     * @param exception parse exception
     */
    public static void parseQuestionnaireResult(ResultLiveData result, Object object, ParseException exception) {
        // Reports into a ResultLiveData instead of a FunctionCallback: exactly one of setSuccess,
        // with the reply converted by GsonConverter into QuestionResultModel, or setError with the
        // ParseException runs.
        if (exception == null) {
            result.setSuccess((QuestionResultModel) GsonConverter.fromJson(object, QuestionResultModel.class));
        } else
            result.setError(exception);
    }


    /**
     * renewSession.
     */
    public static void renewSession(FunctionCallback<Boolean> callback) {
        ApiFunction.renewSession.toString();
        // No arguments are sent; the reply reaches the Boolean callback through
        // ObjectCallbackForwarder.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.renewSession.toString(), params, new ObjectCallbackForwarder(callback));

    }

    /**
     * finishBooking.
     *
     * @param bookingId    bookingId
     * @param status       status
     * @param reason       reason
     * @param memo         memo
     * @param message      message
     * @param continuation callback function
     */
    @Deprecated
    public static void finishBooking(String bookingId, String status, String reason, String memo, String message, Continuation<Object, Void> continuation) {
        // Seeded with buildBaseParams, so the version key goes along. bookingId and status are
        // always put, even when null.
        Callable<Object> bk = () -> {
            HashMap<String, Object> params = buildBaseParams();
            params.put("bookingId", bookingId);
            params.put("status", status);
            // TextUtils.isEmpty treats null and "" alike, so either leaves reason, memo or message
            // out of the request instead of sending an empty value.
            if (!TextUtils.isEmpty(reason))
                params.put("reason", reason);
            if (!TextUtils.isEmpty(memo))
                params.put("memo", memo);
            if (!TextUtils.isEmpty(message))
                params.put("message", message);

            // Same server function as finishBookingWithPrice; the two differ in which keys they
            // send and in that this one carries the version key.
            return ParseCloud.callFunction(ApiFunction.FinishBooking.toString(), params);
        };

        // continuation runs on the UI thread with the finished task; this call cannot be
        // cancelled.
        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * hasFollowed.
     *
     * @param followerId followerID
     * @param callback   callback function
     */
    public static void hasFollowed(String followerId, FunctionCallback<Boolean> callback) {
        // followerId is the only argument; the Boolean reply reaches callback unconverted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("followerId", followerId);

        ParseCloud.callFunctionInBackground(ApiFunction.HasFollowed.toString(), params, callback);
    }

  /** Fetches a list of questionnaires from the server based on the given role. */
  public static kotlin.Unit fetchQuestionnaireByRole(HashMap hashMap, ResultLiveData result) {
    // Update status to loading
    result.setLoading(0);

    // setLoading(0) runs before the request so observers see loading before any reply can land;
    // TypedResultCallback then reports the outcome into the same result object.
    ParseCloud.callFunctionInBackground(
        ApiFunction.getQuestionnaireByRole.toString(),
        hashMap,
        new TypedResultCallback(result));
    // The declared kotlin.Unit return is met with null; callers should ignore the returned value.
    return null;
  }

    /**
     * ReportUser.
     *
     * @param reportedUserId reportedUserId
     * @param typeId         typeId
     * @param reason         reason
     * @param imageToReport  imageToReport
     * @param callback       callback function
     */
    public static void reportUser(String reportedUserId, String typeId, String reason, String imageToReport, FunctionCallback<Boolean> callback) {
        // The reported user goes out under userId and the type id under type; both, and reason,
        // are put even when null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", reportedUserId);
        params.put("type", typeId);
        params.put("reason", reason);
        // imageId is added only for a non-empty imageToReport, so reports without an image omit
        // the key.
        if (!TextUtils.isEmpty(imageToReport))
            params.put("imageId", imageToReport);

        // ObjectResultCallback turns the reply into what the Boolean callback receives.
        ParseCloud.callFunctionInBackground(ApiFunction.reportUser.toString(), params, new ObjectResultCallback(callback));
    }

    /**
     * finishBooking with an additional price.
     *
     * @param bookingId           bookingId
     * @param status              status
     * @param memo                memo
     * @param isLated             isLated
     * @param additionalPrice     additionalPrice
     * @param memoAdditionalPrice memoAdditionalPrice
     * @param continuation        callback function
     */
    public static void finishBookingWithPrice(String bookingId, String status, String memo, boolean isLated, String additionalPrice, String memoAdditionalPrice, Continuation<Object, Void> continuation) {
        // This map is not seeded with buildBaseParams, so unlike finishBooking no version key is
        // sent.
        Callable<Object> bk = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("bookingId", bookingId);
                params.put("status", status);
                if (!TextUtils.isEmpty(memo))
                    params.put("memo", memo);

                // isLated is always sent as a boolean; the two price strings below appear only
                // when non-empty, and additionalPrice goes as the String it arrives as.
                params.put("isLated", isLated);
                if (!TextUtils.isEmpty(additionalPrice))
                    params.put("additionalPrice", additionalPrice);
                if (!TextUtils.isEmpty(memoAdditionalPrice))
                    params.put("memoAdditionalPrice", memoAdditionalPrice);

                return ParseCloud.callFunction(ApiFunction.FinishBooking.toString(), params);
            }
        };
        // The blocking call runs off the UI thread and its reply or error reaches continuation on
        // the UI thread.
        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * getMyFollowerPosts
     *
     * @param callback callback function
     */
    public static void getMyFollowerPosts(FunctionCallback<HashMap<String, Object>> callback) {
        // Always asks for page 1 with limit 1, so the request covers only the first item of the
        // first page; callers that need a full list must page elsewhere.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 1);

        // The raw reply map reaches callback unconverted.
        ParseCloud.callFunctionInBackground(ApiFunction.GetMyFollowerPostsV2.toString(), params, callback);
    }

    /**
     * getMyFollowerPosts.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception parse exception
     */
    public static void parsePostListForFollowers(FunctionCallback callback, Object result, ParseException exception) {
        // Same conversion as parsePostList: one callback.done per call, and an empty list of posts
        // yields an empty ArrayList.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        // A new Gson per call; nothing is cached between calls.
        Gson converter = new Gson();
        PostDetail[] postArray = converter.fromJson(converter.toJson(result), PostDetail[].class);
        ArrayList<PostDetail> listPost = new ArrayList<>(Arrays.asList(postArray));

        callback.done(listPost, null);
    }

    /*
        Builds the parameters of a booking request and calls RequestBooking.
    */
    public static Object requestBooking(String ixtetiaId,
                                        String bookingDate,
                                        int slot,
                                        ArrayList bookingMenus,
                                        String cardTokenId,
                                        String fullName, String phoneNumber, String phonetic,
                                        String paymentMethod,
                                        String atoneId, Payment payment, String atoneToken,
                                        String couponId, long usePoint, ConfigOptions.CancelPolicyType cancelPolicy,
                                        long lastUpdatedAt, String chargeId, String paidId) throws ParseException {
        // Blocks the calling thread, since it may make two synchronous cloud calls;
        // createBookingRequest runs it inside a background task for that reason. A ParseException
        // from the final call propagates to the caller.
        HashMap<String, Object> params = buildBaseParams();

        params.put("ixtetiaId", ixtetiaId);
        params.put("bookingDate", bookingDate);
        params.put("slot", slot);
        // AppUtils.toMenuOptionMaps turns the menu entries into the list sent as menuBookings.
        params.put("menuBookings", AppUtils.toMenuOptionMaps(bookingMenus));

        // The card token goes under cardId, and only when non-empty.
        if (!TextUtils.isEmpty(cardTokenId))
            params.put("cardId", cardTokenId);

        // fullName, phone and phonetic are put even when null.
        params.put("fullName", fullName);
        params.put("phone", phoneNumber);
        params.put("phonetic", phonetic);

        // These three keys go only when paymentMethod equals "ATONE"; TextUtils.equals returns
        // false for a null method, so null skips them. atoneMerchant, the payment's shop
        // transaction number, is left out when payment is null, while atoneId and atoneToken go in
        // even when null.
        if (TextUtils.equals(paymentMethod, "ATONE")) {
            params.put("atoneId", atoneId);
            if (payment != null)
                params.put("atoneMerchant", payment.getShopTransactionNo());
            params.put("atoneToken", atoneToken);
        }

        // couponId is checked only for null, so an empty string is still sent; point is sent only
        // above zero, so 0 or a negative count omits it.
        if (couponId != null)
            params.put("couponId", couponId);
        if (usePoint > 0)
            params.put("point", usePoint);
        // The cancel policy goes by its getName() value, not as an object.
        if (cancelPolicy != null)
            params.put("cancelPolicy", cancelPolicy.getName());

        // lastUpdatedAt is epoch milliseconds; it becomes a Date, is formatted with date, time to
        // the millisecond and a literal Z, and is sent as latestMenuChangeMoment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastUpdatedAt);
        String latestMenuChangeMoment = DateHelper.formatUtcDate(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        params.put("latestMenuChangeMoment", latestMenuChangeMoment);

        // A null paymentMethod sends no paymentMethod key. For "ONLINE" a second blocking call to
        // GetCardPaymentProvider supplies the provider to send instead; any exception there, such
        // as a failed call, a reply that is not a map or a provider that is not a String, falls
        // back to "ONLINE" so the booking request still goes out.
        if (paymentMethod != null) {
            if ("ONLINE".equals(paymentMethod)) {
                try {
                    // get payment provider
                    HashMap<String, Object> paymentInfo = (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.GetCardPaymentProvider.toString(), buildBaseParams());
                    // A reply map without provider puts null under paymentMethod; only exceptions
                    // trigger the fallback.
                    params.put("paymentMethod", (String) paymentInfo.get("provider"));
                } catch (Exception e) {
                    // fall back to ONLINE
                    params.put("paymentMethod", "ONLINE");
                }
            } else
                params.put("paymentMethod", paymentMethod);
        }
        // chargeId is sent only when non-null and non-empty.
        if (chargeId != null && !chargeId.isEmpty())
            params.put("chargeId", chargeId);

        // paidId goes out under paypayOrderId, only when non-null and non-empty.
        if (paidId != null && !paidId.isEmpty())
            params.put("paypayOrderId", paidId);

        String paramsLog = "RequestBooking params " + params;

        // The RequestBooking reply is returned as is; its type depends on the server.
        return ParseCloud.callFunction(ApiFunction.RequestBooking.toString(), params);
    }

    /**
     * createBookingRequest.
     *
     * @param atoneId          atoneId
     * @param payment          payment
     * @param token            atoneToken
     * @param ixtetiaId        ixtetiaId
     * @param bookingDate      bookingDate
     * @param slot             slot
     * @param bookingMenus     menu
     * @param cardTokenId      cardTokenId
     * @param fullName         customerName
     * @param phoneNumber      phoneNumber
     * @param phonetic         phonetic
     * @param couponId         couponId
     * @param cancelPolicy     cancelPolicy
     * @param usePoint         usePoint
     * @param lastUpdatedAt    lastUpdatedAt
     * @param paymentMethod    paymentMethod
     * @param paidId           PayPay order id
     * @param chargeId         chargeId
     * @param continuation     callback function
     */
    public static void createBookingRequest(final String atoneId, final Payment payment, final String token,
                                            final String ixtetiaId, final String bookingDate, final int slot,
                                            final ArrayList<MenuHistoryEntry> bookingMenus,
                                            final String cardTokenId, final String fullName, final String phoneNumber, final String phonetic,
                                            final String couponId, final ConfigOptions.CancelPolicyType cancelPolicy,
                                            final long usePoint, final long lastUpdatedAt, final String paymentMethod,
                                            final String paidId, final String chargeId, final Continuation<Object, Void> continuation) {
        // Defers to requestBooking inside the lambda so its blocking calls, including the provider
        // lookup for "ONLINE", run off the UI thread. The argument order differs from this
        // method's: requestBooking takes paymentMethod before the atone values and chargeId before
        // paidId.
        Callable<Object> bk = () -> {

            return requestBooking(
                    ixtetiaId, bookingDate, slot, bookingMenus, cardTokenId, fullName, phoneNumber, phonetic
                    , paymentMethod, atoneId, payment, token, couponId, usePoint, cancelPolicy, lastUpdatedAt, chargeId, paidId
            );
        };

        // A ParseException thrown by requestBooking arrives as the task's error in continuation,
        // on the UI thread.
        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * followUser.
     *
     * @param followerId followerID
     * @param callback   callback function
     */
    public static void followUser(String followerId, FunctionCallback<Object> callback) {
        // The time is read before the request starts and handed to TimedCallbackAdapter together
        // with callback.
        long currentTime = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        params.put("followerId", followerId);
        ParseCloud.callFunctionInBackground(ApiFunction.followUser.toString(), params, new TimedCallbackAdapter(callback, currentTime));
    }

    /*
     Init data of a newly created user by role and email.
    */
    public static Task<Boolean> initDataUserByRole(String fullName, String phonetic) {
        // Returns the Task instead of taking a continuation, so the caller picks the thread and
        // chaining. The parameter named fullName is sent as role and phonetic as email, so callers
        // pass the role first and the email second.
        return Task.callInBackground(() -> {
            HashMap<String, Object> params = buildBaseParams();
            params.put("role", fullName);
            params.put("email", phonetic);

            HashMap<String, Object> result = (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.InitDataUserByRole.toString(), params);
            // The task result is the reply's success entry; a reply without it yields null, and a
            // reply that is not a map fails the task with a ClassCastException.
            return (Boolean) result.get("success");
        });
    }

  /**
   * getRecommendPromotion.
   *
   * @param callback  callback function
   * @param obj       RecommendPromotion model
   * @param exception parse exception
   */
  public static void parseRecommendPromotion(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call: (null, exception) on failure, else the reply read as a single
    // RecommendPromotion.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }
    Gson converter = new Gson();
    // A Gson round trip maps the reply's keys onto RecommendPromotion fields; missing keys keep
    // field defaults.
    RecommendPromotion recommendPromotion = converter.fromJson(converter.toJson(obj), RecommendPromotion.class);
    callback.done(recommendPromotion, null);
  }

    /**
     * ResendVerifyEmail.
     *
     * @param callback callback function
     */
    public static void resendVerifyEmail(FunctionCallback<Object> callback) {
        // No arguments; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.ResendVerifyEmail.toString(), params, callback);
    }

    /*
        getAvailableTimesByDay
     */
    public static void getAvailableTimesByDay(String ixtetiaId, String startDate, ArrayList<MenuHistoryEntry> bookingMenus, Number numberOfDays,
                                              FunctionCallback<ArrayList<HashMap<String, Object>>> callback) {
        // Seeded with buildBaseParams; ixtetiaId goes out under userId.
        HashMap<String, Object> params = buildBaseParams();
        params.put("userId", ixtetiaId);
        params.put("startDate", startDate);
        params.put("menuBookings", AppUtils.toMenuOptionMaps(bookingMenus));
        // numberOfDays accepts any Number and is narrowed with intValue, so 7.9 is sent as 7.
        params.put("numberOfDays", numberOfDays.intValue());

        // ListCallbackAdapter sits between the raw reply and callback.
        ParseCloud.callFunctionInBackground(ApiFunction.GetAvailableTimesByDay.toString(), params, new ListCallbackAdapter(callback));
    }

    /**
     * initPaymentPayPay.
     *
     * @param menusId       menu ids
     * @param customerId    customerId
     * @param ixtetiaId     ixtetiaId
     * @param selectedSlot  slot
     * @param usePoint      usePoint
     * @param couponCode    couponCode
     * @param customerPrice customerPrice
     * @param callback      callback function
     */
    public static void initPaymentPayPay(ArrayList<String> menusId, String customerId, String ixtetiaId, String selectedSlot, long usePoint, String couponCode, long customerPrice, FunctionCallback<PayPayResponse> callback) {

        // Seeded with buildBaseParams. menuIds, customerId, ixtetiaId and the slot String are
        // always put, even when null.
        HashMap<String, Object> params = buildBaseParams();
        params.put("menuIds", menusId);
        params.put("customerId", customerId);
        params.put("ixtetiaId", ixtetiaId);
        params.put("slot", selectedSlot);
        // point goes only above zero and couponCode only when non-null and non-empty;
        // customerPrice is always sent.
        if (usePoint > 0)
            params.put("point", usePoint);
        if (couponCode != null && !couponCode.isEmpty())
            params.put("couponCode", couponCode);
        params.put("customerPrice", customerPrice);
        String paramsLog = "initPaymentPayPay" + params;

        // PayPayResponseCallback turns the reply into what callback receives.
        ParseCloud.callFunctionInBackground(ApiFunction.InitPaymentPayPay.toString(), params, new PayPayResponseCallback(callback));

    }

  /**
   * getReportTypesByRole.
   *
   * @param callback  callback function
   * @param obj       result
   * @param exception parse exception
   */
  public static void parseReportTypes(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; on success the reply becomes an ArrayList of ReportTypeModel,
    // empty for an empty list.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    ReportTypeModel[] reportTypeModels = converter.fromJson(converter.toJson(obj), ReportTypeModel[].class);

    // The copy turns the view from Arrays.asList, which cannot grow or shrink, into a list callers
    // can change.
    ArrayList<ReportTypeModel> resultList = new ArrayList<>(Arrays.asList(reportTypeModels));

    callback.done(resultList, null);
  }

/**
   * resetFavoriteUnreadByUser.
   *
   * @param callback callback function
   */
  public static void resetFavoriteUnread(FunctionCallback<Object> callback) {
    // No arguments; the raw reply reaches callback.
    HashMap<String, Object> params = new HashMap<>();

    ParseCloud.callFunctionInBackground(
        ApiFunction.resetFavoriteUnreadByUserV2.toString(), params, callback);
  }

    /**
     * getAvailableTimesByDayChange
     *
     * @param bookingId    bookingId
     * @param startDate    startDate
     * @param continuation callback function
     */
    public static void getAvailableTimesByDayChange(String bookingId, String startDate, Continuation<Object, Void> continuation) {
        // No buildBaseParams here; bookingId and startDate are the only arguments.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        params.put("startDate", startDate);

        // callFunctionInBackground already returns a Task, so there is no Task.callInBackground
        // here; the continuation runs on the UI thread with no cancellation token.
        ParseCloud.callFunctionInBackground(ApiFunction.getAvailableTimesByDayChange.toString(), params)
                .continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }


    /**
     * IsCompletedBankInfo.
     *
     * @param callback callback function
     */
    public static void isBankInfoCompleted(FunctionCallback<Boolean> callback) {
      // With no signed-in user the method returns at once and callback is never called, so callers
      // must not wait on it in that state.
      if (ParseUser.getCurrentUser() == null) return;

        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.IsCompletedBankInfo.toString(), params, callback);
    }

  /**
   * Parses a BookingInfoModel.
   *
   * @param callback  callback function
   * @param obj       result
   * @param exception parse exception
   */
  public static void parseBookingInfo(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; on success the reply becomes one BookingInfoModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    BookingInfoModel bookingInfoModel = converter.fromJson(converter.toJson(obj), BookingInfoModel.class);

    callback.done(bookingInfoModel, null);
  }

    /**
     * ResetReservationUnreadByUser.
     *
     * @param callback callback function
     */
    public static void resetReservationUnread(FunctionCallback<Object> callback) {
        // No arguments; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.ResetReservationUnreadByUser.toString(), params, callback);
    }

    /**
     * Ixtetia get bankinfo from Parse Cloud.
     *
     * @param callback callback function
     */
    public static void getBankInfoOfIxtetia(FunctionCallback<UserBankInfo> callback) {
        // The callback is typed for UserBankInfo but is handed straight to Parse, so no conversion
        // happens in this class.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.GetBankInforOfIxtetia.toString(), params, callback);
    }

    /**
     * Parses the ixtetia search result.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception parse exception
     */
    public static void parseSearchIxtetiaResult(FunctionCallback callback, HashMap result, ParseException exception) {
        // On success builds a map with users and recommendations as SearchIxtetiaItem lists and
        // recommendationStep as an int, each entry converted one at a time by a Gson round trip.
        if (exception == null) {
            // users is read without a null check, so a successful reply must carry a users list;
            // recommendations, below, may be absent.
            ArrayList users = (ArrayList) result.get("users");
            Gson converter = new Gson();
            ArrayList<SearchIxtetiaItem> searchIxtetiaItems = new ArrayList<SearchIxtetiaItem>();
            for (HashMap item : (ArrayList<HashMap>) users) {
                searchIxtetiaItems.add(converter.fromJson(converter.toJson(item), SearchIxtetiaItem.class));
            }

            // A missing recommendations key yields an empty list.
            ArrayList recommendations = (ArrayList) result.get("recommendations");
            ArrayList<SearchIxtetiaItem> searchRecommendationItems = new ArrayList<SearchIxtetiaItem>();
            if (recommendations != null) {
                for (HashMap item : (ArrayList<HashMap>) recommendations) {
                    searchRecommendationItems.add(converter.fromJson(converter.toJson(item), SearchIxtetiaItem.class));
                }
            }

            // recommendationStep defaults to 0 when absent; when present it is cast to Integer, so
            // it must arrive as a whole number that Parse decodes as Integer.
            int recommendationStep = 0;
            if (result.get("recommendationStep") != null) {
                recommendationStep = (Integer) result.get("recommendationStep");
            }

            // The map always holds all three keys, so callers need no null checks for
            // recommendations or recommendationStep.
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("users", searchIxtetiaItems);
            resultMap.put("recommendations", searchRecommendationItems);
            resultMap.put("recommendationStep", recommendationStep);
            callback.done(resultMap, null);
        } else
            callback.done(null, exception);
    }

  /**
   * Parses a booking list.
   *
   * @param callback  callback function
   * @param obj       result
   * @param exception parse exception
   */
  public static void parseBookingList(
      FunctionCallback callback, Object obj, ParseException exception) {
      // One callback.done per call; on success the reply becomes an ArrayList of BookingModel,
      // empty for an empty list.
      if (exception != null) {
          callback.done(null, exception);
          return;
      }

    Gson converter = new Gson();
    BookingModel[] bookingModels = converter.fromJson(converter.toJson(obj), BookingModel[].class);

      ArrayList<BookingModel> resultList = new ArrayList<>(Arrays.asList(bookingModels));

    callback.done(resultList, null);
  }

    /**
     * saveUserSetting.
     *
     * @param configName  : key of setting
     * @param configValue : value of setting
     * @param callback    callback function
     */
    public static void saveUserSetting(final String configName,
                                       final boolean configValue,
                                       final FunctionCallback<Boolean> callback) {
        // configValue is a boolean, so this only stores on or off settings; ForwardingCallbackB
        // relays the reply to callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        params.put("configValue", configValue);
        ParseCloud.callFunctionInBackground(ApiFunction.saveUserSetting.toString(), params, new ForwardingCallbackB(callback));
    }

    /**
     * getBookingPointDetail.
     *
     * @param bookingPrice : amount of booking
     * @param point        : number of point will use
     * @param callback     callback function
     */
    public static void getBookingPointDetail(final int bookingPrice, final int point,
                                             final FunctionCallback<BookingPointDetail> callback) {
        // Both amounts go as ints; CallbackDispatch turns the reply into what callback receives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingPrice", bookingPrice);
        params.put("point", point);
        ParseCloud.callFunctionInBackground(ApiFunction.getBookingPointDetail.toString(), params, new CallbackDispatch(callback));
    }

    /**
     * Parses a booking list.
     *
     * @param callback  callback function
     * @param obj       result
     * @param exception parse exception
     */
  public static void parseBookingModels(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    BookingModel[] bookingModels = converter.fromJson(converter.toJson(obj), BookingModel[].class);
    ArrayList<BookingModel> resultList = new ArrayList<>(Arrays.asList(bookingModels));

    callback.done(resultList, null);
  }

  /**
   * SaveUserRegister.
   *
   * @param mail : email
   * @param instagramId : instagramId
   * @param userId : userId
   * @param address : prefecture
   * @param callback : callback function
   */
  public static void saveUserRegister(
      String mail, String instagramId, String userId, String address, FunctionCallback<Object> callback) {
      // email is always put; instagramId, userId and address only when non-empty, address under
      // the key prefecture.
      HashMap<String, Object> params = new HashMap<>();
      params.put("email", mail);
    if (!TextUtils.isEmpty(instagramId)) params.put("instagramId", instagramId);
    if (!TextUtils.isEmpty(userId)) params.put("userId", userId);
    if (!TextUtils.isEmpty(address)) params.put("prefecture", address);
    ParseCloud.callFunctionInBackground(ApiFunction.SaveUserRegister.toString(), params, callback);
  }

  /**
   * loadCardList
   *
   * @param continuation callback function
   */
  public static void loadCardList(Continuation<ArrayList<CreditCard2>, Void> continuation) {
    // loadCards blocks on a cloud call, so it runs as a background task; the card list, or the
    // ParseException it throws, reaches continuation on the UI thread.
    Task.callInBackground(CloudApi::loadCards)
        .continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
  }

  /** Handles the bookmark result and shows the reward point toast. */
  public static void handleBookmarkResult(
      Activity activity, FunctionCallback callback, HashMap result, ParseException exception) {
    // On error only callback runs: no dialog and no toast.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    // show dialog when first bookmark
    if (!AppPreferences.getBooleanOrFalse("FIRST_BOOKMARKED")
        && activity != null
        && activity instanceof FragmentActivity) {
      // Only non-Ixtetia users see the dialog. The flag is written before the dialog is shown, so
      // it appears once while the stored flag lasts; for an Ixtetia user the flag stays false and
      // the check repeats on each bookmark.
      if (AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia) {
        AppPreferences.putBoolean2("FIRST_BOOKMARKED", true);
        FirstBookmarkDialog.show(((FragmentActivity) activity).getSupportFragmentManager());
      }
    }

    // Process result
    Boolean isBookmarked = (Boolean) result.get("status");
    // rewardPoint may be absent, giving null and no toast. callback hears the bookmark state
    // before the toast is built.
    Integer luckyPointCount = (Integer) result.get("rewardPoint");
    callback.done(isBookmarked, null);

    if (luckyPointCount != null && luckyPointCount > 0) {
      // The toast view is inflated with the application context, not the activity, so it does not
      // depend on the activity still being alive.
      LayoutInflater layoutInflater =
          LayoutInflater.from(SybetixApplication.getAppContext());

      // no parent view for the toast layout
      View layout =
          layoutInflater.inflate(
              R.layout.toast_got_lucky_point,
              null);

      // messageTxt is the text view inside toast_got_lucky_point that shows the point count.
      TextView msg = layout.findViewById(R.id.messageTxt);
      // A count of exactly 1 picks the singular string; 2 or more pick the plural one. Both
      // receive the count as text, so 3 fills msg_got_multi_point with "3".
      if (luckyPointCount == 1) {
        msg.setText(
            layout.getResources()
                .getString(
                    R.string.msg_got_a_point, String.valueOf(luckyPointCount)));
      } else {
        msg.setText(
            layout.getResources()
                .getString(
                    R.string.msg_got_multi_point, String.valueOf(luckyPointCount)));
      }
      // A Toast with a custom view set through setView, shown for the long duration.
      Toast toast = new Toast(SybetixApplication.getAppContext());
      toast.setView(layout);
      toast.setDuration(Toast.LENGTH_LONG);
      toast.show();
    }
  }

  /**
   * getStatistics.
   *
   * @param exception parse exception
   */
  public static void parseStatistics(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; on success the reply becomes one StatisticsModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    StatisticsModel statisticsModel = converter.fromJson(converter.toJson(obj), StatisticsModel.class);

    callback.done(statisticsModel, null);
  }

    /**
     * searchBankBranches.
     *
     * @param bankId       bankId
     * @param keyword      keyword
     * @param continuation continuation
     */
    public static void searchBankBranches(String bankId, String keyword, int page, int limit, Continuation<Object, Void> continuation, CancellationToken cancellation) {
        // bankId, keyword and paging go as given, with no version key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankId", bankId);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);

        // If cancellation is requested before the Parse task finishes, Bolts cancels the
        // continuation task and continuation is not called, so a newer search can keep an older
        // one's reply from being seen.
        ParseCloud.callFunctionInBackground(ApiFunction.SearchBankBranchs.toString(), params).continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * getChangeDateNotAvailableTime.
     *
     * @param bookingId bookingId
     * @param callback  callback function
     */
    public static void getChangeDateNotAvailableTime(String bookingId, FunctionCallback<ChangeDateAvailableModel> callback) {
        // bookingId is the only argument; MapCallbackForwarder2 sits between the reply and
        // callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);

        ParseCloud.callFunctionInBackground(ApiFunction.getChangeDateNotAvailableTime.toString(), params, new MapCallbackForwarder2(callback));
    }

  /**
   * Passes a Boolean result.
   *
   * @param callback  callback function
   * @param obj       result
   * @param exception parse exception
   */
  public static void parseBooleanResult(
      FunctionCallback callback, Object obj, ParseException exception) {
    // The reply is cast to Boolean; a null reply passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) obj, null);
  }

  /**
   * Reads the reply through a TypeToken for the full ArrayList type because generic types are
   * erased at run time; with only ArrayList.class, Gson would build maps instead of model
   * elements.
   */
  public static void parseReviews(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Type type = new com.google.gson.reflect.TypeToken<ArrayList<ReviewModel>>() {}.getType();

    Gson converter = new Gson();
    ArrayList<ReviewModel> reviewModels =
        (ArrayList<ReviewModel>) converter.fromJson(converter.toJson(object), type);

    callback.done(reviewModels, null);
  }

    /**
     * searchBookingHistoryByKeyword.
     *
     * @param type     type
     * @param keyword  keyword
     * @param limit    limit
     * @param page     page
     * @param cancellation cancellation
     * @param callback callback function
     */
    public static void searchBookingHistoryByKeyword(
            String type, String keyword, int limit, int page, CancellationToken cancellation, FunctionCallback<ArrayList<BookingModel>> callback) {
        // type, keyword, limit and page always go; no version key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("limit", limit);
        params.put("page", page);

        // toCallback turns the finished task into one ResultRelayCallback.done call on the UI
        // thread; if cancellation is requested first, no call is made.
        ParseCloud.callFunctionInBackground(ApiFunction.searchBookingHistoryByKeyword.toString(), params)
                .continueWith(toCallback(new ResultRelayCallback(callback)), Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * getDateNotAvailableTime.
     *
     * @param ixtetiaId ixtetiaId
     * @param callback  callback function
     */
    public static void getDateNotAvailableTime(String ixtetiaId, ArrayList<MenuHistoryEntry> bookingMenus, FunctionCallback<ChangeDateAvailableModel> callback) {
        // Seeded with buildBaseParams, unlike getChangeDateNotAvailableTime; ixtetiaId goes out
        // under userId with the menu entries from toMenuOptionMaps.
        HashMap<String, Object> params = buildBaseParams();
        params.put("userId", ixtetiaId);
        params.put("menuBookings", AppUtils.toMenuOptionMaps(bookingMenus));

        ParseCloud.callFunctionInBackground(ApiFunction.getDateNotAvailableTimeV2.toString(), params, new ChangeDateWeekdaysCallback(callback));
    }

  /**
   * Passes a Boolean result.
   *
   * @param callback callback function
   * @param obj result
   * @param exception parse exception
   */
  public static void parseBooleanResponse(
      FunctionCallback callback, Object obj, ParseException exception) {
    // The reply is cast to Boolean; null passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) obj, null);
  }

  /**
   * Reads the reply as one ConfigOptions.CancelPolicyType; requestBooking later sends such a value
   * by its getName().
   */
  public static void parseCancelPolicy(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();

    ConfigOptions.CancelPolicyType cancelPolicyType =
        converter.fromJson(converter.toJson(object), ConfigOptions.CancelPolicyType.class);
    callback.done(cancelPolicyType, null);
  }

  /**
   * searchLocationByPostalCode.
   *
   * @param postalCode postalCode
   * @param continuation continuation
   */
  public static void searchByPostalCode(
      String postalCode, CancellationToken cancellation, Continuation<Object, Void> continuation) {
    // postalCode is the only argument; the reply reaches continuation on the UI thread unless
    // cancellation is requested first.
    HashMap<String, Object> params = new HashMap<>();
    params.put("postalCode", postalCode);

    ParseCloud.callFunctionInBackground(ApiFunction.SearchByPostalCode.toString(), params)
        .continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
  }

    /**
     * GetDeepLinkToShare.
     *
     * @param userId   userId.
     * @param callback callback function
     */
    public static void getDeepLinkToShare(String userId, FunctionCallback<String> callback) {
        // The reply reaches the String callback unconverted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground(ApiFunction.GetDeepLinkToShare.toString(), params, callback);
    }

  /**
   * Bridges a Boolean reply into a ResultLiveData: exactly one of setSuccess or setError runs, and
   * a null Boolean without an error still counts as success.
   */
  public static void handleBooleanResult(
      ResultLiveData result, Boolean aBoolean, ParseException exception) {
    if (exception == null) {
      result.setSuccess(aBoolean);
    } else {
      result.setError(exception);
    }
  }

  /**
   * getUserInfo.
   *
   * @param callback  callback function
   * @param result    result
   * @param exception parse exception
   */
  public static void parseCustomerModel(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // One callback.done per call. Only the reply's user entry is converted; other keys are
    // dropped.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    // A missing user entry makes toJson emit null, so fromJson returns null and callback gets
    // (null, null).
    CustomerModel customerModel =
        converter.fromJson(converter.toJson(result.get("user")), CustomerModel.class);

    callback.done(customerModel, null);
  }

    /**
     * searchIxtetiaByAreas.
     *
     * @param hasRecommendPaging   hasRecommendPaging
     * @param recommendationPage   recommendationPage
     * @param recommendationLimit  recommendationLimit
     * @param page                 page
     * @param limit                limit
     * @param sortType             sortType
     * @param areas                areas
     * @param stationList          stationList
     * @param dates                dates
     * @param cancellationToken    cancellationToken
     * @param getAllRecommendSlots getAllRecommendSlots
     * @param continuation         callback function
     */

  public static void searchIxtetiaByAreas(
      boolean hasRecommendPaging,
      int recommendationPage,
      int recommendationLimit,
      int page,
      int limit,
      int sortType,
      ArrayList<String> areas,
      ArrayList<String> stationList,
      @NonNull ArrayList<String> dates,
      CancellationToken cancellationToken,
      boolean getAllRecommendSlots,
      Continuation<Object, Void> continuation) {

    // sortType 1 maps to RANKING, 2 to UPCOMING and any other value, 0 and negatives included, to
    // RECOMMEND.
    String sortBy;
    if (sortType == 1) sortBy = "RANKING";
    else if (sortType == 2) sortBy = "UPCOMING";
    else sortBy = "RECOMMEND";

    // Seeded with buildBaseParams, so the version key goes along with the search.
    HashMap<String, Object> params = buildBaseParams();

    params.put("page", page);
    params.put("limit", limit);
    params.put("sortBy", sortBy);
    // areas and stationList must be non-null because isEmpty is called on them; an empty list
    // leaves its key out.
    if (!areas.isEmpty()) params.put("areas", areas);

    if (!stationList.isEmpty()) params.put("stationList", stationList);

    // dates is marked NonNull; an empty list sends no dates key.
    if (!dates.isEmpty()) {
      params.put("dates", dates);
    }

    // Recommendation IXTETIA
    if (TextUtils.equals(sortBy, "RECOMMEND") || TextUtils.equals(sortBy, "UPCOMING")) {
      // Recommendations are asked for with RECOMMEND and UPCOMING, not RANKING. recommPaging is a
      // nested map sent only with hasRecommendPaging: sortType 2 with paging 3 and 10 adds
      // recommIncluded true and recommPaging {page 3, limit 10}.
      params.put("recommIncluded", true);

      if (hasRecommendPaging) {
        HashMap<String, Object> recommendParams = new HashMap<>();
        recommendParams.put("page", recommendationPage);
        recommendParams.put("limit", recommendationLimit);
        params.put("recommPaging", recommendParams);
      }
    }

    // abPattern is read from remote config at call time, so two identical searches can send
    // different values if the config changes between them.
    params.put("abPattern", RemoteConfigManager.getInstance().getSortIxtetiaType());

    // getAllRecommendSlots is always sent, true or false.
    params.put("getAllRecommendSlots", getAllRecommendSlots);

    // The reply reaches continuation on the UI thread; requesting cancellation on
    // cancellationToken first suppresses it.
    ParseCloud.callFunctionInBackground(ApiFunction.SearchIxtetiaByAreas.toString(), params)
        .continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellationToken);
  }


    /**
     * getDetailPostV4.
     *
     * @param postId   postId.
     * @param callback callback function
     */
    public static void getPostDetail(String postId, FunctionCallback<PostDetail> callback) {
        // Converts inline: on error callback gets (null, exception), otherwise the reply read as
        // one PostDetail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        ParseCloud.callFunctionInBackground(ApiFunction.getDetailPostV4.toString(), params, new FunctionCallback<Object>() {
            @Override
            public void done(Object object, ParseException exception) {
                if (exception != null) {
                    callback.done(null, exception);
                    return;
                }

                Gson converter = new Gson();
                PostDetail post = converter.fromJson(converter.toJson(object), PostDetail.class);

                callback.done(post, null);
            }
        });
    }

  /**
   * params is built by the caller and sent as is; loading is set before the request and
   * BooleanCallbackForwarder later reports into the same result. The returned null is not meant to
   * be used.
   */
  public static kotlin.Unit changePaymentMethod(HashMap params, ResultLiveData result) {
    result.setLoading(0);
    ParseCloud.callFunctionInBackground(
        ApiFunction.ChangePaymentMethod.toString(),
        params,
        new BooleanCallbackForwarder(result));
    return null;
  }

  /**
   * Goes through org.json rather than Gson alone: object.toString() must yield JSON text holding a
   * configOptions object, and only that nested object is read as ConfigOptions.
   */
  public static void parseConfigOptions(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    try {
      // Text without configOptions makes getJSONObject throw JSONException, which lands in the
      // catch below.
      JSONObject jsonObject = new JSONObject(object.toString());
      JSONObject config = jsonObject.getJSONObject("configOptions");

      Gson converter = new Gson();
      ConfigOptions configOptions = converter.fromJson(config.toString(), ConfigOptions.class);

      callback.done(configOptions, null);
    } catch (JSONException e) {
      e.printStackTrace();
      // The JSONException is printed and wrapped as the cause of a ParseException, so callback
      // still hears of the failure.
      callback.done(null, new ParseException(e));
    }
  }
    /**
     * SearchTagUsers
     *
     * @param keyword      keyword
     * @param continuation callback function
     */
    public static void searchTagUsers(String keyword, int page, CancellationToken cancellation, Continuation<Object, Void> continuation) {
        // keyword and page go as given; cancellation can stop the continuation before it runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);

        ParseCloud.callFunctionInBackground(ApiFunction.SearchTagUsers.toString(), params).continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * Gets a follower or followee list.
     *
     * @param userId      userId
     * @param keyword     keyword
     * @param page        page
     * @param isMe        isMe
     * @param isFollowing isFollowing
     * @param cancellation cancellation
     * @param callback    callback function
     */
    public static synchronized void getFollowList(String userId, String keyword, int page, boolean isMe, boolean isFollowing, CancellationToken cancellation, final FunctionCallback<FollowList> callback) {
        // synchronized on the class, so callers of this and getBookingInformation wait on one
        // lock, but only while the request is built; the reply arrives later, outside it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("keyword", keyword);
        params.put("page", page);
        String functionName;
        // Two flags pick one of four functions: isMe with isFollowing uses getMyFollowersV2, isMe
        // without it getFollowingsV2, another user with isFollowing getMyFolloweesV2, and without
        // it getFollowersV2.
        if (isMe) {
            if (isFollowing) {
                functionName = ApiFunction.getMyFollowersV2.toString();
            } else {
                functionName = ApiFunction.getFollowingsV2.toString();
            }
        } else {
            if (isFollowing) {
                functionName = ApiFunction.getMyFolloweesV2.toString();
            } else {
                functionName = ApiFunction.getFollowersV2.toString();
            }
        }

        // toCallback relays the finished task through FollowListCallback on the UI thread;
        // cancellation requested first means no call.
        ParseCloud.callFunctionInBackground(functionName, params)
                .continueWith(toCallback(new FollowListCallback(callback)), Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * Passes the "success" value.
     *
     * @param exception parse exception
     */
  public static void parseSuccessMap(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Passes only the reply's success entry; a missing entry gives null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((Boolean) result.get("success")), null); // check success
  }

  /** Passes the result map. */
  public static void passMapResult(FunctionCallback callback, Map result, ParseException e) {
    // A successful result map is passed unchanged.
    if (e == null) callback.done(result, null);
    else callback.done(null, e);
  }
    /**
     * SearchTreatmentDoneByKeyword.
     *
     * @param keyword  keyword
     * @param limit    limit
     * @param page     page
     * @param cancellation cancellation
     * @param callback callback function
     */
    public static void searchTreatmentDone(String keyword, int limit, int page, CancellationToken cancellation, FunctionCallback<ArrayList<BookingModel>> callback) {
        // keyword, limit and page go as given; ValueCallbackWrapper receives the outcome through
        // toCallback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("limit", limit);
        params.put("page", page);

        ParseCloud.callFunctionInBackground(ApiFunction.SearchTreatmentDoneByKeywordV2.toString(), params)
                .continueWith(toCallback(new ValueCallbackWrapper(callback)), Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * getPostsFiltered
     *
     * @param type
     * @param userId
     * @param keyword
     * @param filterModel
     * @param page
     * @param limit
     * @param callback
     */
    public static void getPostsFiltered(String type, String userId, String keyword, FilterModel filterModel, int page,
                                        int limit, FunctionCallback<ArrayList<PostDetail>> callback) {
        // A negative page returns with no request and no callback call; page 0 and above go
        // through.
        if (page < 0) return;
        // Argument order matters: userId lands in fetchPosts' keyword parameter and keyword in its
        // typeId parameter, which fetchPosts sends as userId and keyword, so each value ends up
        // under its own key.
        fetchPosts(type, userId, keyword, filterModel, page, limit, callback);
    }

    /**
     * Passes the "exists" value.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception parse exception
     */
    public static void parseExistsResult(FunctionCallback callback, HashMap result, ParseException exception) {
        // Passes only the reply's exists entry; a missing entry gives null.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        callback.done(((Boolean) result.get("exists")), null);
    }

    /**
     * Parses a TopIxtetia list.
     *
     * @param callback  callback function
     * @param obj       result
     * @param exception parse exception
     */
    public static void parseTopNailists(FunctionCallback callback, Object obj, ParseException exception) {
        // One callback.done per call; on success the reply becomes an ArrayList of TopIxtetia,
        // empty for an empty list.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        TopIxtetia[] topIxtetiaArray = converter.fromJson(converter.toJson(obj), TopIxtetia[].class);
        ArrayList<TopIxtetia> listIxtetia = new ArrayList<>(Arrays.asList(topIxtetiaArray));

        callback.done(listIxtetia, null);
    }

    /**
     * SearchUsers.
     *
     * @param keyword
     * @param page
     * @param isIxtetia
     * @param cancellation
     * @param continuation
     */
    public static void searchUsers(String keyword, int page, int isIxtetia, CancellationToken cancellation, Continuation<Object, Void> continuation) {
      // keyword and page go as given; the reply reaches continuation on the UI thread unless
      // cancellation is requested first.
      HashMap<String, Object> params = new HashMap<>();
      params.put("keyword", keyword);
      params.put("page", page);
      // isIxtetia goes out under the key hasMyself.
      params.put("hasMyself", isIxtetia);

      params.toString();
      ParseCloud.callFunctionInBackground(ApiFunction.SearchUsersV2.toString(), params)
          .continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * GetInformationBooking.
     *
     * @param bookingId bookingId
     * @param callback  callback function
     */
    public static synchronized void getBookingInformation(String bookingId, FunctionCallback<BookingInfoModel> callback) {
        // synchronized on the class like getFollowList; seeded with buildBaseParams.
        HashMap<String, Object> params = buildBaseParams();
        params.put("bookingId", bookingId);

        ParseCloud.callFunctionInBackground(ApiFunction.GetInformationBookingV2.toString(), params, new BookingInfoResultCallback(callback));
    }

  /**
   * One callback.done per call; on success the reply becomes one PointRewardModel.
   */
  public static void parsePointReward(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();

    PointRewardModel pointRewardModel =
        converter.fromJson(converter.toJson(object), PointRewardModel.class);
    callback.done(pointRewardModel, null);
  }

  /**
   * parseBookingArray.
   *
   * @param callback   callback
   * @param object     object
   * @param exceptions parse exceptions
   */
  public static void parseBookingArray(
      FunctionCallback callback, Object object, ParseException exceptions) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (exceptions != null) {
      callback.done(null, exceptions);
      return;
    }

    Gson converter = new Gson();
    BookingModel[] bookingResultArray = converter.fromJson(converter.toJson(object), BookingModel[].class);
    ArrayList<BookingModel> bookingResultList = new ArrayList<>(Arrays.asList(bookingResultArray));

    callback.done(bookingResultList, null);
  }

    /**
     * sendFeedback.
     *
     * @param message  message
     * @param callback callback function
     */
    public static void sendFeedback(String message, FunctionCallback<Boolean> callback) {
        // The message goes out under the key feedback; BooleanResponseCallback relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("feedback", message);

        ParseCloud.callFunctionInBackground(ApiFunction.sendFeedback2SybetixSupport.toString(), params, new BooleanResponseCallback(callback));
    }

    /**
     * GetBankFamousList.
     *
     * @param callback callback function
     */
    public static void getBankFamousList(FunctionCallback<ArrayList<HashMap<String, String>>> callback) {
        // No arguments; callback gets the raw list of bank maps.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.GetListBankFamous.toString(), params, callback);
    }

  /**
   * Passes the result map.
   *
   * @param callback callback
   * @param result result
   * @param exception parse exceptions
   */
  public static void parseMapResult(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // A successful result map is passed unchanged.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(result, null);
  }

  /**
   * parseWeekdays.
   *
   * @param callback callback
   * @param object result
   * @param exception parse exceptions
   */
  public static void parseWeekdays(
      FunctionCallback callback, Object object, ParseException exception) {
    // One callback.done per call; on success the reply becomes one WeekdayResultParentModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();

    WeekdayResultParentModel weekdays =
        converter.fromJson(converter.toJson(object), WeekdayResultParentModel.class);
    callback.done(weekdays, null);
  }

  /**
   * SendVerifyEmailToAuth.
   *
   * @param email email
   * @param screenType screenType
   * @param callback callback function
   */
  public static void sendVerifyEmail(
      String email, VerifyEmailActivity.ScreenType screenType, FunctionCallback<String> callback) {
    // Seeded with buildBaseParams; the email is put even when null.
    HashMap<String, Object> params = buildBaseParams();
    params.put("email", email);
    int ordinal = screenType.ordinal();
    // The type follows the enum's ordinal: 0 sends LOGIN, 1 sends REGISTER, and any later constant
    // sends no type. Ordinals follow declaration order in ScreenType, so reordering that enum
    // changes what is sent.
    if (ordinal == 0) {
      params.put("type", "LOGIN");
    } else if (ordinal == 1) {
      params.put("type", "REGISTER");
    }
    ParseCloud.callFunctionInBackground(
        ApiFunction.SendVerifyEmailToAuth.toString(),
        params,
        new MapForwardingCallback(callback));
  }

    /**
     * GetBankOtherList
     *
     * @param bankInitial
     * @param callback    callback function
     */
    public static void getBankOtherList(String bankInitial, int page, int limit, FunctionCallback<ArrayList<HashMap<String, String>>> callback) {
        // bankInitial goes out under charFirstOfBank with the paging values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("charFirstOfBank", bankInitial);
        params.put("page", page);
        params.put("limit", limit);

        ParseCloud.callFunctionInBackground(ApiFunction.GetListBankOther.toString(), params, callback);
    }

  /**
   * Passes only the reply's isExpireCheckin entry; a missing entry gives null.
   */
  public static void parseExpireCheckin(
      FunctionCallback callback, HashMap result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) result.get("isExpireCheckin"), null);
  }

  /** Passes a Boolean result, then posts a TabEventBus event. */
  public static void parseBooleanAndPostEvent(
      FunctionCallback callback, Object object, ParseException exception) {
    // On error no event is posted.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) object, null);
    // The TabEventBus event is posted after callback returns, so subscribers run after the caller
    // has the result.
    org.greenrobot.eventbus.EventBus.getDefault().post(new TabEventBus());
  }

    /**
     * setDefaultCard.
     *
     * @param cardId       cardId.
     * @param continuation callback function
     */
    public static void setDefaultCard(String cardId, Continuation<Boolean, Void> continuation) {
        // The reply is cast to Boolean inside the task, so a reply of another type fails the task
        // and continuation sees the ClassCastException as its error.
        Callable<Boolean> bk = new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("cardId", cardId);

                // No version key is sent; cardId is the only argument.
                return (Boolean) ParseCloud.callFunction(ApiFunction.SetDefaultCard.toString(), params);
            }
        };

        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * getBookingsByIds.
     *
     * @param bookingIds booking Ids
     * @param callback   callback function
     */
    public static void getBookingsByIds(ArrayList<String> bookingIds, FunctionCallback<ArrayList<BookingModel>> callback) {
        // The ids go out under the key bookIds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookIds", bookingIds);

        ParseCloud.callFunctionInBackground(ApiFunction.GetListBookingByIdsV2.toString(), params, new CallbackRelay(callback));
    }

    /**
     * Builds a MenuHistoryEntry from a TempMenu: title holds the menu's object id, primaryMenu
     * wraps the TempMenu, note takes its category and date its updatedAt. createAtoneCheckSum
     * skips entries whose note is empty, so a TempMenu without a category is left out of the
     * checkout items.
     */
    public static MenuHistoryEntry toMenuBooking(TempMenu tempMenu) {

        MenuHistoryEntry entry = new MenuHistoryEntry();
        entry.title = tempMenu.getObjectId();
        entry.primaryMenu = new MenuItem2(tempMenu);
        entry.note = tempMenu.category;
        entry.date = tempMenu.updatedAt;
        return entry;
    }

    /**
     * SetEmailVerifyForUser.
     *
     * @param callback callback function
     */
    public static void setEmailVerifyForUser(String mail, FunctionCallback<Object> callback) {
        // The value passed as mail goes out under the key userId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", mail);
        ParseCloud.callFunctionInBackground(ApiFunction.SetEmailVerifyForUser.toString(), params, callback);
    }

    /**
     * getAllArea.
     *
     * @param callback callback function
     */
    public static void getAllAreas(int status, FunctionCallback<ArrayList<HashMap<String, Object>>> callback) {
        // callback gets the raw list of area maps.
        HashMap<String, Object> params = new HashMap<>();
        // status goes out under the key hasIxtetia.
        params.put("hasIxtetia", status);

        ParseCloud.callFunctionInBackground(ApiFunction.GetListOfAllAreas.toString(), params, callback);
    }

  /**
   * One callback.done per call; on success the reply becomes one TopIxtetia.
   */
  public static void parseTopIxtetia(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    TopIxtetia topIxtetia = converter.fromJson(converter.toJson(object), TopIxtetia.class);

    callback.done(topIxtetia, null);
  }

  /**
   * One callback.done per call; on success the reply becomes one PayPayResponse.
   */
  public static void parsePayPayResponse(
      FunctionCallback callback, Object payPayResponse, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    PayPayResponse payPayResponseModel =
        converter.fromJson(converter.toJson(payPayResponse), PayPayResponse.class);

    callback.done(payPayResponseModel, null);
  }

    /**
     * setIxtetiaDenyReasons
     *
     * @param reasons
     */
  public static void setIxtetiaDenyReasons(
      ArrayList<String> reasons, FunctionCallback<Boolean> callback) {
    // The reasons list is the only argument; BooleanFlagCallback relays the reply.
    HashMap<String, Object> params = new HashMap<>();
    params.put("reasons", reasons);

    ParseCloud.callFunctionInBackground(
        ApiFunction.setIxtetiaDenyRequestReasons.toString(),
        params,
        new BooleanFlagCallback(callback));
  }

  /**
   * GetListOfNeedChangeCardBookings.
   *
   * @param page     page
   * @param limit    limit
   * @param callback callback
   */
  public static void getNeedChangeCardBookings(
      int page, int limit, FunctionCallback<ArrayList<BookingModel>> callback) {
    // page and limit go as given; CallbackPass relays the reply.
    HashMap<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("limit", limit);

    ParseCloud.callFunctionInBackground(
        ApiFunction.GetListOfNeedChangeCardBookingsV2.toString(),
        params,
        new CallbackPass(callback));
  }

    /**
     * getErrorPaymentBookings.
     *
     * @param limit    limit
     * @param page     page
     * @param callback callback function
     */
    public static void getErrorPaymentBookings(int page, int limit, FunctionCallback<ArrayList<BookingModel>> callback) {
        // Parameters come page first, then limit; CallbackFetch relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        ParseCloud.callFunctionInBackground(ApiFunction.GetListOfErrorPaymentBookingsV2.toString(), params, new CallbackFetch(callback));
    }

  /**
   * Converts the task result into a Payment.
   *
   * @param result result
   * @param task task
   */
  public static Void handlePaymentTask(ResultLiveData result, Task task) {
    // Success needs all three conditions: completed, no error and a non-null result. Otherwise
    // setError gets task.getError(), which is null for an unfinished or cancelled task or for a
    // null result.
    if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
      Gson converter = new Gson();

      String jsonObject = converter.toJson(task.getResult());
      // The key dest_customer is renamed to dest_customers in the JSON text before parsing, so
      // {"dest_customer":{...}} becomes {"dest_customers":{...}} and fills Payment's field of that
      // name.
      jsonObject = jsonObject.replace("\"dest_customer\"", "\"dest_customers\"");

      // Payment is read from the edited text, so keys that match none of Payment's fields are
      // dropped.
      Payment paymentResult = converter.fromJson(jsonObject, Payment.class);
      result.setSuccess(paymentResult);
    } else {
      result.setError(task.getError());
    }
    return null;
  }

    /**
     * successResultParse.
     *
     * @param callback callback function
     * @param hashMap  hashMap
     * @param e        parse exception
     */
    public static void parseSuccessResult(FunctionCallback callback, HashMap hashMap, ParseException e) {
        // Passes only the reply's success entry; a missing entry gives null.
        if (e != null) {
            callback.done(null, e);
            return;
        }

        callback.done(((Boolean) hashMap.get("success")), null);
    }

    /**
     * setRecommendMenu.
     *
     * @param menuId
     * @param callback
     */
    public static void setRecommendMenu(String menuId, FunctionCallback<String> callback) {
        // menuId is the only argument; ForwardingCallbackC relays the reply to the String
        // callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("menuId", menuId);

    ParseCloud.callFunctionInBackground(
        ApiFunction.setRecommendMenu.toString(), params, new ForwardingCallbackC(callback));
  }

  /** Contains resultant booking list manipulations. */
  public static void parseBookingResults(
      FunctionCallback callback, Object obj, ParseException e) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (e != null) {
      callback.done(null, e);
      return;
    }
    Gson converter = new Gson();
    BookingModel[] bookingModels = converter.fromJson(converter.toJson(obj), BookingModel[].class);
    ArrayList<BookingModel> resultList = new ArrayList<>(Arrays.asList(bookingModels));
    callback.done(resultList, null);
  }

  /**
   * payLaterPayment.
   *
   * @param booking booking
   * @param result result
   * @param ixtetia ixtetia
   * @param e exception
   */
  public static void startAtoneCheckout(
      BookingModel booking, ResultLiveData result, ParseUser ixtetia, ParseException e) {
    // With an error, result gets it and no checkout starts; otherwise the booking's menus, coupon
    // and point details feed createAtoneCheckSum, and TaskContinuation reports its outcome into
    // result.
    if (e != null) {
      result.setError(e);
    } else {
      // The customer is the signed-in user. The ixtetia comes from the caller.
      ParseUser customer = ParseUser.getCurrentUser();

      // Each menu booking is turned into a MenuHistoryEntry by toMenuBooking; the cast to
      // ArrayList matches createAtoneCheckSum's parameter.
      ArrayList<MenuHistoryEntry> allMenus =
          (ArrayList) kotlin.collections.CollectionsKt.map(
              booking.getMenuBookings(),
              CloudApi::toMenuBooking);

      // If getCoupon returns null, createAtoneCheckSum falls back to the point details for the
      // discount.
      Coupon coupon = booking.getCoupon();
      BookingPointDetail pointDetail = BookingPointDetail.from(booking.getBookingPointInfo());
      // booking is passed too, so its additional price and penalty enter the amount.
      CloudApi.createAtoneCheckSum(
          customer, ixtetia, allMenus, coupon, pointDetail, booking, new TaskContinuation(result));
    }
  }

  /**
   * The reply is cast to Boolean; null passes through as null.
   */
  public static void parseBoolean(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) object, null);
  }

  /**
   * setRecommendPosts.
   *
   * @param recommendPosts recommendPosts
   * @param callback callback function
   */
  public static void setRecommendPosts(
      ArrayList<String> recommendPosts, FunctionCallback<Boolean> callback) {
    // Seeded with buildBaseParams; the post ids go under postIxtetiaRecommendIds.
    HashMap<String, Object> params = buildBaseParams();
    params.put("postIxtetiaRecommendIds", recommendPosts);

    ParseCloud.callFunctionInBackground(
        ApiFunction.SetRecommendPosts.toString(),
        params,
        new BooleanPayloadCallback(callback));
  }

    /**
     * GetPopupList.
     *
     * @param callback callback function
     */
    public static void getPopupList(FunctionCallback<ArrayList<DialogModel>> callback) {
        // No arguments; ObjectCallbackWrapper turns the reply into the DialogModel list callback
        // receives.
        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.getListPopup.toString(), params, new ObjectCallbackWrapper(callback));
    }

    /**
     * Starts the chain behind loadPaymentLiveData: set loading, fetch the booking's ixtetia as a
     * user with its profile pointer resolved in the same query, then BookingFetchCallback
     * continues with the same booking and result.
     */
    public static kotlin.Unit loadIxtetiaProfile(BookingModel booking, ResultLiveData result) {
        // Update status to loading
        result.setLoading(0);

        // profile is included in the fetch. The booking must have a ixtetia, because its object id
        // is read directly.
        ParseQuery parseUserQuery = ParseUser.getQuery();
        parseUserQuery.include("profile");

        // The fetch is by object id, so a user that no longer exists reaches BookingFetchCallback
        // as an error rather than a null user.
        parseUserQuery.getInBackground(
                booking.getIxtetia().getObjectId(), new BookingFetchCallback(booking, result));
        return null;
    }

  /**
   * The reply is cast to Boolean; null passes through as null.
   */
  public static void parseBooleanValue(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) object, null);
  }

  /** Sends the answers of a questionnaire. */
  public static void setQuestionnaireAnswers(
      QuestionnaireModel questionnaire,
      boolean emptyQuestion,
      FunctionCallback<BaseResultModel> callback) {
    // A null questionnaire returns at once and callback is never called.
    if (questionnaire == null) {
      return;
    }

    HashMap<String, Object> params = new HashMap<>();
    params.put("questionId", questionnaire.getQuestionId());

    ArrayList<HashMap<String, Object>> questions = new ArrayList<>();
    // requireNonNull turns a null question list into a NullPointerException here, before any
    // request is made.
    for (QuestionModel row : Objects.requireNonNull(questionnaire.getQuestions())) {
      HashMap<String, Object> answers = new HashMap<>();
      answers.put("name", row.getName());
      // With emptyQuestion every answer is sent as false, whatever was stored; otherwise each
      // row's own answer goes. Rows answered true and false both go as false when emptyQuestion is
      // set.
      if (emptyQuestion) answers.put("answer", false);
      else answers.put("answer", row.getAnswer());
      questions.add(answers);
    }

    params.put("answers", questions);

    ParseCloud.callFunctionInBackground(
        ApiFunction.setUserQuestionnaireAnswers.toString(),
        params,
        new ResultTransferCallback(callback));
  }

  /**
   * getMenusBookingByUser.
   *
   * @param userId userId
   *
   * @param callback callback
   */
  public static void getMenusBookingByUser(
      String userId, FunctionCallback<MenuGroups> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("userId", userId);

    // en for an English locale and ja for every other locale.
    String languageCode = AppUtils.isEnglishLocale() ? "en" : "ja";
    params.put("language", languageCode);

    ParseCloud.callFunctionInBackground(
        ApiFunction.getMenusBookingByUser.toString(),
        params,
        new ObjectCallbackAdapter(callback));
  }

  /**
   * Same as handleBooleanResult: exactly one of setSuccess or setError runs, and a null Boolean
   * with no error counts as success.
   */
  public static void handleBooleanOutcome(
      ResultLiveData result, Boolean aBoolean, ParseException exception) {
    if (exception == null) {
      result.setSuccess(aBoolean);
    } else {
      result.setError(exception);
    }
  }

    /**
     * skipReviewBooking.
     *
     * @param bookingId bookingId
     * @param callback  callback function
     */
    public static void skipReviewBooking(String bookingId, FunctionCallback<Boolean> callback) {
        // bookingId is the only argument; BooleanAndPostEventCallback relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        ParseCloud.callFunctionInBackground(ApiFunction.skipReviewBooking.toString(), params, new BooleanAndPostEventCallback(callback));
    }

    /**
     * AdvancedSearchIxtetia.
     *
     * @param page           page
     * @param limit          limit
     * @param areas          areas
     * @param stationList    stationList
     * @param dates          dates
     * @param salonTypes     salonTypes
     * @param systemSalonTypes     systemSalonTypes
     * @param sort           sort
     * @param menuCategory   menuCategory
     * @param minPrice       minPrice
     * @param maxPrice       maxPrice
     * @param isSoldaDex isSoldaDex
     * @param getAllRecommendSlots allRecommendSlots
     * @param callback       callback function
     */
    public static void searchAdvancedIxtetia(boolean hasRecommendPaging, int recommendationPage, int recommendationLimit,
                                             int page, int limit, ArrayList<String> areas, ArrayList<String> stationList, ArrayList<String> dates,
                                             ArrayList<String> salonTypes, ArrayList<String> systemSalonTypes,
                                             int sort, String menuCategory, int minPrice, int maxPrice, boolean isSoldaDex,
                                             @NonNull boolean getAllRecommendSlots,
                                             FunctionCallback<HashMap<String, Object>> callback) {
        // Same mapping as searchIxtetiaByAreas: 1 is RANKING, 2 is UPCOMING, anything else is
        // RECOMMEND.
        String sortBy;
        if (sort == 1)
            sortBy = "RANKING";
        else if (sort == 2)
            sortBy = "UPCOMING";
        else
            sortBy = "RECOMMEND";

        // Seeded with buildBaseParams, so the version key goes with the search.
        HashMap<String, Object> params = buildBaseParams();
        params.put("page", page);
        params.put("limit", limit);

        // areas and stationList are always sent here, even when they are empty or null. This
        // differs from searchIxtetiaByAreas.
        params.put("areas", areas);
        params.put("stationList", stationList);

        params.put("sortBy", sortBy);

        // Recommendation IXTETIA
        if (TextUtils.equals(sortBy, "RECOMMEND") || TextUtils.equals(sortBy, "UPCOMING")) {
            params.put("recommIncluded", true);
            if (hasRecommendPaging) {
                HashMap<String, Object> recommendParams = new HashMap<>();
                recommendParams.put("page", recommendationPage);
                recommendParams.put("limit", recommendationLimit);
                params.put("recommPaging", recommendParams);
            }
        }

        // salonTypes, systemSalonTypes and dates accept null here and are left out when null or
        // empty.
        if (salonTypes != null && !salonTypes.isEmpty())
            params.put("salonTypes", salonTypes);

        if (systemSalonTypes != null && !systemSalonTypes.isEmpty())
            params.put("systemSalonTypes", systemSalonTypes);

        if (dates != null && !dates.isEmpty())
            params.put("dates", dates);

        //filter price
        if (!TextUtils.isEmpty(menuCategory)) {
            // Price keys are sent only with a menu category: minPrice always goes with it, and
            // maxPrice only when it differs from the max_price resource. If that resource were
            // 50000, a maxPrice of 50000 would send minPrice alone.
            params.put("menuCategory", menuCategory);
            params.put("minPrice", minPrice);
            if (maxPrice != SybetixApplication.getAppContext().getResources().getInteger(R.integer.max_price))
                params.put("maxPrice", maxPrice);
        }

        //filter booking direct
        if (isSoldaDex)
            params.put("isSoldaDex", isSoldaDex);

        // abPattern comes from remote config at call time, as in searchIxtetiaByAreas.
        String abPattern = RemoteConfigManager.getInstance().getSortIxtetiaType();
        params.put("abPattern", abPattern);

        // getAllRecommendSlots is always sent, true or false.
        params.put("getAllRecommendSlots", getAllRecommendSlots);

        params.toString();

        // SearchIxtetiaResultCallback turns the reply into the map callback receives.
        ParseCloud.callFunctionInBackground(ApiFunction.AdvancedSearchIxtetiaV3.toString(), params, new SearchIxtetiaResultCallback(callback));
    }

    /**
     * getMenusForTagged.
     *
     * @param continuation callback function
     */
    public static void getMenusForTagged(String keyword, CancellationToken cancellation, Continuation<Object, Void> continuation) {
        // keyword and language go as given; language is en for an English locale and ja otherwise.
        HashMap<String, Object> params = new HashMap<>();

        String languageCode = AppUtils.isEnglishLocale() ? "en" : "ja";
        params.put("keyword", keyword);
        params.put("language", languageCode);

        ParseCloud.callFunctionInBackground(ApiFunction.GetMenusForTagged.toString(), params).continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * retryCustomerPayment.
     *
     * @param result        - pass data when the call finished
     * @param paymentMethod paymentMethod
     * @param params        params
     */
    public static kotlin.Unit retryCustomerPayment(String paymentMethod, HashMap<String, Object> params, ResultLiveData result) {
        // Update status to loading
        result.setLoading(0);
        // The provider lookup is a synchronous callFunction on the calling thread. For "ONLINE"
        // the provider from the reply replaces paymentMethod; on any exception the given
        // paymentMethod is sent. params is the caller's own map and is changed in place.
        try {
            if ("ONLINE".equals(paymentMethod)) {
                // get payment provider
                HashMap<String, Object> paymentInfo = (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.GetCardPaymentProvider.toString(), buildBaseParams());
                params.put("paymentMethod", (String) paymentInfo.get("provider"));

            } else {
                params.put("paymentMethod", paymentMethod);
            }
        } catch (Exception e) {
            // The fallback sends the paymentMethod the caller passed, such as "ONLINE", unchanged.
            params.put("paymentMethod", paymentMethod);

        } finally {
            // The finally block sends the CustomerPaymentAgain request whichever branch ran;
            // BooleanCallbackForwarderAlt reports into result.
            ParseCloud.callFunctionInBackground(ApiFunction.CustomerPaymentAgain.toString(),
                    params,
                    new BooleanCallbackForwarderAlt(result));
        }

        return null;
    }

    /**
     * Passes the "success" value.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception parse exception
     */
    public static void parseSuccessStatus(FunctionCallback callback, HashMap result, ParseException exception) {
        // Passes only the reply's success entry; a missing entry gives null.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        callback.done((Boolean) result.get("success"), null);
    }

    /**
     * switchBankForIxtetia.
     *
     * @param type type info
     * @param callback function
     */
    public static void switchBankForIxtetia(String type, FunctionCallback<Object> callback) {
        // type is the only argument; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        ParseCloud.callFunctionInBackground(ApiFunction.SwitchBankForIxtetia.toString(), params, callback);
    }

    /**
     * AppTracking.
     *
     * @param errString errTrackingString
     * @param exception       exception
     */
    public static void trackAppError(String errString, Exception exception) {
        // Builds dataTracking as a one-entry map keyed by errString, shaped {errString: {phone,
        // errorMessage}}. exception must be non-null because toString is called on it.
        HashMap<String, Object> params = buildBaseParams();

        HashMap<String, Object> trackingInfo = new HashMap<>();

        HashMap<String, String> errInfo = new HashMap<>();

        // The phone comes from default shared preferences and is empty when none is stored.
        String phoneNumber = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
                .getString("tracking_phone_number", "");
        errInfo.put("phone", phoneNumber);
        errInfo.put("errorMessage", exception.toString());
        trackingInfo.put(errString, errInfo);
        params.put("dataTracking", trackingInfo);

        // VoidCallbackSingleton.instance is passed, so no caller hears the outcome.
        ParseCloud.callFunctionInBackground(ApiFunction.AppTracking.toString(), params, VoidCallbackSingleton.instance);
    }

    /**
     * get customer or ixtetia's notification list.
     *
     * @param mentionType mention type, sent only when it is BOOKING
     * @param page        page index
     * @param limit       number of row per page
     * @param callback    function that will be called after request complete
     */
    public static void getNotifications(String mentionType, int page, int limit, final FunctionCallback<ArrayList<TimelineWrapper>> callback) {
        // Seeded with buildBaseParams; page and limit always go.
        HashMap<String, Object> params = buildBaseParams();
        params.put("page", page);
        params.put("limit", limit);
        // mentionType is sent only when it equals BOOKING; any other value, null included, sends
        // no mentionType.
        if (TextUtils.equals(mentionType, "BOOKING")) {
            params.put("mentionType", mentionType);
        }

        // Converts inline: on error callback gets (null, error), otherwise a list of
        // TimelineWrapper.
        ParseCloud.callFunctionInBackground(ApiFunction.GetMyNotificationsV3.toString(), params, new FunctionCallback<HashMap>() {
            @Override
            public void done(HashMap object, ParseException error) {
                if (error != null) {
                    callback.done(null, error);
                    return;
                }

                Gson converter = new Gson();
                ArrayList<TimelineWrapper> resultList = new ArrayList<>();
                // A missing or empty timelines entry gives an empty list, not null.
                ArrayList timelineNotifications = (ArrayList) object.get("timelines");
                if (timelineNotifications != null && !timelineNotifications.isEmpty()) {
                    // Each timeline map is converted on its own by a Gson round trip, keeping the
                    // server's order.
                    for (HashMap map : (ArrayList<HashMap>) timelineNotifications) {
                        String json = converter.toJson(map);
                        TimelineWrapper model = converter.fromJson(json, TimelineWrapper.class);
                        resultList.add(model);
                    }
                }

                callback.done(resultList, null);
            }
        });
    }

    /**
     * parseBooleanSuccess.
     *
     * @param callback  callback function
     * @param result    result
     * @param exception exception
     */
    public static void parseBooleanSuccess(FunctionCallback callback, HashMap result, ParseException exception) {
        // Passes only the reply's success entry; a missing entry gives null.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        callback.done((Boolean) result.get("success"), null);
    }

    /**
     * TrackingPaymentError for ATONE payments.
     */
    public static void trackPaymentError(String errCode, String errMessage, List<String> menuIds, String customerId, String ixtetiaId, String slot,
                                         Integer usedPoint, String couponCode, int customerPrice) {
        // Builds trackInfo; each string field is left out when null or empty.
        HashMap<String, Object> normalizedRequestData = new HashMap<>();
        if (!TextUtils.isEmpty(errCode))
            normalizedRequestData.put("code", errCode);

        if (!TextUtils.isEmpty(errMessage))
            normalizedRequestData.put("message", errMessage);

        // menuIds is always put, even when null.
        normalizedRequestData.put("menuIds", menuIds);

        if (!TextUtils.isEmpty(customerId))
            normalizedRequestData.put("customerId", customerId);

        if (!TextUtils.isEmpty(ixtetiaId))
            normalizedRequestData.put("ixtetiaId", ixtetiaId);

        // slot is round-tripped through Integer so its text is normalised: "007" becomes "7" and
        // "+5" becomes "5". A slot that does not parse is left out, since the exception is caught
        // and ignored.
        if (!TextUtils.isEmpty(slot)) {
            try {
                normalizedRequestData.put("slot", Integer.toString(Integer.parseInt(slot)));
            } catch (Exception e) {

            }
        }
        // point goes when non-null and non-zero, so negative values are sent.
        if (usedPoint != null && usedPoint != 0)
            normalizedRequestData.put("point", usedPoint);

        if (!TextUtils.isEmpty(couponCode))
            normalizedRequestData.put("couponCode", couponCode);

        normalizedRequestData.put("customerPrice", customerPrice);
        // customerPrice is always sent, and paymentMethod is always "ATONE" here.
        normalizedRequestData.put("paymentMethod", "ATONE");

        HashMap<String, Object> params = buildBaseParams();
        params.put("trackInfo", normalizedRequestData);

        // No callback: the request goes out and its outcome is not observed.
        ParseCloud.callFunctionInBackground(ApiFunction.TrackingPaymentError.toString(), params);
    }

    /**
     * Bookmarks a post.
     *
     * @param activity
     * @param postId
     * @param callback
     */
    public static void setBookmark(Activity activity, String postId, FunctionCallback<Boolean> callback) {
        // Same server function as unlikePost, with isBookmark true; ActivityResultCallback gets
        // the activity along with callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("isBookmark", true);
        ParseCloud.callFunctionInBackground(ApiFunction.setBookmarkV2.toString(), params, new ActivityResultCallback(activity, callback));
    }

    /**
     * getMyPageSideCustomer.
     *
     * @param userId
     * @param getAllRecommendSlots
     * @param callback callback
     */
    public static void getMyPageSideCustomer(String userId, boolean getAllRecommendSlots, FunctionCallback<IxtetiaPageModel> callback) {
        // Seeded with buildBaseParams; userId goes only when non-empty.
        HashMap<String, Object> params = buildBaseParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);

        params.put("getAllRecommendSlots", getAllRecommendSlots);

        ParseCloud.callFunctionInBackground(ApiFunction.getMyPageSideCustomer.toString(), params, new ResultCallbackWrapper(callback));
    }

  /**
   * The reply is cast to Boolean; null passes through as null.
   */
  public static void parseBooleanObject(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }
    callback.done((Boolean) object, null);
  }

    /**
     * Removes the bookmark of a post.
     *
     * @param postId
     * @param callback
     */
    public static void unlikePost(String postId, FunctionCallback<Boolean> callback) {
        // The analytics event is logged before the request, so it is recorded even when the
        // request fails.
        AnalyticsTracker.getInstance(SybetixApplication.instance).logEvent(AnalyticsEvent.UnLikePost);

        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("isBookmark", false);

        // isBookmark false turns the same setBookmarkV2 function into a removal;
        // BooleanObjectCallback relays the reply.
        ParseCloud.callFunctionInBackground(ApiFunction.setBookmarkV2.toString(), params, new BooleanObjectCallback(callback));
    }

    /*
        caculateRequestBooking
     */
    public static void calculateRequestBooking(ArrayList<MenuHistoryEntry> bookingMenus, String bookingDate, String ixtetiaId,
                                               Continuation<HashMap<String, Object>, Void> continuation) {
        // The Callable runs on a background thread because callFunction blocks; continuation gets
        // the reply map or the error on the UI thread.
        Callable<HashMap<String, Object>> bk = new Callable<HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> call() throws Exception {
                // Seeded with buildBaseParams; userId is added below only for a non-empty
                // ixtetiaId.
                HashMap<String, Object> params = buildBaseParams();
                params.put("menuBookings", AppUtils.toMenuOptionMaps(bookingMenus));
                params.put("bookingDate", bookingDate);

                //userId
                if (!TextUtils.isEmpty(ixtetiaId))
                    params.put("userId", ixtetiaId);

                // The reply is cast to a HashMap inside the task, so a reply of another type fails
                // the task.
                return (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.CaculateRequestBooking.toString(), params);
            }
        };

        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * GetMyPageSideIxtetia.
     *
     * @param userId   userId
     * @param callback callback function
     */
    public static void getMyPageSideIxtetia(String userId, FunctionCallback<IxtetiaPageModel> callback) {
        // Seeded with buildBaseParams; userId goes only when non-empty. IxtetiaPageDataCallback
        // relays the reply.
        HashMap<String, Object> params = buildBaseParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);

        ParseCloud.callFunctionInBackground(ApiFunction.getMyPageSideIxtetia.toString(), params, new IxtetiaPageDataCallback(callback));
    }

    /**
     * Parses a TopIxtetia and posts its follow events.
     *
     * @param callback
     * @param current
     * @param object
     * @param exception
     */
    public static void parseIxtetiaAndPostEvent(final FunctionCallback callback, long current, Object object, ParseException exception) {
        // On error only callback runs and no event is posted.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        Gson converter = new Gson();
        TopIxtetia ixtetiaModel = converter.fromJson(converter.toJson(object), TopIxtetia.class);

        // AmountEventBus carries the ixtetia's object id and followee count cast to int.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AmountEventBus(ixtetiaModel.getObjectId(), (int) ixtetiaModel.getFolloweeCount()));
        // TitleEventBus carries the signed-in user's object id, or an empty string when no one is
        // signed in.
        if (ParseUser.getCurrentUser() == null)
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleEventBus(""));
        else
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleEventBus(ParseUser.getCurrentUser().getObjectId()));

        // callback runs after both events are posted and gets the converted TopIxtetia.
        callback.done(ixtetiaModel, null);

        System.currentTimeMillis();
    }


    /*
    Parses a booking list.
  */
    public static void parseBookingModelList(FunctionCallback callback, Object list, ParseException exception) {
        // One callback.done per call; an empty booking list yields an empty ArrayList.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        BookingModel[] bookingModels = converter.fromJson(converter.toJson(list), BookingModel[].class);
        ArrayList<BookingModel> resultList = new ArrayList<>(Arrays.asList(bookingModels));

        callback.done(resultList, null);
    }

    /**
     * unfollowUser.
     *
     * @param followerId
     * @param callback
     */
    public static void unfollowUser(String followerId, FunctionCallback<Object> callback) {
        // The time is read before the request and handed to TimestampedCallback with callback.
        long currentTime = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        params.put("followerId", followerId);
        ParseCloud.callFunctionInBackground(ApiFunction.unfollowUser.toString(), params, new TimestampedCallback(callback, currentTime));
    }

    /**
     * canImportBookmark.
     *
     * @param callback callback function
     */
    public static void canImportBookmark(FunctionCallback<Boolean> callback) {
        // No arguments; BooleanMessageCallback relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.canImportBookmark.toString(), params, new BooleanMessageCallback(callback));
    }

    /**
     * getIxtetiaDenyReasons.
     *
     * @param callback callback
     */
    public static void getIxtetiaDenyReasons(FunctionCallback<ArrayList<String>> callback) {
        // No arguments; the raw list of reasons reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.getIxtetiaDenyRequestReasons.toString(), params, callback);
    }

  /**
   * getAnnouncements.
   *
   * @param callback callback function
   * @param object result
   * @param exception parse exception
   */
  public static void parseAnnouncements(
      FunctionCallback callback, Object object, ParseException exception) {
    // One callback.done per call; on success the reply becomes an ArrayList of Announcement, empty
    // for an empty list.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    Announcement[] announcementArray =
        converter.fromJson(converter.toJson(object), Announcement[].class);

    ArrayList<Announcement> listAnnouncement = new ArrayList<>(Arrays.asList(announcementArray));
    callback.done(listAnnouncement, null);
  }

  /**
   * Parses a booking list.
   *
   * @param callback callback
   * @param object result
   * @param exceptions parse exceptions
   */
  public static void parseBookingArray2(
      FunctionCallback callback, Object object, ParseException exceptions) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (exceptions != null) {
      callback.done(null, exceptions);
      return;
    }

    Gson converter = new Gson();
    BookingModel[] bookingResultArray = converter.fromJson(converter.toJson(object), BookingModel[].class);
    ArrayList<BookingModel> bookingResultList = new ArrayList<>(Arrays.asList(bookingResultArray));

    callback.done(bookingResultList, null);
  }

  /** Passes true when there is no error. */
  public static void parseTrueResult(FunctionCallback callback, Object obj, ParseException e) {
    // obj is not read: any successful reply is reported as TRUE.
    if (e != null) {
      callback.done(null, e);
      return;
    }

    callback.done(Boolean.TRUE, null);
  }

    /**
     * UpdateEmailForUser.
     *
     * @param email
     * @param callback
     */
    public static void updateEmailForUser(String email, FunctionCallback<ParseUser> callback) {
        // Seeded with buildBaseParams; the raw reply reaches the ParseUser callback.
        HashMap<String, Object> params = buildBaseParams();
        params.put("email", email);

        ParseCloud.callFunctionInBackground(ApiFunction.UpdateEmailForUser.toString(), params, callback);
    }

    /**
     * CountDownWaitingDone4Ixtetia.
     *
     * @param callback Function return
     */
    public static void countWaitingDone(FunctionCallback<HashMap<String, Object>> callback) {
        // Seeded with buildBaseParams; the raw reply map reaches callback.
        HashMap<String, Object> params = buildBaseParams();
        ParseCloud.callFunctionInBackground(ApiFunction.CountDownWaitingDone4Ixtetia.toString(), params, callback);
    }

    /**
     * cancelBooking.
     *
     * @param bookingId    target to cancel
     * @param continuation callback
     */
    public static void cancelBooking(String bookingId, Continuation<Boolean, Void> continuation) {
    Callable<Boolean> bk = new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);

        // The Boolean cast runs inside the task, so a non-Boolean reply fails the task and
        // continuation sees the ClassCastException.
        return (Boolean) ParseCloud.callFunction(ApiFunction.CancelBooking.toString(), params);
      }
    };

    Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
  }

    /**
     * GetNormalMenuCategories.
     *
     * @param callback callback function
     */
    public static void getNormalMenuCategories(FunctionCallback<ArrayList<HashMap<String, Object>>> callback) {
        // No arguments; callback gets the raw list of category maps.
        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.getNormalMenuCategories.toString(), params, callback);
    }

  /**
   * On success copies the list without its null elements into a new ArrayList, so [a, null, b]
   * becomes [a, b].
   */
  public static void parseArrayList(FunctionCallback callback, ArrayList object, ParseException e) {
    if (e != null) {
      callback.done(null, e);
      return;
    }

    ArrayList<Object> resultList = new ArrayList<>(kotlin.collections.CollectionsKt.filterNotNull(object));
    callback.done(resultList, null);
  }

  /**
   * Passes only the reply's seenAnnouncements list; a missing entry gives null.
   */
  public static void parseSeenAnnouncements(
      FunctionCallback callback, HashMap result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((ArrayList) result.get("seenAnnouncements")), null);
  }

  /**
   * UpdateUserInfo.
   *
   * @param inforUser
   * @param callback
   */
  public static void updateUserInfo(
      HashMap<String, Object> inforUser, FunctionCallback<Boolean> callback) {
    // Seeded with buildBaseParams; the caller's map is nested under inforUser, so the version key
    // sits at the top level beside it.
    HashMap<String, Object> params = buildBaseParams();
    params.put("inforUser", inforUser);

    ParseCloud.callFunctionInBackground(
        ApiFunction.UpdateInforUserV2.toString(), params, new ErrorResponseCallback(callback));
  }

    /**
     * changeBookingDate.
     *
     * @param bookingId bookingId
     * @param it        new date, time
     * @param message   message
     * @param cont      callback
     */
    public static void changeBookingDate(String bookingId, SerializableTwoStrings it, String message, FunctionCallback<Boolean> cont) {
        // message is optional; FunctionCallbackForwarderBooleanStatus relays the reply.
        HashMap<String, Object> params = new HashMap<>();

        // Both the date and the slot come from the same SerializableTwoStrings (value2 the date, value1 the slot).
        params.put("newBookingDate", it.value2);
        params.put("bookingId", bookingId);
        params.put("newBookingSlot", it.value1);
        if (!TextUtils.isEmpty(message))
            params.put("message", message);

        ParseCloud.callFunctionInBackground(ApiFunction.changeBookingDate.toString(), params, new FunctionCallbackForwarderBooleanStatus(cont));
    }

    /**
     * Builds the name parameters.
     *
     * @param fullName
     * @param phonetic
     * @param phone
     *
     * @return
     */
    public static HashMap<String, Object> buildNameParams(String fullName, String phonetic, String phone) {
        // Returns a new map without a version key. fullName and phonetic go even when null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fullName", fullName);
        params.put("phonetic", phonetic);
        // Only null leaves phone out; an empty string is still put.
        if (phone != null)
            params.put("phone", phone);
        return params;
    }

  /**
   * One callback.done per call; on success the reply becomes one Announcement.
   */
  public static void parseAnnouncement(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }
    Gson converter = new Gson();
    Announcement announcement = converter.fromJson(converter.toJson(object), Announcement.class);
    callback.done(announcement, null);
  }

  /**
   * The reply is cast to Boolean; null passes through as null.
   */
  public static void parseBooleanFlag(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((Boolean) object), null);
  }

    /**
     * UpdateUserInfo.
     *
     * @param image
     * @param inforUser
     * @param cont
     */
    public static void updateUserInfoWithAvatar(Image image, ParseUser inforUser, Continuation<Object, Void> cont) {
        // Builds and sends the map inside a background task because callFunction blocks;
        // continuation gets the reply or the error on the UI thread. No version key is sent.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                // With a null image no avatarId key is sent.
                if (image != null) {
                    params.put("avatarId", image.getObjectId());
                }
                // With a null user only the avatar goes; otherwise the user's fields are copied,
                // most even when null.
                if (inforUser != null) {
                    params.put("username", inforUser.get("username"));
                    params.put("gender", inforUser.get("gender"));
                    params.put("fullName", inforUser.get("fullName"));
                    params.put("phonetic", inforUser.get("phonetic"));
                    // birthday goes only when set.
                    if (inforUser.get("birthday") != null)
                        params.put("birthday", inforUser.get("birthday"));
                    params.put("introduction", inforUser.get("introduction"));
                    params.put("isPrivate", inforUser.get("isPrivate"));

                    // The postal code is checked with isEmpty, so an unset or empty code sends no
                    // key.
                    if (!TextUtils.isEmpty(inforUser.getString("postalCode"))) {
                        params.put("postalCode", inforUser.get("postalCode"));
                    }
                }

                // The fields are nested under inforUser, the same shape updateUserInfo sends to
                // UpdateInforUserV2.
                HashMap<String, Object> inforParam = new HashMap<>();
                inforParam.put("inforUser", params);

                inforParam.toString();

                return ParseCloud.callFunction(ApiFunction.UpdateInforUserV2.toString(), inforParam);
            }
        }).continueWith(cont, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * CheckCancelBookingByCustomer.
     *
     * @param continuation callback function
     */
    public static void checkCancelBookingByCustomer(String bookingId, Continuation<HashMap<String, Object>, Void> continuation) {
        // The reply is cast to a HashMap inside the task; continuation gets it, or the error, on
        // the UI thread.
        Callable<HashMap<String, Object>> bk = new Callable<HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> call() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("bookingId", bookingId);

                return (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.CheckCancelBookingByCustomer.toString(), params);
            }
        };

        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

  /**
   * Returns a new map: inputInvitationCode is put only for a non-null code, so an empty string is
   * still sent.
   */
  public static HashMap<String, Object> buildInvitationParams(String invitationCode) {
    HashMap<String, Object> params = new HashMap<>();
    if (invitationCode != null) params.put("inputInvitationCode", invitationCode);
    return params;
  }

  /**
   * On success always calls back with a map; it holds banners only when the reply has a non-empty
   * banners list, so otherwise callers get an empty map rather than null.
   */
  public static void parseBanners(
      FunctionCallback callback, HashMap result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    HashMap<String, ArrayList<Banner>> resultMap = new HashMap<>();

    Gson converter = new Gson();
    ArrayList banners = (ArrayList) result.get("banners");

    if (banners != null && !banners.isEmpty()) {
      ArrayList<Banner> bannerArray = new ArrayList<>();

      // Each banner is converted on its own, keeping the server's order.
      for (Object map : banners) {
        Banner banner = converter.fromJson(converter.toJson(map), Banner.class);
        bannerArray.add(banner);
      }

      resultMap.put("banners", bannerArray);
    }

    callback.done(resultMap, null);
  }

  /**
   * Passes the "type" value.
   *
   * @param callback
   * @param result
   * @param exception
   */
  public static void parseTypeString(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Passes only the reply's type entry as a String; a missing entry gives null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((String) result.get("type")), null);
  }

  /**
   * Sends only the avatar, nested under inforUser. The version key here lives inside the nested
   * map, since buildBaseParams seeds it; with a null image only that key goes.
   */
  public static void updateAvatar(Image image, Continuation<Object, Void> continuation) {
    Task.callInBackground(
            new Callable<Object>() {
              @Override
              public Object call() throws Exception {
                HashMap<String, Object> params = buildBaseParams();
                if (image != null) {
                  params.put("avatarId", image.getObjectId());
                }

                HashMap<String, Object> inforParam = new HashMap<>();
                inforParam.put("inforUser", params);

                return ParseCloud.callFunction(ApiFunction.UpdateInforUserV2.toString(), inforParam);
              }
            })
        .continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
  }

  /**
   * Seeded with buildBaseParams; doConfirm goes out under deepCheck, and the raw reply map reaches
   * callback.
   */
  public static void checkIxtetiaCanBook(
      String ixtetiaId, boolean doConfirm, FunctionCallback<HashMap<String, Object>> callback) {
    HashMap<String, Object> params = buildBaseParams();
    params.put("ixtetiaId", ixtetiaId);
    params.put("deepCheck", doConfirm);

    ParseCloud.callFunctionInBackground(ApiFunction.CheckIxtetiaCanBookV3.toString(), params, callback);
  }

    /**
     * buildBaseParams.
     */
    public static HashMap<String, Object> buildBaseParams() {
        // Each call returns a new map, so callers can add keys without touching other requests.
        HashMap<String, Object> params = new HashMap<>();
        // The version value is a constant literal, so every request built on this map carries the
        // same one.
        params.put("version", "8.1.1");

        return params;
    }

  /**
   * One callback.done per call; on success the reply becomes one BookingPointDetail.
   */
  public static void parseBookingPointDetail(
      FunctionCallback callback, Object object, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();

    BookingPointDetail bookingPointDetail =
        converter.fromJson(converter.toJson(object), BookingPointDetail.class);
    callback.done(bookingPointDetail, null);
  }

  /** Passes a Boolean result. */
  public static void parseBooleanStatus(
      FunctionCallback callback, Object object, ParseException exception) {
    // The reply is cast to Boolean; null passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((Boolean) object), null);
  }

    /**
     * UpdatePost.
     *
     * @param postId
     * @param caption
     * @param taggedMenuIds
     * @param callback
     */
    public static void updatePost(String postId, String caption, ArrayList<String> taggedMenuIds, final FunctionCallback<Object> callback) {
        // postId, caption and taggedMenus are all put, even when null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("caption", caption);
        params.put("taggedMenus", taggedMenuIds);
        ParseCloud.callFunctionInBackground(ApiFunction.updatePost.toString(), params, callback);
    }

    /**
     * checkPointReward.
     *
     * @param callback callback
     */
    public static void checkPointReward(FunctionCallback<PointRewardModel> callback) {
        // No arguments; ResultForwardCallback turns the reply into the PointRewardModel callback
        // receives.
        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.checkPointReward.toString(), params, new ResultForwardCallback(callback));
    }

  /**
   * MapCallbackAdapterAlt turns the reply into the PromotionPopup callback receives.
   */
  public static void getPopupAfterCharge(
      Date bookingDate, FunctionCallback<PromotionPopup> callback) {
    HashMap<String, Object> params = new HashMap<>();
    // The date is written with an offset pattern (XXX), unlike the literal Z pattern in
    // requestBooking.
    params.put("bookingDate", DateHelper.formatUtcDate(bookingDate, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));

    ParseCloud.callFunctionInBackground(ApiFunction.GetPopupAfterIxtetiaChargeSuccess.toString(), params, new MapCallbackAdapterAlt(callback));
  }

  /** Contains conversion of list of booking models to bookings. */
  public static void parseBookingModelsList(
      FunctionCallback callback, Object obj, ParseException e) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (e != null) {
      callback.done(null, e);
      return;
    }
    Gson converter = new Gson();
    BookingModel[] objectArray = converter.fromJson(converter.toJson(obj), BookingModel[].class);
    ArrayList<BookingModel> objectList = new ArrayList<>(Arrays.asList(objectArray));

    callback.done(objectList, null);
  }

  /** Passes the result as a string. */
  public static void parseStringResult(
      FunctionCallback callback, Object result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    // toString is used, so a String reply passes unchanged while any other object becomes its Java
    // text.
    callback.done(result.toString(), null);
  }

    /**
     * updateSalonProfile.
     *
     * @param salonModel
     * @param callback
     */
    public static void updateSalonProfile(final SalonModel salonModel, final FunctionCallback<Object> callback) {
        // Seeded with buildBaseParams. Most salon fields go even when null.
        salonModel.toString();
        HashMap<String, Object> params = buildBaseParams();
        params.put("salonAreaId", salonModel.getSalonAreaId());

        // salonName goes only when non-empty.
        if (!TextUtils.isEmpty(salonModel.getSalonName()))
            params.put("salonName", salonModel.getSalonName());

        params.put("phone", salonModel.getPhone());
        params.put("salonPostalCode", salonModel.getSalonPostalCode());
        params.put("salonLocation", salonModel.getSalonLocation());
        params.put("salonTown", salonModel.getSalonTown());
        params.put("salonAddressNumber", salonModel.getSalonAddressNumber());
        params.put("salonBuildingName", salonModel.getSalonBuildingName());
        params.put("salonDescription", salonModel.getSalonDescription());
        params.put("salonPhotoIds", salonModel.getSalonPhotoIds());

        // geo goes only when a location is set and salonTypeIds only when non-null and non-empty;
        // isPrivate always goes.
        if (salonModel.getLocation() != null)
            params.put("geo", salonModel.getLocation());

        if (salonModel.getSalonTypeIds() != null && !salonModel.getSalonTypeIds().isEmpty())
            params.put("salonTypeIds", salonModel.getSalonTypeIds());

        params.put("isPrivate", salonModel.isPrivate());

        params.put("salonStationId", salonModel.getSalonStationId());
        params.put("salonLineId", salonModel.getSalonLineId());
        params.put("prefectureCode", salonModel.getPrefectureCode());

        ParseCloud.callFunctionInBackground(ApiFunction.UpdateSalonProfile.toString(), params, callback);
    }

    /**
     * CheckinOpenApp
     *
     * @param callback callback function
     */
    public static void checkinOpenApp(boolean rejoin, FunctionCallback<Boolean> callback) {
        // rejoin is sent only when true, so false sends no key; HashMapFetchCallback relays the
        // reply.
        HashMap<String, Object> params = buildBaseParams();
        if(rejoin)
            params.put("rejoin", true);

        ParseCloud.callFunctionInBackground(ApiFunction.CheckinOpenApp.toString(), params, new HashMapFetchCallback(callback));
    }

    /**
     * getPosts.
     *
     * @param type     type
     * @param keyword  userId
     * @param typeId   keyword
     * @param filter   filter
     * @param page     page
     * @param limit    limit
     * @param callback callback function
     */
    public static void fetchPosts(
            String type,
            String keyword,
            String typeId,
            FilterModel filter,
            int page,
            int limit,
            FunctionCallback<ArrayList<PostDetail>> callback) {
        // Parameter names differ from the keys: keyword goes out as userId and typeId as keyword,
        // each only when non-empty; type, page and limit always go.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.isEmpty(keyword)) params.put("userId", keyword);

        if (!TextUtils.isEmpty(typeId)) params.put("keyword", typeId);

        params.put("page", page);
        params.put("limit", limit);

        // Filter keys gather in a nested map that is sent only when at least one was added, so a
        // FilterModel with nothing set sends no filter key.
        if (filter != null) {
            HashMap<String, Object> data = new HashMap<>();
            if (filter.getHashTag() != null) data.put("hashtag", filter.getHashTag().objectId);

            //search by location or area
            ArrayList areas = filter.getAreaIds();
            ArrayList stationLists = filter.getStationIds();
            // areas wins over stations: with both set, only areas is sent. getAreaIds and
            // getStationIds must not return null.
            if (!areas.isEmpty()) {
                data.put("areas", areas);
            } else if (!stationLists.isEmpty()) {
                data.put("stationList", stationLists);
            }

            // get MenuIds
            ArrayList menuIds = filter.getMenuIds();
            // getMenuIds must not return null; non-empty ids go out under categories.
            if (!menuIds.isEmpty()) data.put("categories", menuIds);

            // get price
            if (filter.getMinPrice() != 0 && filter.getMaxPrice() != 0) {
                // Price filtering needs both bounds non-zero, so a zero minimum leaves out both
                // keys even with a maximum set.
                data.put("minPrice", filter.getMinPrice());
                // maxPrice is dropped when it equals the max_price resource, as in
                // searchAdvancedIxtetia.
                if (filter.getMaxPrice()
                        != SybetixApplication.instance
                        .getResources()
                        .getInteger(R.integer.max_price)) {
                    data.put("maxPrice", filter.getMaxPrice());
                }
            }
            // get isPublic
            if (filter.isPublic()) data.put("isPublic", filter.isPublic());

            // send filter params
            if (!data.isEmpty()) {
                // Besides prices, the map may hold the hashtag's objectId and isPublic, the latter
                // only when true.
                params.put("filter", data);
            }
        }
        // VoidCallbackWrapper turns the reply into the PostDetail list callback receives;
        // getRecommendPosts uses the same wrapper.
        ParseCloud.callFunctionInBackground(ApiFunction.getPostsV3.toString(), params, new VoidCallbackWrapper(callback));
    }

    /**
     * Blocks on a cloud call, so it belongs on a background thread, as in loadCardList. Builds one
     * CreditCard2 per entry of cardList and marks the entry whose id equals defaultCard.
     */
    public static ArrayList<CreditCard2> loadCards() throws ParseException {
        HashMap<String, Object> params = buildBaseParams();

        ArrayList<CreditCard2> cards = new ArrayList<>();
        // The reply must be a map; a ParseException from the call propagates to the caller.
        HashMap<String, Object> result = (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.GetCardList.toString(), params);

        String defaultCardId = null;
        Object defaultObj = result.get("defaultCard");

        // defaultCard counts only when it is a String; any other type leaves defaultCardId null.
        if (defaultObj != null && defaultObj instanceof String) {
            defaultCardId = (String) defaultObj;
        }

        ArrayList cardList = (ArrayList) result.get("cardList");
        // A missing or empty cardList gives an empty list.
        if (cardList != null && !cardList.isEmpty()) {

            for (HashMap object : (ArrayList<HashMap>) cardList) {
                CreditCard2 item = new CreditCard2();
                String id = (String) object.get("id");

                // TextUtils.equals treats two nulls as equal and null as unequal to any string.
                if (TextUtils.equals(id, defaultCardId)) item.isSelected = true;
                else item.isSelected = false;

                item.id = id;
                item.brand = (String) object.get("brand");
                item.last4 = (String) object.get("last4");
                item.cardNumber = (String) object.get("card_number");
                // exp_month and exp_year pass through String.valueOf, so a number 7 becomes "7"
                // and a missing value becomes "null".
                item.expMonth = String.valueOf(object.get("exp_month"));
                item.expYear = String.valueOf(object.get("exp_year"));

                cards.add(item);
            }
        }

        return cards;
    }

  /**
   * Passes a Boolean result.
   *
   * @param exception
   */
  public static void parseBooleanPayload(
      FunctionCallback callback, Object object, ParseException exception) {
    // The reply is cast to Boolean; null passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((Boolean) object), null);
  }

    /**
     * updateSalonTypes.
     *
     * @param salonTypeIds
     * @param callback
     */
    public static void updateSalonTypes(final ArrayList<String> salonTypeIds, final FunctionCallback<Object> callback) {
        // salonTypeIds must be non-null; an empty list sends no key, so the request goes with no
        // arguments.
        salonTypeIds.toString();
        HashMap<String, Object> params = new HashMap<>();

        // Non-empty ids go under salonTypeIds; the raw reply reaches callback.
        if (!salonTypeIds.isEmpty())
            params.put("salonTypeIds", salonTypeIds);

        ParseCloud.callFunctionInBackground(ApiFunction.UpdateSalonTypeForOldIxtetia.toString(), params, callback);
    }

    /**
     * confirmBooking.
     *
     * @param continuation callback function
     */
    public static void confirmBooking(String bookingId, String status, String messages, Continuation<Object, Void> continuation) {
        // Blocking call inside a background task; continuation gets the reply or error on the UI
        // thread. No version key is sent.
        Callable<Object> bk = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                HashMap<String, Object> params = new HashMap<>();
                params.put("bookingId", bookingId);
                params.put("status", status);
                // The optional text goes out under messages, only when non-empty.
                if (!TextUtils.isEmpty(messages))
                    params.put("messages", messages);

                return ParseCloud.callFunction(ApiFunction.ConfirmBooking.toString(), params);
            }
        };

        Task.callInBackground(bk).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * getProvinces.
     *
     * @param page     page number
     * @param limit    page limit
     * @param callback callback function
     */
    public static void getProvinces(int page, int limit, FunctionCallback<ArrayList<ParseArea>> callback) {
        // page and limit go as given; callback gets the raw reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);

        ParseCloud.callFunctionInBackground(ApiFunction.GetProvinces.toString(), params, callback);
    }

  /**
   * Parses a ChangeDateAvailableModel.
   *
   * @param callback callback
   * @param result result
   * @param exception parse exceptions
   */
  public static void parseChangeDateModel(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Fields are read one by one rather than with Gson, since the dates arrive as yyyy-MM-dd text
    // and are stored as Date objects.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    ChangeDateAvailableModel changeBookingDateModel = new ChangeDateAvailableModel();
    changeBookingDateModel.setUserId((String) result.get("userId"));

    // The result of parseCalendar is used directly, so startDate and endDate must be present and
    // in yyyy-MM-dd form.
    Calendar calendar = DateHelper.parseCalendar((String) result.get("startDate"), "yyyy-MM-dd");
    changeBookingDateModel.setStartDate(calendar.getTime());

    calendar = DateHelper.parseCalendar((String) result.get("endDate"), "yyyy-MM-dd");
    changeBookingDateModel.setEndDate(calendar.getTime());

    ArrayList<Date> notAvailableDaysDate = new ArrayList<>();
    // notAvailableDays is kept twice, as parsed Dates and as the raw strings; a missing list gives
    // an empty Date list but a null string list.
    ArrayList notAvailableDays = (ArrayList) result.get("notAvailableDays");
    if (notAvailableDays != null && !notAvailableDays.isEmpty()) {
      for (String object : (ArrayList<String>) notAvailableDays) {
        calendar = DateHelper.parseCalendar(object, "yyyy-MM-dd");

        notAvailableDaysDate.add(calendar.getTime());
      }
    }
    changeBookingDateModel.setNotAvailableDays(notAvailableDaysDate);
    changeBookingDateModel.setNotAvailableDaysString(notAvailableDays);

    // maxBookingDay is cast to Integer, so a missing value passes null to the setter.
    changeBookingDateModel.setMaxBookingDay((Integer) result.get("maxBookingDay"));

    callback.done(changeBookingDateModel, null);
  }

  /** Contains conversion to base result and add towards the done method. */
  public static void parseBaseResult(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; on success the reply becomes one BaseResultModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    BaseResultModel result = converter.fromJson(converter.toJson(obj), BaseResultModel.class);

    callback.done(result, null);
  }

    /**
     * updateSchedule.
     *
     * @param schedule date slots
     * @param callback callback function
     */
    public static void updateSchedule(ArrayList<Option> schedule, FunctionCallback<ArrayList<Option>> callback) {
        // Each Option becomes one date slot: title as slot, subtitle as date, enabled as status.
        ArrayList dateSlot = new ArrayList();
        for (int i = 0; i < schedule.size(); i++) {
            HashMap<String, Object> ds = new HashMap<>();
            ds.put("slot", schedule.get(i).title);
            ds.put("date", schedule.get(i).subtitle);
            ds.put("status", schedule.get(i).enabled);
            dateSlot.add(ds);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("dateSlots", dateSlot);
        params.toString();

        // Converts inline: on error callback gets (null, exception), otherwise the reply mapped
        // back into Options the same way.
        ParseCloud.callFunctionInBackground(ApiFunction.UpdateScheduleByIxtetia.toString(), params, new FunctionCallback<ArrayList<HashMap<String, Object>>>() {
            @Override
            public void done(ArrayList<HashMap<String, Object>> result, ParseException exception) {
                if (exception != null) {
                    callback.done(null, exception);
                    return;
                }
                ArrayList<Option> option = new ArrayList<>();
                // On success the reply must be a list; String.valueOf turns each slot and date
                // into text, so a missing one becomes "null".
                for (HashMap<String, Object> item : result) {
                    Option o = new Option();
                    o.title = String.valueOf(item.get("slot"));
                    o.subtitle = String.valueOf(item.get("date"));
                    // status is cast to Boolean, so the reply must carry booleans there.
                    o.enabled = (Boolean) item.get("status");

                    option.add(o);
                }

                callback.done(option, null);
            }
        });
    }

    /**
     * countBadgeConfirmed4Ixtetia.
     *
     * @param callback callback
     */
    public static void countBadgeConfirmed(FunctionCallback<Integer> callback) {
        // No arguments; the raw Integer reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.countBadgeConfirmed4Ixtetia.toString(), params, callback);
    }

    /**
     * Gets the public posts of a user.
     *
     * @param userId   userId
     * @param page     page
     * @param limit    limit
     * @param callback callback function
     */
    public static void getUserPosts(String userId, int page, int limit,
                                    FunctionCallback<ArrayList<PostDetail>> callback) {
        // A FilterModel with only isPublic set here, so fetchPosts sends filter isPublic true
        // along with type USER and the userId.
        FilterModel filter = new FilterModel();
        filter.setPublic(true);
        fetchPosts("USER", userId, null, filter, page, limit, callback);
    }

  /* Parses a ChangeDateAvailableModel with weekdays. */
  public static void parseChangeDateWeekdays(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Same as parseChangeDateModel except that null day strings are skipped, userId is not read,
    // and the weekdays entry is converted too.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    ChangeDateAvailableModel changeBookingDateModel = new ChangeDateAvailableModel();
    Calendar calendar;
    calendar = DateHelper.parseCalendar((String) result.get("startDate"), "yyyy-MM-dd");
    changeBookingDateModel.setStartDate(calendar.getTime());

    calendar = DateHelper.parseCalendar((String) result.get("endDate"), "yyyy-MM-dd");
    changeBookingDateModel.setEndDate(calendar.getTime());

    ArrayList<Date> notAvailableDaysDate = new ArrayList<>();
    ArrayList notAvailableDays = (ArrayList) result.get("notAvailableDays");
    if (notAvailableDays != null && !notAvailableDays.isEmpty()) {
      for (String object : (ArrayList<String>) notAvailableDays) {
        // Null entries in notAvailableDays are skipped for the Date list but stay in the string
        // list.
        if (object != null) {
          calendar = DateHelper.parseCalendar(object, "yyyy-MM-dd");
          notAvailableDaysDate.add(calendar.getTime());
        }
      }
    }
    changeBookingDateModel.setNotAvailableDays(notAvailableDaysDate);
    changeBookingDateModel.setNotAvailableDaysString(notAvailableDays);

    changeBookingDateModel.setMaxBookingDay((Integer) result.get("maxBookingDay"));

    // weekdays is converted on its own as WeekdayResultModel; a missing entry gives null.
    Gson converter = new Gson();
    WeekdayResultModel scheduleWeek =
        converter.fromJson(converter.toJson(result.get("weekdays")), WeekdayResultModel.class);
    changeBookingDateModel.setWeekdays(scheduleWeek);

    callback.done(changeBookingDateModel, null);
  }

    /**
     * UpdateStatusForNotification.
     *
     * @param timelineId
     * @param status
     * @param callback
     */
    public static void updateNotificationStatus(String timelineId, String status, FunctionCallback<Object> callback) {
        // timelineId and status go as given; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("timelineId", timelineId);
        params.put("status", status);
        ParseCloud.callFunctionInBackground(ApiFunction.UpdateStatusForNotification.toString(), params, callback);
    }

    /**
     * CountBookingByStatus.
     *
     * @param callback
     */
    public static void countBookingByStatus(FunctionCallback<ArrayList<HashMap<String, Object>>> callback) {
        // Only REQUESTED and CONFIRMED are counted, sent in that order under statuses.
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> statusArray = new ArrayList<>();
        statusArray.add(BookingStatus.REQUESTED.toString());
        statusArray.add(BookingStatus.CONFIRMED.toString());
        params.put("statuses", statusArray);

        ParseCloud.callFunctionInBackground(ApiFunction.CountBookingByStatus.toString(), params, callback);
    }

    /**
     * GetRecommendPosts.
     *
     * @param callback callback function
     */
    public static void getRecommendPosts(FunctionCallback<ArrayList<PostDetail>> callback) {
        // Seeded with buildBaseParams; uses the same VoidCallbackWrapper as fetchPosts.
        HashMap<String, Object> params = buildBaseParams();
        ParseCloud.callFunctionInBackground(ApiFunction.GetRecommendPosts.toString(), params, new VoidCallbackWrapper(callback));
    }

    /**
     * GetRecommendPromotion.
     *
     * @param callback callback function
     */
    public static void getRecommendPromotion(FunctionCallback<RecommendPromotion> callback) {
        // Seeded with buildBaseParams; ResultRouterCallback relays the reply.
        ParseCloud.callFunctionInBackground(ApiFunction.GetRecommendPromotion.toString(), buildBaseParams(), new ResultRouterCallback(callback));
    }

    /**
     * Parses a FollowList.
     *
     * @param exception parse exception
     */
    public static void parseFollowList(FunctionCallback callback, Object object, ParseException exception) {
        // One callback.done per call; on success the reply becomes one FollowList.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        FollowList followModel = converter.fromJson(converter.toJson(object), FollowList.class);
        callback.done(followModel, null);
    }

  /**
   * Passes only the reply's success entry; a missing entry gives null.
   */
  public static void parseSuccessFlag2(
      FunctionCallback callback, HashMap result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((Boolean) result.get("success"), null);
  }

  /** Sends the profile values of a ixtetia to updateUserInformation. */
  public static void updateIxtetiaInfo(
      TopIxtetia ixtetiaModel, FunctionCallback<IxtetiaPageModel> callback) {
    // Sent without a version key; fields go even when null, except birthday, which goes only when
    // set.
    ixtetiaModel.getObjectId();

    HashMap<String, Object> inforParam = new HashMap<>();
    inforParam.put("username", ixtetiaModel.getUsername());
    inforParam.put("avatarId", ixtetiaModel.getAvatarId());
    if (ixtetiaModel.getBirthday() != null) inforParam.put("birthday", ixtetiaModel.getBirthday());

    inforParam.put("introduction", ixtetiaModel.getIntroduction());
    inforParam.put("gender", ixtetiaModel.getGender());
    inforParam.put("fullName", ixtetiaModel.getFullName());
    inforParam.put("phonetic", ixtetiaModel.getPhonetic());
    // salonImageIds goes as the model returns it; ResultChainCallback relays the reply.
    inforParam.put("salonImageIds", ixtetiaModel.getSalonImageIds());

    ParseCloud.callFunctionInBackground(
        ApiFunction.updateUserInformation.toString(),
        inforParam,
        new ResultChainCallback(callback));
  }

    /**
     * CountBookingCardError.
     *
     * @param callback
     */
    public static void countBookingCardError(FunctionCallback<Object> callback) {
        // No arguments; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.CountBookingCardError.toString(), params, callback);
    }

  /**
   * Picks one index of the money-return history and flattens it into SaleRecord objects sorted
   * with ParsedIdDescComparator. The first element of listHistoryMoneyReturns maps index strings
   * to maps of date keys to item lists, so index 2 reads listHistoryMoneyReturns[0]["2"].
   */
  public static void parseMoneyReturns(
      FunctionCallback callback, int index, HashMap result, ParseException exception) {
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    // The index becomes the map key as text, so 0 becomes "0".
    String indexKey = String.valueOf(index);
    // listSale stays null, and callback gets null, when the key is missing or the list is empty;
    // it also ends up null when every date list is empty.
    ArrayList<SaleRecord> listSale = null;

    if (AppUtils.hasNonNullKey(result, "listHistoryMoneyReturns")) {
      ArrayList listSales = (ArrayList) result.get("listHistoryMoneyReturns");
      if (!listSales.isEmpty()) {
        // Only the first element is read, and it must hold an entry for indexKey, since keySet is
        // called on the result.
        HashMap records = (HashMap) ((HashMap) listSales.get(0)).get(indexKey);
        listSale = new ArrayList<>();

        // walk through key
        for (String current : (Set<String>) records.keySet()) {
          ArrayList listSaleByDate = (ArrayList) records.get(current);

          // walk through item
          if (listSaleByDate != null && !listSaleByDate.isEmpty()) {
            for (int i = 0; i < listSaleByDate.size(); i++) {
              HashMap item = (HashMap) listSaleByDate.get(i);

              SaleRecord saleRecord = new SaleRecord();

              // Every record from one list gets that list's date key (the month the adapter labels).
              saleRecord.currency = current;
              // Each field is copied only when present and non-null, so absent ones keep
              // SaleRecord's defaults. The pairing is by key: saleAmount fills amount,
              // bankTransferFee fee, subTotal commission, bookingFee rate, and so on down the
              // list.
              if (AppUtils.hasNonNullKey(item, "saleAmount"))
                saleRecord.amount = (Number) item.get("saleAmount");

              if (AppUtils.hasNonNullKey(item, "bankTransferFee"))
                saleRecord.fee = (Number) item.get("bankTransferFee");

              // transferDate is used only when Parse decoded it as a Date; a string there is
              // ignored.
              if (AppUtils.hasNonNullKey(item, "transferDate"))
                if (item.get("transferDate") instanceof Date)
                  saleRecord.date = (Date) item.get("transferDate");

              if (AppUtils.hasNonNullKey(item, "subTotal"))
                saleRecord.commission = (Number) item.get("subTotal");

              if (AppUtils.hasNonNullKey(item, "bookingFee"))
                saleRecord.rate = (Number) item.get("bookingFee");

              if (AppUtils.hasNonNullKey(item, "bookingFeeCommission"))
                saleRecord.payout = (Number) item.get("bookingFeeCommission");

              if (AppUtils.hasNonNullKey(item, "bookingFeePercent"))
                saleRecord.refund = (Number) item.get("bookingFeePercent");

              if (AppUtils.hasNonNullKey(item, "firstBookingFeeCommission"))
                saleRecord.tax =
                    (Number) item.get("firstBookingFeeCommission");

              if (AppUtils.hasNonNullKey(item, "firstBookingFeePercent"))
                saleRecord.total = (Number) item.get("firstBookingFeePercent");

              if (AppUtils.hasNonNullKey(item, "transferAmountOfMoney"))
                saleRecord.discount = (Number) item.get("transferAmountOfMoney");

              // settlementFee is used only when it is a Number; other types are ignored.
              if (AppUtils.hasNonNullKey(item, "settlementFee")) {
                Object valueFee = item.get("settlementFee");
                if (valueFee instanceof Number) {
                  saleRecord.surcharge = (Number) valueFee;
                }
              }

              // The bank map becomes PaymentDetails; bankName, branch code, account number and
              // type are cast directly, while the three name fields are set only when non-null.
              if (AppUtils.hasNonNullKey(item, "bank")) {
                HashMap bankInfoDictionary = (HashMap) item.get("bank");

                PaymentDetails paymentDetail = new PaymentDetails();
                paymentDetail.bankName = (String) bankInfoDictionary.get("bankName");
                paymentDetail.branchCode = (String) bankInfoDictionary.get("bankBranchCode");
                if (bankInfoDictionary.get("firstName") != null)
                  paymentDetail.firstName = (String) bankInfoDictionary.get("firstName");
                if (bankInfoDictionary.get("lastName") != null)
                  paymentDetail.lastName = (String) bankInfoDictionary.get("lastName");
                if (bankInfoDictionary.get("accountHolder") != null)
                  paymentDetail.accountHolderName = (String) bankInfoDictionary.get("accountHolder");
                paymentDetail.accountNumber = (String) bankInfoDictionary.get("accountNumber");
                paymentDetail.accountType = (String) bankInfoDictionary.get("accountTypeName");

                saleRecord.paymentDetails = paymentDetail;
              }

              // startDate text goes to note and endDate text to label, unparsed.
              if (AppUtils.hasNonNullKey(item, "startDate")) {
                String strDate = (String) item.get("startDate");
                saleRecord.note = strDate;
              }
              if (AppUtils.hasNonNullKey(item, "endDate")) {
                String strDate = (String) item.get("endDate");
                saleRecord.label = strDate;
              }
              // The first item of each date list is marked active and the rest inactive, so each
              // non-empty date list contributes one active record.
              if (i == 0) {
                saleRecord.active = true;
              } else saleRecord.active = false;
              listSale.add(saleRecord);
            }
          }
        }

        // Sorted only when non-empty; an empty result becomes null so callers test one case.
        if (!listSale.isEmpty()) Collections.sort(listSale, new ParsedIdDescComparator());
        else listSale = null;
      }
    }
    callback.done(listSale, null);
  }

    /*
        Passes the "status" value.
    */
    public static void parseStatusFlag(FunctionCallback callback, HashMap hashMap, ParseException e) {
        // Passes only the reply's status entry; a missing entry gives null.
        if (e != null) {
            callback.done(null, e);
            return;
        }

        callback.done(((Boolean) hashMap.get("status")), null);
    }

    /**
     * updateWorkTime.
     *
     * @param weekdayObj weekdayObj
     * @param callback   callback function
     */
    public static void updateWorkTime(HashMap<String, Object> weekdayObj, FunctionCallback<Object> callback) {
        // An empty map when weekdayObj is null; RawResultCallback relays the reply.
        HashMap<String, Object> params = new HashMap<>();

        if (weekdayObj != null)
            params.put("weekdays", weekdayObj);

        ParseCloud.callFunctionInBackground(ApiFunction.updateWorkTime4IxtetiaV3.toString(), params, new RawResultCallback(callback));
    }

  /**
   * countBookingNotReviewByCustomer.
   *
   * @param callback callback
   *
   *     <p>Bookings count
   */
  public static void countBookingNotReviewed(FunctionCallback<Integer> callback) {
    // No arguments; the raw Integer reply reaches callback.
    HashMap<String, Object> params = new HashMap<>();
    ParseCloud.callFunctionInBackground(
        ApiFunction.CountBookingNotReviewByCustomer.toString(), params, callback);
  }

    /**
     * getReportTypesByRole.
     *
     * @param user
     * @param callback
     */
    public static void getReportTypes(TopIxtetia user, FunctionCallback<ArrayList<ReportTypeModel>> callback) {
        // A null user returns at once and callback is never called.
        if (user == null)
            return;

        HashMap<String, Object> params = new HashMap<>();
        // Customer sends CUSTOMER. Every other role sends IXTETIA.
        String roleString = (AppUtils.getIxtetiaRole(user) == AccountType.Customer) ? "CUSTOMER" : "IXTETIA";
        params.put("role", roleString);
        ParseCloud.callFunctionInBackground(ApiFunction.getReportTypeByRole.toString(), params, new ReportTypesCallback(callback));
    }

  /**
   * Parses a BookingInfoModel.
   *
   * @param exception parse exception
   */
  public static void parseBookingInfoResult(
      FunctionCallback callback, Object obj, ParseException exception) {
    // One callback.done per call; on success the reply becomes one BookingInfoModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    BookingInfoModel bookingInfoModel = converter.fromJson(converter.toJson(obj), BookingInfoModel.class);

    callback.done(bookingInfoModel, null);
  }

/**
   * Parses a TopIxtetia, posts its follow events and passes the raw result.
   *
   * @param callback
   * @param current
   * @param object
   * @param exception
   */
  public static void parseIxtetiaEvent(
      final FunctionCallback callback, long current, Object object, ParseException exception) {
    // On error only callback runs and no event is posted.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    TopIxtetia ixtetiaModel = converter.fromJson(converter.toJson(object), TopIxtetia.class);

    // Same order as parseIxtetiaAndPostEvent, but the callback gets the raw reply, not the
    // converted model.
    org.greenrobot.eventbus.EventBus.getDefault()
        .post(new PhoneEventBus(ixtetiaModel.getObjectId(), (int) ixtetiaModel.getFolloweeCount()));

    // TextEventBus carries the signed-in user's object id, or an empty string when no one is
    // signed in.
    if (ParseUser.getCurrentUser() == null)
      org.greenrobot.eventbus.EventBus.getDefault().post(new TextEventBus(""));
    else org.greenrobot.eventbus.EventBus.getDefault().post(new TextEventBus(ParseUser.getCurrentUser().getObjectId()));

    // callback runs after both events and gets the reply as received, not the TopIxtetia.
    callback.done(object, null);

    System.currentTimeMillis();
  }

    /**
     * UploadImageFile.
     *
     * @param bitmap
     * @param type
     * @param continuation
     */
    public static void uploadBitmapAvatar(final Bitmap bitmap, final String type, Continuation<Image, Void> continuation) {
        // Writes the bitmap to a new image file, reads the bytes back, saves them as a ParseFile,
        // then saves an Image pointing at it; all steps block inside the background task, and
        // continuation gets the saved Image or the first error on the UI thread.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                // The file is created through FileUtils with an application context.
                File photoFile = FileUtils.createImageFile(com.facebook.FacebookSdk.getApplicationContext());
                OutputStream out = new FileOutputStream(photoFile);
                // JPEG at quality 100, the top of the 0 to 100 range compress accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                // Going through a file Uri and back to a path yields the same file for an ordinary
                // path.
                String filePath = Uri.fromFile(photoFile).getPath();

                File fileUploadAva = new File(filePath);

                // readBytes loads the whole file into memory.
                byte[] dataImg = FilesKt.readBytes(fileUploadAva);

                // file extension, empty when the name has none
                String name = fileUploadAva.getName();
                String extension;
                if (name == null) {
                    extension = null;
                } else {
                    // The extension is what follows the last dot, unless a slash or backslash
                    // comes after that dot. photo_1.jpg gives jpg and a name with no dot gives an
                    // empty extension, so the upload is named type + "." + extension, such as type
                    // + ".jpg".
                    int dotIndex = name.lastIndexOf('.');
                    if (Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) > dotIndex) {
                        dotIndex = -1;
                    }
                    if (dotIndex == -1) {
                        extension = "";
                    } else {
                        dotIndex++;
                        extension = name.substring(dotIndex);
                    }
                }

                // The name comes from type and the extension, not from the local file name.
                ParseFile parseFile = new ParseFile(type + "." + extension, dataImg);

                //then you can save
                parseFile.save();
                //2. uploadavatar
                Image image = new Image();
                // The ParseFile is saved first so the Image holding it under data refers to an
                // uploaded file when the Image itself is saved.
                image.setType(type);
                image.put("data", parseFile);
                image.getObjectId();
                image.save();
                return image;
            }
        }).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * CountConfirmed4Customer.
     *
     * @param callback callback
     */
    public static void countConfirmedForCustomer(FunctionCallback<Integer> callback) {
        // No arguments; the raw Integer reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.CountConfirmed4Customer.toString(), params, callback);
    }

    /**
     * GetReservationDetail.
     *
     * @param bookingId target to get detail
     * @param callback
     */
    public static void getReservationDetail(String bookingId, final FunctionCallback<BookingInfoModel> callback) {
        // Seeded with buildBaseParams; the same BookingInfoResultCallback as getBookingInformation
        // relays the reply.
        HashMap<String, Object> params = buildBaseParams();
        params.put("bookingId", bookingId);

        ParseCloud.callFunctionInBackground(ApiFunction.GetReservationDetailV2.toString(), params, new BookingInfoResultCallback(callback));
    }

  /** Picks the promotion popups to show for the current user. */
  public static void parsePromotionPopups(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Walks the popups in server order. An invitation-link popup ends the walk when
    // showFriendInvitationPopup is true and is passed over otherwise; other popups are judged by
    // who is signed in, and only the invitation branch stops the loop.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    // popups is cast to ArrayList; a missing key sends (null, null).
    ArrayList popupsRe = (ArrayList) result.get("popups");

    // A present but empty list makes no callback call.
    if (popupsRe != null) {
      for (HashMap object : (ArrayList<HashMap>) popupsRe) {
        PromotionPopup popup =
            converter.fromJson(
                converter.toJson(object, HashMap.class), PromotionPopup.class);

        // check invitation link
        if (popup.getLinkTo() != null && popup.getLinkTo().isInvitationLink()) {
          if (popup.showFriendInvitationPopup()) {
            // show
            callback.done(popup, null);
            break;
          }
        } else {
          // check role

          if (ParseUser.getCurrentUser() == null) {
            // With no one signed in, each non-invitation popup calls back with itself when it
            // should be shown, or with (null, null) when not, and the loop goes on.
            if (popup.showPromotionPopupForCustomerAndNonLogginUsers()) {
              callback.done(popup, null);
            } else {
              callback.done(null, null);
            }
          } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {

            // For an Ixtetia user a popup calls back only when showPromotionPopupForIxtetia is
            // true; otherwise nothing is sent for it.
            if (popup.showPromotionPopupForIxtetia()) callback.done(popup, null);

          } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer
              && popup.showPromotionPopupForCustomerAndNonLogginUsers()) {
            // For a Customer the same check as for signed-out users applies, but a popup that
            // fails it sends nothing. Other roles get no call for such a popup.
            callback.done(popup, null);
          }
        }
      }
    } else callback.done(null, null);
  }

  /**
   * parseErrorResponse.
   *
   * @param object obj
   */
  public static void parseErrorResponse(FunctionCallback callback, Object object, ParseException exception) {
      // A Boolean reply passes through. A map reply is read as error messages: each value, cast to
      // String, becomes one line, and callback gets a ParseException with code 100 and those
      // lines. Any other reply type gets no callback call.
      if (exception != null) {
          callback.done(null, exception);
          return;
      }
      if (object instanceof Boolean) {
          callback.done((Boolean) object, null);
      } else if (object instanceof HashMap) {
          HashMap errorList = (HashMap) object;
          StringBuilder strError = new StringBuilder();
          String errorMessage;
          // Lines follow the map's iteration order, each ending in a newline, so {a: "x", b: "y"}
          // can give "x\ny\n".
          for (Object key : errorList.keySet()) {
              errorMessage = (String) errorList.get(key);

              strError.append((String) errorList.get(key));
              strError.append("\n");
          }
          callback.done(null, new ParseException(100, strError.toString()));

      }
  }

    /**
     * UploadImageFile.
     *
     * @param fileUploadAva
     * @param type
     * @param continuation
     */
    public static void uploadFileAvatar(final File fileUploadAva, final String type, Continuation<Image, Void> continuation) {
        // Reads the given file and saves it as a ParseFile, then saves an Image pointing at it,
        // all blocking inside the background task; continuation gets the Image or the first error
        // on the UI thread.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {

                String filePath = Uri.fromFile(fileUploadAva).getPath();

                File file = new File(filePath);

                byte[] dataImg = FilesKt.readBytes(file);

                // The upload is named after the current time in whole seconds: 1700000000123 ms
                // gives 1700000000.jpg, whatever the source file's own name.
                long timeStamp = System.currentTimeMillis();
                long timeAsSeconds = TimeUnit.MILLISECONDS.toSeconds(timeStamp);

                // The suffix is always .jpg, whatever the file's actual format.
                ParseFile parseFile = new ParseFile(timeAsSeconds + ".jpg", dataImg);

                //then you can save
                parseFile.save();
                //2. uploadavatar
                Image image = new Image();
                image.setType(type);
                image.put("data", parseFile);
                image.getObjectId();
                image.save();
                return image;
            }
        }).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);

    }

    /**
     * Count event CustomerNotification.
     *
     * @param callback
     */
    public static void getCustomerNotificationCount(String userId, final FunctionCallback<NotificationCountModel> callback) {
        // userId goes only when non-empty; the reply is converted inline to NotificationCountModel
        // by a Gson round trip.
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);

        ParseCloud.callFunctionInBackground(ApiFunction.CountDetailCustomer.toString(), params, new FunctionCallback<HashMap>() {
            @Override
            public void done(HashMap object, ParseException e) {
                if (e != null) {
                    callback.done(null, e);
                    return;
                }

                Gson converter = new Gson();
                String json = converter.toJson(object);

                NotificationCountModel result = converter.fromJson(json, NotificationCountModel.class);

                callback.done(result, null);
            }
        });
    }


    /**
     * GetReservation4Ixtetia.
     *
     * @param callback callback
     */
    public static void getIxtetiaReservations(int page, int limit, String type, String sort,
                                              String orderBy, String keyword, FunctionCallback<ArrayList<BookingModel>> callback) {
        // page, limit and type always go; sort, orderBy and keyword only when non-empty.
        // FunctionCallbackForwarderBookingModelsList relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("type", type);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);

        if (!TextUtils.isEmpty(orderBy))
            params.put("orderBy", orderBy);

        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        ParseCloud.callFunctionInBackground(ApiFunction.GetReservation4IxtetiaV2.toString(), params, new FunctionCallbackForwarderBookingModelsList(callback));
    }

  /**
   * Parses a TimelineWrapper.
   *
   * @param callback function
   * @param object obj
   * @param exception parse exception
   */
  public static void parseTimeline(FunctionCallback callback, HashMap object, ParseException exception) {
    // One callback.done per call; on success the reply map becomes one TimelineWrapper.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    TimelineWrapper timelineWrapperModel =
        converter.fromJson(converter.toJson(object), TimelineWrapper.class);

    callback.done(timelineWrapperModel, null);
  }

    /**
     * Parses a SalonModel.
     *
     * @param exception parse exception
     */
    public static void parseSalon(FunctionCallback callback, Object object, ParseException exception) {
        // One callback.done per call; on success the reply becomes one SalonModel.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        SalonModel salonProfile = converter.fromJson(converter.toJson(object), SalonModel.class);
        callback.done(salonProfile, null);
    }

    /*
      Invite Friend
   */
    public static void verifyInvitationCode(final String invitationCode, final FunctionCallback<Boolean> callback) {
        // Seeded with buildBaseParams; the code is sent even when null, unlike
        // buildInvitationParams. MatchedResultCallback relays the reply.
        HashMap<String, Object> params = buildBaseParams();
        params.put("inputInvitationCode", invitationCode);

        ParseCloud.callFunctionInBackground(ApiFunction.VerifyInvitationCode.toString(), params, new MatchedResultCallback(callback));
    }

    /**
     * Count event IxtetiaNotification.
     *
     * @param userId
     * @param callback
     */
    public static void getIxtetiaNotificationCount(String userId, final FunctionCallback<NotificationCountModel> callback) {
        // userId is always put, even when null or empty, unlike getCustomerNotificationCount.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        ParseCloud.callFunctionInBackground(ApiFunction.CountDetailIxtetia.toString(), params, new FunctionCallback<HashMap>() {
            @Override
            public void done(HashMap result, ParseException e) {
                if (e != null) {
                    callback.done(null, e);
                    return;
                }
                // Reads three counts by hand, each cast to Integer, so a missing count passes null
                // to its setter.
                NotificationCountModel countResult = new NotificationCountModel();
                countResult.setCountPost((Integer) result.get("countPost"));
                countResult.setCountReview((Integer) result.get("countReview"));
                countResult.setCountMenu((Integer) result.get("countMenu"));

                callback.done(countResult, null);
            }
        });
    }

    /**
     * GetReviewStatistics4Ixtetia.
     *
     * @param revieweeId revieweeId
     * @param callback   callback
     */
    public static void getReviewStatistics(String revieweeId, FunctionCallback<StatisticsModel> callback) {
        // revieweeId is the only argument; StatisticsCallback relays the reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("revieweeId", revieweeId);
        ParseCloud.callFunctionInBackground(ApiFunction.GetReviewStatistics4Ixtetia.toString(), params, new StatisticsCallback(callback));
    }

    /**
     * getReviews4Ixtetia.
     *
     * @param callback
     */
    public static void getIxtetiaReviews(String revieweeId, int page, int limit, FunctionCallback<ArrayList<ReviewModel>> callback) {
        // page and limit go as given; the callback wrapper converts the reply before callback sees
        // it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("revieweeId", revieweeId);
        params.put("page", page);
        params.put("limit", limit);

        ParseCloud.callFunctionInBackground(ApiFunction.getReviews4IxtetiaV2.toString(), params, new ReviewsCallback(callback));
    }

    /**
     * Parses a booking list.
     *
     * @param exception parse exception
     */
    public static void parseBookingListResult(FunctionCallback callback, Object object, ParseException exception) {
        // One callback.done per call; an empty booking list yields an empty ArrayList.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        BookingModel[] result = converter.fromJson(converter.toJson(object), BookingModel[].class);
        ArrayList<BookingModel> resultList = new ArrayList<>(Arrays.asList(result));

        callback.done(resultList, null);
    }

    /*
        GetIxtetiaPage
     */
  public static void parseIxtetiaPage(
      FunctionCallback callback, Object object, ParseException exception) {
    // One callback.done per call; on success the reply becomes one IxtetiaPageModel.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }
    Gson converter = new Gson();
    IxtetiaPageModel ixtetiaPage = converter.fromJson(converter.toJson(object), IxtetiaPageModel.class);

    callback.done(ixtetiaPage, null);
  }

    /**
     * countMyFollow.
     *
     * @param callback
     */
    public static void countMyFollow(FunctionCallback<TopIxtetia> callback) {
        ApiFunction.countMyFollow.toString();
        // No arguments; CallbackAdapterV0 turns the reply into the TopIxtetia callback receives.
        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.countMyFollow.toString(), params, new CallbackAdapterV0(callback));
    }

    /**
     * GetSalonTypes.
     *
     * @param callback function
     */
    public static void getSalonTypes(FunctionCallback<ArrayList<HashMap<String, Object>>> callback) {
        // Seeded with buildBaseParams; callback gets the raw list of salon type maps.
        HashMap<String, Object> paramsMail = buildBaseParams();
        ParseCloud.callFunctionInBackground(ApiFunction.GetSalonTypes.toString(), paramsMail, callback);
    }

  /**
   * Parses a booking list.
   *
   * @param callback callback
   * @param object result
   * @param exception parse exceptions
   */
  public static void parseBookingModelsResult(
      FunctionCallback callback, Object object, ParseException exception) {
    // One callback.done per call; an empty booking list yields an empty ArrayList.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    BookingModel[] bookingResultArray = converter.fromJson(converter.toJson(object), BookingModel[].class);
    ArrayList<BookingModel> bookingResultList = new ArrayList<>(Arrays.asList(bookingResultArray));

    callback.done(bookingResultList, null);
  }

  /**
   * Passes the raw result.
   *
   * @param callback callback
   * @param object result
   * @param exception parse exceptions
   */
  public static void parseRawResult(
      FunctionCallback callback, Object object, ParseException exception) {
    // A successful reply is passed unchanged.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(object, null);
  }

  /**
   * CountNotificationsForBallon.
   *
   * @param cancellation cancellation
   * @param continuation continuation
   */
  public static void countNotificationsForBalloon(
      CancellationToken cancellation, Continuation<Object, Void> continuation) {
    // No arguments; cancellation can stop the continuation before it runs.
    HashMap<String, Object> params = new HashMap<>();
    ParseCloud.callFunctionInBackground(ApiFunction.CountNotificationsForBallonV2.toString(), params)
        .continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
  }

    /**
     * GetStatusSoldaDexForIxtetia.
     *
     * @param callback callback function
     */
    public static void getSoldaDexStatus(FunctionCallback<Boolean> callback) {
        // Reads the current user's object id directly, so this must only run while someone is
        // signed in.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", ParseUser.getCurrentUser().getObjectId());

        ParseCloud.callFunctionInBackground(ApiFunction.GetStatusSoldaDexForIxtetia.toString(), params, callback);
    }

    /**
     * Parses a DialogModel list.
     *
     * @param callback
     * @param object
     * @param exception
     */
  public static void parseDialogModels(
      FunctionCallback callback, Object object, ParseException exception) {
    // One callback.done per call; on success the reply becomes an ArrayList of DialogModel, empty
    // for an empty list.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    Gson converter = new Gson();
    DialogModel[] tutorialArray = converter.fromJson(converter.toJson(object), DialogModel[].class);
    ArrayList<DialogModel> tutorialList = new ArrayList<>(Arrays.asList(tutorialArray));

    callback.done(tutorialList, null);
  }

  /** Passes the "matched" value. */
  public static void parseMatchedResult(
      FunctionCallback callback, HashMap result, ParseException exception) {
    // Passes only the reply's matched entry; a missing entry gives null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done(((Boolean) result.get("matched")), null);
  }

    /**
     * countNumBadgeByUser.
     *
     * @param cancellation
     * @param continuation
     */
    public static void countBadgeByUser(CancellationToken cancellation, Continuation<Object, Void> continuation) {
        // No arguments; cancellation can stop the continuation before it runs.
        HashMap<String, Object> params = new HashMap<>();

        ParseCloud.callFunctionInBackground(ApiFunction.countNumBadgeByUserV2.toString(), params).continueWith(continuation, Task.UI_THREAD_EXECUTOR, cancellation);
    }

    /**
     * GetUserCancelPolicy.
     *
     * @param callback callback function
     */
    public static void getUserCancelPolicy(String userId, FunctionCallback<ConfigOptions.CancelPolicyType> callback) {
        ApiFunction.getUserCancelPolicy.toString();
        // userId is the only argument; CallbackDeliver relays the reply to the cancel policy
        // callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        ParseCloud.callFunctionInBackground(ApiFunction.getUserCancelPolicy.toString(), params, new CallbackDeliver(callback));
    }

    /*
        Groups the menus of the menu categories and their option menus.
     */
  public static void parseMenuCategories(
      FunctionCallback callback, Object object, ParseException exception) {
    // Turns the category list into MenuGroups: menus is a flat list of section headers and items
    // from normal categories, and menusByCategory maps each normal item's mMenuNormalId to its
    // option section. One callback.done per call.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    ArrayList<TempMenu> menuList = new ArrayList<>();
    ArrayList<TempMenu> menuOptions = new ArrayList<>();

    // The same date pattern applies when toJson writes Date values from the reply and when
    // fromJson reads them into MenuCategory, so dates survive the round trip.
    GsonBuilder builder = new GsonBuilder();
    builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    Gson converter = builder.create();

    MenuCategory[] items =
        converter.fromJson(converter.toJson(object), MenuCategory[].class);

    for (MenuCategory category : items) {
      TempMenu header;
      // Option categories always add a header, even with an empty title, followed by their items.
      if (category.isOptionMenu()) {
        header = new TempMenu();
        header.mHeader = category.getTitle();
        menuOptions.add(header);

        for (TempMenu item : category.getMenus()) {
          AppUtils.applyCategory(item, category);
          menuOptions.add(item);
        }
      } else {
        header = new TempMenu();
        // A normal category adds a header only when its title is non-empty, so an untitled
        // category's items follow the previous section's items directly.
        if (!TextUtils.isEmpty(category.getTitle())) {
          header.mHeader = category.getTitle();
          menuList.add(header);
        }
        // applyCategory runs on each item before it is listed, so the category data is on the item
        // when it is matched below.
        for (TempMenu item : category.getMenus()) {
          AppUtils.applyCategory(item, category);
          menuList.add(item);
        }
      }
    }

    // menus is set now; menusByCategory is filled after the matching loop.
    MenuGroups tempMenuGroups = new MenuGroups();
    tempMenuGroups.menus = menuList;
    HashMap<String, ArrayList<TempMenu>> optionMenuSections = new HashMap<>();
    // Every normal item is checked against every option item, headers on both sides skipped, so
    // the work grows with the product of the two list sizes.
    if (!menuList.isEmpty()) {
      for (TempMenu menuNormal : menuList) {
        for (TempMenu optionMenu : menuOptions) {
          if (!menuNormal.isHeader() && !optionMenu.isHeader()) {
            // An option belongs to a normal item when its mParentCategory equals the item's
            // mMenuOptionId.
            if (TextUtils.equals(optionMenu.mParentCategory, menuNormal.mMenuOptionId)) {
              String id = menuNormal.mMenuNormalId;

              // The first match for an id creates its section: a header titled with the option's
              // category, a none entry marked mIsNoOff carrying the same id, then the option;
              // later matches append. A normal item whose options A and B both match gets [header,
              // none, A, B].
              if (!optionMenuSections.containsKey(id)) {
                ArrayList<TempMenu> menuItems = new ArrayList<>();
                TempMenu optionHeader = new TempMenu();
                optionHeader.mHeader = optionMenu.mCategory;
                menuItems.add(optionHeader);

                // The none entry takes its title from common_no_off.
                TempMenu none = new TempMenu();
                none.mTitle = SybetixApplication.instance.getString(R.string.common_no_off);
                none.mIsNoOff = true;
                none.mMenuNormalId = id;
                menuItems.add(none);

                menuItems.add(optionMenu);

                optionMenuSections.put(id, menuItems);
              } else {
                ArrayList<TempMenu> seeker = optionMenuSections.get(id);
                // contains uses TempMenu.equals, so an option already in the section is not added
                // twice.
                if (!seeker.contains(optionMenu)) seeker.add(optionMenu);
              }
            }
          }
        }
      }
    }

    tempMenuGroups.menusByCategory = optionMenuSections;

    callback.done(tempMenuGroups, null);
  }

  /** Passes a Boolean result. */
  public static void parseBooleanMessage(
      FunctionCallback callback, Object object, ParseException exception) {
    // The reply is cast to Boolean; null passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }
    callback.done((Boolean) object, null);
  }

    /**
     * MarkBookingRead.
     *
     * @param bookingId
     * @param callback
     */
    public static void markBookingRead(String bookingId, FunctionCallback<Boolean> callback) {
        // bookingId is the only argument; the raw Boolean reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        ParseCloud.callFunctionInBackground(ApiFunction.markBookingRead.toString(), params, callback);
    }

    /**
     * CountRequestBooking4Ixtetia.
     *
     * @param callback callback
     */
    public static void countRequestBooking(FunctionCallback<Integer> callback) {
        // No arguments; the raw Integer reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.CountRequestBooking4Ixtetia.toString(), params, callback);
    }

    /**
     * call cloud function getUserInformation.
     *
     * @param userId   userId
     * @param callback callback function
     */
    public static void getUserInformation(String userId, final FunctionCallback<CustomerModel> callback) {
        // Seeded with buildBaseParams; userId goes only when non-empty. CustomerModelCallback
        // relays the reply.
        HashMap<String, Object> params = buildBaseParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);

        ParseCloud.callFunctionInBackground(ApiFunction.getUserInformation.toString(), params, new CustomerModelCallback(callback));
    }

    /**
     * Parses a IxtetiaPageModel.
     *
     * @param callback callback function
     */
    public static void parseIxtetiaPageResult(FunctionCallback callback, Object result, ParseException exception) {
        // One callback.done per call; on success the reply becomes one IxtetiaPageModel.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }

        Gson converter = new Gson();
        IxtetiaPageModel ixtetiaPage = converter.fromJson(converter.toJson(result), IxtetiaPageModel.class);

        callback.done(ixtetiaPage, null);
    }

    /**
     * ixtetiaCommentReview.
     *
     * @param reviewId
     * @param comment
     * @param callback
     */
    public static void commentReview(String reviewId, String comment, FunctionCallback<Object> callback) {
        // comment goes only when non-empty; the raw reply reaches callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("reviewId", reviewId);
        if (!TextUtils.isEmpty(comment))
            params.put("comment", comment);

        ParseCloud.callFunctionInBackground(ApiFunction.ixtetiaCommentReviewV2.toString(), params, callback);
    }

  /**
   * loadPaymentLiveData.
   *
   * @param booking booking
   */
  public static LiveData<Resource<Payment>> loadPaymentLiveData(BookingModel booking) {
    // The work starts in loadIxtetiaProfile, which sets result to loading before the fetch.
    return BindingAdapters.liveResource(result -> loadIxtetiaProfile(booking, result));
  }

    /**
     * getUserSetting.
     *
     * @param callback callback function
     */
    public static void getUserSetting(FunctionCallback<ConfigOptions> callback) {
        // No arguments; CallbackReturn turns the reply into the ConfigOptions callback receives.
        HashMap<String, Object> params = new HashMap<>();
        ParseCloud.callFunctionInBackground(ApiFunction.getUserSetting.toString(), params, new CallbackReturn(callback));
    }

    /**
     * getIxtetiaPageData
     *
     * @param exception parse exception
     */
    public static void parseIxtetiaPageData(FunctionCallback callback, Object result, ParseException exception) {
        // One callback.done per call; on success the reply becomes one IxtetiaPageModel.
        if (exception != null) {
            callback.done(null, exception);
            return;
        }
        Gson converter = new Gson();
        IxtetiaPageModel ixtetiaPage = converter.fromJson(converter.toJson(result), IxtetiaPageModel.class);

        callback.done(ixtetiaPage, null);
    }

    /**
     * ReviewIxtetia.
     *
     * @param bookingId
     * @param skillsRating
     * @param serviceRating
     * @param priceRating
     * @param title
     * @param comment
     * @param isPublic
     * @param callback
     */
    public static void reviewIxtetia(String bookingId, int skillsRating, int serviceRating,
                                     int priceRating, String title, String comment,
                                     boolean isPublic, FunctionCallback<Object> callback) {
        // All three ratings, title, comment and isPublic always go, even when the strings are
        // null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        params.put("skillsRating", skillsRating);
        params.put("serviceRating", serviceRating);
        params.put("priceRating", priceRating);

        params.put("title", title);
        params.put("comment", comment);
        params.put("isPublic", isPublic);

        ParseCloud.callFunctionInBackground(ApiFunction.reviewIxtetiaV2.toString(), params, callback);
    }

    /**
     * Builds the ATONE checksum request.
     *
     * @param customer
     * @param ixtetia
     * @param menuBookings
     * @param coupon
     * @param bookingPointDetail
     * @param booking
     * @param continuation
     */
    public static void createAtoneCheckSum(ParseUser customer,
                                           ParseUser ixtetia,
                                           ArrayList<MenuHistoryEntry> menuBookings,
                                           Coupon coupon,
                                           BookingPointDetail bookingPointDetail,
                                           @Nullable BookingModel booking,
                                           Continuation<HashMap<String, Object>, Void> continuation) {

        //1. calculate
        ArrayList items = new ArrayList();
        // totalMenu sums the prices of the listed menus; it changes later if the booking has an
        // additional price or penalty.
        long totalMenu = 0;
        for (MenuHistoryEntry item : menuBookings) {
            // Entries with an empty note are skipped: no item and no price.
            if (TextUtils.isEmpty(item.note))
                continue;

            // A missing menu or price counts as 0, so primary 3000 and secondary 500 give one item
            // priced 3500.
            long primePrice = (item.primaryMenu != null && item.primaryMenu.price != null) ? item.primaryMenu.price.longValue() : 0;
            long subPrice = (item.secondaryMenu != null && item.secondaryMenu.price != null) ? item.secondaryMenu.price.longValue() : 0;
            long price = primePrice + subPrice;

            HashMap<String, Object> dataDetail = new HashMap<>();
            dataDetail.put("shop_item_id", item.title);
            // item_name joins note and title with a hyphen, so note "Hand" and title "m1" give
            // "Hand-m1".
            dataDetail.put("item_name", item.note + "-" + item.title);
            dataDetail.put("item_price", price);
            dataDetail.put("item_count", 1);
            // Each menu item carries the same category and brand values.
            dataDetail.put("merchandise_category", Arrays.asList("Nail"));
            dataDetail.put("brand_name", "Sybetix");

            items.add(dataDetail);

            totalMenu += price;
        }

        // 2. discount from a coupon or from points
        long discount;
        // A coupon takes precedence over points. The discount is negative so the total is a plain
        // sum: a coupon of value 500 adds an item and a discount of -500.
        if (coupon != null) {
            discount = -coupon.getValue();

            HashMap<String, Object> couponData = new HashMap<>();
            couponData.put("shop_item_id", coupon.getObjectId());
            couponData.put("item_name", coupon.getUsableCode());
            couponData.put("item_price", discount);
            couponData.put("item_count", 1);

            items.add(couponData);
        }
        else if (bookingPointDetail == null) {
            // Neither coupon nor point details: no discount item and a discount of 0.
            discount = 0;
        } else {
            // The point discount is minus the gap between booking price and price after points, so
            // 4000 and 3200 give an item and discount of -800.
            long pointDiscount = -(bookingPointDetail.getPriceBooking() - bookingPointDetail.getPriceAfterUsePoint());

            HashMap<String, Object> couponData = new HashMap<>();
            couponData.put("shop_item_id", "Point");
            couponData.put("item_name", "Point");
            couponData.put("item_price", pointDiscount);
            couponData.put("item_count", 1);

            items.add(couponData);
            discount = pointDiscount;

            // without a menu price, a temporary fee of 100 is added
            if (totalMenu == 0) {
                couponData = new HashMap<>();
                couponData.put("shop_item_id", "tmp_fee");
                couponData.put("item_name", "Temporary fee");
                couponData.put("item_price", 100L);
                couponData.put("item_count", 1);

                items.add(couponData);
                // The fee is added back into discount, so -800 becomes -700, and the 100 appears
                // as its own item.
                discount += 100;
            }
        }

        // FINAL, check any price related booking
        if (booking != null) {
            // An additional price replaces the menu total: the item carries the difference so the
            // items still add up, and totalMenu takes the new amount. Menus of 3500 and an
            // additional price of 4000 add an item of 500 and set totalMenu to 4000.
            if (booking.getAdditionalPrice() != null) {
                HashMap<String, Object> additionalPriceMap = new HashMap<>();
                additionalPriceMap.put("shop_item_id", "additionalPrice");
                additionalPriceMap.put("item_name", "Amount change");
                additionalPriceMap.put("item_price", booking.getAdditionalPrice().longValue() - totalMenu);
                additionalPriceMap.put("item_count", 1);
                additionalPriceMap.put("brand_name", "Sybetix");

                totalMenu = booking.getAdditionalPrice().intValue();
                items.add(additionalPriceMap);
            }

            //apply cancelPolicy,
            //multiply with totalMenu
            if (booking.getPenalty() != null) {
                // Only a penalty strictly between 0 and 1 applies. priceApply comes from
                // AppUtils.multiplyAndRound(totalMenu, penalty), the item records priceApply minus
                // totalMenu, and totalMenu becomes priceApply; if priceApply came to 2000 from
                // 4000, the item is -2000.
                float penalty = booking.getPenalty().floatValue();
                if (penalty > 0 && penalty < 1) {
                    Integer priceApply = AppUtils.multiplyAndRound(totalMenu, penalty);

                    HashMap<String, Object> penaltyMap = new HashMap<>();
                    penaltyMap.put("shop_item_id", "CancellationFee");
                    penaltyMap.put("item_name", "Cancellation fee");
                    penaltyMap.put("item_price", priceApply.intValue() - totalMenu);
                    penaltyMap.put("item_count", 1);
                    penaltyMap.put("brand_name", "Sybetix");

                    totalMenu = priceApply.intValue();

                    items.add(penaltyMap);
                }
            }
        }

        // totalAmount is the adjusted menu total plus discount, so 4000 with a -500 coupon gives
        // 3500; it is the request amount and also goes into the customer and supplier info.
        long totalAmount = totalMenu + discount;

        // 3. customer_info
        HashMap<String, Object> customerInfo = new HashMap<>();
        // phonetic must be set on the customer, since replace is called on it; spaces are removed
        // and the text goes as both name fields.
        String nameCustomer2 = customer.getString("phonetic").replace(" ", "");

        customerInfo.put("customer_name", nameCustomer2);
        customerInfo.put("customer_name_kana", nameCustomer2);
        customerInfo.put("total_purchase_count", 1);
        customerInfo.put("total_purchase_amount", totalAmount);
        customerInfo.put("shop_customer_id", customer.getObjectId());
        customerInfo.put("membership_period", 30);
        customerInfo.put("identification_status", Arrays.asList(1));
        customerInfo.put("past_payment_way", Arrays.asList(99));
        // terminal_id is the device's ANDROID_ID from secure settings.
        customerInfo.put("terminal_id", Settings.Secure.getString(SybetixApplication.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID));

        // getInt returns 0 for an unset gender; 1 maps to 2 and every other value to 1.
        int gender = customer.getInt("gender");
        customerInfo.put("sex_division", (gender == 1) ? 2 : 1);

        if (!TextUtils.isEmpty(customer.getEmail()))
            customerInfo.put("email", customer.getEmail());

        String phoneNumber = customer.getString("phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Only numbers starting with 070, 080 or 090 are formatted and sent; others send no
            // tel or phone_number.
            if (phoneNumber.startsWith("070") || phoneNumber.startsWith("080") || phoneNumber.startsWith("090")) {

                // national format of a Japanese mobile number
                io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(SybetixApplication.getAppContext());
                try {
                    // Parsed with JP as the default region and formatted in national form; a parse
                    // failure prints the trace and leaves both keys out.
                    String formatPhone = phoneUtil.format(phoneUtil.parse(phoneNumber, Locale.JAPAN.getCountry()), io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat.NATIONAL);

                    customerInfo.put("tel", formatPhone);
                    customerInfo.put("phone_number", formatPhone);
                } catch (io.michaelrocks.libphonenumber.android.NumberParseException parseError) {
                    parseError.printStackTrace();
                }
            }
        }

        // 4. service_supplier
        HashMap<String, Object> supplyInfo = new HashMap<>();
        // ixtetia must be non-null; the supplier is keyed by its object id and shares totalAmount
        // with the customer info.
        supplyInfo.put("shop_customer_id", ixtetia.getObjectId());
        supplyInfo.put("membership_period", 30);
        supplyInfo.put("identification_status", Arrays.asList(1));
        supplyInfo.put("total_sales_count", 1);
        supplyInfo.put("total_sales_amount", totalAmount);
        supplyInfo.put("past_merchandise_category", Arrays.asList(Arrays.asList("Nail")));

        final ArrayList finalItems = items;
        final long finalTotalAmount = totalAmount;
        final HashMap<String, Object> finalCustomerInfo = customerInfo;
        final HashMap<String, Object> finalSupplyInfo = supplyInfo;

        // The request runs in a background task because callFunction blocks; the reply is cast to
        // a HashMap and reaches continuation on the UI thread.
        Task.callInBackground(new Callable() {
            @Override
            public Object call() throws Exception {
                HashMap<String, Object> params = buildBaseParams();
                params.put("amount", finalTotalAmount);
                params.put("sales_settled", false);
                params.put("customer", finalCustomerInfo);
                params.put("items", finalItems);
                params.put("service_supplier", finalSupplyInfo);

                String paramsLog = "createCheckSumAtone params " + params;

                return (HashMap<String, Object>) ParseCloud.callFunction(ApiFunction.CreateCheckSumAtone.toString(), params);
            }
        }).continueWith(continuation, Task.UI_THREAD_EXECUTOR, null);
    }

  /**
   * GetUserTrackingProperties.
   *
   * @param callback callback function
   */
  public static void getUserTrackingProperties(FunctionCallback<Map<String, Object>> callback) {
      // Seeded with buildBaseParams; MapCallbackWrapper relays the reply.
      ParseCloud.callFunctionInBackground(ApiFunction.GetUserTrackingProperties.toString(), buildBaseParams(), new MapCallbackWrapper(callback));
  }

  public static void parseArrayResult(
      FunctionCallback callback, Object object, ParseException exception) {
    // On success the reply is cast to ArrayList and passed on; null passes through as null.
    if (exception != null) {
      callback.done(null, exception);
      return;
    }

    callback.done((ArrayList) object, null);
  }

    /**
     * ReadMessage.
     *
     * @param announcementId
     */
    public static void readMessage(final String announcementId, FunctionCallback<Object> callback) {
    // The announcement id goes out under the key userId.
    HashMap<String, Object> params = new HashMap<>();
    params.put("userId", announcementId);
    ParseCloud.callFunctionInBackground(ApiFunction.ReadMessage.toString(), params, callback);
  }

  /** Callback body that ignores the result. */
  public static void ignoreResult(Object result, ParseException exception) {}

    /**
     * getMenusBookingByUser, parsed by parseMenuCategories into MenuGroups (the menus, and the options
     * of each menu by its id).
     *
     * @param userId   the ixtetia whose menus are booked
     * @param callback callback function
     */
    public static void fetchMenuGroups(String userId, final FunctionCallback<MenuGroups> callback) {
        // Same server function as getMenusBookingByUser, but seeded with buildBaseParams;
        // ResultWrapperCallback relays the reply.
        HashMap<String, Object> params = buildBaseParams();
        params.put("userId", userId);
        params.put("language", AppUtils.isEnglishLocale() ? "en" : "ja");

        ParseCloud.callFunctionInBackground(ApiFunction.getMenusBookingByUser.toString(), params, new ResultWrapperCallback(callback));
    }

    /**
     * GetBankInforOfIxtetia as the raw map; callers read its "warning" key.
     *
     * @param callback callback function
     */
    public static void checkBankWarning(FunctionCallback<HashMap<String, Object>> callback) {
        // Seeded with buildBaseParams, unlike getBankInfoOfIxtetia, which calls the same function
        // with an empty map.
        ParseCloud.callFunctionInBackground(ApiFunction.GetBankInforOfIxtetia.toString(), buildBaseParams(), callback);
    }

    /**
     * The first page (20) of an ixtetia's reviews, as getIxtetiaReviews.
     *
     * @param userId   the reviewed ixtetia
     * @param callback callback function
     */
    public static void getReviews(String userId, FunctionCallback<ArrayList<ReviewModel>> callback) {
        getIxtetiaReviews(userId, 1, 20, callback);
    }

    /** A continuation that hands a cloud call's result, or its error as a ParseException, to the callback. */
    private static Continuation<Object, Void> toCallback(FunctionCallback<Object> callback) {
        return task -> {
            // done gets the result and the converted error together; a failed task has a null
            // result and a cancelled one has neither, so callbacks must check the error before the
            // value.
            callback.done(task.getResult(), BindingAdapters.toParseException(task.getError()));
            return null;
        };
    }
}
