/*
 * Gives access to the FragmentContainerView of the fragment_customer_reservation layout, which can
 * host child fragments, and inflates that layout into this binding type.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerReservationFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public CustomerReservationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static CustomerReservationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the inflater, and the result is cast to the
        // subclass that the runtime builds for this layout id.
        return (CustomerReservationFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_customer_reservation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
