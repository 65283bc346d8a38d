/*
 * Shows the first tutorial step and stores two flags from its arguments, whether the profile is
 * complete and whether a menu exists. It inflates and binds the layout, then styles the status bar
 * and title. The flags are used only by the view binding's tap handler.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class IxtetiaTutorialStep1Fragment extends BaseFragment {

  @BindView(R.id.tv_title)
  public TextView mTvTitle;

  public View rootView;

  /**
   * Read from "extra_complete_profile"; false when the key is absent.
   */
  public boolean completeProfile;

  /**
   * Read from "extra_has_menu"; false when the key is absent.
   */
  public boolean hasMenu;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments must be supplied when the fragment is created, otherwise this line throws.
    completeProfile = getArguments().getBoolean("extra_complete_profile");
    hasMenu = getArguments().getBoolean("extra_has_menu");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Inflated without attaching, then bound so `mTvTitle` is set before `onViewCreated`.
    rootView = inflater.inflate(R.layout.fragment_ixtetia_tutorial_step_1, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Requires an attached host activity whose window colour is changed.
    getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.gray_666666));
    mTvTitle.setTypeface(null, Typeface.BOLD);
  }
}
