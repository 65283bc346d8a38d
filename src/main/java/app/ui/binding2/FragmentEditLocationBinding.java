/*
 * Holds three image views of the edit-location layout and inflates that layout through the Android
 * Data Binding library. No variables are bound, so the binding only gives typed access to those
 * views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  public FragmentEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three image parameters map in order to imageView, imageView2 and imageView3. Swapping
    // arguments would change which view each field refers to, with no error.
    this.imageView = appCompatImageView;
    this.imageView2 = appCompatImageView2;
    this.imageView3 = appCompatImageView3;
  }

  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
