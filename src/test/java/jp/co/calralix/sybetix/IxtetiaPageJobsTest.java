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
import org.robolectric.annotation.Config;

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

    /** The nailist's page as a customer opens it (IxtetiaPageNewActivity, as start4 opens it), once it is bound. */
    private static app.ui.ixtetia.SalonFragment openPage(ParseUser nailist) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity.class).putExtra("extra_user_object_id", nailist.getObjectId());
        jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity activity = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity.class, intent).setup().get();
        app.ui.ixtetia.SalonFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page.getView() == null || page.isFollowPending()) && System.currentTimeMillis() < end; JobKit.idle(50)) {
            page = (app.ui.ixtetia.SalonFragment) activity.getSupportFragmentManager().findFragmentById(jp.sybetix.app.android.R.id.root);
        }
        return page;
    }

    /** A customer opens a nailist's page, which shows her review and her menus; the follow button follows her. */
    @Test
    public void nailistPageShowsReviewsAndFollow() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        review(nailist, customer, "Lovely nails");
        String lastMenu = null;
        for (int i = 1; i <= 4; i++) lastMenu = JobKit.master("POST", "/classes/Menu", "{\"state\":\"ACTIVE\",\"title\":\"Care " + i + "\",\"price\":3000,\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}").getString("objectId");
        app.ui.ixtetia.SalonFragment page = openPage(nailist);
        assertEquals(nailist.getObjectId(), page.getIxtetiaPage().getUser().objectId);
        assertEquals("Lovely nails", page.getIxtetiaPage().getReviews().getReviews().get(0).getComment());
        app.ui.binding2.IxtetiaTopBinding binding = androidx.databinding.DataBindingUtil.getBinding(page.requireView());
        // She recommends no menu: the page has no recommend card.
        assertTrue(!binding.statsSection.errorStub.isInflated());
        // Of her four menus the page lists three, and the card below them opens her menu screen.
        assertEquals(3, binding.menuRecyclerView.getAdapter().getItemCount());
        JobKit.click(JobKit.shown(binding.salonCard, "Menu section"));
        Intent next = org.robolectric.Shadows.shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(jp.co.calralix.sybetix.activity.IxtetiaMenuActivity.class.getName(), next.getComponent().getClassName());
        // The menu screen lists all four under their category's header; a menu's Book control opens its booking page with it chosen.
        jp.co.calralix.sybetix.activity.IxtetiaMenuActivity menus = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaMenuActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = menus.childFragment.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 5) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 1; i <= 3; i++) JobKit.shown(rows, "Care " + i);
        JobKit.click(JobKit.shown(JobKit.shown(rows, "Care 4"), menus.getString(jp.sybetix.app.android.R.string.label_book)));
        jp.co.calralix.sybetix.activity.BookingMenuActivity booking = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.BookingMenuActivity.class, org.robolectric.Shadows.shadowOf(menus).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 20000; booking.menuFragment == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(lastMenu, booking.menuNormalId);
        assertTrue(booking.selectDaytimeButton.isEnabled());
        assertTrue(!binding.ratingIcon.isSelected());
        binding.ratingIcon.performClick();
        for (long end = System.currentTimeMillis() + 20000; !binding.ratingIcon.isSelected() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertTrue(binding.ratingIcon.isSelected());
        assertNotNull(JobKit.firstRow("Follow", "{\"user\":" + JobKit.ptr("_User", customer.getObjectId()) + ",\"target\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}"));
    }

    /** A customer opens the page of a nailist who recommends a menu: its card shows the menu's title and price, and its tap opens that menu's booking page. */
    @Test
    public void recommendedMenuCardOpensItsBooking() throws Exception {
        ParseUser nailist = nailist();
        String menu = JobKit.master("POST", "/classes/Menu", "{\"state\":\"ACTIVE\",\"title\":\"Gel art\",\"price\":4500,\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}").getString("objectId");
        assertEquals(menu, IxtetiaPageJobsTest.<String>call(cb -> CloudApi.setRecommendMenu(menu, cb)));
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        app.ui.ixtetia.SalonFragment page = openPage(nailist);
        app.ui.binding2.IxtetiaTopBinding binding = androidx.databinding.DataBindingUtil.getBinding(page.requireView());
        View card = binding.statsSection.container;
        JobKit.shownIn(card, "Gel art");
        JobKit.shownIn(card, app.util2.AppUtils.formatPrice(4500));
        JobKit.click(card);
        jp.co.calralix.sybetix.activity.BookingMenuActivity booking = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.BookingMenuActivity.class, org.robolectric.Shadows.shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();
        for (long end = System.currentTimeMillis() + 20000; booking.menuFragment == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(menu, booking.menuNormalId);
    }

    /** A customer books from a post that tags a menu the nailist has since deleted: the booking page lists her menus instead of staying empty. */
    @Test
    public void bookingPageForADeletedMenuListsHerMenus() throws Exception {
        ParseUser nailist = nailist();
        JobKit.master("POST", "/classes/Menu", "{\"state\":\"ACTIVE\",\"title\":\"Care\",\"price\":3000,\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        String gone = JobKit.master("POST", "/classes/Menu", "{\"state\":\"ACTIVE\",\"title\":\"Old art\",\"price\":4500,\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}").getString("objectId");
        JobKit.master("DELETE", "/classes/Menu/" + gone, null);
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        // As PostDetailFragment opens it from the post's booking button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.BookingMenuActivity.class)
                .putExtra("extra_user_object_id", nailist.getObjectId()).putExtra("extra_menu_normal_object_id", gone)
                .putExtra("extra_is_request_booking", true).putExtra("extra_firebase_type", "post_tagged_menu");
        jp.co.calralix.sybetix.activity.BookingMenuActivity booking = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.BookingMenuActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 20000; booking.menuFragment == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull("the booking page stays empty", booking.menuFragment);
        assertEquals("Care", booking.menuFragment.menus.get(0).mTitle);
    }

    /**
     * A customer opens the page of a nailist whose salon has two photos and no description: its card shows the salon's name and place, and a
     * touch on its first photo opens the gallery of both, where Next goes on to the second.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void salonCardOpensTheGalleryOfItsPhotos() throws Exception {
        ParseUser nailist = nailist();
        String profileId = JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONObject("profile").getString("objectId");
        JobKit.master("PUT", "/classes/Profile/" + profileId, "{\"salonName\":\"Salon Lumi\",\"salonAddress\":\"1-2-3 Shinjuku\",\"salonPhotos\":[\"http://127.0.0.1:1337/one.png\",\"http://127.0.0.1:1337/two.png\"]}");
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        app.ui.ixtetia.SalonFragment page = openPage(nailist);
        View card = ((app.ui.binding2.IxtetiaTopBinding) androidx.databinding.DataBindingUtil.getBinding(page.requireView())).menuSection.getRoot();
        JobKit.shownIn(card, "Salon Lumi");
        JobKit.shownIn(card, "1-2-3 Shinjuku");
        JobKit.touch(JobKit.scrolledTo(card.findViewById(jp.sybetix.app.android.R.id.salonImg1)));
        app.salon.photo.SalonPhotosDialog gallery = (app.salon.photo.SalonPhotosDialog) page.getChildFragmentManager().findFragmentByTag("SalonPhotosDialog");
        assertNotNull("no gallery opened", gallery);
        View window = JobKit.drawn(gallery.requireDialog());
        assertEquals(2, gallery.binding.photoPager.getAdapter().getItemCount());
        assertEquals(0, gallery.binding.photoPager.getCurrentItem());
        JobKit.touch(JobKit.shown(window, page.getString(jp.sybetix.app.android.R.string.common_next)));
        assertEquals(1, gallery.binding.photoPager.getCurrentItem());
    }

    /**
     * A customer opens the page of a nailist with six reviews: it lists five, and the card below them and the rating row each open the
     * review screen with all six; the page of a nailist with two reviews lists both and shows no card.
     */
    @Test
    public void customerOpensAllReviewsFromThePage() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        ParseUser other = nailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        for (int i = 1; i <= 6; i++) review(nailist, customer, "Review " + i);
        for (int i = 1; i <= 2; i++) review(other, customer, "Review " + i);
        app.ui.ixtetia.SalonFragment page = openPage(nailist);
        app.ui.binding2.IxtetiaTopBinding binding = androidx.databinding.DataBindingUtil.getBinding(page.requireView());
        assertEquals(5, binding.reviewList.getAdapter().getItemCount());
        for (View tapped : new View[] {JobKit.shown(binding.reviewCard, "Review"), JobKit.shown(binding.footerRow, "Review")}) {
            JobKit.click(tapped);
            Intent next = org.robolectric.Shadows.shadowOf(page.requireActivity()).getNextStartedActivity();
            jp.co.calralix.sybetix.activity.IxtetiaReviewActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaReviewActivity.class, next).setup().get();
            androidx.recyclerview.widget.RecyclerView list = ((app.ui.ixtetia.TabIxtetiaReviewFragment) screen.getSupportFragmentManager().findFragmentById(jp.sybetix.app.android.R.id.review_fl_content)).recyclerView;
            for (long end = System.currentTimeMillis() + 20000; (list.getAdapter() == null || list.getAdapter().getItemCount() < 7) && System.currentTimeMillis() < end; ) JobKit.idle(50);
            assertEquals(7, list.getAdapter().getItemCount()); // the statistics row and the six reviews
        }
        binding = androidx.databinding.DataBindingUtil.getBinding(openPage(other).requireView());
        assertEquals(2, binding.reviewList.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.reviewCard.getVisibility());
    }

    /** The nailist opens her reviews (IxtetiaReviewActivity, as launchById opens it), taps reply on the review and sends her answer. */
    @Test
    public void nailistRepliesToReview() throws Exception {
        ParseUser customer = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        ParseUser nailist = nailist();
        String reviewId = review(nailist, customer, "Nice care");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaReviewActivity.class).putExtra("extra_user_object_id", nailist.getObjectId());
        jp.co.calralix.sybetix.activity.IxtetiaReviewActivity activity = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaReviewActivity.class, intent).setup().get();
        app.ui.ixtetia.TabIxtetiaReviewFragment reviews = (app.ui.ixtetia.TabIxtetiaReviewFragment) activity.getSupportFragmentManager().findFragmentById(jp.sybetix.app.android.R.id.review_fl_content);
        androidx.recyclerview.widget.RecyclerView list = reviews.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; (list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter.ReviewItemViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildViewHolder(list.getChildAt(i)) instanceof jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter.ReviewItemViewHolder) row = (jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter.ReviewItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
        assertEquals(View.VISIBLE, row.mLnReply.getVisibility());
        // The statistics row's five star bars read 5 down to 1.
        java.util.List<String> counts = new java.util.ArrayList<>(), expected = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(list));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof jp.co.calralix.sybetix.customview.insight.InsightProgressBar) counts.add(((app.ui.binding2.InsightProgressBarBinding) androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) v).getChildAt(0))).percentText.getText().toString());
            else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        for (int n = 5; n >= 1; n--) expected.add(activity.getResources().getQuantityString(jp.sybetix.app.android.R.plurals.plural_text_review_point, n, n));
        assertEquals(expected, counts);
        row.mLnReply.performClick();
        JobKit.idle(100);
        app.dialog.CommentDialog dialog = (app.dialog.CommentDialog) reviews.getChildFragmentManager().findFragmentByTag("CommentDialog");
        dialog.commentField.setText("  Thank you!  ");
        dialog.getDialog().findViewById(jp.sybetix.app.android.R.id.img_send).performClick();
        String reply = null;
        for (long end = System.currentTimeMillis() + 20000; reply == null && System.currentTimeMillis() < end; JobKit.idle(100)) reply = JobKit.master("GET", "/classes/Review/" + reviewId, null).optString("ixtetiaComment", null);
        assertEquals("Thank you!", reply);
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

    /** A customer opens the reviews of a nailist who has none (IxtetiaReviewActivity, as her page opens it) and leaves before they load. */
    @Test
    public void customerLeavesReviewsBeforeTheyLoad() throws Exception {
        ParseUser nailist = nailist();
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.model.gson.IxtetiaPageModel page = call(cb -> CloudApi.getMyPageSideCustomer(nailist.getObjectId(), true, cb));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaReviewActivity.class).putExtra("extra_ixtetia", page.getUser());
        org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.activity.IxtetiaReviewActivity> screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaReviewActivity.class, intent).create().start();
        screen.stop().destroy();
        // The screen's own requests went first; once these answer, theirs have been handled too.
        AtomicReference<Object> answered = new AtomicReference<>();
        CloudApi.getReviewStatistics(nailist.getObjectId(), (r, e) -> answered.set(Boolean.TRUE));
        JobKit.await(answered);
        assertEquals(0, IxtetiaPageJobsTest.<java.util.ArrayList<jp.co.calralix.sybetix.model.gson.ReviewModel>>call(cb -> CloudApi.getIxtetiaReviews(nailist.getObjectId(), 1, 12, cb)).size());
        JobKit.idle(500);
        assertTrue(screen.get().isDestroyed());
    }
}
