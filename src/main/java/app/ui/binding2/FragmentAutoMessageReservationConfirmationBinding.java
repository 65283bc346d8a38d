/*
 * Abstract binding for the auto-message reservation confirmation fragment. It keeps the divider,
 * the toggle switch, the active, description and explanation texts, and a ViewStubProxy for a
 * stub. A bindable AutoMessageViewModel is supplied through the abstract setModel, which the
 * subclass implements. inflate creates the binding through inflateInternal using the default
 * component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.card.MaterialCardView;

import app.autoMessage.confirmation.AutoMessageViewModel;
import jp.co.calralix.sybetix.customview.CustomExpanableTextView;
import jp.sybetix.app.android.R;

public abstract class FragmentAutoMessageReservationConfirmationBinding extends ViewDataBinding {

public FragmentAutoMessageReservationConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Barrier barrier, MaterialCardView cardActive, MaterialCardView cardForm, View divider, SwitchCompat switchToggle, AppCompatTextView textActive, CustomExpanableTextView textDescription, AppCompatTextView textExplain, AppCompatTextView textTitle, ViewStubProxy viewStub) {
        // _localFieldCount sizes the observable slots that the subclass registers through
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.switchToggle = switchToggle;
        this.textActive = textActive;
        this.textDescription = textDescription;
        this.textExplain = textExplain;
        this.viewStub = viewStub;
    }
    @Bindable
    public AutoMessageViewModel model;

    public abstract void setModel(@Nullable AutoMessageViewModel viewModel);

    @NonNull
    public final View divider;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final AppCompatTextView textActive;
    @NonNull
    public final CustomExpanableTextView textDescription;
    @NonNull
    public final AppCompatTextView textExplain;
    /**
     * The proxy stands in for the stub. The view or binding that replaces the stub can be reached
     * only after the stub has been inflated.
     */
    @NonNull
    public final ViewStubProxy viewStub;
    @NonNull
    public static FragmentAutoMessageReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same parameters as LayoutInflater.inflate; the default component comes from
        // DataBindingUtil.
        return (FragmentAutoMessageReservationConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_message_reservation_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
