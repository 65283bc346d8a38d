/*
 * Binds a settings layout with a radio group, two radio options, two labels, an action button and
 * an included info layout to two objects: a publish-address processor and a navigation event
 * processor. Each setter stores its object, sets its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and updates only the views
 * whose bits are set. The radio group's checked-change listener comes from the publish-address
 * processor, while the button's click events and the included layout's navigation processor come
 * from the navigation processor. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to the included binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.sybetix.app.android.R;

public class IxtetiaPublishAddressBinding extends IxtetiaSettingPublishAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 8 must match the count passed to mapBindings. The root includes
        // layout_ixtetia_insert_info into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0, new String[]{"layout_ixtetia_insert_info"},
                new int[]{3},
                new int[]{R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_salon_phone_title, 4);
        sViewsWithIds.put(R.id.tv_update_salon_add_description, 5);
        sViewsWithIds.put(R.id.rb_always_publish, 6);
        sViewsWithIds.put(R.id.rb_only_open_to_confirmed_customer, 7);
    }

    // Dirty bits: 0x1 included layout, 0x2 publish address processor, 0x4 navigation processor, 0x8 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public IxtetiaPublishAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IxtetiaPublishAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots handed to the base class; slot 0 is the only one
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (IxtetiaUpdateInfoBinding2) bindings[3]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Views that receive bound values have their binding tags cleared once mapBindings has
        // used those tags to place them in the array.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full rebind, because every update block in executeBindings
            // tests a mask that includes 0x8.
            mDirtyFlags = 0x8L;
        }
        // Forwarded so that the included layout is also fully rebound instead of keeping its old
        // values.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setPublishAddressProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor) variable);
        } else if (47 == variableId) {
            setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPublishAddressProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor PublishAddressProcessor) {
        this.mPublishAddressProcessor = PublishAddressProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells property listeners on this binding that id 57 changed.
        // requestRebind then schedules executeBindings, which picks up bit 0x2.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        this.mNavigationEventProcessor = NavigationEventProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled. A true result tells the base class that the change matters, and
        // the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationEventProcessorEventButton((IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationEventProcessorEventButton(IxtetiaUpdateInfoBinding2 NavigationEventProcessorEventButton, int fieldId) {
        // Field id 0 sets bit 0x1, and no block below tests 0x1 by itself. Its effect is that a
        // rebind runs and reaches executeBindingsOn for the included layout.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen inside the lock, so a setter racing with this method keeps
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor publishAddressProcessor = mPublishAddressProcessor;
        android.widget.RadioGroup.OnCheckedChangeListener publishAddressProcessorCheckedListener = null;
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = mNavigationEventProcessor;
        app.data.model.ClickEventSource navigationEventProcessorEventBackEvents = null;

        // 0xa is 0x2 or 0x8, so the listener is re-read only when the publish-address processor
        // changed or a full rebind is due. A null processor leaves the listener null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (publishAddressProcessor != null) {
                    // read publishAddressProcessor.checkedListener
                    publishAddressProcessorCheckedListener = publishAddressProcessor.getCheckedListener();
                }
        }
        // 0xc is 0x4 or 0x8. Example: after only setNavigationEventProcessor, dirtyFlags is 0x4.
        // 0x4 & 0xc is nonzero, so the back events are read, while 0x4 & 0xa is 0, so the radio
        // listener is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {

                if (navigationEventProcessor != null) {
                    // read navigationEventProcessor.backEvents
                    navigationEventProcessorEventBackEvents = navigationEventProcessor.getBackEvents();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            app.util.BindingAdapters.bindClickEvent(this.button, navigationEventProcessorEventBackEvents);
            this.includedBinding.setNavigationProcessor(navigationEventProcessor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null attribute-change argument, the processor's listener is set on the group
            // directly, and a null listener clears any earlier one.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, publishAddressProcessorCheckedListener, null);
        }
        // Runs the included layout's pending bindings last, after this pass has handed it the
        // navigation processor.
        executeBindingsOn(includedBinding);
    }
}
