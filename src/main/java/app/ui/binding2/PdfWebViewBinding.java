/*
 * Binds a FrameLayout root holding a plain View, a WebView and a PDFView, with no variables. All
 * three children are found by id. The superclass receives them as the View, the PDFView and the
 * WebView, which are slots 1, 3 and 2. executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PdfWebViewBinding extends WebViewBinding {

    /**
     * These slot numbers must agree with the indices read in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.pb_loading, 1);
        VIEW_IDS.put(R.id.wv_content, 2);
        VIEW_IDS.put(R.id.pdfView, 3);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PdfWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private PdfWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters; swapping slots 2 and 3 would cast each
        // view to the other's type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
