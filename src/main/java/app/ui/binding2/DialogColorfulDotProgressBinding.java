/*
 * Abstract binding that exposes the progress text of the colorful-dot progress dialog layout;
 * inflate builds it from that layout with no parent and the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class DialogColorfulDotProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView progressText;

    public DialogColorfulDotProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatTextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressText = progressText;
    }

    @NonNull
    public static DialogColorfulDotProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the caller must add the returned root view itself.
        return (DialogColorfulDotProgressBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_colorful_dot_progress, null, false, DataBindingUtil.getDefaultComponent());
    }
}
