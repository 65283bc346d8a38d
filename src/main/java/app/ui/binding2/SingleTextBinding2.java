/*
 * Holds a text view and an action button from a small layout that declares no bindable variables
 * and has no inflate helper of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatButton actionButton;

    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, AppCompatTextView _includedTabTextView, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final, so the two views stay fixed for the life of the binding.
        this.textView = textView;
        this.actionButton = actionButton;
    }
}
