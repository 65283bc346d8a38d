package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A nailist's public page, her reviews, reporting a user through their screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class IxtetiaPageJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** A nailist with her profile made (as her set-up does); she stays logged in. */
    private static ParseUser nailist() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object> done = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), (r, e) -> done.set(e == null ? Boolean.TRUE : e));
        assertEquals(Boolean.TRUE, JobKit.await(done));
        return nailist;
    }

    private static <T> T call(java.util.function.Consumer<com.parse.FunctionCallback<T>> api) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        api.accept((r, e) -> { err.set(e); value.set(r); });
        return JobKit.await(value, err);
    }

    /** A customer's review of the nailist, as the review job stores it. */
    private static String review(ParseUser nailist, ParseUser customer, String comment) throws Exception {
        return JobKit.master("POST", "/classes/Review", "{\"ixtetia\":" + JobKit.ptr("_User", nailist.getObjectId()) + ",\"customer\":" + JobKit.ptr("_User", customer.getObjectId())
                + ",\"averageRating\":4,\"serviceRating\":4,\"skillsRating\":5,\"priceRating\":3,\"comment\":\"" + comment + "\",\"isPublic\":true}").getString("objectId");
    }

    /**
     * IxtetiaPageNewActivity can't host SalonFragment yet (fragment_tab_ixtetia_top lacks a SwipeRefreshLayout
     * swipe_refresh_layout, see report), so its loadPage call and the follow button's call are made as the screen makes them.
     */
    @Test
    public void nailistPageShowsReviewsAndFollow() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        review(nailist, customer, "Lovely nails");
        jp.co.calralix.sybetix.model.gson.IxtetiaPageModel page = call(cb -> CloudApi.getMyPageSideCustomer(nailist.getObjectId(), true, cb));
        assertEquals(nailist.getObjectId(), page.getUser().objectId);
        assertEquals(1, page.getReviews().getStatistics().getCountReview());
        assertEquals("Lovely nails", page.getReviews().getReviews().get(0).getComment());
        assertTrue(!page.isFollowing());
        call(cb -> CloudApi.followUser(nailist.getObjectId(), cb));
        page = call(cb -> CloudApi.getMyPageSideCustomer(nailist.getObjectId(), true, cb));
        assertTrue(page.isFollowing());
    }

    /**
     * The nailist reads her review statistics and reviews, and answers one through CommentDialog. IxtetiaReviewActivity can't
     * host TabIxtetiaReviewFragment yet (fragment_tab_ixtetia_review: swipe_refresh_layout and recyclerview are plain Views, see
     * report), so the fragment's calls are made as it makes them, and its reply sheet is shown on a plain host.
     */
    @Test
    public void nailistRepliesToReview() throws Exception {
        ParseUser customer = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        ParseUser nailist = nailist();
        String reviewId = review(nailist, customer, "Nice care");
        jp.co.calralix.sybetix.model.gson.StatisticsModel stats = call(cb -> CloudApi.getReviewStatistics(nailist.getObjectId(), cb));
        assertEquals(1, stats.getCountReview());
        assertEquals(4f, stats.getTotalAverage(), 0.01f);
        java.util.ArrayList<jp.co.calralix.sybetix.model.gson.ReviewModel> reviews = call(cb -> CloudApi.getIxtetiaReviews(nailist.getObjectId(), 1, 11, cb));
        assertEquals(reviewId, reviews.get(0).getObjectId());
        // The reply sheet: what is typed goes out trimmed on send, and the reply is stored as ReviewCommentDialogHandler stores it.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        app.dialog.CommentDialog dialog = new app.dialog.CommentDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("extra_user_name", customer.getUsername());
        args.putString("extra_comment", "");
        dialog.setArguments(args);
        AtomicReference<String> sent = new AtomicReference<>();
        dialog.listener = new app.dialog.CommentDialog.CommentListener() {
            public void onCommentChanged(String tag, String comment) { }
            public void onSubmit(String tag, boolean ok, android.os.Bundle data) { sent.set(data.getString("extra_ixtetia_comment")); }
        };
        dialog.show(host.getSupportFragmentManager(), "CommentDialog");
        JobKit.idle(100);
        View send = dialog.getDialog().findViewById(jp.sybetix.app.android.R.id.img_send);
        assertTrue(!send.isEnabled());
        dialog.commentField.setText("  Thank you!  ");
        send.performClick();
        assertEquals("Thank you!", sent.get());
        call(cb -> CloudApi.commentReview(reviewId, sent.get(), cb));
        reviews = call(cb -> CloudApi.getIxtetiaReviews(nailist.getObjectId(), 1, 11, cb));
        assertEquals("Thank you!", reviews.get(0).getIxtetiaComment());
    }

    /** The report screen as the nailist's page opens it (its menu's report item), once the categories are in. */
    private static jp.co.calralix.sybetix.activity.CustomActivity openReport(ParseUser reported) {
        jp.co.calralix.sybetix.model.gson.IxtetiaPageModel page = call(cb -> CloudApi.getMyPageSideCustomer(reported.getObjectId(), true, cb));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("extra_parse_user", page.getUser());
        extras.putSerializable("TYPE_SCREEN_TRANSPARENT", jp.co.calralix.sybetix.activity.CustomActivity.ScreenType.REPOR_USER);
        jp.co.calralix.sybetix.activity.CustomActivity activity = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.CustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.CustomActivity.class).putExtras(extras)).setup().get();
        android.widget.Spinner category = activity.currentFragment.requireView().findViewById(app.databinding.ViewIds.spCategory);
        for (long end = System.currentTimeMillis() + 20000; (category.getAdapter() == null || category.getAdapter().getCount() < 2) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        return activity;
    }

    /** A customer reports a nailist from her page (ReportUserFragment in CustomActivity). */
    @Test
    public void customerReportsNailist() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.activity.CustomActivity activity = openReport(nailist);
        View form = activity.currentFragment.requireView();
        android.widget.Spinner category = form.findViewById(app.databinding.ViewIds.spCategory);
        // The user picks the first category. menu_spinner_item has no android:id/text1 row yet (see report), so the spinner
        // can't lay its rows out here: its selection callback gets a bare row view.
        category.getOnItemSelectedListener().onItemSelected(category, new View(activity), 1, 1);
        ((android.widget.EditText) form.findViewById(app.databinding.ViewIds.etReason)).setText("Rude messages");
        form.findViewById(app.databinding.ViewIds.sendTxt).performClick();
        JSONObject report = null;
        String where = "{\"reporter\":" + JobKit.ptr("_User", customer.getObjectId()) + "}";
        for (long end = System.currentTimeMillis() + 20000; report == null && System.currentTimeMillis() < end; JobKit.idle(100)) report = JobKit.firstRow("UserReport", where);
        assertNotNull(report);
        assertEquals(nailist.getObjectId(), report.getJSONObject("user").getString("objectId"));
        assertEquals("Rude messages", report.getString("reason"));
        assertEquals(((app.ui.booking.ReportUserFragment) activity.currentFragment).getSelectedReportType().getType(), report.getString("type"));
    }

    /** Without a category the report isn't sent and the category is marked. */
    @Test
    public void reportWithoutCategoryIsNotSent() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.activity.CustomActivity activity = openReport(nailist);
        View form = activity.currentFragment.requireView();
        ((android.widget.EditText) form.findViewById(app.databinding.ViewIds.etReason)).setText("No category");
        form.findViewById(app.databinding.ViewIds.sendTxt).performClick();
        JobKit.idle(1500);
        assertEquals(activity.getColor(jp.sybetix.app.android.R.color.red_default), ((TextView) form.findViewById(app.databinding.ViewIds.tvLabelCategory)).getCurrentTextColor());
        assertEquals(null, JobKit.firstRow("UserReport", "{\"reporter\":" + JobKit.ptr("_User", customer.getObjectId()) + "}"));
    }

    /** Only the reviewed nailist may answer a review. */
    @Test
    public void otherNailistCannotReply() throws Exception {
        ParseUser customer = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        ParseUser reviewed = nailist();
        String reviewId = review(reviewed, customer, "Good");
        ParseUser.logOut();
        nailist();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.commentReview(reviewId, "Not mine", (r, e) -> err.set(e));
        assertEquals(ParseException.OPERATION_FORBIDDEN, JobKit.await(err).getCode());
        assertTrue(!JobKit.master("GET", "/classes/Review/" + reviewId, null).has("ixtetiaComment"));
    }
}
