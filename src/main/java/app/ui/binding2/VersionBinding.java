/*
 * Binds a layout of six text views in a RelativeLayout root to a SettingsViewModel item. setItem
 * stores the item, sets dirty bit 0x1 and schedules a rebind. executeBindings then reads five
 * click event sources from the item and wires one to each of five text views. Only the view in
 * slot 6 is looked up by id; slots 0 to 5 are located by tag, and the constructor clears the tags
 * of the root and the five clickable views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class VersionBinding extends OtherBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_version is found by view id; the other entries of the seven-slot array come from
        // binding tags in the layout.
        sViewsWithIds.put(R.id.tv_version, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;

    public VersionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VersionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidateAll flag, distinct from bit 0x1 set by setItem; both
                // fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Id 79 is the only variable routed; any other id returns false and leaves the item
        // unchanged. The cast throws ClassCastException if the value is not a SettingsViewModel.
        if (79 == variableId) {
            setItem((app.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.settings.SettingsViewModel SalonInfo) {
        this.mItem = SalonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable routes, then requests a rebind so
        // the new item's events reach the views.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItem arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.model.ClickEventSource contactUsEvent = null;
        app.settings.SettingsViewModel item = this.mItem;
        app.data.model.ClickEventSource termsOfServiceEvent = null;
        app.data.model.ClickEventSource commercialLawEvent = null;
        app.data.model.ClickEventSource deleteAccountEvent = null;
        app.data.model.ClickEventSource privacyPolicyEvent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all five event sources null, and those nulls are still passed
                // to bindClickEvent below.
                if (item != null) {
                    // read item.contactUsEvent
                    contactUsEvent = item.contactUsEvent;
                    // read item.termsOfServiceEvent
                    termsOfServiceEvent = item.termsOfServiceEvent;
                    // read item.commercialLawEvent
                    commercialLawEvent = item.commercialLawEvent;
                    // read item.deleteAccountEvent
                    deleteAccountEvent = item.deleteAccountEvent;
                    // read item.privacyPolicyEvent
                    privacyPolicyEvent = item.privacyPolicyEvent;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.util.BindingAdapters.bindClickEvent(this.titleText, commercialLawEvent);
            app.util.BindingAdapters.bindClickEvent(this.subtitleText, contactUsEvent);
            app.util.BindingAdapters.bindClickEvent(this.valueText, privacyPolicyEvent);
            app.util.BindingAdapters.bindClickEvent(this.labelText, termsOfServiceEvent);
            app.util.BindingAdapters.bindClickEvent(this.detailText, deleteAccountEvent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
