/*
 * Binding for the web view fragment layout. It exposes a loading view, a PDFView and a WebView,
 * letting the caller show either web content or a PDF in one screen, and it inflates
 * fragment_webview.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.sybetix.app.android.R;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final View pbLoading;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView wvContent;

  /**
   * The arguments overlay and webview are stored as pbLoading and wvContent. The order is the
   * loading view, then the PDF view, then the web view.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, PDFView pdfView, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = overlay;
    this.pdfView = pdfView;
    this.wvContent = webview;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the fragment attaches the returned root itself.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
