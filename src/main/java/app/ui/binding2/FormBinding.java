/*
 * Base binding for a form whose constructor receives titles, a label, three edit fields, three
 * image views and a submit text, yet declares no view fields and no inflate method.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textTitle, AppCompatTextView textSubtitle, TextView textLabel,
      AppCompatEditText editCardNo, AppCompatEditText editUserName, AppCompatEditText editCvc,
      AppCompatImageView imgCheck, AppCompatImageView imgCvc, AppCompatImageView imgError,
      AppCompatTextView textSubmit) {
    // Only the root view and the local field count reach ViewDataBinding, so callers reach child
    // views through getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
