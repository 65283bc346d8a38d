/*
 * Abstract data-binding base whose constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding; it keeps no view references of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextInfoBinding extends ViewDataBinding {
  public EditTextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edit, AppCompatTextView hintView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
