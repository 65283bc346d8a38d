/*
 * Abstract binding for the change-price bottom sheet layout. It holds two buttons and two edit
 * fields, plus a bindable dialogProcessor that the subclass sets through setDialogProcessor.
 * inflate builds it with ViewDataBinding.inflateInternal and the default component from
 * DataBindingUtil, then casts the result to this type.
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

import jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor;
import jp.sybetix.app.android.R;

public abstract class DialogChangePriceBinding extends ViewDataBinding {

public DialogChangePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatButton buttonFirst, AppCompatButton buttonSecond, AppCompatEditText editFirst, AppCompatEditText editSecond, AppCompatTextView title) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
    }
    @Bindable
    public ChangePriceBottomSheetDialogProcessor dialogProcessor;

    public abstract void setDialogProcessor(@Nullable ChangePriceBottomSheetDialogProcessor dialogProcessor);

    @NonNull
    public final AppCompatButton buttonFirst;
    @NonNull
    public final AppCompatButton buttonSecond;
    @NonNull
    public final AppCompatEditText editFirst;
    @NonNull
    public final AppCompatEditText editSecond;
    @NonNull
    public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through to inflation. With attachToRoot true, the
        // inflated view is added to root.
        return (DialogChangePriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_change_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
