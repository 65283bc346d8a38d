/*
 * Abstract binding for the list-area fragment layout, exposing a progress bar and a RecyclerView;
 * inflate builds the concrete binding from the layout with the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class FragmentListAreaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView listView;

    public FragmentListAreaBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , ProgressBar progressBar
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        // The RecyclerView argument is stored under the name listView.
        this.listView = recyclerView;
    }

    @NonNull
    public static FragmentListAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view is added to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return (FragmentListAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list_area,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
