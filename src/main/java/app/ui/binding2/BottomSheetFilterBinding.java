/*
 * Wraps the single FrameLayout container of the fragment_bottom_sheet_filter layout; it has no
 * bindable variables, so its only use is typed access to that container once inflate has built the
 * view tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class BottomSheetFilterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;


    public BottomSheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any custom binding adapters come from whatever
        // component DataBindingUtil holds globally.
        return (BottomSheetFilterBinding)ViewDataBinding.<BottomSheetFilterBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
