/*
 * Binds a customer rank card layout that has no variables or binding expressions. The constructor
 * collects views into 19 slots and hands them to the superclass, and the rebind cycle only sets
 * and clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that flag
 * under the instance lock, so a rebind is pending from construction until the first
 * executeBindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class RankCardBinding extends LayoutCustomerRankPointsStatBinding  {

    /**
     * Slots 1 to 18 for views found by id. Slot 0 is the root, which gives the 19 passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.ivBadge, 2);
        sViewsWithIds.put(R.id.tvRankName, 3);
        sViewsWithIds.put(R.id.tvCustomerPointsTitle, 4);
        sViewsWithIds.put(R.id.cvPoints, 5);
        sViewsWithIds.put(R.id.tvPoints, 6);
        sViewsWithIds.put(R.id.tvPointsTitle, 7);
        sViewsWithIds.put(R.id.tvUpperMembership, 8);
        sViewsWithIds.put(R.id.pbYenSpent, 9);
        sViewsWithIds.put(R.id.ivLowerYenLimit, 10);
        sViewsWithIds.put(R.id.ivUpperYenLimit, 11);
        sViewsWithIds.put(R.id.ivYenSpentIndicator, 12);
        sViewsWithIds.put(R.id.brYenSpent, 13);
        sViewsWithIds.put(R.id.tvLowerYenRange, 14);
        sViewsWithIds.put(R.id.tvUpperYenRange, 15);
        sViewsWithIds.put(R.id.tvSpentYen, 16);
        sViewsWithIds.put(R.id.brValues, 17);
        sViewsWithIds.put(R.id.tvReservationRequired, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills 19 entries from root using sViewsWithIds. The count must stay above the
     * highest mapped slot, 18.
     */
    public RankCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,  19, null, sViewsWithIds));
    }

    private RankCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Many share
        // AppCompatTextView or AppCompatImageView, so a wrong slot compiles and binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // The root is not a superclass parameter, so this class keeps it itself and clears its tag
        // like the others.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables, 0x1 is the only bit, meaning a rebind is pending. It replaces the
     * all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is ignored because the layout declares no variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so nothing is ever observed and no field change can trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag and updates no view, which makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
