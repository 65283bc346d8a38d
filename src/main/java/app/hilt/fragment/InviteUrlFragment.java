/*
 * Dialog that shows, in a WebView, the URL passed under the argument key extra_url_invite_friend.
 * It binds its layout to an InviteFriendProcessor created lazily through the InviteUrl store and
 * factory providers. The loaded address is kept in currentUrl, so isUrlChanged can tell whether
 * the page has moved elsewhere. InviteUrlWebViewClient handles auth challenges and navigation for
 * the page.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import app.ui.binding2.FragmentInviteFriendUrlBinding;

public final class InviteUrlFragment extends HiltBindingDialogFragment<FragmentInviteFriendUrlBinding> {

    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(InviteFriendProcessor.class),
            new InviteUrlStoreProvider(this), this::getDefaultViewModelCreationExtras, new InviteUrlFactoryProvider(this));

    /**
     * Stays empty when there are no arguments or no URL under the key.
     */
    public String currentUrl = "";

    public Map<Integer, View> viewCache37 = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentInviteFriendUrlBinding> getBindingInflater() {
        return InviteUrlBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentInviteFriendUrlBinding viewHolder) {
        viewHolder.setProcessor((InviteFriendProcessor)this.viewModelLazy.getValue());
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String url = bundle.getString("extra_url_invite_friend");
            if (url == null) {
                url = "";
            }
            this.currentUrl = url;
            // For an empty URL, JavaScript, the client and the load are all skipped, and the
            // WebView stays blank.
            if (url.length() > 0) {
                viewHolder.webView.getSettings().setJavaScriptEnabled(true);
                viewHolder.webView.setWebViewClient(new InviteUrlWebViewClient(viewHolder));
                viewHolder.webView.loadUrl(this.currentUrl);
            }
        }
    }

    public final boolean isUrlChanged() {
        // Reads the binding, so call this only while the view exists. A null URL from the WebView
        // counts as changed, even against an empty currentUrl.
        return !Objects.equals(this.binding.webView.getUrl(), this.currentUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache37.clear();
    }

    @Override
    public void clearViewCache() {
        // Drops cached views; nothing in this class adds entries to viewCache37.
        this.viewCache37.clear();
    }
}
