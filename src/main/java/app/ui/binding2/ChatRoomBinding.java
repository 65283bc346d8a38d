/*
 * Binds a chat room screen's views to a MessagesViewModel and keeps them current. The constructor
 * takes the views that mapBindings collects into a 17-slot array, passes most of them to
 * MessengerBinding, and calls invalidateAll to schedule the first pass. setViewModel and changes
 * in the included toolbar binding set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies the bits, clears them under the lock, and pushes the view model's text watcher, send
 * listener and retry handler onto the views. Last, it runs the toolbar binding and, once inflated,
 * the ViewStub's binding.
 */
package app.ui.binding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ClickEventSource;
import app.chat.messages.MessagesViewModel;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

@SuppressWarnings("FieldCanBeLocal")
public class ChatRoomBinding extends MessengerBinding {
    /**
     * Set in the static block: the view in slot 1 holds one included layout, and that layout's
     * binding goes into slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slots in the objects array, covering slots 6 through 16.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit 0x1 means the included toolbar changed, 0x2 means setViewModel was called and 0x4 means
     * a full invalidation. Starting at -1 sets every bit. The field is read and written only
     * inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ChatRoomBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View view) {
        // 17 is the number of slots, indexes 0 to 16, which the private constructor reads from the
        // objects array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, INCLUDES, VIEW_ID_MAP));
    }

    private ChatRoomBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View view, Object[] objects) {
        // The 1 is the number of observed local fields: the included toolbar binding is local
        // field 0, which is why onFieldChange handles only id 0. Each cast must match the view
        // actually found in that slot, or construction throws ClassCastException.
        super(bindingComponent, view, 1, (AppCompatEditText) objects[2], (AppCompatImageView) objects[3],
                (CardItemBinding) objects[5], (LinearLayoutCompat) objects[7], (MotionLayout) objects[1],
                (RelativeLayout) objects[10], (TintedProgressBar) objects[15], (TintedProgressBar) objects[13],
                (RecyclerView) objects[8], (LinearLayoutCompat) objects[11], (ConstraintLayout) objects[14],
                (ConstraintLayout) objects[12], (AppCompatTextView) objects[16], (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[6], new ViewStubProxy((ViewStub) objects[9]));

        searchInput.setTag(null);

        sendButton.setTag(null);

        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        motionLayout.setTag(null);

        emptyText.setTag(null);

        // Ties the binding inflated later from the ViewStub to this one, so executeBindings can
        // reach it through getBinding.
        stubProxy.setContainingBinding(this);
        setRootTag(view);
        // Sets the flags to 4 and requests the first binding pass, so the views get their values
        // even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first. When they are clear, pending work can still be
        // waiting in the included toolbar binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. The 0x4 bit falls inside the 0x6 mask, so the next pass
            // rebinds every view that depends on the view model.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is observed. Any other id reports that nothing
        // changed.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((CardItemBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(CardItemBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Makes hasPendingBindings return true. Bit 0x1 is outside the 0x6 mask, so
                    // the toolbar is refreshed by executeBindingsOn rather than by this class's
                    // own setters.
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs while the views
        // are being updated sets a fresh bit for the next pass instead of being cleared by this
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessagesViewModel viewModel = this.viewModel;
        // viewModel::textWatcher
        TextWatcher viewModelTextWatcher = null;
        // viewModel::onClickSend
        android.view.View.OnClickListener viewModelOnClickSendJavaLangObjectNullAndroidViewViewOnClickListener = null;
        // viewModel::onClickRetry
        ClickEventSource viewModelOnClickRetry = null;

        // 0x6 covers setViewModel (0x2) and a full invalidation (0x4). With a null viewModel all
        // three values stay null, and null is what reaches the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel::textWatcher
                    viewModelTextWatcher = viewModel.searchWatcher;
                    // read viewModel::onClickSend
                    viewModelOnClickSendJavaLangObjectNullAndroidViewViewOnClickListener = viewModel.clickListener;
                    // read viewModel::onClickRetry
                    viewModelOnClickRetry = viewModel.retryHandler;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setViewModel(vm) the flags are 0x2, and 0x2 & 0x6 is not 0. So the
            // search watcher, send listener, toolbar profile and retry handler are all taken again
            // from vm.
            BindingAdapters.addTextWatcher(this.searchInput, viewModelTextWatcher);
            this.sendButton.setOnClickListener(viewModelOnClickSendJavaLangObjectNullAndroidViewViewOnClickListener);
            toolbar.setProfile(viewModel);
            BindingAdapters.setOnSafeClick(this.emptyText, viewModelOnClickRetry);
        }
        // Runs on every pass, whatever this binding's own bits say, so work pending in the include
        // is always carried out.
        executeBindingsOn(toolbar);
        // The stub has a binding only after the ViewStub has been inflated; before that there is
        // nothing to run.
        if(stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    @Override
    public void setViewModel(@Nullable MessagesViewModel ViewModel) {
        // Records the value and sets bit 0x2, then tells observers that property 79 changed. The
        // views are only updated in the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding gets the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    // variable id is the generated BR value of viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 79, so callers can tell that the variable is not
        // part of this layout. A value of the wrong type for id 79 throws ClassCastException.
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 1, cast to MotionLayout in the constructor, includes
        // item_reservation_in_message. Its binding fills slot 5, which is the CardItemBinding
        // passed to the super constructor.
        INCLUDES.setIncludes(1
            , new String[] {"item_reservation_in_message"}
            , new int[] {5}
            , new int[] {R.layout.item_reservation_in_message});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_warning, 6);
        VIEW_ID_MAP.put(R.id.llListContent, 7);
        VIEW_ID_MAP.put(R.id.recyclerview, 8);
        VIEW_ID_MAP.put(R.id.vsLoadingHistory, 9);
        VIEW_ID_MAP.put(R.id.pb_loading, 10);
        VIEW_ID_MAP.put(R.id.rl_input, 11);
        VIEW_ID_MAP.put(R.id.rl_send_image, 12);
        VIEW_ID_MAP.put(R.id.progress_bar_image, 13);
        VIEW_ID_MAP.put(R.id.rl_send, 14);
        VIEW_ID_MAP.put(R.id.progress_bar, 15);
        VIEW_ID_MAP.put(R.id.tv_retry, 16);
    }

}
