/*
 * Applies the result of a postal code lookup task to EditProfileFragment. The done menu item and
 * the postal code spinner are restored first in every case. A result with a geo point fills the
 * city, town and address number and moves the map marker; a result without one marks the code as
 * not found and clears those fields. A failed task is recorded to Crashlytics and reported under
 * the postal code field.
 */
package app.ui.booking;

import android.text.TextUtils;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import bolts.Continuation;
import bolts.Task;

import java.util.HashMap;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;
import jp.sybetix.app.android.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PostalCodeLookupCallback implements Continuation {
  public final EditProfileFragment fragment;

  public PostalCodeLookupCallback(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object then(Task task) throws Exception {
    if (fragment.doneMenuItem != null) {
      fragment.doneMenuItem.setEnabled(true);
    }
    fragment.mProgressBarPostalCode.setVisibility(View.GONE);
    if (task.isCompleted() && task.getError() == null) {
      // The result is expected to be a map with "geo", "salonLocation", "salonTown" and
      // "salonAddressNumber" entries.
      HashMap<String, Object> params = (HashMap<String, Object>) task.getResult();
      if (params.get("geo") == null || !(params.get("geo") instanceof ParseGeoPoint)) {
        fragment.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape);
        fragment.tvErrorPostalCode.setVisibility(View.VISIBLE);
        fragment.tvErrorPostalCode.setText(R.string.no_postal_code_found);
        fragment.tvSalonCity.setText("");
        fragment.tvSalonTown.setText("");
        // The text watchers are removed before the fields are set in code and added back
        // afterwards, so these programmatic changes never reach them.
        fragment.etSalonAddressNumber.removeTextChangedListener(fragment.salonAddressWatcher);
        fragment.etSalonBuilding.removeTextChangedListener(fragment.salonBuildingWatcher);
        fragment.etSalonBuilding.setText("");
        fragment.etSalonAddressNumber.setText("");
        fragment.etSalonAddressNumber.addTextChangedListener(fragment.salonAddressWatcher);
        fragment.etSalonBuilding.addTextChangedListener(fragment.salonBuildingWatcher);
      } else {
        fragment.geoPoint = (ParseGeoPoint) params.get("geo");
        fragment.updateMapMarker();
        String salonLocation = (String) params.get("salonLocation");
        String salonTown = (String) params.get("salonTown");
        String salonAddressNumber = (String) params.get("salonAddressNumber");
        fragment.tvSalonCity.setText(salonLocation);
        fragment.tvSalonTown.setText(salonTown);
        fragment.etSalonAddressNumber.removeTextChangedListener(fragment.salonAddressWatcher);
        fragment.etSalonBuilding.removeTextChangedListener(fragment.salonBuildingWatcher);
        fragment.etSalonAddressNumber.setText(salonAddressNumber);
        fragment.etSalonBuilding.setText("");
        // A filled address number means its earlier validation error no longer applies, so the
        // error text and highlight are cleared; an empty one keeps whatever state it had.
        if (!TextUtils.isEmpty(salonAddressNumber)) {
          fragment.tvErrorSalonAddressNumber.setVisibility(View.GONE);
          fragment.llSalonAddressNumber.setBackgroundColor(
              fragment.getResources().getColor(R.color.transparent));
        }
        fragment.etSalonAddressNumber.addTextChangedListener(fragment.salonAddressWatcher);
        fragment.etSalonBuilding.addTextChangedListener(fragment.salonBuildingWatcher);
        fragment.tvErrorPostalCode.setVisibility(View.GONE);
        fragment.llPostalCode.setBackgroundColor(
            fragment.getResources().getColor(R.color.transparent));
      }
    } else if (task.getError() != null) {
      FirebaseCrashlytics.getInstance().recordException(task.getError());
      // The entered code is cleared; a timeout or connection failure shows the network message,
      // and any other error shows its own message. The error is cast to ParseException, so another
      // error type would fail here.
      fragment.etPostalCode.setText("");
      if (((ParseException) task.getError()).getCode() == ParseException.TIMEOUT
          || ((ParseException) task.getError()).getCode() == ParseException.CONNECTION_FAILED) {
        fragment.tvErrorPostalCode.setText(R.string.network_error);
      } else {
        fragment.tvErrorPostalCode.setText(task.getError().getMessage());
      }
      fragment.llPostalCode.setBackgroundResource(R.drawable.default_red_stroke_shape);
      fragment.tvErrorPostalCode.setVisibility(View.VISIBLE);
    }
    return null;
  }

}
