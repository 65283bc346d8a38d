/*
 * Holds the back button, PDF viewer and web view of the fragment_banner_detail layout, and
 * inflates that layout into this binding type. The constructor keeps three views in final fields,
 * and inflate returns the subclass that the data binding runtime creates for this layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BannerDetailFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final android.webkit.WebView webView;

    public BannerDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View header
        , androidx.appcompat.widget.AppCompatButton backButton
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @NonNull
    public static BannerDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The cast holds because the runtime maps this layout id to a subclass of this class; root
        // and attachToRoot are handed straight to the inflater.
        return (BannerDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_banner_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
