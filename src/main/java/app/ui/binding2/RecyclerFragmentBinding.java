/*
 * Abstract binding for a fragment layout built around a RecyclerView. Its constructor forwards
 * only the component, root and field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {

    public RecyclerFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    }

}
