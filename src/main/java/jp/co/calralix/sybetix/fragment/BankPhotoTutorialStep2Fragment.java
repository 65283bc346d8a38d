/*
 * Second and last page of the bank-photo tutorial: it inflates its layout, binds one title view
 * and makes it bold. The finish button is wired in its binding class.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.booking.BaseFragment;

import jp.sybetix.app.android.R;

public class BankPhotoTutorialStep2Fragment extends BaseFragment
{
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView = inflater.inflate( R.layout.fragment_bank_photo_tutorial_step_2, container, false );
        ButterKnife.bind( this, rootView );
        return rootView;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {

        super.onViewCreated( view, savedInstanceState );
        // mTvTitle was filled by ButterKnife.bind in onCreateView, so it is non-null by this
        // point.
        mTvTitle.setTypeface( null, Typeface.BOLD );
    }
}
