/*
 * Holds the views of a scrolling explanation screen with five sections, each made of a container,
 * a checkbox and title and content text views, followed by a confirm button and a cancel text. The
 * constructor collects 25 views into slots by id and hands them to the parent class in the
 * parent's own parameter order. The class binds no data and observes nothing, so after the first
 * requested pass it only tracks one dirty bit.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ExplainBindingImpl extends UnsubscribedStep01Binding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the on-screen order: each section's container, then its checkbox, its title
        // and its content views, so section one takes slots 1 to 4 and section two takes slots 5
        // to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clExplain01, 1);
        sViewsWithIds.put(R.id.cb01Explain, 2);
        sViewsWithIds.put(R.id.tv_title_01, 3);
        sViewsWithIds.put(R.id.tv_content_01, 4);
        sViewsWithIds.put(R.id.clExplain02, 5);
        sViewsWithIds.put(R.id.cb02Explain, 6);
        sViewsWithIds.put(R.id.tv_title_02, 7);
        sViewsWithIds.put(R.id.tv_content_02, 8);
        sViewsWithIds.put(R.id.tv_content_0221, 9);
        sViewsWithIds.put(R.id.tv_content_0222, 10);
        sViewsWithIds.put(R.id.clExplain03, 11);
        sViewsWithIds.put(R.id.cb03Explain, 12);
        sViewsWithIds.put(R.id.tv_title_03, 13);
        sViewsWithIds.put(R.id.tv_content_031, 14);
        sViewsWithIds.put(R.id.tv_content_032, 15);
        sViewsWithIds.put(R.id.clExplain04, 16);
        sViewsWithIds.put(R.id.cb04Explain, 17);
        sViewsWithIds.put(R.id.tv_title_04, 18);
        sViewsWithIds.put(R.id.tv_content_04, 19);
        sViewsWithIds.put(R.id.clExplain05, 20);
        sViewsWithIds.put(R.id.cb05Explain, 21);
        sViewsWithIds.put(R.id.tv_title_05, 22);
        // The confirm button and the cancel text come after the sections, in slots 23 and 24; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.btnConfirm, 23);
        sViewsWithIds.put(R.id.tvCancel, 24);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 equals the root plus the 24 ids listed above; adding a view to the table means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order to fit the parent's parameters: button 23,
        // checkboxes 2, 6, 12, 17 and 21, containers 1, 5, 11, 16 and 20, cancel 24, content
        // texts, then titles. The casts are only checked at run time, so a swapped index gives the
        // wrong view to a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // The root NestedScrollView in slot 0 is kept here rather than in the parent, and its tag
        // is cleared after mapping.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
        @Override
        public void executeBindings() {
            synchronized(this) {
                // With no expressions to evaluate, a pass only clears the flag.
                mDirtyFlags = 0;
            }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only event is a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is reported as set and none is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered (the 0 passed to super), so no change can reach here.
        return false;
    }

}
