/*
 * Binding for the stations fragment layout. It exposes a progress bar and a recycler list of
 * stations, and inflates fragment_stations.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class StationsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView stationList;

  public StationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView stationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.stationList = stationList;
  }

  @NonNull
  public static StationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller decides where the root view is added.
    return ViewDataBinding.<StationsBinding>inflateInternal(inflater, R.layout.fragment_stations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
