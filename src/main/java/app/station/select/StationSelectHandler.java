/*
 * Station-pick callback for the stations screen. It returns the chosen station, together with the
 * line code from the screen's navigation arguments, to the calling activity as an OK result. It
 * then finishes that activity.
 */
package app.station.select;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.view.station.stations.StationsFragment;

public final class StationSelectHandler extends Lambda<Unit> implements Function1<StationModel, Unit> {
  public final StationsFragment fragment;

  public StationSelectHandler(StationsFragment stationsFragment) {
    super(1);
    this.fragment = stationsFragment;
  }

  @Override
  public Unit invoke(StationModel station) {
    // A null station fails here, before any result is set.
    Intrinsics.checkNotNullParameter(station, "it");
    Intent data = new Intent();
    // The line code is re-read from the fragment's arguments on every pick. fromBundle therefore
    // throws here if lineCode or lineName is missing from them.
    data.putExtra("extra_salon_line_id", StationsFragmentArgs.fromBundle(this.fragment.requireArguments()).lineCode);
    data.putExtra("extra_salon_station", station);
    StationsFragment stationsFragment = this.fragment;
    Activity requireActivity = stationsFragment.requireActivity();
    // setResult must come before finish(), or the caller does not receive the data.
    requireActivity.setResult(Activity.RESULT_OK, data);
    requireActivity.finish();
    return Unit.INSTANCE;
  }
}
