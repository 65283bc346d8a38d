/*
 * Binds the fragment_unsubscribed_step03 layout and exposes four of its text views as final
 * fields. No bindable variables are declared here, so after inflate the binding offers view access
 * only.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentUnsubscribedStep03Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    public FragmentUnsubscribedStep03Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstTextView, LinearLayoutCompat view1, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView, AppCompatTextView _includedTabTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    public static FragmentUnsubscribedStep03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, LayoutInflater has no parent from which to build layout params, so the
        // width and height set on the layout's root in XML are ignored.
        return (FragmentUnsubscribedStep03Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unsubscribed_step03, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
