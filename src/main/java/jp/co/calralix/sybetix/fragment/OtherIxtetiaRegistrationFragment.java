/*
 * Shows a registration form with email, Instagram id and prefecture fields under a bold title.
 * ButterKnife.bind builds the matching _ViewBinding class, which fills the fields and also wires
 * the pre-registration click. The returned Unbinder is released when the view is destroyed.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class OtherIxtetiaRegistrationFragment extends BaseFragment {

    @BindView(R.id.et_email) public EditText mEtEmail;
    @BindView(R.id.et_instagram_id) public EditText mEtInstagramId;
    @BindView(R.id.et_prefectures) public EditText mEtPrefectures;
    @BindView(R.id.tv_title) public TextView mTvTitle;

    public View rootView;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_other_ixtetia_registration, container, false);
        // Kept so onDestroyView can release the bound views and the click listener.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, since mTvTitle is only set once ButterKnife.bind has run in
        // onCreateView.
        mTvTitle.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes a repeated call skip unbind, which would otherwise throw
        // because the bindings are already cleared.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
