/*
 * Reads the current area from the fragment arguments, inflates and binds its layout, and sets up a
 * vertical list. It then asks CloudApi for provinces, handing the results to an AreaLoadCallback
 * built from this fragment. The OK button is enabled here only when an area was passed in.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.AreaLoadCallback;
import app.ui.booking.BaseFragment;
import app.booking.data.CloudApi;
import app.booking.data.ParseArea;

public class EditAreaFragment extends BaseFragment {

    @BindView (R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_province)
    public TextView mTvProvince;

    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    public View rootView;

    public ParseArea pendingArea;

    public ParseArea currentArea;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them or without that key, currentArea stays null and OK
        // is not enabled here.
        if (getArguments() != null) {
            currentArea = getArguments().getParcelable("extra_current_area");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_area, container, false);
        ButterKnife.bind(this, rootView);

        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, which saves a layout pass.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The request runs on every view creation, so a view rebuilt from the back stack fetches
        // provinces again.
        CloudApi.getProvinces(1, 1000, new AreaLoadCallback(this));

        mTvProvince.setTypeface(null, Typeface.BOLD);

        if (currentArea != null) {
            mTvOk.setEnabled(true);
        }

        return rootView;
    }
}
