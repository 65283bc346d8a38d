/*
 * Abstract binding base that sets up ViewDataBinding and keeps the second LinearLayoutCompat
 * argument as layoutRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat layoutRoot;

    /**
     * Of the two layouts, only layoutRoot is stored; order matters because both have the same
     * type.
     */
    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayoutCompat linearLayout, LinearLayoutCompat layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

}
