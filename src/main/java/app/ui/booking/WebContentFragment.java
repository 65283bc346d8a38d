/*
 * Displays content given in the fragment's arguments. A URL ending in .pdf is downloaded and
 * rendered in a PDF viewer, any other URL loads in a WebView, and with no URL an HTML fragment is
 * wrapped in a page and shown in the WebView. Only one of the two viewers is made visible in each
 * case. For PDFs, the download's callback gets this fragment, and each Resource state observed on
 * streamLiveData goes through handleStreamState, which switches between loading, error and the
 * rendered PDF. Factory.newInstance builds the argument bundle that this setup reads.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.ui.binding2.WebViewBinding;
import app.network.pdf.PdfDownloadApi;

public final class WebContentFragment extends BindingFragment<WebViewBinding> {
    /**
     * Map of views by integer key, emptied in both onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Download states for the PDF stream; observed only in the PDF case.
     */
    public final MutableLiveData<Resource<InputStream>> streamLiveData = new MutableLiveData<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, WebViewBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(WebViewBinding webViewBinding) {
        Intrinsics.checkNotNullParameter(webViewBinding, "binding");
        // Without arguments nothing is shown.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("extra_url");
            // Stays null when no URL was given, which lets the HTML branch below run.
            Unit handled = null;
            if (url != null) {
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                WebViewBinding contentBinding = (WebViewBinding) viewBinding;
                // The check is case-sensitive, so "file.PDF" goes to the WebView branch.
                if (StringsKt.endsWith(url, ".pdf", false)) {
                    PDFView pdfView = contentBinding.pdfView;
                    Intrinsics.checkNotNullExpressionValue(pdfView, "pdfView");
                    // Only one of the two viewers is shown.
                    pdfView.setVisibility(View.VISIBLE);
                    WebView webView = contentBinding.wvContent;
                    Intrinsics.checkNotNullExpressionValue(webView, "wvContent");
                    webView.setVisibility(View.GONE);
                    // The observer is registered before the download is enqueued, and tying it to
                    // the view lifecycle owner stops updates once the view is destroyed.
                    this.streamLiveData.observe(getViewLifecycleOwner(), resource -> handleStreamState(this, resource));
                    PdfDownloadApi pdfDownloadApi = PdfDownloadApi.INSTANCE;
                    // The request runs asynchronously; ResponseStreamCallback receives its
                    // response together with this fragment.
                    PdfDownloadApi.createService().download(url).enqueue(new ResponseStreamCallback(this));
                } else {
                    PDFView pdfView2 = contentBinding.pdfView;
                    Intrinsics.checkNotNullExpressionValue(pdfView2, "pdfView");
                    pdfView2.setVisibility(View.GONE);
                    WebView webView2 = contentBinding.wvContent;
                    Intrinsics.checkNotNullExpressionValue(webView2, "wvContent");
                    webView2.setVisibility(View.VISIBLE);
                    ViewBinding viewBinding2 = this.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    WebView webView3 = ((WebViewBinding) viewBinding2).wvContent;
                    // Pages may run JavaScript, open windows from script and use DOM storage; a
                    // wide viewport with overview mode fits the page to the screen width.
                    webView3.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView3.getSettings().setJavaScriptEnabled(true);
                    webView3.getSettings().setDomStorageEnabled(true);
                    webView3.getSettings().setLoadWithOverviewMode(true);
                    webView3.getSettings().setUseWideViewPort(true);
                    webView3.setWebViewClient(new LoadingWebViewClient(this));
                    webView3.loadUrl(url);
                }
                handled = Unit.INSTANCE;
            }
            if (handled != null) {
                // A URL takes priority: when both arguments are present, the HTML content is
                // ignored.
                return;
            }
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                final String htmlContent = arguments2.getString("extra_html_content");
                if (htmlContent != null) {
                    // The HTML is wrapped in a page with a fixed device-width viewport that blocks
                    // zooming, and a style that makes every image full width with proportional
                    // height.
                    final String html = (("<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>") + "<style>img {width: 100%;height: auto;}</style>") + "</header><body>" + htmlContent + "</body></html>";
                    PDFView pdfView3 = webViewBinding.pdfView;
                    Intrinsics.checkNotNullExpressionValue(pdfView3, "pdfView");
                    pdfView3.setVisibility(View.GONE);
                    WebView webView4 = webViewBinding.wvContent;
                    Intrinsics.checkNotNullExpressionValue(webView4, "wvContent");
                    webView4.setVisibility(View.VISIBLE);
                    // The page is loaded with no base URL or history URL, as UTF-8 text/html.
                    ViewBinding viewBinding3 = this.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((WebViewBinding) viewBinding3).wvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
            }
        }
    }

    /** Shows the loading indicator, the error or the downloaded PDF for the given stream state. */
    public static final void handleStreamState(WebContentFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The status is read by ordinal: 0 shows the loading bar, 1 hides it and reports the
        // exception, and 2 renders the PDF and hides it; any other ordinal does nothing.
        // Reordering the status enum's constants would change this mapping.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View view = ((WebViewBinding) viewBinding).pbLoading;
                Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
                view.setVisibility(View.GONE);
                fragment.showError(resource.exception);
            } else if (ordinal == 2) {
                ViewBinding viewBinding2 = fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                PDFView pdfView = ((WebViewBinding) viewBinding2).pdfView;
                pdfView.setVisibility(View.VISIBLE);
                // The viewer reads the PDF straight from the downloaded stream held in
                // resource.data.
                PDFView.Configurator fromStream = pdfView.fromStream((InputStream) resource.data);
                fromStream.load();
                ViewBinding viewBinding3 = fragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                View view2 = ((WebViewBinding) viewBinding3).pbLoading;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.pbLoading");
                view2.setVisibility(View.GONE);
            }
        } else {
            ViewBinding viewBinding4 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            View view3 = ((WebViewBinding) viewBinding4).pbLoading;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.pbLoading");
            view3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public static final class Factory {
        /**
         * Only non-null values are stored, so with both null the fragment shows nothing, and with
         * both set only the URL is used.
         */
        public static final WebContentFragment newInstance(String url, String htmlContent) {
            WebContentFragment webContentFragment = new WebContentFragment();
            Bundle bundle = new Bundle();
            if (url != null) {
                bundle.putString("extra_url", url);
            }
            if (htmlContent != null) {
                bundle.putString("extra_html_content", htmlContent);
            }
            webContentFragment.setArguments(bundle);
            return webContentFragment;
        }
    }
}
