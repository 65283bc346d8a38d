/*
 * Inflates the change-request-type confirmation layout and exposes no views or variables, so
 * callers work only with its root view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ChangeRequestTypeConfirmationBinding extends ViewDataBinding  {

    public ChangeRequestTypeConfirmationBinding(@Nullable Object _bindingComponent, @NonNull View _root,int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChangeRequestTypeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return (ChangeRequestTypeConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_request_type_confirmation, null, false, DataBindingUtil.getDefaultComponent());
    }
}
