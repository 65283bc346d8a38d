/*
 * Shows one banner either as a web page or as a streamed PDF, with an optional bottom button,
 * based on a LinkTo object or a location string read from the fragment arguments in onCreate.
 * onBindingCreated configures the web view, picks one of three setup branches, then observes two
 * LiveData fields. Remote results arrive on callbacks in other classes: ParseConfigCallback calls
 * onConfigLoaded, which feeds configLiveData and then onBannerConfig; PdfDownloadCallback posts to
 * pdfLiveData, which drives onPdfState. The binding must exist before loadBannerUrl or either
 * observer runs, so onCreate has to finish before onBindingCreated.
 */
package app.ixtetia.banner;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToButton;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToDetail;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToTitle;
import jp.co.calralix.sybetix.view.insight.InsightActivity;
import jp.sybetix.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.livedata.SingleEventLiveData;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.ui.binding2.BannerDetailFragmentBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.network.pdf.PdfDownloadApi;

public final class BannerDetailFragment extends BindingFragment {
    /**
     * Set in onCreate from the arguments; null when the argument is missing or not a LinkTo. When
     * it is non-null, onBindingCreated takes the LinkTo branch.
     */
    public LinkTo linkTo;
    /**
     * Holds either a location key such as IXTETIA_INVITE_FRIEND_DETAIL or a URL passed straight to
     * loadBannerUrl; stays empty when there are no arguments.
     */
    public String location = "";
    /**
     * Filled only by onConfigLoaded. onBannerConfig observes it, and that observer acts only for
     * the invite-friend location.
     */
    public final SingleEventLiveData<ParseConfig> configLiveData = new SingleEventLiveData<>();
    /**
     * Receives the download state from PdfDownloadCallback, which calls postValue so network
     * callbacks can write to it. onPdfState observes it and reads the state's status ordinal.
     */
    public final MutableLiveData<Resource<InputStream>> pdfLiveData = new MutableLiveData<>();
    /**
     * Keyed by an Integer view id; the two lifecycle overrides at the end of the class empty it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Handle user events.
    public static final void openInsight(BannerDetailFragment fragment, View v) {
        // Static, with the fragment passed explicitly; the lambdas built in onBindingCreated call
        // it.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.getContext(), InsightActivity.class));
    }

    public static final void openInviteFriend(BannerDetailFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens the invite-friend screen with an empty Bundle, so no data is passed to it.
        CustomActivity.startScreen(fragment.getContext(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
    }

    public static final void openInviteFriendDetail(BannerDetailFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Does exactly what openInviteFriend does; onBindingCreated uses this one when the
        // button's LinkTo names the invite-friend location.
        CustomActivity.startScreen(fragment.getContext(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
    }

    // Publish the Parse config once it has loaded without error.
    public static final void onConfigLoaded(BannerDetailFragment fragment, ParseConfig config, ParseException e) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When a ParseException is present nothing is published, so the banner stays blank and no
        // error is shown.
        if (e == null) {
            SingleEventLiveData<ParseConfig> data = fragment.configLiveData;
            // A null config together with a null exception makes this throw instead of publishing.
            Intrinsics.checkNotNull(config);
            data.setValue(config);
        }
    }

    // Download PDF banners through the API, load anything else in the web view.
    public final void loadBannerUrl(String url) {
        // The suffix test is case-sensitive and looks at the whole string. For example, "a/b.pdf"
        // is downloaded, while "a/b.PDF" and "a/b.pdf?v=1" both go to the web view.
        if (StringsKt.endsWith(url, ".pdf", false)) {
            PdfDownloadApi pdfDownloadApi = PdfDownloadApi.INSTANCE;
            // The request runs asynchronously; its result reaches onPdfState only through
            // pdfLiveData, via PdfDownloadCallback.
            PdfDownloadApi.createService().fetchPdf(url).enqueue(new PdfDownloadCallback(this));
            return;
        }
        // Needs a live binding, so this method may only run between onBindingCreated and view
        // destruction.
        BannerDetailFragmentBinding fragmentBannerDetailBinding = (BannerDetailFragmentBinding) this.binding;
        Intrinsics.checkNotNull(fragmentBannerDetailBinding);
        fragmentBannerDetailBinding.webView.loadUrl(url);
    }

    /**
     * Runs on the main thread when configLiveData emits, tied to the view lifecycle registered in
     * onBindingCreated.
     */
    public static final void onBannerConfig(BannerDetailFragment fragment, ParseConfig config) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only this location reads its URL from config, at
        // BANNER_PROMOTION_GUEST.details.ixtetiaInviteFriendUrl. A missing top-level key gives
        // null and loads nothing; a missing nested key throws JSONException, which is only logged.
        if (Intrinsics.areEqual(fragment.location, "IXTETIA_INVITE_FRIEND_DETAIL")) {
            JSONObject jsonObject = config.getJSONObject("BANNER_PROMOTION_GUEST");
            if (jsonObject != null) {
                try {
                    String inviteUrl = jsonObject.getJSONObject("details").getString("ixtetiaInviteFriendUrl");
                    Intrinsics.checkNotNullExpressionValue(inviteUrl, "inviteUrl");
                    fragment.loadBannerUrl(inviteUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Dispatches on the position of status in its enum, so reordering the status enum changes the
     * behavior. Ordinal 0 shows the spinner, 1 hides it and shows the error, 2 hides it and
     * renders the PDF, and any other ordinal is ignored.
     */
    public static final void onPdfState(BannerDetailFragment fragment, Resource state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = state.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                BannerDetailFragmentBinding fragmentBannerDetailBinding = (BannerDetailFragmentBinding) fragment.binding;
                Intrinsics.checkNotNull(fragmentBannerDetailBinding);
                ViewUtils.setViewVisible(R.id.banner_pb_loading, fragmentBannerDetailBinding.getRoot(), false);
                BannerDetailFragmentBinding b2 = (BannerDetailFragmentBinding) fragment.binding;
                Intrinsics.checkNotNull(b2);
                PDFView pdfView = b2.pdfView;
                // The PDF view is revealed only once a stream has arrived.
                pdfView.setVisibility(View.VISIBLE);
                // The stream in state.data comes from the response body in PdfDownloadCallback,
                // and PDFView reads it here.
                pdfView.fromStream((InputStream) state.data).load();
                return;
            }
            BannerDetailFragmentBinding fragmentBannerDetailBinding2 = (BannerDetailFragmentBinding) fragment.binding;
            Intrinsics.checkNotNull(fragmentBannerDetailBinding2);
            ViewUtils.setViewVisible(R.id.banner_pb_loading, fragmentBannerDetailBinding2.getRoot(), false);
            fragment.showError(state.exception);
            return;
        }
        BannerDetailFragmentBinding fragmentBannerDetailBinding3 = (BannerDetailFragmentBinding) fragment.binding;
        Intrinsics.checkNotNull(fragmentBannerDetailBinding3);
        ViewUtils.setViewVisible(R.id.banner_pb_loading, fragmentBannerDetailBinding3.getRoot(), true);
    }

    // Define a function that returns the binding inflater function.
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, BannerDetailFragmentBinding> getBindingInflater() {
        return BannerBindingInflater.INSTANCE;
    }


    // Override onBindingCreated to set up the WebView and observe the LiveData objects.
    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        BannerDetailFragmentBinding binding = (BannerDetailFragmentBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Setup happens before any URL is loaded, so the first page already uses these settings
        // and the custom client.
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // Overview mode with a wide viewport makes the page fit the screen width. JavaScript is
        // on, and scripts may open windows without a user gesture.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client decides how each navigation is handled and hides the loading spinner when a
        // page starts or finishes.
        webView.setWebViewClient(new BannerWebViewClient(binding, this));
        // There are three exclusive setups: a LinkTo loads the location at once and configures the
        // button from LinkTo data; the invite-friend key fetches its URL from Parse config;
        // anything else is loaded directly with the button hidden.
        if ((this.linkTo != null ? 1 : 0) != 0) {
            // location already holds the LinkTo's own location when it had one, because onCreate
            // resolves it.
            loadBannerUrl(this.location);
            // A single locale check picks the English or the Japanese text for both the toolbar
            // title and the button.
            boolean isEnglish = AppUtils.isEnglishLocale();
            LinkTo linkTo2 = this.linkTo;
            if (linkTo2 != null) {
                LinkToTitle title = linkTo2.title;
                if (title != null) {
                    setToolbarTitle(isEnglish ? title.getTitleEn() : title.getTitleJp());
                }
            }
            LinkTo linkTo3 = this.linkTo;

            LinkToButton linkToButton = linkTo3 == null ? null : linkTo3.button;

            if (linkToButton != null) {
                BannerDetailFragmentBinding fragmentBannerDetailBinding = (BannerDetailFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentBannerDetailBinding);
                fragmentBannerDetailBinding.backButton.setVisibility(View.VISIBLE);
                LinkToTitle text = linkToButton.getText();
                if (text != null) {
                    BannerDetailFragmentBinding fragmentBannerDetailBinding2 = (BannerDetailFragmentBinding) this.binding;
                    Intrinsics.checkNotNull(fragmentBannerDetailBinding2);
                    fragmentBannerDetailBinding2.backButton.setText(isEnglish ? text.getTitleEn() : text.getTitleJp());
                }
                LinkToDetail linkToDetail = linkToButton.getLinkTo();

                String location = linkToDetail == null ? null : linkToDetail.getLocation();
                // Only these two target locations get a click listener. Any other target leaves
                // the button visible and labeled but with no action.
                if (Intrinsics.areEqual(location, "IXTETIA_INVITE_FRIEND_DETAIL")) {
                    BannerDetailFragmentBinding fragmentBannerDetailBinding3 = (BannerDetailFragmentBinding) this.binding;
                    Intrinsics.checkNotNull(fragmentBannerDetailBinding3);
                    fragmentBannerDetailBinding3.backButton.setOnClickListener(view -> {
                        // Open the invite friend screen
                        openInviteFriendDetail(this, view);
                    });
                } else if (Intrinsics.areEqual(location, "IXTETIA_INSIGHT")) {
                    BannerDetailFragmentBinding fragmentBannerDetailBinding4 = (BannerDetailFragmentBinding) this.binding;
                    Intrinsics.checkNotNull(fragmentBannerDetailBinding4);
                    // Only the insight target tints the button pinkish tan; the invite-friend
                    // target keeps its default tint.
                    ViewCompat.setBackgroundTintList(fragmentBannerDetailBinding4.backButton, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pinkish_tan)));
                    BannerDetailFragmentBinding fragmentBannerDetailBinding5 = (BannerDetailFragmentBinding) this.binding;
                    Intrinsics.checkNotNull(fragmentBannerDetailBinding5);
                    fragmentBannerDetailBinding5.backButton.setOnClickListener(view -> {
                        // Open the insight screen
                        openInsight(this, view);
                    });
                }
            } else {
                BannerDetailFragmentBinding fragmentBannerDetailBinding6 = (BannerDetailFragmentBinding) this.binding;
                Intrinsics.checkNotNull(fragmentBannerDetailBinding6);
                // A LinkTo without button data hides the button.
                fragmentBannerDetailBinding6.backButton.setVisibility(View.GONE);
            }
        } else if (Intrinsics.areEqual(this.location, "IXTETIA_INVITE_FRIEND_DETAIL")) {
            BannerDetailFragmentBinding fragmentBannerDetailBinding7 = (BannerDetailFragmentBinding) this.binding;
            Intrinsics.checkNotNull(fragmentBannerDetailBinding7);
            fragmentBannerDetailBinding7.backButton.setVisibility(View.VISIBLE);
            // The request runs in the background; ParseConfigCallback forwards the result to
            // onConfigLoaded.
            ParseConfig.getInBackground(new ParseConfigCallback(this));
            BannerDetailFragmentBinding fragmentBannerDetailBinding8 = (BannerDetailFragmentBinding) this.binding;
            Intrinsics.checkNotNull(fragmentBannerDetailBinding8);
            fragmentBannerDetailBinding8.backButton.setOnClickListener(view -> {
                // Open the invite friend screen
                openInviteFriend(this, view);
            });
        } else {
            BannerDetailFragmentBinding fragmentBannerDetailBinding9 = (BannerDetailFragmentBinding) this.binding;
            Intrinsics.checkNotNull(fragmentBannerDetailBinding9);
            fragmentBannerDetailBinding9.backButton.setVisibility(View.GONE);
            // For example, an empty location from missing arguments also ends up here and is
            // passed unchanged to the web view.
            loadBannerUrl(this.location);
        }
        // The observers are registered after every branch, including those that started async
        // work; both use the view lifecycle, so they stop when the view is destroyed.
        SingleEventLiveData<ParseConfig> liveData = this.configLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        liveData.observe(viewLifecycleOwner, config -> onBannerConfig(this, config));
        this.pdfLiveData.observe(getViewLifecycleOwner(), resource -> onPdfState(this, resource));
    }

    // Override onCreate to get the LinkTo object and the location string from arguments.
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An argument of any other type, or a missing one, leaves linkTo null.
            Serializable serializable = arguments.getSerializable("EXTRA_KEY_BANNER_LINK_TO");
            LinkTo to = serializable instanceof LinkTo ? (LinkTo) serializable : null;
            this.linkTo = to;
            String location = null;
            if (to != null) {
                location = to.getLocation();
            }
            if (location == null) {
                // A missing extra defaults to "", so location is never null once arguments exist.
                String string = arguments.getString("EXTRA_KEY_BANNER_LOCATION", "");
                Intrinsics.checkNotNullExpressionValue(string, "getString(Constants.EXTRA_KEY_BANNER_LOCATION, \"\")");
                location = string;
            }
            this.location = location;
        }
    }

    /**
     * Clears the view cache when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * The clearViewCache method clears the map.
     */
    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
