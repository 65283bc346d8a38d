/*
 * Routes link taps inside the banner web view and hides the loading spinner around page loads. For
 * each navigation, shouldOverrideUrlLoading builds a UrlIntentCallback over the same binding and
 * fragment. It passes the callback either a URL to load in the web view, or an external intent
 * that is started and then closes the host activity. Any exception in that path makes it return
 * false.
 */
package app.ixtetia.banner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.text.StringsKt;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.binding2.BannerDetailFragmentBinding;
import app.util2.ViewUtils;
import kotlin.ResultKt;

public final class BannerWebViewClient extends WebViewClient {
    /**
     * Used to reach the web view, through the callback, and the root view that holds the spinner.
     */
    public final BannerDetailFragmentBinding binding;
    public final BannerDetailFragment fragment;

    public BannerWebViewClient(BannerDetailFragmentBinding fragmentBannerDetailBinding, BannerDetailFragment bannerDetailFragment) {
        this.binding = fragmentBannerDetailBinding;
        this.fragment = bannerDetailFragment;
    }

    // "intent:" URLs load their http(s) browser fallback URL; other URLs are also handed to an external browsable viewer.
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        BannerDetailFragmentBinding fragmentBannerDetailBinding = this.binding;
        BannerDetailFragment bannerDetailFragment = this.fragment;
        Object result;
        try {
            // A new callback is made for every navigation; it holds no state beyond the binding
            // and the fragment.
            Function2 callback = new UrlIntentCallback(fragmentBannerDetailBinding, bannerDetailFragment);
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(callback, "callback");
            String url = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
            boolean handled;
            if (StringsKt.startsWith(url, "intent:", false)) {
                // Flag 1 is Intent.URI_INTENT_SCHEME, which parses the "intent:" URI syntax
                // including extras such as browser_fallback_url.
                Intent intent = Intent.parseUri(url, 1);
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    // The fallback is used only when its scheme is http or https. Otherwise the
                    // original "intent:" URL itself is loaded in the web view.
                    if (fallbackUrl != null && isWebUrl(fallbackUrl)) {
                        handled = (Boolean) callback.invoke(null, fallbackUrl);
                    } else {
                        handled = (Boolean) callback.invoke(null, url);
                    }
                } else {
                    handled = (Boolean) callback.invoke(null, url);
                }
            } else {
                // Clearing the component and the selector and adding BROWSABLE limits the intent
                // to apps that accept browsable VIEW links.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                viewIntent.setComponent(null);
                viewIntent.setSelector(null);
                // This first call starts the external viewer and finishes the host activity. The
                // next call loads the same URL in the web view, and its true result is what gets
                // returned.
                callback.invoke(viewIntent, null);
                handled = (Boolean) callback.invoke(null, url);
            }
            result = handled;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failure, or a null result, gives false, which lets the WebView load the URL itself.
        Boolean handledResult = (Boolean) (!(result instanceof Result.Failure) ? result : null);
        return handledResult != null ? handledResult.booleanValue() : false;
    }

    /**
     * The scheme comparison ignores case, and a URL with no scheme gives false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    // Hide the progress bar when the page has finished loading
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ViewUtils.setViewVisible(R.id.banner_pb_loading, this.binding.getRoot(), false);
    }

    // Keep the progress bar hidden when the page starts loading
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The spinner is hidden at both the start and the end of a page load, so only onPdfState's
        // first branch ever shows it.
        ViewUtils.setViewVisible(R.id.banner_pb_loading, this.binding.getRoot(), false);
    }
}
