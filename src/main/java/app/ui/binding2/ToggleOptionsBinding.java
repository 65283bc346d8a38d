/*
 * Abstract binding for a layout with a title and three LinearLayoutCompat options. It carries
 * three nullable Boolean flags and an IxtetiaPageViewModel as bindable properties, which are set
 * through the abstract setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.viewmodel.IxtetiaPageViewModel;

public abstract class ToggleOptionsBinding extends ViewDataBinding {

    /**
     * The flags are Boolean objects, so null is a possible state distinct from false.
     */
    @Bindable
    public Boolean mEnabledFlag;

    @Bindable
    public Boolean mExpandedFlag;

    @Bindable
    public IxtetiaPageViewModel mItem;

    @Bindable
    public Boolean mSelectedFlag;

    @NonNull
    public final LinearLayoutCompat firstOption;

    @NonNull
    public final LinearLayoutCompat secondOption;

    @NonNull
    public final LinearLayoutCompat thirdOption;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Each view argument is stored in the field of the same name.
     */
    public ToggleOptionsBinding(Object obj, View view, int localFieldCount, LinearLayoutCompat firstOption, LinearLayoutCompat secondOption, LinearLayoutCompat thirdOption, AppCompatTextView titleText) {
        super(obj, view, localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

    public abstract void setEnabledFlag(@Nullable Boolean bool);

    public abstract void setExpandedFlag(@Nullable Boolean bool);

    public abstract void setSelectedFlag(@Nullable Boolean bool);

    public abstract void setItem(@Nullable IxtetiaPageViewModel ixtetiaPageViewModel);
}
