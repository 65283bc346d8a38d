/*
 * Acts on one navigation decision from BannerWebViewClient. A non-null URL is loaded in the web
 * view and true is returned. Otherwise a non-null intent is started, the host activity is
 * finished, and false is returned. When both arguments are null, nothing happens and the result is
 * false.
 */
package app.ixtetia.banner;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.BannerDetailFragmentBinding;

// Loads a URL in the web view, or else starts the intent and closes the host activity.
public final class UrlIntentCallback extends Lambda<Boolean> implements Function2<Intent, String, Boolean> {
    public final BannerDetailFragmentBinding binding;
    public final BannerDetailFragment fragment;

    @Override
    public final Boolean invoke(Intent intent, String url) {
        boolean handled = false;
        // The URL takes precedence: when both arguments are set, only the URL is loaded and the
        // intent is ignored.
        if (url != null) {
            this.binding.webView.loadUrl(url);
            handled = true;
        } else if (intent != null) {
            this.fragment.startActivity(intent);
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return handled;
    }

    public UrlIntentCallback(BannerDetailFragmentBinding fragmentBannerDetailBinding, BannerDetailFragment bannerDetailFragment) {
        // The arity 2 given to Lambda matches Function2.
        super(2);
        this.binding = fragmentBannerDetailBinding;
        this.fragment = bannerDetailFragment;
    }
}
