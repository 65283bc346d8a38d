/*
 * Concrete binding with no variables. It maps a loading view, a web view, a PDF view and a button
 * by id into the BannerDetailFragmentBinding base and keeps the root ConstraintLayout. The dirty
 * flag only records invalidation, and executeBindings has nothing to apply, so a rebind just
 * clears the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.sybetix.app.android.R;

public class PdfWebViewBinding2 extends BannerDetailFragmentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static
  {
    // Id-to-slot map for mapBindings. Slot 0 is the root, so the four ids take slots 1 to 4. The
    // private constructor's casts read the same indices; for example, R.id.pdfView lands in slot 3
    // and is cast to PDFView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_pb_loading, 1);
    sViewsWithIds.put(R.id.promo_webview, 2);
    sViewsWithIds.put(R.id.pdfView, 3);
    sViewsWithIds.put(R.id.btnInvite, 4);
  }

  /**
   * Starts with all bits set and is reset to 0x1 by the constructor; 0 means no pending bindings.
   */
  public long mDirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  public PdfWebViewBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Builds the five-slot array once and hands it to the private constructor, so all casts read
    // the same mapping.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PdfWebViewBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 is the observed-field count, which matches onFieldChange never reporting a change.
    // Base arguments come from slots 1, 4, 3 and 2 in that order.
    super(bindingComponent, root, 0
        , (View) bindings[1], (AppCompatButton) bindings[4]
        , (PDFView) bindings[3], (WebView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // No variables exist; nothing is stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
