/*
 * Binds a personal-information form with name, phonetic and phone-number inputs, each paired with
 * a check icon and an error text, plus an included confirm-button layout. It uses eleven slots:
 * the root in 0, the include in 1, and icon, input and error triples in 2 to 10. Lifecycle owner,
 * invalidation and pending checks are forwarded to includedBinding. executeBindings clears its own
 * flags and then runs the included binding, since no view of this layout has an expression.
 */
package app.ui.binding2;

import android.view.View;

public class NameFormBinding extends FragmentIxtetiaInfoBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Index 0 places the confirm-button include under the root, and its binding occupies slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_confirm_button"},
            new int[] {1},
            new int[] { jp.sybetix.app.android.R.layout.include_confirm_button});
        // Each field takes three consecutive slots in the order icon, input, error: name 2 to 4,
        // phonetic 5 to 7, phone 8 to 10.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.ivCheckName, 2);
        sViewIds.put(jp.sybetix.app.android.R.id.etFullName, 3);
        sViewIds.put(jp.sybetix.app.android.R.id.tvErrorFullName, 4);
        sViewIds.put(jp.sybetix.app.android.R.id.ivCheckPhonetic, 5);
        sViewIds.put(jp.sybetix.app.android.R.id.etPhonetic, 6);
        sViewIds.put(jp.sybetix.app.android.R.id.tvErrorPhonetic, 7);
        sViewIds.put(jp.sybetix.app.android.R.id.ivCheckPhone, 8);
        sViewIds.put(jp.sybetix.app.android.R.id.etPhoneNumber, 9);
        sViewIds.put(jp.sybetix.app.android.R.id.tvErrorPhoneNumber, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public NameFormBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    private NameFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are grouped by view kind, with inputs (3, 9, 6), then icons
        // (2, 8, 5), then errors (4, 10, 7), each in name, phone, phonetic order.
        super(bindingComponent, root, 1
            , (SingleTextBinding2) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The confirm-button binding gets the same owner as this binding, so both follow one
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; invalidating the include too makes both rebind
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either binding having unapplied changes counts as pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, and any id yields true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmButton((SingleTextBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-binding change, which marks this binding as pending until the
     * next pass.
     */
    private boolean onChangeConfirmButton(SingleTextBinding2 ConfirmButton, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the confirm-button binding's pending work on every pass, whichever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmButton
        flag 1 (0x2L): null
    flag mapping end*/
}
