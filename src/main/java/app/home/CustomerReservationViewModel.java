/*
 * Holds the state of a home search and list screen: banners, the cached customer, paging counters,
 * recommendation spacing and many LiveData streams the UI observes. The constructor stores four
 * dependencies, builds topStationsVisibility from the areas text and seeds sortType from a saved
 * preference, with a remote-config default. updateSearchLabels reads the saved search areas and
 * the current Parse user to publish the search text, an areas summary and whether a clear button
 * shows. Static helpers serve as targets for the click listeners, ResultMapper and
 * SortTabListener.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.parse.ParseUser;
import bolts.CancellationTokenSource;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Banner;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.ui.list.BannerPagerAdapter;
import app.booking.data.AccountType;
import app.type.ListTab;
import app.core.livedata.SingleEventLiveData;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.HomeRepository;
import app.repository.PhoneAuthRepository;
import app.repository.PostRepository;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.RemoteConfigManager;
import kotlin.LazyKt;

public final class CustomerReservationViewModel extends ViewModel {
    public ArrayList<Banner> banners = new ArrayList<>();
    public CustomerModel customer;
    public boolean isLoading;
    public int currentPage;
    public int scrollPosition;
    public int totalCount;
    /**
     * The application context is fetched through ContextProvider on the first getContext call and
     * reused after that.
     */
    public final Lazy contextLazy = LazyKt.lazy(ContextProvider.INSTANCE);
    public CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    public final MutableLiveData<Integer> sortType = new MutableLiveData<>();
    /**
     * Each click on the matching listener sets the value to 1; the value carries no other data.
     */
    public final SingleEventLiveData<Integer> upcomingClicks = new SingleEventLiveData<>();
    public final SingleEventLiveData<Integer> recommendClicks = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> topStationsText = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> searchText = new SingleEventLiveData<>();
    public final SingleEventLiveData<Integer> searchHint = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> topStationsAreasText = new SingleEventLiveData<>();
    /**
     * Read-only view of topStationsAreasText; the visibility mapping is built on it.
     */
    public final LiveData<String> topStationsAreasTextLive = this.topStationsAreasText;
    /**
     * Derived in the constructor through Transformations.map. While observed, it follows every new
     * areas text: VISIBLE for non-empty text, GONE otherwise.
     */
    public final LiveData<Integer> topStationsVisibility;
    public final SingleEventLiveData<Integer> hasSearch = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> showClear = new SingleEventLiveData<>();
    public final SingleEventLiveData<Float> scrollOffset = new SingleEventLiveData<>();
    public final SingleEventLiveData<Integer> sortOption = new SingleEventLiveData<>();
    public final ClickEventSource reservationClicks = new ClickEventSource();
    public final ClickEventSource bookingPointsClicks = new ClickEventSource();
    public final ClickEventSource viewingHistoryClicks = new ClickEventSource();
    // Recommendation paging of the home list: where the next recommendation goes, the server's
    // spacing between them, and whether the server has run out.
    public int recommendationIndex;
    public int recommendationStep;
    public boolean isRecommendationEnded;
    public final MutableLiveData<String> sortLabel = new MutableLiveData<>();
    public final MutableLiveData<Integer> iconColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> accentColor = new MutableLiveData<>();
    public ArrayList<TopIxtetia> topNailists = new ArrayList();
    public BannerPagerAdapter profile;
    public final HomeRepository ixtetiaRepository;
    public final PostRepository postRepository;
    public final RemoteConfigManager remoteConfig;
    public final PhoneAuthRepository userRepository;
    /**
     * The listeners are created once per view model, so every binding gets the same instances.
     */
    public final View.OnClickListener upcomingClickListener = view -> onUpcomingClick(this, view);
    public final View.OnClickListener recommendClickListener = view -> onRecommendClick(this, view);

    public CustomerReservationViewModel(HomeRepository ixtetiaRepository, PhoneAuthRepository phoneAuthRepository, RemoteConfigManager remoteConfigManager, PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(ixtetiaRepository, "ixtetiaRepository");
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfig");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.ixtetiaRepository = ixtetiaRepository;
        this.userRepository = phoneAuthRepository;
        this.remoteConfig = remoteConfigManager;
        this.postRepository = postRepository;
        LiveData map = Transformations.map(this.topStationsAreasTextLive, CustomerReservationViewModel::visibilityForText);
        Intrinsics.checkNotNullExpressionValue(map, "map(_topStationsAreasTex\u2026w.VISIBLE\n        }\n    }");
        this.topStationsVisibility = map;
        // Remote config value "B" makes RECOMMEND the default sort, and any other value makes it
        // UPCOMING. For example, "A" with nothing saved gives UPCOMING's ordinal. The default is
        // used only when HOME_SEARCH_SORT_WITH is absent.
        ListTab listTab = Intrinsics.areEqual(this.remoteConfig.getSortIxtetiaType(), "B") ? ListTab.RECOMMEND : ListTab.UPCOMING;
        MutableLiveData<Integer> mutableLiveData = this.sortType;
        // LiveData.setValue requires the main thread, so this view model must be constructed
        // there.
        mutableLiveData.setValue(Integer.valueOf(AppPreferences.getPreferences().getInt("HOME_SEARCH_SORT_WITH", listTab.ordinal())));
    }

    /**
     * A new value is set only when the ordinal differs, so picking the current tab again does not
     * notify observers. The HOME_SEARCH_SORT_WITH preference is not written here.
     */
    public static final void setSortType(CustomerReservationViewModel customerReservationViewModel, ListTab listTab) {
        Integer value = customerReservationViewModel.sortType.getValue();
        if (value == null || value.intValue() != listTab.ordinal()) {
            customerReservationViewModel.sortType.setValue(Integer.valueOf(listTab.ordinal()));
        }
    }

    /**
     * The lazy value is cast to Context and must be non-null, or the check throws.
     */
    public final Context getContext() {
        Object value = this.contextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-context>(...)");
        return (Context) value;
    }

    /**
     * The customer is cached only on SUCCESS. The resource is returned unchanged, so observers
     * still see loading and error states and the previous customer stays cached on failure.
     */
    public static final Resource mapCustomerResource(CustomerReservationViewModel customerReservationViewModel, Resource resource) {
        Intrinsics.checkNotNullParameter(customerReservationViewModel, "this$0");
        if (resource.status == ResultStatus.SUCCESS) {
            customerReservationViewModel.customer = (CustomerModel) resource.data;
        }
        return resource;
    }

    public static final void onRecommendClick(CustomerReservationViewModel customerReservationViewModel, View view) {
        Intrinsics.checkNotNullParameter(customerReservationViewModel, "this$0");
        customerReservationViewModel.recommendClicks.setValue(1);
    }

    public static final void onUpcomingClick(CustomerReservationViewModel customerReservationViewModel, View view) {
        Intrinsics.checkNotNullParameter(customerReservationViewModel, "this$0");
        customerReservationViewModel.upcomingClicks.setValue(1);
    }

    public static final Integer visibilityForText(String text) {
        // Returns View.VISIBLE for non-empty text and View.GONE for null or empty text.
        return Integer.valueOf(TextUtils.isEmpty(text) ^ true ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be called on the main thread, because every update uses setValue. It reads the
     * preferences and the Parse user each time, so the labels reflect the current state.
     */
    public final void updateSearchLabels() {
        CharSequence searchAreaLabel = AppPreferences.getSearchAreaLabel();
        String searchDefaultAreaLabel = AppPreferences.getSearchDefaultAreaLabel();
        ParseUser currentUser = ParseUser.getCurrentUser();
        ArrayList<String> topSelected = AppPreferences.getTopSelectedStationsAreas();
        Intrinsics.checkNotNullExpressionValue(topSelected, "topSelected");
        // Up to three saved areas are joined with the text_split_dot separator, and "..." is added
        // when more exist. For example, five saved areas give the first three joined, then "...".
        // No saved areas leaves the builder empty.
        List<String> takeFirst = CollectionsKt.take(topSelected, 3);
        String string = SybetixApplication.instance.getString(R.string.text_split_dot);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(R.string.text_split_dot)");
        StringBuilder sb = new StringBuilder();
        // A limit of -1 means no truncation, so the "..." truncation argument of joinToString is
        // never used here.
        sb.append(CollectionsKt.joinToString(takeFirst, string, "", "", -1, "...", null));
        if (takeFirst.size() < topSelected.size()) {
            sb.append("...");
        }
        // With no saved search area, signed-out users and customers see the default area label in
        // both fields, and other roles see empty strings. The clear button is hidden in both
        // cases, and the method returns before the summary is used.
        if (TextUtils.isEmpty(searchAreaLabel)) {
            if (currentUser == null || AppUtils.getUserRole(currentUser) == AccountType.Customer) {
                SingleEventLiveData<String> singleEventLiveData = this.searchText;
                Intrinsics.checkNotNullExpressionValue(searchDefaultAreaLabel, "defaultSearchText");
                singleEventLiveData.setValue(searchDefaultAreaLabel);
                this.topStationsAreasText.setValue(searchDefaultAreaLabel);
            } else {
                this.searchText.setValue("");
                this.topStationsAreasText.setValue("");
            }
            this.showClear.setValue(Boolean.FALSE);
            return;
        }
        SingleEventLiveData<String> singleEventLiveData2 = this.searchText;
        Intrinsics.checkNotNullExpressionValue(searchAreaLabel, "searchText");
        ((SingleEventLiveData) singleEventLiveData2).setValue(searchAreaLabel);
        // When no top areas are saved, the summary falls back to the search area label itself.
        if (sb.length() == 0) {
            ((SingleEventLiveData) this.topStationsAreasText).setValue(searchAreaLabel);
        } else {
            SingleEventLiveData<String> singleEventLiveData3 = this.topStationsAreasText;
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "topSelectedStationsAreasText.toString()");
            singleEventLiveData3.setValue(sb2);
        }
        // The clear button shows only for a signed-in user whose role is not Customer.
        if (currentUser == null || AppUtils.getUserRole(currentUser) == AccountType.Customer) {
            this.showClear.setValue(Boolean.FALSE);
        } else {
            this.showClear.setValue(Boolean.TRUE);
        }
    }
}
