/*
 * Takes two click listeners from a CustomerDesignsViewModel and sets them on two container
 * layouts, and keeps typed references to a banner, a pager and two tag texts. setModel, or
 * setVariable with id 79, stores the model and raises bit 0x1, while invalidateAll raises 0x2;
 * each of these schedules a rebind. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads both listeners from the model and installs them, so the views
 * reflect the model as it was at that pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.design.CustomerDesignsViewModel;

import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.sybetix.app.android.R;

public class DesignGalleryBinding extends ActivityCustomerDesignsBinding {

    /**
     * Only slots 4 to 7 are found by id; the constructor reads slots 0 to 3 as containers that
     * have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBanner, 4);
        sViewsWithIds.put(R.id.vpDesigns, 5);
        sViewsWithIds.put(R.id.tvTagMenuName, 6);
        sViewsWithIds.put(R.id.tvTagMenuPrice, 7);
    }

    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final LinearLayoutCompat mLinearContainer;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; it starts with all bits set until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DesignGalleryBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        this(data, root, ViewDataBinding.mapBindings(data, root, 8, null, sViewsWithIds));
    }

    private DesignGalleryBinding(@Nullable DataBindingComponent data, @NonNull View root, Object[] bindings) {

        super(data, root, 0, (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (LinearLayoutCompat)
                        bindings[3], (LinearLayoutCompat) bindings[2],
                (GalleryViewPager) bindings[5]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLinearContainer = (LinearLayoutCompat) bindings[1];
        this.mLinearContainer.setTag(null);
        // The parent's vTutorial field is pointed at the same container held in slot 1, so both
        // names refer to one view.
        this.vTutorial = this.mLinearContainer;
        // These two parent fields later receive the model's click listeners in executeBindings.
        this.secondaryLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable CustomerDesignsViewModel model) {
        // The field is written before the flag so that the rebind pass reads the new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 79 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags together means a setModel that arrives during this
            // pass sets them again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelMenuClickListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener modelTutorialClickListenerAndroidViewViewOnClickListener = null;
        CustomerDesignsViewModel model = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both listeners stay null, so the two views lose any earlier
                // click handling.
                if (model != null) {
                    // read model::menuClickListener
                    modelMenuClickListenerAndroidViewViewOnClickListener = model.menuClickListener;
                    // read model::tutorialClickListener
                    modelTutorialClickListenerAndroidViewViewOnClickListener = model.tutorialClickListener;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setModel(m) sets bit 0x1, so the 0x3 mask matches; secondaryLayout gets
            // m.tutorialClickListener and tabLayout gets m.menuClickListener. Replacing a listener
            // field on m later has no effect until setModel or invalidateAll runs again, since no
            // field is observed.
            this.secondaryLayout.setOnClickListener(modelTutorialClickListenerAndroidViewViewOnClickListener);
            this.tabLayout.setOnClickListener(modelMenuClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that the variable does not belong to
        // this layout.
        if (79 == variableId) {
            setModel((app.customer.design.CustomerDesignsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
