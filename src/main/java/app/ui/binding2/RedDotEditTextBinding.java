/*
 * Base binding for the red-dot edit text layout, exposing the input field, its title, the dot icon
 * and the error text. inflate creates the layout and its binding in one call.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class RedDotEditTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView dotIcon;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * The arguments are positional, and the Barrier comes first, before inputEdit.
   */
  public RedDotEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier inputBarrier, AppCompatEditText inputEdit, AppCompatTextView titleText,
      AppCompatImageView dotIcon, AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.titleText = titleText;
    this.dotIcon = dotIcon;
    this.errorText = errorText;
  }

  @NonNull
  public static RedDotEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_red_dot_edit_text under root, attaching it only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<RedDotEditTextBinding>inflateInternal(inflater, R.layout.layout_red_dot_edit_text, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
