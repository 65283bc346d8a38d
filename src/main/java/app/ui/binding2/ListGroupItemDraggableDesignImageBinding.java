/*
 * Binds the list_group_item_draggable_design_image layout, but keeps a field for only one of the
 * twelve views the constructor receives. The other views of the row are not stored here, so they
 * must be found from getRoot() or from the stored layout. No bindable variables are declared.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

public abstract class ListGroupItemDraggableDesignImageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ListGroupItemDraggableDesignImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buttonLayout, AppCompatImageView buttonView, ExpandableItemIndicator buttonView2, AppCompatImageView backgroundView, RelativeLayout categoryLayout, ConstraintLayout nameLayout, AppCompatTextView mainTextView, AppCompatTextView dragView, AppCompatTextView nameTextView, AppCompatTextView categoryTextView, AppCompatTextView categoryView, AppCompatTextView timestampTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout takes the ConstraintLayout passed as nameLayout, which is the sixth argument,
        // not the one passed first. Use getRoot() to reach the inflated root.
        this.rootLayout = nameLayout;
    }

    @NonNull
    public static ListGroupItemDraggableDesignImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ListGroupItemDraggableDesignImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_group_item_draggable_design_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
