/*
 * Connects a sign-up email layout to a SignupViewModel and an email-valid Boolean. The constructor
 * resolves ten view slots with mapBindings, clears their tags and calls invalidateAll. After that,
 * setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes a snapshot of those bits, clears them, and pushes only the affected values into the
 * views. Bit 0x1 stands for loadingLive, 0x2 for enabledLive, 0x4 for emailValid, 0x8 for the
 * model and 0x10 for a full refresh, and every access to the flags is serialized with
 * synchronized(this).
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;

public class AgreeBinding extends FragmentRegisterEmailBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array;
     * tvTitle goes to slot 8 and tvAgreeNext to slot 9, the two highest of the ten slots.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.tvTitle, 8);
        sViewIds.put(jp.sybetix.app.android.R.id.tvAgreeNext, 9);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slot 1; its click listener comes from model.openClickListener.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText3;
    /**
     * Slot 2; its valid state follows emailValid through bindTextValid.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nextText;

    /**
     * Builds the ten-element slot array from root, passing null because this layout has no
     * included layouts, and hands it to the private constructor.
     */
    public AgreeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }
    /**
     * Casts the mapped slots to the view types the superclass constructor expects, in that
     * constructor's parameter order rather than in slot order.
     */
    private AgreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears each bound view's tag once mapBindings has read it, including the superclass view
        // fields filled by the call above.
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText3 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText3.setTag(null);
        this.nextText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nextText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view gets a value before any variable is set.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x10 rather than ORing it in; 0x10 lies inside every mask that
     * executeBindings tests (0x1f, 0x19, 0x1a, 0x18, 0x14, 0x10), so the next pass runs all
     * branches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for an unknown id and leaves all state unchanged; only ids 36 and 79 reach a
     * setter.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 36 :
                setEmailValid((java.lang.Boolean) variable);
                break;
            case 79 :
                setModel((app.ui.terms.SignupViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only the 0x14 mask tests, so a new value re-runs bindTextValid alone.
     */
    @Override
    public void setEmailValid(@Nullable Boolean EmailValid) {
        this.mEmailValid = EmailValid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which lies in masks 0x19, 0x1a and 0x18, so a new model re-reads both
     * LiveData, moves their observer registrations and reapplies the watcher and listeners.
     */
    @Override
    public void setModel(@Nullable app.ui.terms.SignupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * The local field ids match the registration slots that executeBindings passes to
     * updateLiveDataRegistration: 0 for loadingLive and 1 for enabledLive.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoadingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and reports the change as handled only when the whole value changed; any other
     * field id is ignored.
     */
    private boolean onChangeModelLoadingLive(androidx.lifecycle.LiveData<java.lang.Boolean> ModelLoadingLive, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for enabledLive, using bit 0x2.
     */
    private boolean onChangeModelEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> ModelEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.Boolean emailValid = mEmailValid;
            java.lang.Boolean modelLoadingLiveGetValue = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> modelEnabledLive = null;
            android.text.TextWatcher modelNameWatcher = null;
            app.ui.terms.SignupViewModel model = mModel;
            android.view.View.OnClickListener modelBackClickListener = null;
            android.view.View.OnClickListener modelNextClickListener = null;
            android.view.View.OnClickListener modelOpenClickListener = null;
            boolean modelEnabledLiveGetValueBoolean = false;
            java.lang.Boolean modelEnabledLiveGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Re-reads loadingLive when it changed (0x1), when the model changed (0x8) or on a
            // full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.loadingLive
                    androidx.lifecycle.LiveData<java.lang.Boolean> modelLoadingLive = null;
                if (model != null) {
                    // read model.loadingLive
                    modelLoadingLive = model.loadingLive;
                }
                // A null model still registers null in slot 0, which drops the observer on any
                // earlier model's loadingLive.
                updateLiveDataRegistration(0, modelLoadingLive);

                if (modelLoadingLive != null) {
                    // read model.loadingLive.getValue()
                    modelLoadingLiveGetValue = modelLoadingLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read model.enabledLive
                    modelEnabledLive = null;
                if (model != null) {
                    // read model.enabledLive
                    modelEnabledLive = model.enabledLive;
                }
                updateLiveDataRegistration(1, modelEnabledLive);

                if (modelEnabledLive != null) {
                    // read model.enabledLive.getValue()
                    modelEnabledLiveGetValueJavaLangObjectNull = modelEnabledLive.getValue();
                }


                // safeUnbox turns a null model or an empty enabledLive into false, which disables
                // descriptionText.
                modelEnabledLiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledLiveGetValueJavaLangObjectNull);
            }
            // The watcher and listeners are plain fields rather than LiveData, so they are re-read
            // only when the model changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                if (model != null) {
                    // read model.nameWatcher
                    modelNameWatcher = model.nameWatcher;
                    // read model.backClickListener
                    modelBackClickListener = model.backClickListener;
                    // read model.nextClickListener
                    modelNextClickListener = model.nextClickListener;
                    // read model.openClickListener
                    modelOpenClickListener = model.openClickListener;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The loading value stays null when the model or its LiveData is absent, and it is
            // passed to the adapters as is.
            app.util.BindingAdapters.bindEditTextLoading(this.emailInput, modelLoadingLiveGetValue);
            app.util.BindingAdapters.bindViewLoading(this.divider, modelLoadingLiveGetValue);
            app.util.BindingAdapters.bindViewLoading(this.container, modelLoadingLiveGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.util.BindingAdapters.bindTextWatcher(this.emailInput, modelNameWatcher);
            this.titleText3.setOnClickListener(modelOpenClickListener);
            this.subtitleText.setOnClickListener(modelBackClickListener);
            this.descriptionText.setOnClickListener(modelNextClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            app.util.BindingAdapters.bindTextValid(this.nextText, emailValid);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.descriptionText.setEnabled(modelEnabledLiveGetValueBoolean);
        }
        // Default styling of divider and container is applied only on a full refresh, for example
        // on the pass that follows construction.
        if ((dirtyFlags & 0x10L) != 0) {

            app.util.BindingAdapters.bindDefault(this.divider, null);
            app.util.BindingAdapters.bindDefault(this.container, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loadingLive
        flag 1 (0x2L): model.enabledLive
        flag 2 (0x4L): emailValid
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
