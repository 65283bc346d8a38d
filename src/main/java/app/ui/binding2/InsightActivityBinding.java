/*
 * Holds the FragmentContainerView of the activity_insight layout and inflates that layout into
 * this binding type.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InsightActivityBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public InsightActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View header
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static InsightActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller attaches the returned root
        // itself, for example with setContentView(getRoot()).
        return (InsightActivityBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.activity_insight, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
