/*
 * Mirrors the web view's load progress, reported by WebChromeClient as 0 to 100, onto the
 * announcement binding's progress bar.
 */
package app.ui.booking;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.binding2.AnnouncementDetailBinding;

public final class ProgressChromeClient extends WebChromeClient {
    public final AnnouncementDetailBinding binding;

    public ProgressChromeClient(AnnouncementDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // The bar's visibility is handled elsewhere. This only updates its value.
        binding.progressBar.setProgress(progress);
    }
}
