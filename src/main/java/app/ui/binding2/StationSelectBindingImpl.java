/*
 * Holds the views of a station-selection screen whose header is an included layout with its own
 * binding, and forwards a NavigationEventProcessor to that binding. setNavigationProcessor sets a
 * dirty bit and schedules a rebind, and executeBindings then passes the processor down and always
 * runs the included binding's pending work. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each reach the included binding too, so the two bindings refresh and observe
 * together. The bits are 0x1 header change, 0x2 processor and 0x4 full refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class StationSelectBindingImpl extends IxtetiaSelectStationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots, with the include table attached to slot 0, the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Says that the root contains one included layout, whose binding goes into slot 2.
        sIncludes.setIncludes(0
            , new String[] {"layout_ixtetia_insert_info"}
            , new int[] {2}
            , new int[] {R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 3 and 4 come from ids; slot 2 is filled by the include and slot 0 is the root.
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_select_station_title, 3);
        sViewsWithIds.put(R.id.rv_station_list, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public StationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the other constructors here, the include table is passed, so mapBindings creates
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the included binding, which is watched as
        // field 0 and handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (IxtetiaUpdateInfoBinding2) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavigationProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationProcessor) {
        this.navigationProcessor = NavigationProcessor;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass sends the new processor to the
            // header.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners using the same id that setVariable matches for the
        // processor.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Copying and clearing under the lock means that a processor set after this point
                // marks a new bit for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationProcessor = this.navigationProcessor;
            // 0x6 covers a new processor (0x2) and a full refresh (0x4); bit 0x1 alone does not
            // resend the processor.
            if ((dirtyFlags & 0x6L) != 0) {

                this.stationHeader.setNavigationProcessor(navigationProcessor);
            }
            // Runs outside the mask, so the header's own pending changes are flushed on every pass
            // of this binding.
            executeBindingsOn(stationHeader);
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts changes waiting in the included binding, so an outer check sees work that is
        // only pending in the header.
        if (stationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated before this binding requests its rebind, so the pass that
        // follows finds work in both.
        stationHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the processor id is handled; other ids return false.
        if (47 == variableId) {
            setNavigationProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding registered through the count passed to super.
                return onChangeStationHeader((IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStationHeader(IxtetiaUpdateInfoBinding2 StationHeader, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the header lets its LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stationHeader.setLifecycleOwner(lifecycleOwner);
    }
}
