/*
 * isListMode decides which child is visible, and switchView applies it. The first call comes from
 * onBindingCreated; after that, each menu tap flips the flag, updates the menu item and calls
 * switchView again. The list child is created once and then only hidden or shown, while the map
 * child is rebuilt on each switch to map mode. Child transactions use commitAllowingStateLoss, so
 * a switch made after state is saved may not survive recreation.
 */
package app.search.ixtetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseMapFragment;
import app.booking.data.AnalyticsEvent;
import app.data.model.BindingFragment;
import app.util2.AnalyticsTracker;
import app.ixtetia.home.IxtetiaSearchFragment;
import app.ui.binding2.FragmentAdvanceSearchIxtetiaBinding;

/**
 * Shows ixtetia search results as a list or a map, both child fragments inside flNailContent. A
 * menu item switches between them, and this fragment's arguments go to both children.
 */
public final class IxtetiaSearchResultFragment extends BindingFragment {

    /**
     * Starts true, so the first switchView shows the list.
     */
    public boolean isListMode = true;
    public BaseMapFragment mapFragment;
    public IxtetiaSearchFragment ixtetiaListFragment;
    /**
     * Set in onCreateOptionsMenu. While it is null, a toggle still switches the view but leaves
     * the icon unchanged.
     */
    public MenuItem changeViewItem;
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAdvanceSearchIxtetiaBinding> bindingInflater = ViewBindingInflater.INSTANCE;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentAdvanceSearchIxtetiaBinding> getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        // Without this, the menu callbacks below are never called and no toggle item appears.
        setHasOptionsMenu(true);
        switchView();
        // The title is set only when arguments exist; a missing extra_area_name key gives a null
        // title.
        if (getArguments() != null) {
            getBaseActivity().toolbar.setTitle(requireArguments().getString("extra_area_name"));
        }

    }

    public static IxtetiaSearchResultFragment newInstance(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        IxtetiaSearchResultFragment fragment = new IxtetiaSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void switchView() {
        if (isListMode) {
            if (mapFragment != null) {
                // The map is only hidden here; it stays attached until the next switch to map mode
                // removes it.
                getChildFragmentManager().beginTransaction().hide(mapFragment).commitAllowingStateLoss();
            }
            if (ixtetiaListFragment == null) {
                // After recreation the child manager may already hold the list under this tag, so
                // it is looked up first to avoid adding a duplicate.
                ixtetiaListFragment = (IxtetiaSearchFragment) getChildFragmentManager().findFragmentByTag("ixtetia_list");
            }
            if (ixtetiaListFragment == null) {
                // requireArguments throws when no bundle was set, while the map branch passes
                // getArguments as it is, null included.
                Bundle bundle = requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                IxtetiaSearchFragment fragment = new IxtetiaSearchFragment();
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(R.id.flNailContent, fragment, "ixtetia_list").commitAllowingStateLoss();
                ixtetiaListFragment = fragment;
            } else {
                getChildFragmentManager().beginTransaction().show(ixtetiaListFragment).commitAllowingStateLoss();
            }

            ActionBar actionBar = getBaseActivity().actionBar;
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            if (ixtetiaListFragment != null) {
                getChildFragmentManager().beginTransaction().hide(ixtetiaListFragment).commitAllowingStateLoss();
            }
            Bundle bundle = getArguments();
            BaseMapFragment fragment = new BaseMapFragment();
            fragment.setArguments(bundle);
            // Each map loads the results saved so far; the earlier map is removed as the new one
            // is added.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (mapFragment != null) transaction.remove(mapFragment);
            transaction.add(R.id.flNailContent, fragment, null).commitAllowingStateLoss();
            mapFragment = fragment;

            ActionBar actionBar = getBaseActivity().actionBar;
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);

            // Logged on every switch to the map.
            AnalyticsTracker.getInstance(getContext()).analytics.logEvent(AnalyticsEvent.TappingPinButton.toString(), null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Clearing first removes items already in the menu, so repeated calls don't duplicate the
        // toggle.
        menu.clear();
        inflater.inflate(R.menu.menu_search_ixtetia_result, menu);
        changeViewItem = menu.findItem(R.id.menu_item_change_view);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_item_change_view) {
            isListMode = !isListMode;
            if (changeViewItem != null) {
                // The item shows the mode a tap switches to: in list mode a map icon titled map,
                // in map mode a close icon titled list.
                if (isListMode) {
                    changeViewItem.setIcon(R.drawable.ic_map_white);
                    changeViewItem.setTitle(getString(R.string.map));
                } else {
                    changeViewItem.setIcon(R.drawable.ic_close_black_24dp);
                    changeViewItem.setTitle(getString(R.string.list));
                }
            }
            switchView();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
