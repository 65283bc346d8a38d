/*
 * Binds one selectable filter option row: a card holding a radio button and a text view, plus a
 * bindable label string that the layout can read. inflate creates the row from
 * R.layout.item_design_insight_filter_option.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FilterOptionBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    /**
     * Set through setLabel so the change reaches the views; writing the field directly skips that.
     */
    @Bindable
    public String label;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatRadioButton radioButton;

    public FilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView card, AppCompatRadioButton radioButton, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.radioButton = radioButton;
        // labelText is filled from the parameter named subtitle.
        this.labelText = subtitle;
    }

    @NonNull
    public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FilterOptionBinding>inflateInternal(inflater, R.layout.item_design_insight_filter_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts null, so the layout must handle a missing label.
     */
    public abstract void setLabel(@Nullable String label);
}
