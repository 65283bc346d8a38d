/*
 * Binds a menu item layout to one nullable number, ratingValue. Setting it marks bit 0x1 and
 * requests a rebind. executeBindings then shows or hides the card, sets a strikethrough drawable
 * on the frame's foreground and writes the number into the label, all driven by whether the value
 * is null. The views listed in menuItemViewIds are mapped for the superclass but receive no values
 * here.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class MenuItemBinding3 extends RatingItemBinding {

    /**
     * Gives the seven views without bound values slots 4 to 10 in the eleven-slot array from
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray menuItemViewIds = new android.util.SparseIntArray();
    static {
        menuItemViewIds.put(R.id.iv_menu_image, 4);
        menuItemViewIds.put(R.id.tvMenuTypeBadge, 5);
        menuItemViewIds.put(R.id.tv_title, 6);
        menuItemViewIds.put(R.id.tv_duration, 7);
        menuItemViewIds.put(R.id.tv_price, 8);
        menuItemViewIds.put(R.id.tv_menu_description, 9);
        menuItemViewIds.put(R.id.tv_book, 10);
    }

    public long dirtyFlags = -1;
    public MenuItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                11,
                null,
                menuItemViewIds
        ));
    }

    private MenuItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clears the tags on the four views that executeBindings updates.
        this.rootLayout.setTag(null);
        this.card.setTag(null);
        this.frame.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRatingValue(@Nullable java.lang.Number ratingValue) {
        this.mRatingValue = ratingValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Number ratingValue = this.mRatingValue;
        android.graphics.drawable.Drawable frameGetForegroundAndroidDrawableDrawableDrawableNull = null;
        boolean ratingValueNotNull = false;

        // Mask 0x3 is ratingValue (0x1) or full invalidation (0x2), and both lead to the same
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only null counts as absent; a value of 0 still counts as present, so it shows
                // the card and the strikethrough.
                if (ratingValue != null) {
                    // read ratingValue != null
                    ratingValueNotNull = true;
                }
            // The branch bits go only into the local copy, after the shared flags were cleared, so
            // they leave hasPendingBindings unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(ratingValueNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // strike through the frame only when a value is present
                frameGetForegroundAndroidDrawableDrawableDrawableNull = (ratingValueNotNull) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.frame.getContext(), R.drawable.drawable_price_strikethrough) : null;
        }

        // For example, setRatingValue(1200) shows the card, sets the strikethrough drawable and
        // passes 1200 to setNumberText. setRatingValue(null) hides the card, clears the foreground
        // and passes null to the label.
        if ((dirtyFlags & 0x3L) != 0) {
    app.util.BindingAdapters.setVisible(this.card, ratingValueNotNull);
            frame.setForeground(frameGetForegroundAndroidDrawableDrawableDrawableNull);
        app.util.BindingAdapters.setNumberText(this.labelText, ratingValue);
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
            // Full invalidation uses 0x2, which the 0x3 mask in executeBindings includes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only id 15 is known; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setRatingValue((java.lang.Number) variable);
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
