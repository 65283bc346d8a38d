/*
 * Binds item_search_result_station to a StationModel and a click listener, and exposes no views. A
 * caller builds it with inflate and then sets both values through the abstract setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StationSearchResultItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.StationModel station;
    @androidx.databinding.Bindable
    public android.view.View.OnClickListener clickListener;
  
  public StationSearchResultItemBinding(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setStation(@Nullable jp.co.calralix.sybetix.model.gson.StationModel station);
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  @NonNull
  public static StationSearchResultItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for item_search_result_station must extend this class.
    // With attachToRoot true and a non-null root, the new view is added to root.
    return (StationSearchResultItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.item_search_result_station, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
