/*
 * First page of the bank-photo tutorial: it inflates its layout, binds two title views through
 * ButterKnife and makes both titles bold. Its next-button handling is wired by its generated
 * binding class.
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

public class BankPhotoTutorialStep1Fragment extends BaseFragment
{
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_title_2)
    public TextView mTvTitle2;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate( R.layout.fragment_bank_photo_tutorial_step_1, container, false );
        // Fills mTvTitle and mTvTitle2 from rootView. onViewCreated depends on this having run
        // first.
        ButterKnife.bind( this, rootView );
        return rootView;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {

        super.onViewCreated( view, savedInstanceState );
        // A null typeface with BOLD asks for the default family in bold, which overrides whatever
        // style the layout set.
        mTvTitle.setTypeface( null, Typeface.BOLD );
        mTvTitle2.setTypeface( null, Typeface.BOLD );
    }
}
