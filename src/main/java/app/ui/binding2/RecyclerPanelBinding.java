package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a panel with title, count and button texts, an empty layout and a
 * RecyclerView. Its constructor passes only the component, the root and the local field count to
 * ViewDataBinding.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding  {

    public RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView countText
        , android.view.View emptyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView buttonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
