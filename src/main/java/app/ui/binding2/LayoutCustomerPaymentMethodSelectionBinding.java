package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

/**
 * LayoutCustomerPaymentMethodSelectionBinding is a data binding class for the layout_customer_payment_method_selection layout.
 */
public abstract class LayoutCustomerPaymentMethodSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final AppCompatRadioButton radioCredit;

    @NonNull
    public final AppCompatRadioButton radioCash;

    @NonNull
    public final AppCompatRadioButton radioBankTransfer;

    @NonNull
    public final AppCompatRadioButton radioOther;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textSubtitle;

    /**
     * groupOptions is a ConstraintLayout Group. Changing its visibility changes every view it
     * references at once.
     */
    @NonNull
    public final Group groupOptions;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * This is the binding of an included layout, not a plain view. It is linked to this binding in
     * the constructor.
     */
    @NonNull
    public final CardErrorTransferMethodBinding includedBinding;

    @NonNull
    public final LinearLayoutCompat layoutOptionA;

    @NonNull
    public final LinearLayoutCompat layoutOptionB;

    @NonNull
    public final LinearLayoutCompat layoutOptionC;

    /**
     * Constructs a LayoutCustomerPaymentMethodSelectionBinding instance.
     *
     * @param _bindingComponent The binding component.
     * @param _root             The root view.
     * @param _localFieldCount  The count of Binding variables which local fields store.
     */
    public LayoutCustomerPaymentMethodSelectionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            final AppCompatImageView iconView,
            final AppCompatRadioButton radioCredit,
            final AppCompatRadioButton radioCash,
            final AppCompatRadioButton radioBank,
            final AppCompatRadioButton radioOther,
            final RecyclerView recyclerView,
            final AppCompatTextView textTitle,
            final AppCompatTextView textSubtitle,
            final Group groupOptions,
            final ConstraintLayout layoutContent,
            final CardErrorTransferMethodBinding includedBinding,
            final LinearLayoutCompat layoutOptionA,
            final LinearLayoutCompat layoutOptionB,
            final LinearLayoutCompat layoutOptionC
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter and field names differ here: iconView goes to imageIcon and radioBank to
        // radioBankTransfer. Callers must match by position, not by name.
        this.imageIcon = iconView;
        this.radioCredit = radioCredit;
        this.radioCash = radioCash;
        this.radioBankTransfer = radioBank;
        this.radioOther = radioOther;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.groupOptions = groupOptions;
        this.layoutContent = layoutContent;
        this.includedBinding = includedBinding;
        // Runs right after the field is set, so the included binding is linked before any rebind
        // request. Its rebind requests are then routed through this outer binding.
        setContainedBinding(this.includedBinding);
        this.layoutOptionA = layoutOptionA;
        this.layoutOptionB = layoutOptionB;
        this.layoutOptionC = layoutOptionC;
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created LayoutCustomerPaymentMethodSelectionBinding object.
     */
    @NonNull
    public static LayoutCustomerPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // The cast holds only while layout_customer_payment_method_selection's generated binding
        // extends this class.
        return (LayoutCustomerPaymentMethodSelectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_customer_payment_method_selection, root, attachRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
