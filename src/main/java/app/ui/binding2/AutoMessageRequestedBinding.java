/*
 * Binds an AutoMessageViewModel to the auto-message layout by observing six of its LiveData
 * fields. Focus state enables the content layout and the switch, two alpha values fade two
 * layouts, enabled state enables the two text views, a clickable signal feeds the explain text,
 * and the auto message decides whether that text is visible. Each model or LiveData change sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * a lock, reads only the sources whose bits are set, applies them to the views, and finally runs
 * any inflated stub binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import app.autoMessage.confirmation.AutoMessageViewModel;
import app.util.BindingAdapters;
import app.util2.ClickableLiveData;
import jp.co.calralix.sybetix.model.gson.AutoMessage;
import jp.co.calralix.sybetix.customview.CustomExpanableTextView;
import jp.sybetix.app.android.R;

/**
 * Dirty bits: 0x1 focusData, 0x2 enabledAlpha, 0x4 messageSignal, 0x8 enabledData, 0x10
 * focusAlpha, 0x20 autoMessageData, 0x40 model, 0x80 full invalidation. Each section in
 * executeBindings tests its own bit together with 0x40 and 0x80, so a new model or invalidateAll
 * refreshes every section.
 */
public class AutoMessageRequestedBinding extends FragmentAutoMessageReservationConfirmationBinding {

    // views
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    // values
    public long dirtyFlags = -1L;

    /**
     * Gives slots 6 to 12 of the bindings array to views found by id. Slots 0 to 5 are filled by
     * mapBindings from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.pbLoading, 6);
        viewIndexes.put(R.id.vsAutoMessageRequested, 7);
        viewIndexes.put(R.id.cvSetting, 8);
        viewIndexes.put(R.id.tvAutoMessageDescription, 9);
        viewIndexes.put(R.id.tvTitle, 10);
        viewIndexes.put(R.id.brContent, 11);
        viewIndexes.put(R.id.cvContent, 12);
    }

    public AutoMessageRequestedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, one for each index that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private AutoMessageRequestedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                        Object[] bindings) {
        // The 6 sets how many observable registration slots exist, matching slots 0 to 5 used in
        // executeBindings and onFieldChange. The casts must follow the superclass constructor's
        // parameter order, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6, (Barrier) bindings[11], (MaterialCardView) bindings[12],
                (MaterialCardView) bindings[8], (View) bindings[6], (SwitchCompat) bindings[2],
                (AppCompatTextView) bindings[9], (CustomExpanableTextView) bindings[5], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[10], new ViewStubProxy((ViewStub) bindings[7]));

        rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag so the view is not mistaken for an unbound tagged view.
        rootLayout.setTag(null);

        contentLayout = (LinearLayoutCompat) bindings[1];
        contentLayout.setTag(null);

        containerLayout = (ConstraintLayout) bindings[3];
        containerLayout.setTag(null);

        switchToggle.setTag(null);

        textDescription.setTag(null);

        textExplain.setTag(null);

        // Links the stub's binding, once inflated, to this binding so executeBindings can drive
        // it.
        viewStub.setContainingBinding(this);

        setRootTag(root);

        // Replaces the all-ones starting value with 0x80 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable AutoMessageViewModel model) {
        // The field is set before the dirty bit, so the pass triggered here reads the new model.
        this.model = model;

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }

        // 57 is the same variable id that setVariable routes here.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // for the next pass and is not wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AutoMessageViewModel model = this.model;
        boolean modelAutoMessageDataContentIsNotSet = false;
        float modelEnabledAlphaValue = 0.0f;
        boolean modelFocusDataValue = false;
        boolean modelEnabledDataValue = false;
        boolean modelAutoMessageDataValue = false;
        String modelMessageSignalGetValue = null;
        float modelFocusAlphaValue = 0.0f;
        AutoMessage modelAutoMessageDataValue1 = null;
        LiveData<Boolean> modelFocusDataValue1 = null;
        Boolean modelFocusDataValue1_0 = null;
        LiveData<Float> modelEnabledAlphaValue1 = null;
        Float modelEnabledAlphaValue1_0 = null;
        ClickableLiveData<String> modelMessageSignal = null;
        LiveData<Boolean> modelEnabledDataValue1 = null;
        Boolean modelEnabledDataValue1_0 = null;
        LiveData<Float> modelFocusAlphaValue1 = null;
        Float modelFocusAlphaValue1_0 = null;
        LiveData<AutoMessage> modelAutoMessageDataValue2 = null;

        // 0xff covers all eight dirty bits; with none set, only the stub binding is run.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (model != null) {
                    modelFocusDataValue1 = model.focusData;
                }

                // When the model is null this registers null in slot 0, so slot 0 stops following
                // the previous model's focusData.
                updateLiveDataRegistration(0, modelFocusDataValue1);

                if (modelFocusDataValue1 != null) {
                    modelFocusDataValue1_0 = modelFocusDataValue1.getValue();
                }

                // safeUnbox turns null into false; with no model, the content layout and the
                // switch end up disabled.
                modelFocusDataValue = ViewDataBinding.safeUnbox(modelFocusDataValue1_0);
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (model != null) {
                    modelEnabledAlphaValue1 = model.enabledAlpha;
                }

                updateLiveDataRegistration(1, modelEnabledAlphaValue1);

                if (modelEnabledAlphaValue1 != null) {
                    modelEnabledAlphaValue1_0 = modelEnabledAlphaValue1.getValue();
                }

                // A null alpha unboxes to 0.0f, which makes the container fully transparent.
                modelEnabledAlphaValue = ViewDataBinding.safeUnbox(modelEnabledAlphaValue1_0);
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (model != null) {
                    modelMessageSignal = model.messageSignal;
                }

                // Slot 2 observes messageSignal, so its changes set bit 0x4 through onFieldChange.
                updateLiveDataRegistration(2, modelMessageSignal);

                if (modelMessageSignal != null) {
                    modelMessageSignalGetValue = modelMessageSignal.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (model != null) {
                    modelEnabledDataValue1 = model.enabledData;
                }

                updateLiveDataRegistration(3, modelEnabledDataValue1);

                if (modelEnabledDataValue1 != null) {
                    modelEnabledDataValue1_0 = modelEnabledDataValue1.getValue();
                }

                modelEnabledDataValue = ViewDataBinding.safeUnbox(modelEnabledDataValue1_0);
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                if (model != null) {
                    modelFocusAlphaValue1 = model.focusAlpha;
                }

                updateLiveDataRegistration(4, modelFocusAlphaValue1);

                if (modelFocusAlphaValue1 != null) {
                    modelFocusAlphaValue1_0 = modelFocusAlphaValue1.getValue();
                }

                modelFocusAlphaValue = ViewDataBinding.safeUnbox(modelFocusAlphaValue1_0);
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (model != null) {
                    modelAutoMessageDataValue2 = model.autoMessageData;
                }

                updateLiveDataRegistration(5, modelAutoMessageDataValue2);

                if (modelAutoMessageDataValue2 != null) {
                    modelAutoMessageDataValue1 = modelAutoMessageDataValue2.getValue();
                }

                // A null message leaves the flag false, so the explain text is shown; a message
                // whose content is not set hides it.
                if (modelAutoMessageDataValue1 != null) {
                    modelAutoMessageDataContentIsNotSet = modelAutoMessageDataValue1.isContentNotSet();
                }
                // True when the content is set or there is no message.
                modelAutoMessageDataValue = !modelAutoMessageDataContentIsNotSet;
            }
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
            // setAlpha on View needs API 11, so the alpha is applied only on builds at that level
            // or above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                contentLayout.setAlpha(modelFocusAlphaValue);
            }
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            contentLayout.setEnabled(modelFocusDataValue);
            switchToggle.setEnabled(modelFocusDataValue);
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                containerLayout.setAlpha(modelEnabledAlphaValue);
            }
        }

        if ((dirtyFlags & 0xc8L) != 0L) {
            textDescription.setEnabled(modelEnabledDataValue);
            textExplain.setEnabled(modelEnabledDataValue);
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            // Passes the ClickableLiveData object itself, not its current string, to the adapter.
            BindingAdapters.setClickableText(textExplain, modelMessageSignal);
        }

        if ((dirtyFlags & 0xe0L) != 0L) {
            // The explain text gets both the clickable text (bit 0x4) and this visibility (bit
            // 0x20), so either can change without the other.
            BindingAdapters.setVisible(textExplain, modelAutoMessageDataValue);
        }

        // The stub has a binding only after it is inflated; until then this step is skipped.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x80 left by invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because 0x80 alone selects every section.
            dirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is mapped to bit 1 << n; for example, a change in slot 3 (enabledData) sets 0x8.
        switch (localFieldId) {
            case 0: {
                LiveData<Boolean> modelFocusData = (LiveData<Boolean>) object;

                // Only field id 0 marks the binding dirty; any other id returns false and leaves
                // the flags alone.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }

                    return true;
                }

                return false;
            }

            case 1: {
                LiveData<Float> modelEnabledAlpha = (LiveData<Float>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }

                    return true;
                }

                return false;
            }

            case 2: {
                ClickableLiveData<String> modelMessageSignal = (ClickableLiveData<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }

                    return true;
                }

                return false;
            }

            case 3: {
                LiveData<Boolean> modelEnabledData = (LiveData<Boolean>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }

                    return true;
                }

                return false;
            }

            case 4: {
                LiveData<Float> modelFocusAlpha = (LiveData<Float>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }

                    return true;
                }

                return false;
            }

            case 5: {
                LiveData<AutoMessage> modelAutoMessageData = (LiveData<AutoMessage>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }

                    return true;
                }

                return false;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Only id 57 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (57 == variableId) {
            setModel((AutoMessageViewModel) value);

        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
