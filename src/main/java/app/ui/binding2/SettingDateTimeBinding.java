/*
 * Holds the date and time setting layout, R.layout.fragment_setting_date_time: containers for
 * date, time, start and end rows, plus date and summary text views, with no bindable variables.
 * inflate() creates it from that layout with the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class SettingDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat dateLayout;

  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final LinearLayoutCompat startLayout;

  @NonNull
  public final LinearLayoutCompat endLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Arguments map to fields by position, so the order in which views are passed decides what each
   * field holds.
   */
  public SettingDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayoutCompat dateLayout, LinearLayoutCompat timeLayout,
      AppCompatTextView dateText, LinearLayoutCompat startLayout, LinearLayoutCompat endLayout,
      AppCompatTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.timeLayout = timeLayout;
    this.dateText = dateText;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.summaryText = summaryText;
  }

  @NonNull
  public static SettingDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false returns a view tree that is not attached anywhere, which
    // the caller must add itself.
    return ViewDataBinding.<SettingDateTimeBinding>inflateInternal(inflater, R.layout.fragment_setting_date_time, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
