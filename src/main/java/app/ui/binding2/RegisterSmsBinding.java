/*
 * Binds the SMS registration screen: a code input, a status text and a bindable
 * CountryPickerViewModel that the layout reads. inflate builds it from
 * R.layout.fragment_register_sms, and setSmsModel then supplies the model.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.viewmodel.CountryPickerViewModel;
import jp.sybetix.app.android.R;

public abstract class RegisterSmsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Assign it through setSmsModel so the layout refreshes.
     */
    @Bindable
    public CountryPickerViewModel smsModel;

    public RegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText codeInput, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.statusText = statusText;
    }

    @NonNull
    public static RegisterSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component supplies any binding adapter instances the layout needs.
        return ViewDataBinding.<RegisterSmsBinding>inflateInternal(inflater, R.layout.fragment_register_sms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null is allowed, which leaves expressions that read smsModel without a model.
     */
    public abstract void setSmsModel(@Nullable CountryPickerViewModel smsModel);
}
