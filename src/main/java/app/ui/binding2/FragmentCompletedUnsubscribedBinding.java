/*
 * Abstract binding for the completed-unsubscribed fragment layout, exposing its single message
 * text; inflate creates the concrete binding with the default binding component.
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

public abstract class FragmentCompletedUnsubscribedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView messageText;

    public FragmentCompletedUnsubscribedBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentCompletedUnsubscribedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view its layout parameters; attachToRoot decides whether the
        // view is also added to root, otherwise the caller adds it.
        return (FragmentCompletedUnsubscribedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_completed_unsubscibed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
