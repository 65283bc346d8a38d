/*
 * Binds a card layout with a thumbnail and a title to two variables: an item that supplies click
 * handling and a title string. Each setter stores its value, sets its own dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose bits are set. The constructor must map the views before calling
 * invalidateAll, because the first binding pass reads the view fields.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCardBinding extends SearchItemTextBinding {

    /**
     * Starts as -1, but invalidateAll in the constructor replaces it with 0x4; 0x1 marks item and
     * 0x2 marks title.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    public ImageCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a three-slot array from the views under root: slot 0 is the card, 1
        // the title and 2 the thumbnail, as the casts below show.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                null,
                null
        ));
    }

    private ImageCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.cardView.setTag(null);
        this.thumbnailView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable app.data.model.ClickEventSource item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.data.model.ClickEventSource item = this.mItem;
        java.lang.String title = this.mTitle;
        // Mask 0x5 is item plus full invalidation. Calling setItem alone leaves the flags at 0x1,
        // so the card and thumbnail get their click event while the title text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            app.util.BindingAdapters.setClickEvent(this.cardView, item);
            app.util.BindingAdapters.setClickEvent(this.thumbnailView, item);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((app.data.model.ClickEventSource) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
