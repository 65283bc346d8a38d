/*
 * Shows the pbLoading indicator of a WebContentFragment's binding while a page loads and hides it
 * once loading finishes, by hooking the WebViewClient page-start and page-finish callbacks. It
 * reads the fragment's binding on every callback, so the binding must still exist when a callback
 * fires, or checkNotNull throws.
 */
package app.ui.booking;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding2.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingWebViewClient extends WebViewClient {
    public final WebContentFragment fragment;

    public LoadingWebViewClient(WebContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewBinding binding = (WebViewBinding) this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View loadingView = binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
        // GONE rather than INVISIBLE, so the indicator also stops taking layout space.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewBinding binding = (WebViewBinding) this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View loadingView = binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
        // Set on every page start, so redirects and new navigations show the indicator again.
        loadingView.setVisibility(View.VISIBLE);
    }
}
