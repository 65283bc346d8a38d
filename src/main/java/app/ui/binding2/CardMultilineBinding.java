/*
 * Binds an add-card layout to a CardVeritransViewModel by copying three of the model's click
 * listeners onto views. setCardInput stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. If
 * either bit is set, it reads the listeners from the model and assigns them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.veritrans.CardVeritransViewModel;
import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.sybetix.app.android.R;

public class CardMultilineBinding extends FragmentAddCardBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // The values are slot indexes in the array that mapBindings fills, so the constructor passes 6
    // to make room for index 5.
    sViewsWithIds.put(R.id.custom_card_multiline_widget, 4);
    sViewsWithIds.put(R.id.tv_card_payment_will_be_made_after_the_operation, 5);
  }

  public CardMultilineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CardMultilineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomCardMultilineWidget) bindings[4]
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        );
    // The tags on the three wired views and on the root are cleared once their slots are read.
    this.layoutButtons.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    // Runs after all fields are assigned, because the pass it schedules reads layoutButtons,
    // tvTitle and tvSubtitle.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because executeBindings tests the 0x3 mask, this bit assigns listeners even before any
        // model is set; in that case all three are null.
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
    // Only id 79 is accepted; other ids return false and change nothing. A value that is not a
    // CardVeritransViewModel throws ClassCastException.
    if (79 == variableId) {
      setCardInput((CardVeritransViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardInput(@Nullable CardVeritransViewModel CardInput) {
    this.mCardInput = CardInput;
    synchronized(this) {
        // The OR keeps any pending 0x2 rather than replacing it.
        mDirtyFlags |= 0x1L;
    }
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
      // Copy and zero in one locked step, so a setter that runs during this pass queues its own
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CardVeritransViewModel CardInput = mCardInput;
    android.view.View.OnClickListener cardInputCloseClickListenerAndroidViewViewOnClickListenerNull = null;
    android.view.View.OnClickListener cardInputHelpClickListener = null;
    android.view.View.OnClickListener cardInputCloseClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null model leaves all three listeners null, and setOnClickListener(null) removes any
        // listener set earlier.
        if (CardInput != null) {
            // read cardInput.helpClickListener
            cardInputHelpClickListener = CardInput.showCreditCardExplainClickListener;
            // read cardInput.closeClickListener
            cardInputCloseClickListener = CardInput.updatePaymentClickListener;
            // read cardInput::scanClickListener
            cardInputCloseClickListenerAndroidViewViewOnClickListenerNull = CardInput.scanCreditCardClickListener;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // layoutButtons gets showCreditCardExplainClickListener, tvTitle gets
        // scanCreditCardClickListener and tvSubtitle gets updatePaymentClickListener, whatever the
        // local variable names say.
        this.layoutButtons.setOnClickListener(cardInputHelpClickListener);
        this.tvTitle.setOnClickListener(cardInputCloseClickListenerAndroidViewViewOnClickListenerNull);
        this.tvSubtitle.setOnClickListener(cardInputCloseClickListener);
    }
  }
}
