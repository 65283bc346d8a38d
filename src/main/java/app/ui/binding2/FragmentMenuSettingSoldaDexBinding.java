/*
 * Exposes five text labels from the menu-setting layout that inflate names. The class has no
 * variables or logic of its own.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentMenuSettingSoldaDexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  /**
   * The labels are stored in the order the binding machinery passes them. label1 to label5 map to
   * that order, not to anything in their names.
   */
  public FragmentMenuSettingSoldaDexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @NonNull
  public static FragmentMenuSettingSoldaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned object is the concrete binding the data binding library registers for this
    // layout id, typed as this class.
    return ViewDataBinding.<FragmentMenuSettingSoldaDexBinding>inflateInternal(inflater, R.layout.fragment_menu_setting_direct_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
