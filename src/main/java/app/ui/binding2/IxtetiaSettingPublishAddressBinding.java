/*
 * Binds the fragment_ixtetia_setting_publish_address layout. It exposes a button, a RadioGroup,
 * two radio buttons and a nested IxtetiaUpdateInfoBinding2 from an included layout. A navigation
 * processor and a publish-address processor reach the layout through two abstract setters, which
 * the generated subclass implements. The constructor stores the views and links the nested binding
 * as contained, so pending bindings for both run through this binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor;
import jp.sybetix.app.android.R;

public abstract class IxtetiaSettingPublishAddressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    /**
     * This is a binding for the included layout rather than a view, and its views are reached
     * through its own fields.
     */
    @NonNull
    public final IxtetiaUpdateInfoBinding2 includedBinding;

    @NonNull
    public final AppCompatRadioButton firstRadioButton;

    @NonNull
    public final AppCompatRadioButton secondRadioButton;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Both variables stay null until their setters are first called.
     */
    @Bindable
    public NavigationEventProcessor mNavigationEventProcessor;

    @Bindable
    public IxtetiaSettingPublishAddressProcessor mPublishAddressProcessor;

    public IxtetiaSettingPublishAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, IxtetiaUpdateInfoBinding2 includedBinding, AppCompatRadioButton firstRadioButton, AppCompatRadioButton secondRadioButton, RadioGroup radioGroup, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.includedBinding = includedBinding;
        // Registers the included binding with this one, so a call to executePendingBindings on the
        // nested binding is carried out through this binding.
        setContainedBinding(this.includedBinding);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioGroup = radioGroup;
    }

    public abstract void setNavigationEventProcessor(@Nullable NavigationEventProcessor navigationEventProcessor);

    public abstract void setPublishAddressProcessor(@Nullable IxtetiaSettingPublishAddressProcessor publishAddressProcessor);

    @NonNull
    public static IxtetiaSettingPublishAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater ignores attachToRoot when root is null, so passing true with no root does
        // not attach the view anywhere.
        return (IxtetiaSettingPublishAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_setting_publish_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
