/*
 * Binds a toolbar, two title views and a message to one SalonInvitationViewModel. Besides the
 * setter bit, it observes the model's loading LiveData: executeBindings registers that LiveData in
 * local field slot 0. Each change of its value comes back through onFieldChange, which sets bit
 * 0x1, so that when the rebind runs only the message visibility is updated. The other views are
 * refreshed only when a new model is set or everything is invalidated.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class ToolbarTitleBinding extends WaitSalonInvitationBinding {

    public long dirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText2;

    public ToolbarTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                null,
                null
        ));
    }

    private ToolbarTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the slot 0 that updateLiveDataRegistration uses
        // in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText2.setTag(null);
        toolbar.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSalonInvitation(@Nullable app.model.salon.SalonInvitationViewModel SalonInvitation) {
        this.mSalonInvitation = SalonInvitation;
        synchronized(this) {
            // 0x2 reaches both masks 6 and 7, so a new model re-reads every value.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a LiveData change during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model.salon.SalonInvitationViewModel salonInvitation = this.mSalonInvitation;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingLiveDataView = null;
        app.data.model.ClickEventSource exitEvent = null;
        app.data.model.ClickEventSource reloadEvent = null;
        android.text.SpannableString guildLineText = null;
        java.lang.String waitTitle = null;
        java.lang.Boolean loadingGetValue = null;

        // Mask 7 covers all three bits because the loading value must be re-read whenever the
        // LiveData changes or the model is replaced.
        if ((dirtyFlags & 7) != 0) {
            if (salonInvitation != null) {
                // read salonInvitation.loading
                loadingLiveDataView = salonInvitation.loading;
            }
            // Registering in slot 0 replaces any LiveData observed before, so a replaced model
            // stops driving this binding; a null LiveData, as with a null model, only removes the
            // old registration.
            updateLiveDataRegistration(0, loadingLiveDataView);

            if (loadingLiveDataView != null) {
                // read salonInvitation.loading.getValue()
                loadingGetValue = loadingLiveDataView.getValue();
            }
            // Mask 6 skips these reads when only the loading value changed, because the title,
            // texts and events do not depend on it.
            if ((dirtyFlags & 6) != 0) {
                if (salonInvitation != null) {
                    guildLineText = salonInvitation.guildLineText;
                    reloadEvent = salonInvitation.reloadEvent;
                    // Reading the lazy title resolves it on first use.
                    waitTitle = (String) salonInvitation.waitInvitationTitleLazy.getValue();
                    exitEvent = salonInvitation.exitEvent;
                }
            }
        }

        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, waitTitle);
            androidx.appcompat.widget.Toolbar toolbar = this.toolbar;
            Intrinsics.checkNotNullParameter(toolbar, "view");
            Intrinsics.checkNotNullParameter(reloadEvent, "event");
            toolbar.setNavigationOnClickListener(reloadEvent.clickListener);
            app.util.BindingAdapters.setClickEvent(this.titleText, exitEvent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, guildLineText);
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, when loading changes from false to true, onFieldChange sets only 0x1,
            // so this call runs with true while the toolbar, titles and message text are left as
            // they were.
            app.util.BindingAdapters.showWhen(this.messageText, loadingGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks 6 and 7, so a full invalidation refreshes every view.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setSalonInvitation((app.model.salon.SalonInvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSalonInvitationLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSalonInvitationLoading(androidx.lifecycle.LiveData<java.lang.Boolean> SalonInvitationLoading, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): salonInvitation.loading
        flag 1 (0x2L): salonInvitation
        flag 2 (0x4L): null
    flag mapping end*/
}
