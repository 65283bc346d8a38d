/*
 * Binds a schedule calendar screen in which four image buttons receive click event sources taken
 * from a ScheduleViewModel; the loading view, top layout, month label and scrollable panel are
 * only located, not bound. setViewModel stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2 for a full rebind. Whenever either bit is set, executeBindings reads the model's
 * four event fields and hands each one, together with its button, to
 * BindingAdapters.bindClickEvent.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.ClickEventSource;
import app.ixtetia.booking.history.ScheduleViewModel;
import app.util.BindingAdapters;

public class CalendarBinding extends ScheduleIxtetiaTabFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    static {
        // Only slots 5 to 8 are listed; slots 1 to 4 are the four buttons that the constructor
        // passes up first.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(jp.sybetix.app.android.R.id.pb_loading, 5);
        viewIdsMap.put(jp.sybetix.app.android.R.id.topLayout, 6);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_month, 7);
        viewIdsMap.put(jp.sybetix.app.android.R.id.scrollable_panel, 8);
    }

    public CalendarBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts)null, viewIdsMap));
    }

    private CalendarBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (android.view.View) bindings[5]
                , (jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                );
        // Clears the tags of the four bound buttons, as is done for the root below.
        this.backButton.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.todayButton.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 79 is accepted; any other id returns false.
        if (79 == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleViewModel ViewModel) {
        // Stored before flagging, so the scheduled bind sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings.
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
        synchronized(this) {
            // Taken and reset together under the lock, so a setViewModel during the bind leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleViewModel viewModel = this.mViewModel;
        // These stay null when the model is null, and the buttons are then bound with null
        // sources.
        ClickEventSource viewModelTutorialEvent = null;
        ClickEventSource viewModelUnlockEvent = null;
        ClickEventSource viewModelLockEvent = null;
        ClickEventSource viewModelScheduleEvent = null;

        // Mask 0x3 covers a new model (0x1) or a full invalidation (0x2); after the constructor
        // the flags are 0x2, so the first bind runs both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tutorialEvent
                    viewModelTutorialEvent = viewModel.tutorialEvent;
                    // read viewModel.unlockEvent
                    viewModelUnlockEvent = viewModel.unlockEvent;
                    // read viewModel.lockEvent
                    viewModelLockEvent = viewModel.lockEvent;
                    // read viewModel.scheduleEvent
                    viewModelScheduleEvent = viewModel.scheduleEvent;
                }
        }
        // Uses the same mask as above, so reads and button updates always happen together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindClickEvent(this.backButton, viewModelScheduleEvent);
            BindingAdapters.bindClickEvent(this.prevButton, viewModelUnlockEvent);
            BindingAdapters.bindClickEvent(this.nextButton, viewModelLockEvent);
            BindingAdapters.bindClickEvent(this.todayButton, viewModelTutorialEvent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
