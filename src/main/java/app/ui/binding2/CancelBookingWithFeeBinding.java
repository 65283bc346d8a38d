/*
 * Binds a cancel-with-fee dialog layout to a CancelBookingWithFeeProcessor. setProcessor stores
 * the processor, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a
 * full refresh. executeBindings then takes and clears the bits under the lock. If either bit is
 * set, it attaches the processor's three click events and its check listener to the two buttons,
 * the check box and the fee layout.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor;
import jp.sybetix.app.android.R;

public class CancelBookingWithFeeBinding extends DialogCancelWithFeeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so work is pending from construction until invalidateAll
   * narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(R.id.tvTitleCancelWithFee, 5);
    sViewsWithIds.put(R.id.vCancelFee, 6);
    sViewsWithIds.put(R.id.tvCancelChargeLabel, 7);
    sViewsWithIds.put(R.id.tvCancelChargePrice, 8);
    sViewsWithIds.put(R.id.tvCancelFeeNote, 9);
  }

  public CancelBookingWithFeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private CancelBookingWithFeeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[3]
        , (AppCompatCheckBox) bindings[2]
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[6]
        );
    // Clear the tags of the bound views once their slots are read; setRootTag then ties the root
    // view to this binding.
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.checkAgree.setTag(null);
    this.layoutFee.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must stay last, because it schedules executeBindings, which reads btnCancel and the other
    // fields set above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because executeBindings tests the 0x3 mask, this bit rewires every view even when no
        // processor has been set and all values are null.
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
    // Only id 2, the processor, is accepted; any other id returns false and leaves the binding
    // unchanged. A value of another type throws ClassCastException from the cast.
    if (2 == variableId) {
      setProcessor((CancelBookingWithFeeProcessor) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProcessor(@Nullable CancelBookingWithFeeProcessor Processor) {
    this.mCancelProcessor = Processor;
    synchronized(this) {
        // The OR keeps any pending 0x2 from invalidateAll instead of overwriting it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a setter that runs during this pass
    // sets fresh bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CancelBookingWithFeeProcessor Processor = mCancelProcessor;
    CompoundButton.OnCheckedChangeListener ProcessorCheckEditTextAndroidxAppcompatWidgetAppCompatEditTextComAndroidxDatabindingAdaptersCompoundButtonBindingAdapterChecked = null;
    ClickEventSource ProcessorConfirmEvent = null;
    ClickEventSource ProcessorDismissEvent = null;
    ClickEventSource ProcessorCancelEvent = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null processor, all four values stay null and are passed to the views as null.
        if (Processor != null) {
            // read processor.confirmEvent
            ProcessorConfirmEvent = Processor.getConfirmEvent();
            // read processor.cancelEvent
            ProcessorCancelEvent = Processor.getCancelEvent();
            // read processor::feeCheckListener
            ProcessorCheckEditTextAndroidxAppcompatWidgetAppCompatEditTextComAndroidxDatabindingAdaptersCompoundButtonBindingAdapterChecked = Processor.getFeeCheckListener();
            // read processor.dismissEvent
            ProcessorDismissEvent = Processor.getDismissEvent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The dismiss event goes to btnCancel and the cancel event goes to btnConfirm.
        BindingAdapters.setClickEvent(this.btnCancel, ProcessorDismissEvent);
        BindingAdapters.setClickEvent(this.btnConfirm, ProcessorCancelEvent);
        // The null inverse listener means the check state is never written back to the processor;
        // only the processor's own listener sees changes.
        CompoundButtonBindingAdapter.setListeners(this.checkAgree, ProcessorCheckEditTextAndroidxAppcompatWidgetAppCompatEditTextComAndroidxDatabindingAdaptersCompoundButtonBindingAdapterChecked, (androidx.databinding.InverseBindingListener)null);
        // Tapping the fee layout fires the processor's confirm event.
        BindingAdapters.setClickEvent(this.layoutFee, ProcessorConfirmEvent);
    }
  }
}
