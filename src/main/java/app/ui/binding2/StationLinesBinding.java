/*
 * Binds the fragment_station_lines layout, a loading ProgressBar over a RecyclerView of lines;
 * inflate builds the tree and the constructor stores both views as final fields.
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

public abstract class StationLinesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView lineList;

  public StationLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, RecyclerView lineList) {
    // Both fields keep the names of their parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.lineList = lineList;
  }

  @NonNull
  public static StationLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<StationLinesBinding>inflateInternal(inflater, R.layout.fragment_station_lines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
