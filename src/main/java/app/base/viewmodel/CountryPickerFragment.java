/*
 * Shows a scrollable list of country codes and returns the one the user taps to the hosting
 * activity. onCreateView inflates the layout and builds the adapter around the fragment's own
 * countryCodes list. Only after that does it fill the list from the "EXTRA_COUNTRY_CODE_LIST"
 * argument, so the adapter has to be told the data changed. A tap sets the activity result and
 * finishes the activity, which ends the picker.
 */
package app.base.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FragmentCountryCodeListBinding;
import app.ui.booking.BaseFragment;
import app.ui.list.CountryCodeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.CountryCode;

public final class CountryPickerFragment extends BaseFragment {

    public FragmentCountryCodeListBinding binding;
    public CountryCodeAdapter adapter;
    public ArrayList<CountryCode> countryCodes = new ArrayList();

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");


        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root view itself.
        FragmentCountryCodeListBinding binding = FragmentCountryCodeListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Ties bound LiveData observation to the view's lifecycle rather than the fragment's, so
        // observers stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Context context;
        context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        ArrayList codes = this.countryCodes;
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // The RecyclerView must already have a layout manager from the inflated layout; if it is
        // null this check throws and the screen cannot open.
        Intrinsics.checkNotNull(layoutManager);
        Intrinsics.checkNotNullExpressionValue(layoutManager, "rvContent.layoutManager!!");
        CountryCodeAdapter.OnCountryCodeSelectedListener listener = new CountryCodeAdapter.OnCountryCodeSelectedListener() {

            @Override
            public void onCountryCodeSelected( CountryCode countryCode) {
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                // The caller reads the choice from EXTRA_SELECTED_COUNTRY_CODE before the activity
                // finishes.
                CountryPickerFragment.this.requireActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("EXTRA_SELECTED_COUNTRY_CODE", (Serializable)countryCode));
               CountryPickerFragment.this.requireActivity().finish();
            }
        };

       // On first creation the list handed over here is still empty; it is filled from the
       // arguments further down and the adapter is then notified.
       adapter = new CountryCodeAdapter(context, codes, layoutManager, listener);
        this. adapter.setLoadMoreEnabled(false);
        RecyclerView recyclerView = binding.recyclerView;
        CountryCodeAdapter currentAdapter = this.adapter;

        recyclerView.setAdapter(currentAdapter);
        this.binding = binding;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The argument must hold an ArrayList; a missing key leaves the list unchanged, while
            // another collection type fails the cast below.
            Serializable serializable = arguments.getSerializable("EXTRA_COUNTRY_CODE_LIST");
            if (serializable != null) {
                this.countryCodes.addAll((ArrayList)serializable);
                this.adapter.notifyDataSetChanged();
            }
        }

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return viewDataBinding.getRoot();
    }


    /**
     * Cleared in onDestroyView so entries tied to a destroyed view are dropped.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
