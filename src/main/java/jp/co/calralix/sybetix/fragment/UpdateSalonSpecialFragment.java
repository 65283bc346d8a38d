/*
 * Presents a salon-type selection screen. When the view is created, three headings are made bold,
 * the progress bar is tinted white, and a salon-type request is sent through CloudApi with a
 * SalonTypeLoadCallback2 that holds this fragment. submitSalonSpecial sends the adapter's selected
 * ids to CloudApi. Its callback hides loading, then finishes the activity without animation on
 * success or shows the error.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.booking.data.CloudApi;
import app.ui.booking.BaseFragment;
import app.ui.booking.SalonTypeLoadCallback2;

import jp.co.calralix.sybetix.adapter.SalonTypeAdapter;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public class UpdateSalonSpecialFragment extends BaseFragment {
  @BindView(R.id.recycler_view_salon_type)
  public RecyclerView mRecyclerViewSalonType;
  @BindView(R.id.tv_select_salon_characteristics)
  public TextView mTvSelectSalonCharacteristics;
  @BindView(R.id.tv_sybetix_service_area_expands)
  public TextView mTvSybetixServiceAreaExpand;
  @BindView(R.id.tv_updated_search_function)
  public TextView mTvUpdateSearchFunction;

  @BindView(R.id.pb_salon_type)
  public TintedProgressBar mProgressBarSalonType;
  /**
   * Not assigned in this class, yet submitSalonSpecial reads it. It must be set before a click
   * arrives, or getSelectedIds throws.
   */
  public SalonTypeAdapter salonTypeAdapter;
  public View rootView;

  public UpdateSalonSpecialFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_update_salon_special, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTvSelectSalonCharacteristics.setTypeface(null, Typeface.BOLD);
    mTvSybetixServiceAreaExpand.setTypeface(null, Typeface.BOLD);
    mTvUpdateSearchFunction.setTypeface(null, Typeface.BOLD);

    // SRC_ATOP recolours the indeterminate drawable white. The context is non-null here because
    // the view is being created.
    mProgressBarSalonType.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
        PorterDuff.Mode.SRC_ATOP);
    // A fresh request is sent each time the view is created.
    CloudApi.getSalonTypes(new SalonTypeLoadCallback2(this));
  }

  public void submitSalonSpecial() {
    dismissKeyboard();
    //save salon type
    CloudApi.updateSalonTypes(salonTypeAdapter.getSelectedIds(), new FunctionCallback<Object>() {
      @Override
      public void done(Object object, ParseException e) {
        // The reply can arrive after the fragment has detached; in that case it returns without
        // touching the UI.
        if (getActivity() == null) {
          return;
        }
        hideLoading();
        if (e == null) {
          getActivity().finish();
          // Passing 0 for both transitions after finish() turns off the exit animation.
          getActivity().overridePendingTransition(0, 0);
        } else {
          showError(e);
        }
      }
    });
  }
}
