/*
 * Builds the salon type picker in EditProfileFragment from a cloud function result. Each type
 * whose id is in the profile's "salonTypeIds" list is marked selected, and the list is installed
 * in a horizontal RecyclerView with load-more turned off.
 */
package app.ui.booking;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.parse.model.Profile;

import jp.co.calralix.sybetix.adapter.SalonTypeAdapter;
import jp.co.calralix.sybetix.fragment.EditProfileFragment;
import jp.co.calralix.sybetix.model.gson.SalonType;

import com.google.gson.Gson;

public class SalonTypeLoadCallback implements FunctionCallback<ArrayList<HashMap<String, Object>>> {
  public final EditProfileFragment fragment;

  public SalonTypeLoadCallback(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void done(ArrayList<HashMap<String, Object>> salonTypes, ParseException e) {
    // A response that arrives after the fragment has left its activity is ignored.
    if (fragment.getActivity() == null) {
      return;
    }
    // On error the salon type progress bar is hidden and the error message is shown; no list is
    // shown.
    if (e == null) {
      List<String> myTypeList = new ArrayList<>();
      Profile profile = (Profile) fragment.currentUser.getParseObject("profile");
      // Saved ids are used only if the profile is fetched and its list is non-empty; otherwise
      // nothing is preselected.
      if (profile != null) {
        if (profile.isDataAvailable()) {
          if (profile.getList("salonTypeIds") != null
              && !profile.getList("salonTypeIds").isEmpty()) {
            myTypeList = profile.getList("salonTypeIds");
          }
        }
      }
      Gson mConverter = new Gson();
      ArrayList<SalonType> mSalonTypes = new ArrayList<>();
      for (HashMap<String, Object> mSalonType : salonTypes) {
        // Each raw map becomes a SalonType by writing it to JSON with Gson and reading it back.
        // For example, server types a, b, c with saved ids [c, a] give the list a, b, c with a and
        // c selected.
        SalonType type = mConverter.fromJson(mConverter.toJson(mSalonType), SalonType.class);
        for (String myTypeId : myTypeList) {
          if (TextUtils.equals(type.getObjectId(), myTypeId)) {
            type.setIsSelected(true);
            break;
          }
        }
        mSalonTypes.add(type);
      }

      fragment.mProgressBarSalonType.setVisibility(View.GONE);
      // The same layout manager is given to the adapter and to the RecyclerView.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext(),
          LinearLayoutManager.HORIZONTAL, false);
      fragment.salonTypeAdapter = new SalonTypeAdapter(fragment.getContext(), mSalonTypes,
          2, linearLayoutManager);
      fragment.salonTypeAdapter.setLoadMoreEnabled(false);
      fragment.mRecyclerViewSalonType.setLayoutManager(linearLayoutManager);
      fragment.mRecyclerViewSalonType.setHasFixedSize(true);
      fragment.mRecyclerViewSalonType.setAdapter(fragment.salonTypeAdapter);
    } else {
      fragment.mProgressBarSalonType.setVisibility(View.GONE);
      fragment.showError(e);
    }
  }
}
