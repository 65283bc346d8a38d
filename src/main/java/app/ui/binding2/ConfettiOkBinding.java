/*
 * Binds a FrameLayout-rooted layout with a background image, an OK text and a Lottie confetti
 * animation. mapBindings fills four slots: slot 0 holds the root and slots 1 to 3 are filled
 * through viewIdMap. The private constructor then casts them into the order DialogRankingUpBinding
 * takes. After construction, invalidateAll leaves dirtyFlags at 1 and requests a rebind, and
 * executeBindings only clears that flag, because no variable or observed field is kept.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import jp.sybetix.app.android.R;

public class ConfettiOkBinding extends DialogRankingUpBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.bgImage, 1);
      viewIdMap.put(R.id.okTxt, 2);
      viewIdMap.put(R.id.lavConfetti, 3);
  }
  @NonNull
  public final FrameLayout root;

  public long dirtyFlags = -1L;

  public ConfettiOkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private ConfettiOkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: super takes the image (slot 1), then the animation
    // (slot 3), then the text (slot 2). A cast that does not match viewIdMap throws
    // ClassCastException when the binding is built.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[3], (AppCompatTextView) bindings[2]);
    this.root = ((FrameLayout) bindings[0]);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
