/*
 * Concrete binding for a layout with a WebView, a PDF view, a progress bar and a button. The
 * public constructor maps the inflated view tree into five slots, and the private constructor
 * casts those slots and hands them to AnnouncementDetailBinding. The constructor ends by marking
 * the binding dirty. No bound values are kept here, so the cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears dirtyFlags and never touches a view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.barteksc.pdfviewer.PDFView;

import jp.sybetix.app.android.R;

public class AnnouncementPdfBinding extends AnnouncementDetailBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
      // Maps each view id to its slot in the array that mapBindings returns, and the private
      // constructor's casts read those same indexes. For example, the view with id pdfView lands
      // in bindings[2] and is cast to PDFView. Renumbering an entry means changing the matching
      // cast and the slot count 5 as well.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.wvAnnouncement, 1);
      viewIdMap.put(R.id.pdfView, 2);
      viewIdMap.put(R.id.progressBar, 3);
      viewIdMap.put(R.id.btnGoTo, 4);
  }
  @NonNull
  public final ConstraintLayout root;

  public long dirtyFlags = -1L;

  public AnnouncementPdfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private AnnouncementPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (PDFView) bindings[2], (ProgressBar) bindings[3], (WebView) bindings[1]);
    this.root = ((ConstraintLayout) bindings[0]);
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
