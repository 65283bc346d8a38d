/*
 * Binds a memo thumbnail card: the CardView root is kept here, and the one image view found by id
 * goes to the BookingMemoImageBinding superclass. A memo string can be set under id 29, but it is
 * stored without marking anything dirty, and executeBindings leaves the views untouched.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class ThumbnailCardBinding extends BookingMemoImageBinding {

    /**
     * Slot 0 is the card and slot 1 the thumbnail, hence the array size of 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ThumbnailCardBinding.sViewsWithIds.put(R.id.ivThumbnail, 1);
    }

    @NonNull
    public final CardView rootCard;
    public long dirtyFlags;

    public ThumbnailCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, ThumbnailCardBinding.sViewsWithIds));
    }

    private ThumbnailCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)mapBindings[1]);
        this.dirtyFlags = -1L;
        (this.rootCard = (CardView)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // A non-String value throws ClassCastException, and other ids return false.
        if (29 == variableId) {
            this.mMemoText = (String)variable;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this class sets, and executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
