/*
 * Shows either the favorite list or the recently viewed list, chosen by the IXTETIA_LIST_TYPE
 * argument in onCreate, which also sets the action bar title. loadData sets up the list controller
 * and observes the view model query for the chosen type, with the view's lifecycle. Each Resource
 * it emits drives the inherited loading display and findCallback. An options menu with a close
 * item finishes the host activity, and savedViews is emptied when the view is destroyed or the
 * cache is cleared.
 */
package p.a.b.a.m0.z.ixtetia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.parse.ParseException;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.FavoriteNailistsCoroutine;
import app.sybetix.viewmodel.coroutines.RecentViewNailistsCoroutine;
import app.account.AppBaseActivity;

/**
 * Shows the favorite or the recently viewed ixtetia list.
 */
public final class IxtetiaListFragment extends InjectableFragment {

    /**
     * The view model is created on first getValue. Its store and factory come from this fragment,
     * through FragmentProvider.
     */
    public final Lazy viewModel;
    public IxtetiaListFragment.ListType listType;
    /**
     * Cache of views keyed by integer; it is cleared in onDestroyView and clearViewCache.
     */
    public Map<Integer, View> savedViews = new LinkedHashMap<>();

    public IxtetiaListFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(IxtetiaListViewModel.class),
                new ViewModelStoreProducer(fragmentProvider), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProducer(fragmentProvider, this));
        // Default list type; onCreate replaces it when the IXTETIA_LIST_TYPE argument is present.
        listType = ListType.FLOWING_IXTETIA_LIST;
    }

    /**
     * Status ordinal 0 shows loading, 1 reports the exception wrapped in a ParseException, and 2
     * delivers the data; any other ordinal is ignored.
     */
    public static final void handleFavoriteResult(final IxtetiaListFragment fragment, final Resource it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (it.status.ordinal()) {
            case 0:
                fragment.showLoading();
                break;
            case 1:
                fragment.findCallback.done(null, new ParseException(it.exception));
                break;
            case 2:
                List data = (List) it.data;
                // Null data becomes an empty list, and the result is copied into a new ArrayList
                // before being handed to findCallback.
                fragment.findCallback.done(new ArrayList(data == null ? EmptyList.INSTANCE : data), null);
                break;
        }
    }

    /**
     * Handles results exactly as handleFavoriteResult does, for the recently viewed query.
     */
    public static final void handleRecentResult(final IxtetiaListFragment fragment, final Resource it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (it.status.ordinal()) {
            case 0:
                fragment.showLoading();
                break;
            case 1:
                fragment.findCallback.done(null, new ParseException(it.exception));
                break;
            case 2:
                List data = (List) it.data;
                fragment.findCallback.done(new ArrayList(data == null ? EmptyList.INSTANCE : data), null);
                break;
        }
    }

    @Override
    public void loadData() {
        // The controller is wired to this fragment for item and load events before the query
        // starts.
        getListController().getOptions().setEnabled(true);
        getListController().setItemListener(this);
        getListController().setLoadListener(this);
        getListController().setMode(1);
        IxtetiaListViewModel value;
        // Ordinal 0, FLOWING_IXTETIA_LIST, runs the favorites coroutine, and ordinal 1,
        // RECENT_VIEW_IXTETIA_LIST, runs the recent-view coroutine.
        switch (this.listType.ordinal()) {
            case 0:
                value = (IxtetiaListViewModel) this.viewModel.getValue();
                BindingAdapters.liveDataOf(value, new FavoriteNailistsCoroutine(value, 1, 500, null))
                        .observe(this.getViewLifecycleOwner(), result -> handleFavoriteResult(this, (Resource) result));
                break;
            case 1:
                value = (IxtetiaListViewModel) this.viewModel.getValue();
                BindingAdapters.liveDataOf(value, new RecentViewNailistsCoroutine(value, 1, 500, null))
                        .observe(this.getViewLifecycleOwner(), result -> handleRecentResult(this, (Resource) result));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and the close item would not be used.
        this.setHasOptionsMenu(true);
        AppBaseActivity baseActivity = this.getBaseActivity();
        if (baseActivity != null) {
            ActionBar actionBar = baseActivity.actionBar;
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The argument is read after super.onCreate; a missing argument or a null value keeps
            // the default from the constructor.
            Serializable serializable = arguments.getSerializable("IXTETIA_LIST_TYPE");
            if (serializable != null) {
                this.listType = (IxtetiaListFragment.ListType) serializable;
            }
        }

        ActionBar titleBar = this.getBaseActivity().actionBar;
        String title;
        // The title follows the final list type, so it always matches the list loadData will
        // query.
        switch (this.listType.ordinal()) {
            case 0:
                title = this.getString(R.string.txt_my_favorite_nailists);
                break;
            case 1:
                title = this.getString(R.string.txt_recently_viewed_nailists);
                break;
            default:
                // Unreachable with the two current constants, but a new constant without a title
                // would throw here.
                throw new NoWhenBranchMatchedException();
        }

        titleBar.setTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The menu is cleared first so only the close menu remains, replacing items added by other
        // fragments.
        menu.clear();
        inflater.inflate(R.menu.menu_close, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        savedViews.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Close finishes the host activity if attached, and the item still goes on to the
        // superclass.
        if (item.getItemId() == R.id.menu_item_close) {
            final Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list type of Ixtetia
     * FLOWING_IXTETIA_LIST: Flowing Ixtetia list
     * RECENT_VIEW_IXTETIA_LIST: Recently viewed by users history
     */
    public enum ListType {
        FLOWING_IXTETIA_LIST,
        RECENT_VIEW_IXTETIA_LIST
    }

    @Override
    public void clearViewCache() {
        this.savedViews.clear();
    }
}
