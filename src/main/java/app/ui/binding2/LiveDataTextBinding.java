/*
 * Binds a two-view banner layout to a BannerViewModel. The item's events ClickableLiveData is
 * observed in slot 0 and attached as a click source on the title text. setItem and LiveData
 * changes set dirty bits and request a rebind, and executeBindings takes and clears the bits,
 * re-registers the LiveData and reattaches the click handler.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.banner.model.BannerViewModel;
import app.util2.ClickableLiveData;
import app.util.BindingAdapters;

public class LiveDataTextBinding extends FragmentAutoMessageBinding  {



    /**
     * 0x1 marks an events LiveData change, 0x2 a new item and 0x4 a full invalidation. Every one
     * of them passes the 0x7 mask used in executeBindings.
     */
    public long mDirtyFlags = -1;


    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public LiveDataTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null index map reflects that both views, the container at slot 0 and the title at
        // slot 1, are found through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LiveDataTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // One local field is reserved, slot 0, for the events LiveData.
        super(bindingComponent, root, 1);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 57 is accepted. Other ids return false and change nothing.
        if (57 == variableId) {
            setItem((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BannerViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 makes the next pass read the events of the new item and move the slot 0
            // registration to them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so other ids return false.
                return onChangeItemEvents((ClickableLiveData<kotlin.Unit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEvents(ClickableLiveData<kotlin.Unit> ItemEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 passes the 0x7 mask, so each emission on events reattaches the
                    // click LiveData on the title.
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
        BannerViewModel Item = mItem;
        ClickableLiveData<kotlin.Unit> itemEvents = null;
        kotlin.Unit itemEventsAndroidxLifecycleLiveDataInternalKotlinUnit1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.events
                    itemEvents = Item.events;
                }
                // Registering null when the item or its events are null removes the observer from
                // the previous events LiveData.
                updateLiveDataRegistration(0, itemEvents);


                if (itemEvents != null) {
                    // read Item.events.getValue()
                    itemEventsAndroidxLifecycleLiveDataInternalKotlinUnit1 = itemEvents.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // itemEvents is null when no item is set, and it is handed to setClickLiveData as null
            // in that case.
            BindingAdapters.setClickLiveData(this.titleText, itemEvents);
        }
    }
}
