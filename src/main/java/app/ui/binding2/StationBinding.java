/*
 * Abstract data-binding class for item_station with an icon image and a detail stub that is
 * inflated lazily. It has two bindable values, a station name and a visibility flag, which are set
 * through abstract setters that a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.sybetix.app.android.R;

public abstract class StationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The stub's layout exists only after inflation, and before that the proxy's binding and root
   * are null.
   */
  @NonNull
  public final ViewStubProxy detailStub;

  @Bindable
  public String mStationName;

  /**
   * A boxed Boolean, so it is null, not false, until setVisible is called.
   */
  @Bindable
  public Boolean mVisible;

  public StationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ViewStubProxy detailStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.detailStub = detailStub;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setStationName(@Nullable String stationName);

  @NonNull
  public static StationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StationBinding>inflateInternal(inflater, R.layout.item_station, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
