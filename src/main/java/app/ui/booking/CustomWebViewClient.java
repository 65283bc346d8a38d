/*
 * Drives the progress bar and link handling for the web view that LinkDetailFragment shows.
 * onPageStarted shows the binding's progress bar, and onPageFinished hides it and calls
 * LinkDetailFragment.markSeen for the host. shouldOverrideUrlLoading sends each tapped link
 * through one local callback. That callback either loads a URL in the same web view or starts an
 * intent and finishes the host activity.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding2.AnnouncementDetailBinding;

import kotlin.jvm.functions.Function2;

public final class CustomWebViewClient extends WebViewClient {
    /**
     * Gives access to both the progress bar and the web view that links may be loaded into.
     */
    public final AnnouncementDetailBinding binding;
    public final LinkDetailFragment host;

    public CustomWebViewClient(AnnouncementDetailBinding binding, LinkDetailFragment host) {
        super();
        this.binding = binding;
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        binding.progressBar.setVisibility(View.GONE);
        // Runs on every finished page load, including pages reached through a fallback URL.
        LinkDetailFragment.markSeen(host);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favorite) {
        super.onPageStarted(view, url, favorite);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Boolean handled;
        try {
            // Loads a URL in the web view, or starts the intent and closes the screen
            Function2<Intent, String, Boolean> callback = new Function2<Intent, String, Boolean>() {
                @Override
                public Boolean invoke(Intent intent, String url) {
                    // Only the URL branch reports true. When an intent is started, the callers set
                    // their own result.
                    boolean loaded = false;
                    if (url != null) {
                        binding.webView.loadUrl(url);
                        loaded = true;
                    } else if (intent != null) {
                        host.startActivity(intent);
                        Activity activity = host.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return loaded;
                }
            };
            String url = request.getUrl().toString();
            boolean result;
            // For intent: links, a browser_fallback_url extra is loaded in the web view when
            // present. Otherwise the parsed intent is started.
            if (url.startsWith("intent:")) {
                // Intent.parseUri throws URISyntaxException on a malformed URI. The catch below
                // turns that into false, so the web view tries the link itself.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                        result = callback.invoke(null, fallbackUrl);
                    } else {
                        callback.invoke(intent, null);
                        // True whatever the callback returns, so the web view does not also try to
                        // open the intent: URI.
                        result = true;
                    }
                } else {
                    result = callback.invoke(null, url);
                }
            } else {
                // For other schemes, an ACTION_VIEW intent is started, which finishes the
                // activity.
                callback.invoke(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
                // Every non-intent link, including http and https ones, goes to an external
                // ACTION_VIEW intent. If no activity can handle it, startActivity throws, the
                // catch returns false, the web view loads the URL and the activity stays open.
                result = true;
            }
            handled = result;
        } catch (Throwable e) {
            // Any failure leaves the loading to the web view
            handled = null;
        }
        // True tells WebView the link was handled here. False lets it load the request normally.
        return handled != null ? handled : false;
    }
}
