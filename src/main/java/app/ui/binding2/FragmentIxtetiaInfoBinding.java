/*
 * Inflates fragment_ixtetia_info and keeps typed references to its views, including a nested
 * SingleTextBinding2 for the included layout. inflate delegates to
 * ViewDataBinding.inflateInternal, which builds the view tree and the concrete binding. The
 * constructor then stores each view and registers the nested binding with setContainedBinding, so
 * the two bindings refresh as one unit.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_info: one included single-text layout and three matching rows of
 * edit field, image and text, named first, second and third.
 */
public abstract class FragmentIxtetiaInfoBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Holds the binding of the included layout rather than a view; that layout's root and fields are
   * reached through it.
   */
  @NonNull
  public final SingleTextBinding2 includedBinding;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final AppCompatEditText thirdEditText;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  public FragmentIxtetiaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTextBinding2 includedBinding, AppCompatEditText firstEditText,
      AppCompatEditText secondEditText, AppCompatEditText thirdEditText,
      AppCompatImageView firstImageView, AppCompatImageView secondImageView,
      AppCompatImageView thirdImageView, AppCompatTextView firstTextView,
      AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
    // Java requires this call first. It records the binding component, the root view that
    // getRoot() returns and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    // Links the included binding to this one, so its rebind requests are routed through this
    // binding's pass rather than running independently. The call reads the field, so the
    // assignment above has to come first.
    setContainedBinding(this.includedBinding);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static FragmentIxtetiaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. With a non-null root and attachToRoot
    // false, root supplies layout parameters but the view is not added to it. With attachToRoot
    // true, the view is added to root.
    return ViewDataBinding.<FragmentIxtetiaInfoBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
