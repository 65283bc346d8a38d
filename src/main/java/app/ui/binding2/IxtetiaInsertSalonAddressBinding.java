/*
 * Binds the fragment_ixtetia_insert_salon_address layout. It exposes a button, three edit texts,
 * three text views and a nested IxtetiaUpdateInfoBinding2 from an included layout. Four bindable
 * variables each come in through their own abstract setter, which the generated subclass
 * implements: two event processors, an address processor and an IxtetiaUpdateInfoViewModel. The
 * constructor stores the views once and registers the nested binding as contained, so the nested
 * binding's pending bindings are executed through this one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

public abstract class IxtetiaInsertSalonAddressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final AppCompatEditText secondEditText;

    @NonNull
    public final AppCompatEditText thirdEditText;

    /**
     * This is a full binding for the included layout, not a view, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final IxtetiaUpdateInfoBinding2 includedBinding;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * Each of the four variables below stays null until its setter is first called.
     */
    @Bindable
    public SalonEventProcessor mSalonEventProcessor;

    @Bindable
    public NavigationEventProcessor mNavigationEventProcessor;

    @Bindable
    public IxtetiaInsertSalonAddressProcessor mInsertSalonAddressProcessor;

    @Bindable
    public IxtetiaUpdateInfoViewModel mUpdateInfoViewModel;

    public IxtetiaInsertSalonAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, AppCompatEditText firstEditText, AppCompatEditText secondEditText, AppCompatEditText thirdEditText, IxtetiaUpdateInfoBinding2 includedBinding, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.includedBinding = includedBinding;
        // Links the nested binding to this one, so that executePendingBindings on the nested
        // binding defers to this binding instead of running on its own.
        setContainedBinding(this.includedBinding);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Abstract, like the three setters below; the generated subclass supplies the bodies, and each
     * setter accepts null.
     */
    public abstract void setSalonEventProcessor(@Nullable SalonEventProcessor salonEventProcessor);

    public abstract void setNavigationEventProcessor(@Nullable NavigationEventProcessor navigationEventProcessor);

    public abstract void setInsertSalonAddressProcessor(@Nullable IxtetiaInsertSalonAddressProcessor insertSalonAddressProcessor);

    public abstract void setUpdateInfoViewModel(@Nullable IxtetiaUpdateInfoViewModel updateInfoViewModel);

    @NonNull
    public static IxtetiaInsertSalonAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only while fragment_ixtetia_insert_salon_address maps to a subclass of
        // this type. When root is given it supplies layout params, and attachToRoot true also adds
        // the view to it.
        return (IxtetiaInsertSalonAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_insert_salon_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
