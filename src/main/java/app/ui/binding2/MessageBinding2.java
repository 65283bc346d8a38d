/*
 * Holds a single text view, messageText, for a layout with no bindable variables; with no inflate
 * factory declared, a subclass constructor receives the view directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageText;

  public MessageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
