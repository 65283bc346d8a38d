/*
 * Abstract binding for the variant A forgot-password fragment layout, exposing a label text and an
 * email edit text; inflate creates the concrete binding through the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentForgotPasswordVariantABinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatEditText emailInput;

    public FragmentForgotPasswordVariantABinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatTextView labelText
            , AppCompatEditText emailInput) {
        super(_bindingComponent, _root, _localFieldCount);
        // The public fields are final, so callers can read the views but cannot swap them after
        // construction.
        this.labelText = labelText;
        this.emailInput = emailInput;
    }

    @NonNull
    public static FragmentForgotPasswordVariantABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root's layout
        // parameters.
        return (FragmentForgotPasswordVariantABinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_forgot_password_variant_a, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
