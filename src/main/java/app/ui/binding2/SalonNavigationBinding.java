/*
 * Binds a salon area and station form to four variables: an edit-mode flag, a SalonModel, an
 * Integer shown as a count, and a loading flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1, 0x2, 0x4, 0x8), notifies listeners with the variable id and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock. It then updates only the views
 * whose input changed, testing each variable's bit together with the invalidate-all bit 0x10.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SalonNavigationBinding extends SalonInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 13 come from ids. Slots 1 to 6 have no entry and are located by layout tag,
        // as is the root in slot 0.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvTitleArea, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorSalonArea, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.barrierArea, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvTitleStation, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvGuideEditStation, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ivRemoveWalkingMinutes, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llNavigation, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat innerLayout;

    public SalonNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length for slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private SalonNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tag-located views have their tags cleared once held. rootConstraintLayout (slot 0)
        // and innerLayout (slot 3) are fields of this class rather than of the superclass.
        this.nameInput.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.innerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.innerLayout.setTag(null);
        this.line1Text.setTag(null);
        this.line2Text.setTag(null);
        this.line3Text.setTag(null);
        this.line4Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask tested in executeBindings includes it, so a
                // full rebind runs all four view groups.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids 14, 67, 43 and 18 to their setters. Each cast throws
        // ClassCastException if a value of another type is passed, and any other id returns false.
        if (14 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setSalon((jp.co.calralix.sybetix.model.gson.SalonModel) variable);
        }
        else if (43 == variableId) {
            setSalonId((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts for this variable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSalon(@Nullable jp.co.calralix.sybetix.model.gson.SalonModel Salon) {
        this.mSalon = Salon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSalonId(@Nullable java.lang.Integer SalonId) {
        this.mSalonId = SalonId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        jp.co.calralix.sybetix.model.gson.SalonModel salon = mSalon;
        java.lang.Integer salonId = mSalonId;
        java.lang.Boolean isLoading = mIsLoading;
        // Defaults for skipped blocks. Each value is read only inside a block guarded by the same
        // mask that assigned it.
        boolean isEditModeBoolean = false;
        java.lang.String salonSalonStationNavigation = null;
        java.lang.String salonSalonStationName = null;
        java.lang.String salonSalonArea = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // Unboxing here turns a null Boolean into false, so a null edit mode is treated as not
            // editing.
            isEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
        }
        // With a null salon, all three strings stay null and are still passed to the text setters
        // below.
        if ((dirtyFlags & 0x12L) != 0 && salon != null) {
            salonSalonStationNavigation = salon.getSalonStationNavigation();
            salonSalonStationName = salon.getSalonStationName();
            salonSalonArea = salon.getSalonArea();
        }

        // For example, after only setSalon, dirty is 0x2, so 0x2 & 0x11 is 0 and this block is
        // skipped while the 0x12 block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            // Edit mode picks gray_disable, otherwise black; the colour resource is resolved
            // through the view's own context.
            int textColorRes = isEditModeBoolean ? jp.sybetix.app.android.R.color.gray_disable : jp.sybetix.app.android.R.color.black;
            this.nameInput.setTextColor(androidx.core.content.ContextCompat.getColor(this.nameInput.getContext(), textColorRes));
            app.util.BindingAdapters.setEditable(this.line2Text, isEditModeBoolean);
            app.util.BindingAdapters.setEditable(this.line3Text, isEditModeBoolean);
            app.util.BindingAdapters.setEditable(this.line4Text, isEditModeBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, salonSalonStationNavigation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2Text, salonSalonArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line3Text, salonSalonStationName);
        }
        // The Boolean goes to setVisible as is, so it may be null.
        if ((dirtyFlags & 0x18L) != 0) {
            app.util.BindingAdapters.setVisible(this.innerLayout, isLoading);
        }
        // Runs on a salonId change or a full rebind. The count shown is the salonId value, or 0
        // when it is null, and the limit is read from an integer resource on every such pass.
        if ((dirtyFlags & 0x14L) != 0) {
            // shows the current character count against the navigation text limit
            int count = salonId == null ? 0 : salonId.intValue();
            android.content.Context context = this.line1Text.getContext();
            // Both numbers are boxed into the text_count format arguments. For example, salonId 12
            // passes 12 first and the max_length_salon_navigation value second.
            this.line1Text.setText(context.getString(jp.sybetix.app.android.R.string.text_count, java.lang.Integer.valueOf(count),
                    java.lang.Integer.valueOf(context.getResources().getInteger(jp.sybetix.app.android.R.integer.max_length_salon_navigation))));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): salon
        flag 2 (0x4L): salonId
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
