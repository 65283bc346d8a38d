/*
 * Gives the point-entry screen a title, an editable point field and a row with its text, built
 * from R.layout.fragment_ixtetia_input_point by inflate. It declares no bindable model, so code
 * reads and writes these views directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Binding for R.layout.fragment_ixtetia_input_point, keeping a title, a point input and an amount
 * row.
 */
public abstract class IxtetiaInputPointBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat pointLayout;

    @NonNull
    public final AppCompatTextView pointText;

    /**
     * The editable field; its text is whatever the user typed and is not parsed or checked here.
     */
    @NonNull
    public final AppCompatEditText pointInput;

    @NonNull
    public final AppCompatTextView titleText;

    public IxtetiaInputPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatEditText pointInput,
            LinearLayoutCompat controlLayout, AppCompatTextView unitText,
            LinearLayoutCompat amountLayout, AppCompatTextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.pointInput = pointInput;
        // pointLayout and pointText are filled from the amountLayout and amountText parameters, so
        // they refer to the amount row.
        this.pointLayout = amountLayout;
        this.pointText = amountText;
    }

    @NonNull
    public static IxtetiaInputPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any component set on DataBindingUtil applies here
        // too.
        return ViewDataBinding.<IxtetiaInputPointBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_input_point, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
