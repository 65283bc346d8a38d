/*
 * Declares a text row whose concrete binding shows a title and attaches a ClickEventSource. Here
 * it only stores the title view and declares the two setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.data.model.ClickEventSource;

public abstract class SearchItemTextBinding extends ViewDataBinding {



    @NonNull
    public final AppCompatTextView titleView;

    @Bindable
    public String mTitle;

    @Bindable
    public ClickEventSource mItem;

    public SearchItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
    }


    public abstract void setTitle(@Nullable String title);


    public abstract void setItem(@Nullable ClickEventSource item);

}
