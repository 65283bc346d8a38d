/*
 * WebView client for InviteUrlFragment. It answers HTTP auth challenges according to the host of
 * the current page. On each navigation the WebView asks about, it sets the bound processor's
 * canInvite value to false.
 */
package app.hilt.fragment;

import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

import app.ui.binding2.FragmentInviteFriendUrlBinding;

public final class InviteUrlWebViewClient extends WebViewClient {


    public final FragmentInviteFriendUrlBinding binding;

    public InviteUrlWebViewClient(FragmentInviteFriendUrlBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView webView, final HttpAuthHandler httpAuthHandler,
                                          final String host, final String realm) {
        // Only a challenge from the host of the page being shown gets the fixed pair; any other
        // challenge is cancelled. A null handler is ignored.
        if (httpAuthHandler != null) {
            final String pageUrl = webView != null ? webView.getUrl() : null;
            // The comparison ignores case. A page URL without a host gives null, so its challenge
            // is cancelled.
            final String pageHost = pageUrl != null ? Uri.parse(pageUrl).getHost() : null;
            if (pageHost != null && pageHost.equalsIgnoreCase(host)) {
                httpAuthHandler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
            } else {
                httpAuthHandler.cancel();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        // The processor is read from the binding on every call, so a processor set after this
        // client was created is still seen. A null processor skips the update.
        final InviteFriendProcessor processor = binding.mProcessor;
        if (processor != null) {
            // postValue hands the change to the main thread, so observers see it later rather than
            // during this call.
            processor.getCanInvite().postValue(false);
        }
        // Returns the default decision, so the WebView still loads the link itself after canInvite
        // is cleared.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

}
