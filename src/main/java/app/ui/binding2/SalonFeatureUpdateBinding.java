/*
 * Binds a salon-feature selection screen to a NavigationEventProcessor and drives an included
 * layout_ixtetia_insert_info binding, passed to super as featureContainer. The processor's back
 * events go to the confirm button, and the processor itself is handed to the included binding. The
 * recycler view and text views are only mapped, not bound. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding, and each pass ends by running it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SalonFeatureUpdateBinding extends FragmentIxtetiaSelectSalonFeatureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots. The included layout_ixtetia_insert_info under the root lands in slot 3 and is
        // passed to super as featureContainer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {3},
            new int[] {jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 4 to 6 are found by id. Slot 1 is the tag-located confirm button, 3 is the
        // include and 0 is the root.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_update_salon_feature_title, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_update_salon_add_description, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.rv_salon_type, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SalonFeatureUpdateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SalonFeatureUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included binding, which onFieldChange
        // dispatches as id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (app.ui.binding2.IxtetiaUpdateInfoBinding2) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches mask 0x6, so a full invalidate re-reads the processor; the
                // included binding is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        featureContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (featureContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        this.navigationEventProcessor = NavigationEventProcessor;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6. Example: a new processor gives dirtyFlags 0x2, and 0x2 &
            // 0x6 = 0x2, so the confirm button and featureContainer are updated on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        this.featureContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeatureContainer((app.ui.binding2.IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeatureContainer(app.ui.binding2.IxtetiaUpdateInfoBinding2 FeatureContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside mask 0x6, so a change in the included binding only
                    // leads to executeBindingsOn in the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        app.data.model.ClickEventSource navigationEventProcessorBackEvents = null;
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = this.navigationEventProcessor;

        // With a null processor the back events stay null, and both the click binding and
        // featureContainer receive null.
        if (((dirtyFlags & 0x6L) != 0) && (navigationEventProcessor != null)) {
            // read navigationEventProcessor.backEvents
            navigationEventProcessorBackEvents = navigationEventProcessor.getBackEvents();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.util.BindingAdapters.bindClickEvent(this.confirmButton, navigationEventProcessorBackEvents);
            this.featureContainer.setNavigationProcessor(navigationEventProcessor);
        }
        // Runs after setNavigationProcessor, so the included binding binds with the processor set
        // in this pass.
        executeBindingsOn(this.featureContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featureContainer
        flag 1 (0x2L): navigationEventProcessor
        flag 2 (0x4L): null
    flag mapping end*/
}
