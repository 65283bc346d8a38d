/*
 * Exposes one text view of a small layout that declares no bindable variables and has no inflate
 * helper, so the binding acts purely as a view holder.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    public SingleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, AppCompatTextView _includedTabTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
