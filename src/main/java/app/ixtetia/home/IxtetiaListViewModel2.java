/*
 * Keeps the list screen's state across configuration changes and starts remote searches. The
 * constructor picks the opening tab from remote config and stores it as a ListTab ordinal in
 * _tabSelection. Listeners such as IxtetiaTabListener change it through setTab, which drops
 * repeats. fetchNailists returns a new LiveData for each call; it first reports LOADING and is
 * later filled by HomeRepository.handleHomeIxtetia from the cloud callback. getContext resolves
 * the application Context lazily through AppContextSupplier on first use.
 */
package app.ixtetia.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.parse.FunctionCallback;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.HomeIxtetia;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.booking.data.CloudApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.HomeRepository;
import app.repository.PostRepository;
import app.type.ListTab;
import app.util2.RemoteConfigManager;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the state for the ixtetia list screen: the selected tab, filters, paging values and the
 * recommended and upcoming lists.
 */
public final class IxtetiaListViewModel2 extends ViewModel {
    public final HomeRepository ixtetiaRepository;
    public final PostRepository postRepository;

    /**
     * Holds ListTab.ordinal() values rather than ListTab itself, so comparisons and observers work
     * with plain ints.
     */
    public final MutableLiveData<Integer> _tabSelection = new MutableLiveData<>();
    public final MutableLiveData<String> _errorMessage = new MutableLiveData<>();

    public boolean isLoading;
    public int rankingType;
    public boolean hasMore;
    public int sortOrder;
    public int selectedSort;
    public String searchKeyword;
    public int page;
    public int pageSize;
    public int offset;
    public int recommendationStep;
    public int minPrice;
    public int maxPrice;
    public boolean isSoldaDex;

    /**
     * These filter lists have no initializer and are null at construction, unlike the two result
     * lists below, which start empty.
     */
    public ArrayList<String> selectedAreas;
    public ArrayList<String> selectedStations;
    public ArrayList<String> selectedOptionsA;
    public ArrayList<String> selectedOptionsB;
    public ArrayList<String> selectedOptionsC;
    public ArrayList<TopIxtetia> recommendedNailists = new ArrayList<>();
    public ArrayList<TopIxtetia> upcomingNailists = new ArrayList<>();

    /** アプリの Context を遅延取得する */
    public final Lazy contextLazy = LazyKt.lazy(AppContextSupplier.INSTANCE);

    public IxtetiaListViewModel2(
            HomeRepository ixtetiaRepository,
            PostRepository postRepository,
            RemoteConfigManager remoteConfig
    ) {
        this.ixtetiaRepository = ixtetiaRepository;
        this.postRepository = postRepository;

        // Remote Config の値で初期タブを決める
        ListTab initialTab =
                Intrinsics.areEqual(remoteConfig.getSortIxtetiaType(), "B")
                        ? ListTab.RECOMMEND
                        : ListTab.UPCOMING;

        // setValue is used, not postValue, so the view model has to be constructed on the main
        // thread.
        _tabSelection.setValue(initialTab.ordinal());
    }

    /** 選択中のタブが変わったときだけ値を更新する */
    public static final void setTab(
            IxtetiaListViewModel2 viewModel,
            ListTab tab
    ) {
        Integer current = viewModel._tabSelection.getValue();
        int next = tab.ordinal();

        // When nothing is stored yet the tab is written unconditionally; otherwise the Integer is
        // unboxed and compared by value, so choosing RECOMMEND while RECOMMEND is shown notifies
        // no observer.
        if (current == null || current != next) {
            viewModel._tabSelection.setValue(tab.ordinal());
        }
    }

    public final LiveData<Resource<HomeIxtetia>> fetchNailists(
            boolean isFirstPage,
            int someIntParam1,
            int someIntParam2,
            int someIntParam3,
            int someIntParam4,
            ArrayList<String> areas,
            ArrayList<String> stations,
            ArrayList<String> optionsA,
            ArrayList<String> optionsB,
            ArrayList<String> optionsC,
            int sort,
            String freeWord,
            int offset,
            int limit,
            boolean withPhoto,
            boolean sortExtra
    ) {
        // 読み込み中の状態を先に流し、結果はコールバックで反映する
        MutableLiveData<Resource<HomeIxtetia>> data = new MutableLiveData<>();
        // LOADING is stored before the request starts, so an observer attached after this returns
        // sees LOADING until the callback replaces it.
        data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // All arguments are forwarded in order; the offset parameter shadows the offset field, and
        // this method changes none of the paging fields.
        CloudApi.searchAdvancedIxtetia(
                isFirstPage, someIntParam1, someIntParam2, someIntParam3, someIntParam4,
                areas, stations, optionsA, optionsB, optionsC,
                sort, freeWord, offset, limit, withPhoto, sortExtra,
                (FunctionCallback<HashMap<String, Object>>) (result, e) -> HomeRepository.handleHomeIxtetia(data, result, e)
        );
        return data;
    }

    public final Context getContext() {
        // The first call runs AppContextSupplier; later calls return the cached Context.
        return (Context) contextLazy.getValue();
    }

    /** アプリの Context を返す */
    public static final class AppContextSupplier
            extends Lambda<Context>
            implements Function0<Context> {

        public static final AppContextSupplier INSTANCE = new AppContextSupplier();

        public AppContextSupplier() {
            // Arity 0 matches Function0, so invoke takes no arguments.
            super(0);
        }

        @Override
        public Context invoke() {
            return SybetixApplication.getAppContext();
        }
    }
}
