package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * LoadMoreBinding is a data binding class for the RecyclerView load more layout.
 */
public abstract class LoadMoreBinding extends ViewDataBinding {
    /**
     * Constructs a LoadMoreBinding instance.
     *
     * @param _bindingComponent The binding component.
     * @param _root             The root view.
     * @param _localFieldCount  The count of Binding variables which local fields store.
     */
    public LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views or variables are exposed. The binding only wraps the inflated root, which
        // getRoot returns.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created LoadMoreBinding object.
     */
    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // The resource is recyclerview_loadmore, not a name derived from the class. The cast holds
        // only while that layout's generated binding extends this class.
        return (LoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_loadmore,
                root, attachRoot, DataBindingUtil.getDefaultComponent());
    }
}
