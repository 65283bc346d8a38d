package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import app.booking.data.CloudApi;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.Area;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Area/station filters, nearby search through their screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FilterAndNearbyJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Intent screen(CustomActivity.ScreenType type, Bundle extras) {
        extras.putSerializable("TYPE_SCREEN_TRANSPARENT", type);
        return new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class).putExtras(extras);
    }

    /** A nailist with her profile made (as her set-up does) and the profile fields given (JSON members); then logged out. */
    private static ParseUser nailist(String profileFields) throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object> done = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), (r, e) -> done.set(e == null ? Boolean.TRUE : e));
        assertEquals(Boolean.TRUE, JobKit.await(done));
        JobKit.master("PUT", "/classes/Profile/" + profileId(nailist), "{" + profileFields + "}");
        ParseUser.logOut();
        return nailist;
    }

    private static String profileId(ParseUser user) throws Exception {
        return JobKit.master("GET", "/users/" + user.getObjectId(), null).getJSONObject("profile").getString("objectId");
    }

    private static String geo(double lat, double lng) {
        return "\"geo\":{\"__type\":\"GeoPoint\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}";
    }

    /** The customer's search screen (CustomActivity SEARCH_IXTETIA) with the keyword typed into its field. */
    private static app.search.keyword.SearchIxtetiaByKeywordFragment typeKeyword(CustomActivity search, String keyword) {
        app.ixtetia.bindings.SearchFragment screen = (app.ixtetia.bindings.SearchFragment) search.currentFragment;
        // A tap on the field gives it the focus, which opens the keyword panel.
        screen.binding.searchInput.getOnFocusChangeListener().onFocusChange(screen.binding.searchInput, true);
        JobKit.idle(200);
        screen.binding.searchInput.setText(keyword);
        JobKit.idle(100);
        // The panel opens below the field, its clear icon and its cancel text, which stay in view.
        int[] panel = new int[2], at = new int[2];
        screen.binding.getRoot().findViewById(jp.sybetix.app.android.R.id.fl_search_result).getLocationOnScreen(panel);
        for (android.view.View v : new android.view.View[]{screen.binding.searchInput, screen.binding.clearIcon, screen.binding.titleText}) {
            v.getLocationOnScreen(at);
            assertTrue(v.isShown() && v.getHeight() > 0 && at[1] + v.getHeight() <= panel[1]);
        }
        return screen.getKeywordFragment();
    }

    /** Taps a suggestion row: its name view carries the row's item as its tag and the panel's listener. */
    private static void tapRow(android.view.View.OnClickListener rowListener, Object item) {
        assertNotNull(item);
        android.view.View name = new android.view.View(RuntimeEnvironment.getApplication());
        name.setTag(item);
        name.setOnClickListener(rowListener);
        name.performClick();
    }

    /** Taps the keyword panel's row of the area given, which shows the area's name. */
    private static void tapAreaRow(app.search.keyword.SearchIxtetiaByKeywordFragment keyword, Area area) {
        RecyclerView list = ((app.ui.binding2.SearchIxtetiaBinding) keyword.binding).resultList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        JobKit.idle(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof app.ui.area.AreaViewHolder && row.itemView.getTag() == area) {
                assertEquals(area.getWards(), ((android.widget.TextView) row.itemView).getText().toString());
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row of " + area.getWards());
    }

    /** The first area the keyword panel suggests for the ward name typed, once the panel shows the wards of that name. */
    private static Area suggestedArea(app.search.keyword.SearchIxtetiaByKeywordFragment keyword, String typed) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            JobKit.idle(50);
            for (Area a : keyword.getAreaAdapter().getCurrentList()) if (a.getWards().endsWith(typed) && typed.equals(keyword.keyword)) return a;
        }
        return null;
    }

    /** The station-picker row (StationActivity's lines or stations list) showing the station given, tapped once loaded. */
    private static void tapStationRow(RecyclerView list, String name) {
        for (long end = System.currentTimeMillis() + 20000; (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        app.ui.station2.StationListAdapter adapter = (app.ui.station2.StationListAdapter) list.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) if (name.equals(adapter.getCurrentList().get(i).getName())) row = i;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        JobKit.idle(200);
    }

    /** The nailists that the last result list showed. */
    private static java.util.Set<String> lastShown;

    /** The result list that a pick on the search screen opened, once it shows the nailists given under the title given. */
    private static Intent resultListShows(Activity search, String title, java.util.List<String> nailistIds) throws Exception {
        Intent next = StartRunner.nextStarted(search, 20000);
        assertNotNull(next);
        assertEquals(CustomActivity.ScreenType.SEARCH_IXTETIA_RESULT, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, next).setup().get();
        app.search.ixtetia.IxtetiaSearchResultFragment result = (app.search.ixtetia.IxtetiaSearchResultFragment) activity.currentFragment;
        java.util.Set<String> shown = lastShown = new java.util.HashSet<>();
        for (long end = System.currentTimeMillis() + 20000; !shown.containsAll(nailistIds) && System.currentTimeMillis() < end; ) {
            JobKit.idle(50);
            if (result.ixtetiaListFragment != null) for (jp.co.calralix.sybetix.model.gson.TopIxtetia t : new java.util.ArrayList<>(result.ixtetiaListFragment.items)) shown.add(t.objectId);
        }
        assertTrue(shown.toString(), shown.containsAll(nailistIds));
        assertEquals(title, String.valueOf(activity.toolbar.getTitle()));
        return next;
    }

    /** Two nailists with their salon in the ward given (the customer's chosen area afterwards counts their salons). */
    private static java.util.List<String> nailistsIn(String ward) throws Exception {
        return java.util.Arrays.asList(nailist("\"salonArea\":" + JobKit.ptr("Area", ward)).getObjectId(), nailist("\"salonArea\":" + JobKit.ptr("Area", ward)).getObjectId());
    }

    /** Takes the nailists out of their ward again, so later runs' nailists stay on the first page. */
    private static void leaveWard(java.util.List<String> nailists) throws Exception {
        for (String id : nailists) JobKit.master("PUT", "/classes/Profile/" + JobKit.master("GET", "/users/" + id, null).getJSONObject("profile").getString("objectId"), "{\"salonArea\":{\"__op\":\"Delete\"}}");
    }

    /** The customer's search screen with the ward given as her chosen area (as the area choice leaves the application's regions), opened by a finger on the search bar of her home (MainActivity's first tab). */
    private static CustomActivity searchScreenWithChosenWard(String ward) throws Exception {
        @SuppressWarnings("unchecked") java.util.List<jp.co.calralix.sybetix.model.gson.Region> regions = (java.util.List<jp.co.calralix.sybetix.model.gson.Region>)
                JobKit.settle(app.util.BindingAdapters.liveResource(new app.region.live.RegionListFunction(app.di.AppComponent.create().regionRepository.get()))).data;
        for (jp.co.calralix.sybetix.model.gson.Region region : regions) for (jp.co.calralix.sybetix.model.gson.Prefecture prefecture : region.prefectures) for (Area area : prefecture.areas) {
            if (ward.equals(area.getObjectId())) { region.isSelected = true; prefecture.isSelected = true; area.setCheck(true); }
        }
        jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class).setup().get();
        JobKit.idle(300);
        android.view.View home = main.getTabFragment(0).requireView();
        app.ui.binding2.PanelBinding bar = ((app.ui.binding2.FragmentHomeSearchBinding) androidx.databinding.DataBindingUtil.getBinding(home)).searchBinding;
        // With no area stored, the bar's empty title says what it is for.
        assertTrue("the home search bar shows no search word", bar.titleText.isShown() && bar.titleText.getWidth() > 0 && bar.titleText.length() == 0 && "Search".contentEquals(String.valueOf(bar.titleText.getHint())));
        JobKit.touch(bar.getRoot());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("the search bar's touch opens nothing", open);
        assertEquals(CustomActivity.ScreenType.SEARCH_IXTETIA, open.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        SybetixApplication.getInstance().regions = new java.util.ArrayList<>(regions);
        CustomActivity search = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        JobKit.idle(100);
        return search;
    }

    /** The area button opens the area list on the chosen prefecture; the ward tapped there lists its two nailists. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void areaButtonOfSearchScreenListsNailistsOfWardPickedInAreaList() throws Exception {
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"渋谷区\"}").getString("objectId");
        java.util.List<String> nailists = nailistsIn(ward);
        try {
            JobKit.signUp("CUSTOMER");
            CustomActivity search = searchScreenWithChosenWard(JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"目黒区\"}").getString("objectId"));
            ((app.ixtetia.bindings.SearchFragment) search.currentFragment).binding.sortLayout.performClick();
            Intent areaList = StartRunner.nextStarted(search, 20000);
            assertEquals(CustomActivity.ScreenType.LIST_OF_ALL_AREA, areaList.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
            CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, areaList).setup().get();
            RecyclerView list = ((app.area.adapter.AreaListFragment) activity.currentFragment).binding.listView;
            for (long end = System.currentTimeMillis() + 20000; (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) JobKit.idle(50);
            app.area.adapter.AreaAdapter adapter = (app.area.adapter.AreaAdapter) list.getAdapter();
            int row = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) if (ward.equals(adapter.getCurrentList().get(i).getObjectId())) row = i;
            assertTrue(row >= 0);
            list.scrollToPosition(row);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertTrue(activity.isFinishing());
            shadowOf(search).receiveResult(areaList, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
            resultListShows(search, "渋谷区", nailists);
        } finally {
            leaveWard(nailists);
        }
    }

    /**
     * The search button lists the chosen ward's three nailists; the date picker's OK and the tomorrow button search them
     * on that day; the Care chip with a price range lists those with a Care menu in it, and the Solda dex switch on, those
     * taking direct bookings.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchButtonAndDatePickOfSearchScreenListChosenWardsNailists() throws Exception {
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"函館市\"}").getString("objectId");
        String salon = "\"salonArea\":" + JobKit.ptr("Area", ward);
        java.util.List<String> nailists = java.util.Arrays.asList(nailist(salon + ",\"isSoldaDex\":true").getObjectId(), nailist(salon).getObjectId(), nailist(salon).getObjectId());
        // Active Care menus of 3,000, 3,000 and 50,000 yen.
        for (int i = 0; i < 3; i++) JobKit.master("POST", "/classes/Menu", "{\"state\":\"ACTIVE\",\"category\":\"Care\",\"title\":\"Care\",\"price\":" + (i < 2 ? 3000 : 50000) + ",\"user\":" + JobKit.ptr("_User", nailists.get(i)) + "}");
        try {
            JobKit.signUp("CUSTOMER");
            CustomActivity search = searchScreenWithChosenWard(ward);
            app.ixtetia.bindings.SearchFragment screen = (app.ixtetia.bindings.SearchFragment) search.currentFragment;
            screen.binding.subtitleText.performClick();
            resultListShows(search, "函館市", nailists);
            screen.binding.distanceText.performClick();
            JobKit.idle(100);
            jp.co.calralix.sybetix.fragment.SearchDatePickerFragment picker = null;
            for (androidx.fragment.app.Fragment f : screen.getChildFragmentManager().getFragments()) if (f instanceof jp.co.calralix.sybetix.fragment.SearchDatePickerFragment) picker = (jp.co.calralix.sybetix.fragment.SearchDatePickerFragment) f;
            java.util.Calendar tomorrow = java.util.Calendar.getInstance();
            tomorrow.add(java.util.Calendar.DATE, 1);
            // The generated calendar has no multi-day type yet, so a tap selects no day (see layout-requests): the day is set as a tap would select it.
            picker.calendarView.setSelectedDates(java.util.Collections.singletonList(tomorrow));
            picker.requireView().findViewById(jp.sybetix.app.android.R.id.tv_ok).performClick();
            Intent next = resultListShows(search, "函館市", nailists);
            assertEquals(java.util.Collections.singletonList(new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())), next.getStringArrayListExtra("extra_dates"));
            screen.binding.favoriteIcon.performClick();
            assertEquals(next.getStringArrayListExtra("extra_dates"), resultListShows(search, "函館市", nailists).getStringArrayListExtra("extra_dates"));
            // Care, with both thumbs of the price bar dragged (to about 2,000 and 28,000 yen), lists the two with a 3,000 yen
            // menu; the switch on, the one of them taking direct bookings.
            JobKit.click(JobKit.shown(search, "Care"));
            drag(screen.binding.priceRangeBar, 0, 0.05f);
            drag(screen.binding.priceRangeBar, 1, 0.3f);
            screen.binding.subtitleText.performClick();
            resultListShows(search, "函館市", nailists.subList(0, 2));
            assertEquals(new java.util.HashSet<>(nailists.subList(0, 2)), lastShown);
            screen.binding.availableSwitch.performClick();
            screen.binding.subtitleText.performClick();
            resultListShows(search, "函館市", nailists.subList(0, 1));
            assertEquals(java.util.Collections.singleton(nailists.get(0)), lastShown);
        } finally {
            leaveWard(nailists);
        }
    }

    @Test
    public void stationAndAreaPickedInKeywordSearchListTheirNailists() throws Exception {
        JobKit.signUp("CUSTOMER");
        JobKit.settle(app.di.AppComponent.create().regionRepository.get().getStationsByPrefectures("13"));
        // The first station the keyword panel suggests for "目黒".
        String station = JobKit.master("GET", "/classes/Station?order=position&limit=1&where="
                + java.net.URLEncoder.encode("{\"name\":{\"$regex\":\"目黒\"},\"code\":{\"$exists\":true}}", "UTF-8"), null)
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"目黒区\"}").getString("objectId");
        ParseUser.logOut();
        java.util.List<ParseUser> byStation = java.util.Arrays.asList(nailist("\"salonStation\":" + JobKit.ptr("Station", station)), nailist("\"salonStation\":" + JobKit.ptr("Station", station)));
        java.util.List<ParseUser> byArea = java.util.Arrays.asList(nailist("\"salonArea\":" + JobKit.ptr("Area", ward)), nailist("\"salonArea\":" + JobKit.ptr("Area", ward)));
        try {
            JobKit.signUp("CUSTOMER");
            CustomActivity search = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA, new Bundle())).setup().get();
            app.search.keyword.SearchIxtetiaByKeywordFragment keyword = typeKeyword(search, "目黒");
            for (long end = System.currentTimeMillis() + 20000; (keyword.getStationAdapter().getItemCount() == 0 || keyword.getAreaAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) JobKit.idle(50);
            jp.co.calralix.sybetix.model.gson.StationModel meguro = null;
            for (jp.co.calralix.sybetix.model.gson.StationModel st : keyword.getStationAdapter().getCurrentList()) if (station.equals(st.getObjectId())) meguro = st;
            tapRow(keyword.onStationClickListener, meguro);
            resultListShows(search, meguro.getName(), java.util.Arrays.asList(byStation.get(0).getObjectId(), byStation.get(1).getObjectId()));
            // Back on the search screen, the panel shows the history until the next keyword; two area rows are tapped.
            typeKeyword(search, "目黒区");
            tapAreaRow(keyword, suggestedArea(keyword, "目黒区"));
            resultListShows(search, "目黒区", java.util.Arrays.asList(byArea.get(0).getObjectId(), byArea.get(1).getObjectId()));
            typeKeyword(search, "中央区");
            Area chuo = suggestedArea(keyword, "中央区");
            tapAreaRow(keyword, chuo);
            assertEquals(chuo.getObjectId(), resultListShows(search, chuo.getWards(), java.util.Collections.emptyList()).getStringArrayListExtra("extra_ward_ids").get(0));
        } finally {
            // Out of the station and the ward again, so later runs' nailists stay on the first page.
            for (ParseUser n : byStation) JobKit.master("PUT", "/classes/Profile/" + profileId(n), "{\"salonStation\":{\"__op\":\"Delete\"}}");
            for (ParseUser n : byArea) JobKit.master("PUT", "/classes/Profile/" + profileId(n), "{\"salonArea\":{\"__op\":\"Delete\"}}");
        }
    }

    /**
     * Apply with no area chosen opens the area choice (the filter sheet), not the result list; with a ward chosen, the
     * sort button lists its two nailists in the order picked, and the station button those of the station picked in the
     * station picker (line, then station).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void applySortAndStationButtonsOfSearchScreen() throws Exception {
        JobKit.signUp("CUSTOMER");
        app.region.live.SalonRepository repository = app.di.AppComponent.create().regionRepository.get();
        jp.co.calralix.sybetix.model.gson.StationModel yamanote = null;
        for (jp.co.calralix.sybetix.model.gson.StationModel line : JobKit.settle(repository.getStationsByPrefectures("13")).data) if ("JR山手線".equals(line.getName())) yamanote = line;
        String shibuya = JobKit.settle(repository.getStationsByLine("13", yamanote.getObjectId())).data.get(8).getObjectId();
        JobKit.settle(app.util.BindingAdapters.liveResource(new app.region.live.RegionListFunction(repository)));
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"目黒区\"}").getString("objectId");
        ParseUser.logOut();
        String salon = "\"salonArea\":" + JobKit.ptr("Area", ward) + ",\"salonStation\":" + JobKit.ptr("Station", shibuya);
        java.util.List<String> nailists = java.util.Arrays.asList(nailist(salon).getObjectId(), nailist(salon).getObjectId());
        try {
            JobKit.signUp("CUSTOMER");
            CustomActivity empty = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA, new Bundle())).setup().get();
            ((app.ixtetia.bindings.SearchFragment) empty.currentFragment).binding.priceIcon.performClick();
            assertEquals(null, StartRunner.nextStarted(empty, 1000));
            assertNotNull(empty.getSupportFragmentManager().findFragmentByTag("FilterBottomSheetFragment"));
            CustomActivity search = searchScreenWithChosenWard(ward);
            app.ixtetia.bindings.SearchFragment screen = (app.ixtetia.bindings.SearchFragment) search.currentFragment;
            screen.binding.badgeIcon.performClick();
            ((androidx.appcompat.app.AlertDialog) app.util2.DialogUtils.currentDialog).getListView().performItemClick(null, 2, 2);
            Intent ranked = resultListShows(search, "目黒区", nailists);
            assertEquals(app.type.ListTab.RANKING.ordinal(), ranked.getIntExtra("extra_search_ixtetia_sort_with", -1));
            screen.binding.reviewCountText.performClick();
            Intent pick = StartRunner.nextStarted(search, 20000);
            assertEquals("13", pick.getStringExtra("extra_salon_prefecture_code"));
            jp.co.calralix.sybetix.view.station.StationActivity picker = Robolectric.buildActivity(jp.co.calralix.sybetix.view.station.StationActivity.class, pick).setup().get();
            androidx.fragment.app.FragmentManager nav = picker.getSupportFragmentManager().findFragmentById(jp.sybetix.app.android.R.id.nav_host_fragment).getChildFragmentManager();
            tapStationRow(((jp.co.calralix.sybetix.view.station.lines.StationLinesFragment) nav.getPrimaryNavigationFragment()).binding.lineList, "JR山手線");
            tapStationRow(((jp.co.calralix.sybetix.view.station.stations.StationsFragment) nav.getPrimaryNavigationFragment()).binding.stationList, "渋谷");
            assertTrue(picker.isFinishing());
            shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            resultListShows(search, "渋谷", nailists);
        } finally {
            leaveWard(nailists);
            for (String id : nailists) JobKit.master("PUT", "/classes/Profile/" + JobKit.master("GET", "/users/" + id, null).getJSONObject("profile").getString("objectId"), "{\"salonStation\":{\"__op\":\"Delete\"}}");
        }
    }

    @Test
    public void searchHistoryKeepsEveryPickedNailistNewestFirst() throws Exception {
        String name = "Kikyo" + java.util.UUID.randomUUID().toString().substring(0, 6);
        String first = nailist("\"salonName\":\"" + name + " one\"").getObjectId();
        String second = nailist("\"salonName\":\"" + name + " two\"").getObjectId();
        ParseUser me = JobKit.signUp("CUSTOMER");
        CustomActivity search = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA, new Bundle())).setup().get();
        app.search.keyword.SearchIxtetiaByKeywordFragment keyword = typeKeyword(search, name);
        for (long end = System.currentTimeMillis() + 20000; keyword.ixtetiaKeywordSearchAdapter.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        java.util.Map<String, jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem> found = new java.util.HashMap<>();
        for (jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem item : keyword.ixtetiaKeywordSearchAdapter.items) found.put(item.objectId, item);
        // Picking one nailist, then the other, as a tap on each result row does.
        // Each pick's history is the one reloaded from the server after the one before.
        for (String id : java.util.Arrays.asList(first, second)) {
            keyword.onIxtetiaSelected(found.get(id));
            Object picked = keyword.keywordResult;
            for (long end = System.currentTimeMillis() + 20000; keyword.keywordResult == picked && System.currentTimeMillis() < end; ) JobKit.idle(50);
        }
        assertEquals(second, keyword.keywordResult.getUsers().get(0).objectId);
        assertEquals(first, keyword.keywordResult.getUsers().get(1).objectId);
        assertEquals("[\"" + second + "\",\"" + first + "\"]", JobKit.master("GET", "/users/" + me.getObjectId(), null).getJSONArray("historySearchIxtetiaIds").toString());
    }

    /** With the location allowed, the keyword panel asks the device for its place as it starts, and still lists the nailist typed. */
    @Test
    public void keywordSearchWithLocationAllowedListsNailist() throws Exception {
        String name = "Suzuran" + java.util.UUID.randomUUID().toString().substring(0, 6);
        String id = nailist("\"salonName\":\"" + name + "\"").getObjectId();
        JobKit.signUp("CUSTOMER");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        CustomActivity search = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA, new Bundle())).setup().get();
        app.search.keyword.SearchIxtetiaByKeywordFragment keyword = typeKeyword(search, name);
        for (long end = System.currentTimeMillis() + 20000; keyword.ixtetiaKeywordSearchAdapter.items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(id, keyword.ixtetiaKeywordSearchAdapter.items.get(0).objectId);
    }

    /** Opens the nearby screen on a map stand-in; the device (Robolectric's location manager) reports the fix given. */
    private static CustomActivity openNearby(double lat, double lng, java.util.List<Object[]> calls) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA_BY_CURRENT_LOCATION, new Bundle())).setup().get();
        app.nearby.map.SearchNearbyIxtetiaFragment nearby = (app.nearby.map.SearchNearbyIxtetiaFragment) activity.currentFragment;
        nearby.onMapReady(JobKit.map(calls));
        android.location.LocationManager manager = (android.location.LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // The fused client hands the device's fix to the screen's view model (its lastLocation listener).
        new androidx.lifecycle.ViewModelProvider(nearby).get(app.nearby.map.LocationViewModel.class).locationState.setValue(manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER));
        return activity;
    }

    @Test
    public void nearbyScreenShowsNailistAroundDevice() throws Exception {
        // A salon at a spot of its own (open sea), so no other test's nailist is nearer.
        double lat = -40 + Math.random() * 10, lng = -150 + Math.random() * 10;
        ParseUser nailist = nailist(geo(lat, lng));
        JobKit.signUp("CUSTOMER");
        java.util.List<Object[]> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.nearby.map.SearchNearbyIxtetiaFragment nearby = (app.nearby.map.SearchNearbyIxtetiaFragment) openNearby(lat + 0.0009, lng, calls).currentFragment;
        for (long end = System.currentTimeMillis() + 20000; nearby.getIxtetiaAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertTrue(nearby.getIxtetiaAdapter().getCount() > 0);
        assertEquals(nailist.getObjectId(), nearby.getIxtetiaAdapter().getItem(0).objectId);
        boolean marked = false;
        for (Object[] call : calls) if ("addMarker".equals(call[0])) marked |= nailist.getUsername().equals(((com.google.android.gms.maps.model.MarkerOptions) ((Object[]) call[1])[0]).getTitle());
        assertTrue(marked);
    }

    /** The filter sheet that the screen shows, once drawn. */
    private static app.filter.sheet.SearchFilterSheet shownSheet(androidx.fragment.app.FragmentActivity screen) {
        JobKit.idle(300);
        androidx.fragment.app.Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("FilterBottomSheetFragment");
        return (app.filter.sheet.SearchFilterSheet) sheet.getChildFragmentManager().getFragments().get(0);
    }

    /** Whether the view shows on the screen, once scrolled to as a user scrolls to it (not clipped away by a view holding it). */
    private static boolean onScreen(android.view.View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        JobKit.idle(100);
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Taps the view on the sheet's screen that reads the text given, or the view holding it that takes the taps. */
    private static void tapShown(app.filter.sheet.SearchFilterSheet sheet, String text) {
        JobKit.idle(100);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        sheet.requireView().getRootView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            if (!text.contentEquals(((android.widget.TextView) v).getText()) || !onScreen(v)) continue;
            while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
            v.performClick();
            JobKit.idle(100);
            return;
        }
        throw new AssertionError("no shown view reads " + text);
    }

    /** In the sheet's area list, taps Tokyo's region, which lists its prefectures, then Tokyo, which lists its wards (those with a salon). */
    private static void tapTokyo(app.filter.sheet.SearchFilterSheet sheet) {
        RecyclerView list = sheet.binding.recyclerView;
        for (long end = System.currentTimeMillis() + 20000; !(list.getAdapter() instanceof jp.co.calralix.sybetix.adapter.RegionAdapter) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        for (jp.co.calralix.sybetix.model.gson.Region region : SybetixApplication.getInstance().regions) for (jp.co.calralix.sybetix.model.gson.Prefecture prefecture : region.prefectures) {
            if (!"13".equals(prefecture.prefectureCode)) continue;
            tapShown(sheet, region.getName());
            assertEquals(region.prefectures.size(), list.getAdapter().getItemCount());
            tapShown(sheet, prefecture.getName());
            assertTrue(list.getAdapter() instanceof jp.co.calralix.sybetix.adapter.SearchAreaAdapter);
            return;
        }
    }

    /** Pulls the sheet up with a finger from its top edge, as a user does to see the rows that it holds below the screen's edge. */
    private static void pullUp(app.filter.sheet.SearchFilterSheet sheet) {
        android.view.View window = sheet.requireView().getRootView();
        int[] at = new int[2];
        sheet.requireView().getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 16, action, window.getWidth() / 2f, at[1] + 4 - window.getHeight() / 2f * i / 10f, 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
        JobKit.idle(1000);
    }

    /** The tick box of the sheet's area row that reads the ward given, brought into view. */
    private static android.view.View tickBox(app.filter.sheet.SearchFilterSheet sheet, String ward) {
        RecyclerView list = sheet.binding.recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            JobKit.idle(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof jp.co.calralix.sybetix.adapter.SearchAreaAdapter.ViewHolder && ward.contentEquals(((jp.co.calralix.sybetix.adapter.SearchAreaAdapter.ViewHolder) row).mTvArea.getText())) {
                return JobKit.scrolledTo(((jp.co.calralix.sybetix.adapter.SearchAreaAdapter.ViewHolder) row).mCheckbox);
            }
        }
        throw new AssertionError("no area row reads " + ward);
    }

    /** Drags the price bar's thumb at the first share of its width to the second, as a finger does. */
    private static void drag(android.view.View bar, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() * from, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, bar.getWidth() * to, bar.getHeight() / 2f, 0));
    }

    /** The ids of the designs that the feed's page lists once loaded, after the answers to all its loads have come. */
    private static java.util.List<String> listed(app.ui.booking.ListPostFragment page) {
        for (long end = System.currentTimeMillis() + 20000; page.items.isEmpty() && !page.requireView().findViewById(jp.sybetix.app.android.R.id.tv_ok).isShown() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.idle(2000);
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object post : page.items) ids.add(((jp.co.calralix.sybetix.model.gson.PostDetail) post).objectId);
        return ids;
    }

    /**
     * The designs feed's filter sheet: a ward, the Care menu and a price range picked there list the posts of that menu
     * in that range; with none in the range, OK on the empty feed clears the filter and lists each design once.
     */
    @Test
    public void filterSheetNarrowsDesignsFeedAndPicksWards() throws Exception {
        // A nailist in 豊島区 with a post of a Care menu of 1,000 yen, one of 99,000 yen, and 22 more: a full first page.
        ParseUser nailist = nailist("\"salonArea\":" + JobKit.ptr("Area", JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"豊島区\"}").getString("objectId")));
        String owner = JobKit.ptr("_User", nailist.getObjectId());
        String[] posts = new String[24];
        for (int i = 0; i < posts.length; i++) {
            String menu = i > 1 ? "" : ",\"taggedMenus\":[" + JobKit.ptr("Menu", JobKit.master("POST", "/classes/Menu", "{\"category\":\"Care\",\"title\":\"Care\",\"price\":" + (i == 0 ? 1000 : 99000) + ",\"user\":" + owner + "}").getString("objectId")) + "]";
            posts[i] = JobKit.master("POST", "/classes/Post", "{\"user\":" + owner + menu + "}").getString("objectId");
        }
        try {
            JobKit.signUp("CUSTOMER");
            jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class).setup().get();
            int tab = main.tabNames.indexOf(jp.co.calralix.sybetix.activity.MainActivity.TAB_POSTS);
            main.tabLayout.getTabAt(tab).select();
            JobKit.idle(500);
            jp.co.calralix.sybetix.fragment.HomeFragment home = (jp.co.calralix.sybetix.fragment.HomeFragment) main.getTabFragment(tab);
            for (long end = System.currentTimeMillis() + 20000; !home.initialized && System.currentTimeMillis() < end; ) JobKit.idle(50);
            app.ui.booking.ListPostFragment feed = (app.ui.booking.ListPostFragment) home.pagerAdapter.fragments.get(home.viewPager.getCurrentItem());
            // 豊島区, Care and only the price bar's right thumb dragged to a fifth of the way (about 20,000 yen) list the cheaper post alone.
            JobKit.click(JobKit.shown(main, main.getString(jp.sybetix.app.android.R.string.word_filter)));
            app.filter.sheet.SearchFilterSheet filters = shownSheet(main);
            tapTokyo(filters);
            tapShown(filters, "豊島区");
            tapShown(filters, filters.getString(jp.sybetix.app.android.R.string.word_apply));
            tapShown(filters, "Care");
            drag(filters.binding.priceRangeBar, 1, 0.2f);
            tapShown(filters, filters.getString(jp.sybetix.app.android.R.string.word_apply_filter));
            assertEquals(java.util.Collections.singletonList(posts[0]), listed(feed));
            // The right thumb at the bar's start (100 yen) lists none; OK clears the filter.
            JobKit.click(JobKit.shown(main, main.getString(jp.sybetix.app.android.R.string.word_filter)));
            filters = shownSheet(main);
            drag(filters.binding.priceRangeBar, 0.2f, 0);
            tapShown(filters, filters.getString(jp.sybetix.app.android.R.string.word_apply_filter));
            assertEquals(java.util.Collections.emptyList(), listed(feed));
            JobKit.click(JobKit.shown(main, main.getString(jp.sybetix.app.android.R.string.button_ok)));
            java.util.List<String> all = listed(feed);
            assertEquals(24, all.size());
            assertEquals(all.size(), new java.util.HashSet<>(all).size());
        } finally {
            leaveWard(java.util.Collections.singletonList(nailist.getObjectId()));
        }
    }

    /**
     * A ward alone picked on the designs feed's sheet, where 30 designs are, then the New feed: it lists a first page of
     * 24, each design once, and scrolled to its end the other 6, each once.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void wardFilterListsEachDesignOnceOnNewFeed() throws Exception {
        ParseUser nailist = nailist("\"salonArea\":" + JobKit.ptr("Area", JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"新宿区\"}").getString("objectId")));
        java.util.Set<String> posts = new java.util.HashSet<>();
        for (int i = 0; i < 30; i++) posts.add(JobKit.master("POST", "/classes/Post", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}").getString("objectId"));
        try {
            JobKit.signUp("CUSTOMER");
            jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class).setup().get();
            int tab = main.tabNames.indexOf(jp.co.calralix.sybetix.activity.MainActivity.TAB_POSTS);
            JobKit.touch(main.tabLayout.getTabAt(tab).view);
            jp.co.calralix.sybetix.fragment.HomeFragment home = (jp.co.calralix.sybetix.fragment.HomeFragment) main.getTabFragment(tab);
            for (long end = System.currentTimeMillis() + 20000; !home.initialized && System.currentTimeMillis() < end; ) JobKit.idle(50);
            JobKit.drawn(main);
            JobKit.touch(JobKit.shown(home.requireView(), main.getString(jp.sybetix.app.android.R.string.word_filter)));
            app.filter.sheet.SearchFilterSheet filters = shownSheet(main);
            pullUp(filters);
            tapTokyo(filters);
            JobKit.touch(tickBox(filters, "新宿区"));
            JobKit.touch(JobKit.scrolledTo(JobKit.shown(filters.requireView().getRootView(), filters.getString(jp.sybetix.app.android.R.string.word_apply))));
            JobKit.touch(JobKit.scrolledTo(JobKit.shown(filters.requireView().getRootView(), filters.getString(jp.sybetix.app.android.R.string.word_apply_filter))));
            JobKit.drawn(main);
            JobKit.touch(home.tabLayout.getTabAt(1).view);
            app.ui.booking.ListPostFragment feed = (app.ui.booking.ListPostFragment) home.pagerAdapter.fragments.get(1);
            java.util.List<String> rows = listed(feed);
            assertEquals("distinct designs among " + rows.size() + " rows", rows.size(), new java.util.HashSet<>(rows).size());
            assertEquals(24, rows.size());
            for (long end = System.currentTimeMillis() + 20000; feed.items.size() < 30 && System.currentTimeMillis() < end; ) {
                feed.recyclerView.scrollBy(0, feed.recyclerView.getHeight());
                JobKit.idle(100);
            }
            rows = listed(feed);
            assertEquals(posts, new java.util.HashSet<>(rows));
            assertEquals(30, rows.size());
        } finally {
            leaveWard(java.util.Collections.singletonList(nailist.getObjectId()));
        }
    }

    /**
     * The search screen's area sheet, as its Apply opens it with no area chosen: the region, then the prefecture tapped
     * narrows the list to its wards (those with a salon); a finger on two wards' tick boxes picks them, and the sheet's
     * Apply, then the screen's, list the nailists of those wards.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void tickBoxesOfSearchAreaSheetPickWards() throws Exception {
        String meguro = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"目黒区\"}").getString("objectId");
        String shibuya = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"渋谷区\"}").getString("objectId");
        java.util.List<String> nailists = java.util.Arrays.asList(nailist("\"salonArea\":" + JobKit.ptr("Area", meguro)).getObjectId(),
                nailist("\"salonArea\":" + JobKit.ptr("Area", shibuya)).getObjectId());
        try {
            JobKit.signUp("CUSTOMER");
            SybetixApplication.getInstance().regions = null;
            CustomActivity search = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.SEARCH_IXTETIA, new Bundle())).setup().get();
            app.ixtetia.bindings.SearchFragment screen = (app.ixtetia.bindings.SearchFragment) search.currentFragment;
            screen.binding.priceIcon.performClick();
            app.filter.sheet.SearchFilterSheet areas = shownSheet(search);
            pullUp(areas);
            tapTokyo(areas);
            JobKit.touch(tickBox(areas, "目黒区"));
            JobKit.touch(tickBox(areas, "渋谷区"));
            java.util.Set<String> picked = new java.util.HashSet<>();
            assertNotNull("the wards touched are picked", areas.getFilterViewModel().areas);
            // (the whole-prefecture row, with no id, is checked too where they are its only wards with a salon)
            for (Area area : areas.getFilterViewModel().areas) if (!android.text.TextUtils.isEmpty(area.getObjectId())) picked.add(area.getObjectId());
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(meguro, shibuya)), picked);
            JobKit.touch(JobKit.scrolledTo(JobKit.shown(areas.requireView().getRootView(), areas.getString(jp.sybetix.app.android.R.string.word_apply_filter))));
            screen.binding.priceIcon.performClick();
            assertEquals(picked, new java.util.HashSet<>(resultListShows(search, "渋谷区, 目黒区", nailists).getStringArrayListExtra("extra_ward_ids")));
        } finally {
            leaveWard(nailists);
        }
    }

    /** The designs filter sheet (FilterPostFragment) for the filter item given, shown over the customer's home as the home shows its filter sheets. */
    private static jp.co.calralix.sybetix.fragment.FilterPostFragment designFilter(String item) {
        jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("extra_filter_item", item);
        jp.co.calralix.sybetix.fragment.FilterPostFragment sheet = new jp.co.calralix.sybetix.fragment.FilterPostFragment();
        sheet.setArguments(args);
        main.showDialogFragment(sheet, "FilterPostFragment", false);
        JobKit.idle(300);
        return sheet;
    }

    /** Taps the row of the designs filter's area list that reads the text given, the list laid out whole as a user scrolls it. */
    private static void tapWhere(jp.co.calralix.sybetix.fragment.FilterPostFragment sheet, String text) throws Exception {
        sheet.mRecyclerViewWhere.measure(0, 0);
        sheet.mRecyclerViewWhere.layout(0, 0, 1080, 4000);
        JobKit.click(JobKit.shown(sheet.mRecyclerViewWhere, text));
        JobKit.idle(100);
    }

    /** The designs price filter: Done keeps the range dragged on the price bar and closes the sheet. */
    @Test
    public void designPriceFilterDoneKeepsRangeAndCloses() throws Exception {
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.fragment.FilterPostFragment sheet = designFilter("PRICE");
        drag(sheet.priceRange, 1, 0.2f);
        JobKit.click(JobKit.shown(sheet.requireView(), sheet.getString(jp.sybetix.app.android.R.string.word_done_where)));
        JobKit.idle(300);
        jp.co.calralix.sybetix.model.gson.FilterModel kept = app.util2.AppPreferences.getFilterModel();
        assertEquals(Integer.parseInt(sheet.priceRange.getRightPinValue()), kept.getMaxPrice());
        assertTrue(kept.getMaxPrice() < 100000);
        assertTrue(!sheet.isAdded());
    }

    /** The designs filter sheet over a filter kept with a menu and a price range: the menu's clear drops both. */
    @Test
    public void designFilterMenuClearDropsKeptMenuAndPrice() throws Exception {
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.model.gson.FilterModel kept = new jp.co.calralix.sybetix.model.gson.FilterModel();
        kept.getMenuCategorySelecteds().add(new jp.co.calralix.sybetix.model.gson.MenuCategory());
        kept.setMinPrice(1000);
        kept.setMaxPrice(20000);
        kept.save();
        jp.co.calralix.sybetix.fragment.FilterPostFragment sheet = designFilter("NONE");
        for (long end = System.currentTimeMillis() + 20000; !sheet.deleteMenuButton.isShown() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.click(sheet.deleteMenuButton);
        kept = app.util2.AppPreferences.getFilterModel();
        assertTrue(kept.getMenuCategorySelecteds().isEmpty());
        assertEquals(0, kept.getMaxPrice());
    }

    /** The designs filter sheet over a filter kept with an area: the toolbar's Clear empties the area. */
    @Test
    public void designFilterClearEmptiesKeptArea() throws Exception {
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.model.gson.FilterModel kept = new jp.co.calralix.sybetix.model.gson.FilterModel();
        kept.setAreaName("目黒区");
        kept.getRegions().add(new jp.co.calralix.sybetix.model.gson.Region());
        kept.save();
        jp.co.calralix.sybetix.fragment.FilterPostFragment sheet = designFilter("AREA");
        shadowOf(sheet.requireActivity()).clickMenuItem(jp.sybetix.app.android.R.id.menu_clear);
        assertEquals("", app.util2.AppPreferences.getFilterModel().getAreaName());
    }

    /** The designs filter sheet: a ward picked in the area list, Done, then Search keep that area and close the sheet. */
    @Test
    public void designFilterSearchKeepsPickedWardAndCloses() throws Exception {
        java.util.List<String> nailists = java.util.Collections.singletonList(nailist("\"salonArea\":" + JobKit.ptr("Area", JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"目黒区\"}").getString("objectId"))).getObjectId());
        try {
            JobKit.signUp("CUSTOMER");
            jp.co.calralix.sybetix.fragment.FilterPostFragment sheet = designFilter("NONE");
            for (long end = System.currentTimeMillis() + 20000; !(sheet.mRecyclerViewWhere.getAdapter() instanceof jp.co.calralix.sybetix.adapter.RegionAdapter) && System.currentTimeMillis() < end; ) JobKit.idle(50);
            for (jp.co.calralix.sybetix.model.gson.Region region : SybetixApplication.getInstance().regions) for (jp.co.calralix.sybetix.model.gson.Prefecture prefecture : region.prefectures) {
                if (!"13".equals(prefecture.prefectureCode)) continue;
                tapWhere(sheet, region.getName());
                tapWhere(sheet, prefecture.getName());
            }
            tapWhere(sheet, "目黒区");
            JobKit.click(JobKit.shown(sheet.requireView(), sheet.getString(jp.sybetix.app.android.R.string.word_done_where)));
            JobKit.idle(100);
            JobKit.click(JobKit.shown(sheet.requireView(), sheet.getString(jp.sybetix.app.android.R.string.word_search)));
            JobKit.idle(300);
            assertEquals(sheet.mTvWhereResult.getText().toString(), app.util2.AppPreferences.getFilterModel().getAreaName());
            assertTrue(!sheet.isAdded());
        } finally {
            leaveWard(nailists);
        }
    }

    /** The nailist's salon area (EDIT_AREA): the first prefecture's wards are listed; tapping one chooses it. */
    @Test
    public void editAreaListsWardsAndChoosesTapped() throws Exception {
        JobKit.signUp("IXTETIA");
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.EDIT_AREA, new Bundle())).setup().get();
        jp.co.calralix.sybetix.fragment.EditAreaFragment edit = (jp.co.calralix.sybetix.fragment.EditAreaFragment) activity.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; edit.mRecyclerView.getAdapter() == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        app.ui.list.AreaAdapter adapter = (app.ui.list.AreaAdapter) edit.mRecyclerView.getAdapter();
        assertEquals("北海道", edit.pendingArea.getString("province"));
        assertEquals("札幌市中央区", adapter.areas.get(0).getWards());
        edit.mRecyclerView.measure(0, 0);
        edit.mRecyclerView.layout(0, 0, 1080, 4000);
        edit.mRecyclerView.getChildAt(1).findViewById(jp.sybetix.app.android.R.id.root).performClick();
        assertEquals(adapter.areas.get(1).getObjectId(), edit.currentArea.getObjectId());
        assertTrue(edit.mTvOk.isEnabled());
    }

    /**
     * Station picker. StationActivity can't host its lines/stations screens yet (activity_station has no NavHostFragment
     * nor a station nav graph, see report), so its two lists are loaded as StationLinesFragment and StationsFragment load them.
     */
    @Test
    public void stationPickerListsLinesThenStations() throws Exception {
        JobKit.signUp("CUSTOMER");
        app.region.live.SalonRepository repository = app.di.AppComponent.create().regionRepository.get();
        app.data.model.Resource<java.util.List<jp.co.calralix.sybetix.model.gson.StationModel>> lines = JobKit.settle(repository.getStationsByPrefectures("13"));
        assertEquals(app.data.model.ResultStatus.SUCCESS, lines.status);
        jp.co.calralix.sybetix.model.gson.StationModel yamanote = null;
        for (jp.co.calralix.sybetix.model.gson.StationModel line : lines.data) {
            assertEquals("13", line.getPrefectureCode());
            if ("JR山手線".equals(line.getName())) yamanote = line;
        }
        assertNotNull(yamanote);
        app.data.model.Resource<java.util.List<jp.co.calralix.sybetix.model.gson.StationModel>> stations = JobKit.settle(repository.getStationsByLine("13", yamanote.getObjectId()));
        assertEquals("東京", stations.data.get(0).getName());
        assertEquals("渋谷", stations.data.get(8).getName());
        assertEquals(21, stations.data.size());
    }

    /** NAILISTS_MAP: the nailists the customer follows, on the map and in the list under it. */
    @Test
    public void favoriteNailistsMapShowsFollowed() throws Exception {
        ParseUser nailist = nailist(geo(35.6581, 139.7017));
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object> done = new AtomicReference<>();
        CloudApi.followUser(nailist.getObjectId(), (r, e) -> done.set(e == null ? Boolean.TRUE : e));
        assertEquals(Boolean.TRUE, JobKit.await(done));
        Bundle extras = new Bundle();
        extras.putSerializable("IXTETIA_LIST_TYPE", p.a.b.a.m0.z.ixtetia.IxtetiaListFragment.ListType.FLOWING_IXTETIA_LIST);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, screen(CustomActivity.ScreenType.NAILISTS_MAP, extras)).setup().get();
        p.a.b.a.m0.z.ixtetia.IxtetiaListFragment favorites = (p.a.b.a.m0.z.ixtetia.IxtetiaListFragment) activity.currentFragment;
        java.util.List<Object[]> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        favorites.onMapReady(JobKit.map(calls));
        for (long end = System.currentTimeMillis() + 20000; favorites.getIxtetiaAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(1, favorites.getIxtetiaAdapter().getCount());
        assertEquals(nailist.getObjectId(), favorites.getIxtetiaAdapter().getItem(0).objectId);
        boolean marked = false;
        for (Object[] call : calls) if ("addMarker".equals(call[0])) marked |= nailist.getUsername().equals(((com.google.android.gms.maps.model.MarkerOptions) ((Object[]) call[1])[0]).getTitle());
        assertTrue(marked);
    }

    /** With nobody within 3 km the nearest nailists are still listed, with the server's notice (radius filled in). */
    @Test
    public void nobodyNearbyShowsNearestWithNotice() throws Exception {
        JobKit.signUp("CUSTOMER");
        CustomActivity activity = openNearby(-89.5, 0, new java.util.concurrent.CopyOnWriteArrayList<>());
        app.nearby.map.SearchNearbyIxtetiaFragment nearby = (app.nearby.map.SearchNearbyIxtetiaFragment) activity.currentFragment;
        androidx.fragment.app.Fragment notice = null;
        for (long end = System.currentTimeMillis() + 20000; notice == null && System.currentTimeMillis() < end; JobKit.idle(50)) notice = activity.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment");
        assertNotNull(notice);
        String message = null;
        for (String key : notice.requireArguments().keySet()) if (notice.requireArguments().get(key) instanceof CharSequence) message = message == null ? notice.requireArguments().get(key).toString() : message + notice.requireArguments().get(key);
        assertTrue(message, message.contains("3.0"));
        assertTrue(!message.contains("{radius}"));
        assertTrue(nearby.getIxtetiaAdapter().getCount() > 0);
    }
}
