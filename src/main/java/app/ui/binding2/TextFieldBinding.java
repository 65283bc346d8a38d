/*
 * Binding for a text field row made of an icon, a hint text and a value text. Only the value text
 * view is exposed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  /**
   * The icon and hint text come before the stored textView.
   */
  public TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView hintText, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
