/*
 * Displays the detail of a LinkTo item read from the fragment arguments as a web page, an image,
 * inline HTML or a PDF, or jumps straight to another app screen. onCreate reads linkTo and
 * objectId. onBindingCreated configures the WebView, dispatches on the type and location, sets the
 * title and action button, and registers three view-lifecycle LiveData observers. Results of
 * background work come back through those fields: a fetched ParseConfig can supply an invite URL
 * to load, PDF states drive the loader and PDFView, and a successful seen-marking call posts a
 * SalonIdEventBus event.
 */
package app.ui.booking;

import android.app.Activity;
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
import com.parse.FunctionCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.jvm.functions.Function3;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToButton;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToDetail;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToTitle;
import jp.co.calralix.sybetix.view.insight.InsightActivity;
import jp.sybetix.app.android.R;

import com.parse.ParseCloud;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.livedata.SingleEventLiveData;
import app.booking.data.HashMapLoadCallback;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.event.SalonIdEventBus;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.ui.binding2.AnnouncementDetailBinding;
import app.network.pdf.PdfDownloadApi;

import org.greenrobot.eventbus.EventBus;
import kotlin.collections.CollectionsKt;

public final class LinkDetailFragment extends BindingFragment {

    private static final String EXTRA_OBJECT_ID = "EXTRA_OBJECT_ID";
    private static final String EXTRA_KEY_LINK_TO = "EXTRA_KEY_LINK_TO";
    private static final String LOCATION_IXTETIA_INVITE_FRIEND_DETAIL = "IXTETIA_INVITE_FRIEND_DETAIL";
    private static final String LOCATION_IXTETIA_INSIGHT = "IXTETIA_INSIGHT";
    private static final String LOCATION_CUSTOMER_INVITATION_DETAIL = "INVITATION_DETAIL";
    private static final String LOCATION_CUSTOMER_AUTO_MESSAGE_SETTING = "AUTO_MESSAGE_SETTING";

    /**
     * Null when the arguments are missing or hold no LinkTo; onBindingCreated then skips the type
     * dispatch, the title and the button setup.
     */
    public LinkTo linkTo;
    /**
     * The id sent to the seen-announcements cloud call; when it is null, markAnnouncementSeen does
     * nothing.
     */
    public String objectId;
    /**
     * Set only after the cloud call reports a non-empty result; its observer posts the seen event.
     */
    public final SingleEventLiveData<String> announcementIdLiveData = new SingleEventLiveData<>();
    public final SingleEventLiveData<ParseConfig> configLiveData = new SingleEventLiveData<>();
    /**
     * Read by onPdfStateChanged through the observer that onBindingCreated registers.
     */
    public final MutableLiveData<Resource<InputStream>> pdfStateLiveData = new MutableLiveData<>();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void markSeen(LinkDetailFragment fragment) {
        fragment.markAnnouncementSeen();
    }

    /**
     * Publishes the id only when the call succeeded and returned at least one entry. An error, an
     * empty list or a null list leaves the LiveData untouched, so no event is posted.
     */
    public static final void onSeenAnnouncementsResult(LinkDetailFragment fragment, String announcementId, ArrayList list, ParseException e) {
        if (e == null && list != null && !list.isEmpty()) {
            fragment.announcementIdLiveData.setValue(announcementId);
        }
    }

    public static final void onInviteFriendClick(LinkDetailFragment fragment, View view) {
        CustomActivity.startScreen(fragment.getBaseActivity(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
    }

    public static final void onInviteButtonClick(LinkDetailFragment fragment, View view) {
        CustomActivity.startScreen(fragment.getBaseActivity(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
    }

    public static final void onInsightButtonClick(LinkDetailFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), InsightActivity.class));
    }

    public static final void onConfigFetched(LinkDetailFragment fragment, ParseConfig config, ParseException e) {
        if (e == null) {
            SingleEventLiveData<ParseConfig> configLiveData = fragment.configLiveData;
            // A null config with no exception throws a NullPointerException here instead of
            // posting null.
            Objects.requireNonNull(config);
            configLiveData.setValue(config);
        }
    }

    /**
     * Acts only when this fragment's own linkTo location is the invite-friend detail. The URL is
     * read from BANNER_PROMOTION_GUEST, then details, then ixtetiaInviteFriendUrl. A missing key
     * throws JSONException, which is printed and leaves the page unloaded.
     */
    public static final void onBannerConfigUpdated(LinkDetailFragment fragment, ParseConfig config) {
        LinkTo linkTo = fragment.linkTo;
        if (LOCATION_IXTETIA_INVITE_FRIEND_DETAIL.equals(linkTo == null ? null : linkTo.getLocation())) {
            JSONObject bannerPromotionGuest = config.getJSONObject("BANNER_PROMOTION_GUEST");
            if (bannerPromotionGuest != null) {
                try {
                    String inviteUrl = bannerPromotionGuest.getJSONObject("details").getString("ixtetiaInviteFriendUrl");
                    fragment.loadContent(inviteUrl);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public static final void onPdfStateChanged(LinkDetailFragment fragment, Resource resource) {
        // Branches on the position of the status enum constant. Ordinal 0 shows the loading
        // indicator. Ordinal 1 hides it and shows the resource's exception. Ordinal 2 hides it,
        // feeds the stream in data to the PDFView and marks the announcement seen. Any other
        // ordinal does nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ViewUtils.setVisibleWithId(R.id.banner_pb_loading, ((AnnouncementDetailBinding) fragment.binding).getRoot(), false);
                    PDFView pdfView = ((AnnouncementDetailBinding) fragment.binding).pdfView;
                    pdfView.setVisibility(View.VISIBLE);
                    pdfView.fromStream((InputStream) resource.data).load();
                    // The announcement is marked seen only once the PDF has arrived, not when
                    // loading starts.
                    fragment.markAnnouncementSeen();
                }
            } else {
                ViewUtils.setVisibleWithId(R.id.banner_pb_loading, ((AnnouncementDetailBinding) fragment.binding).getRoot(), false);
                fragment.showError(resource.exception);
            }
        } else {
            ViewUtils.setVisibleWithId(R.id.banner_pb_loading, ((AnnouncementDetailBinding) fragment.binding).getRoot(), true);
        }
    }

    /**
     * Runs for each announcementIdLiveData value and wraps the id in a SalonIdEventBus event on
     * the default bus.
     */
    public static final void postAnnouncementSeenEvent(String announcementId) {
        EventBus.getDefault().post(new SalonIdEventBus(announcementId));
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, AnnouncementDetailBinding> getBindingInflater() {
        return BindingInflaterFunction.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        AnnouncementDetailBinding detailBinding = (AnnouncementDetailBinding) viewBinding;
        WebView webView = detailBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // HTML pages, IMAGE pages and invite URLs all load into this WebView, so its settings are
        // applied before the type switch below.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new CustomWebViewClient(detailBinding, this));
        webView.setWebChromeClient(new ProgressChromeClient(detailBinding));
        LinkTo linkTo = this.linkTo;
        if (linkTo != null) {
            String type = linkTo.getType();
            if (type != null) {
                // Types are matched case-sensitively. An unknown or null type loads nothing, but
                // the title and button setup below still run.
                switch (type) {
                    case "HTML":
                        // HTML and IMAGE both pass the location to loadContent, which picks the
                        // WebView or the PDF download by the .pdf suffix.
                        loadContent(linkTo.getLocation());
                        break;
                    case "IMAGE":
                        loadContent(linkTo.getLocation());
                        break;
                    case "APP_SCREEN": {
                        String location = linkTo.getLocation();
                        if (location != null) {
                            switch (location) {
                                // Move to invite friend
                                case LOCATION_IXTETIA_INVITE_FRIEND_DETAIL:
                                    ((AnnouncementDetailBinding) this.binding).actionButton.setVisibility(View.VISIBLE);
                                    // The page content is not loaded here; onBannerConfigUpdated
                                    // loads it once a config reaches configLiveData.
                                    ParseConfig.getInBackground(new HomeConfigCallback(this));
                                    ((AnnouncementDetailBinding) this.binding).actionButton.setOnClickListener(view -> onInviteFriendClick(this, view));
                                    break;
                                // Move to auto message setting
                                case LOCATION_CUSTOMER_AUTO_MESSAGE_SETTING:
                                    CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.AUTO_MESSAGE, new Bundle());
                                    break;
                                // Move to invite friend
                                case LOCATION_CUSTOMER_INVITATION_DETAIL:
                                    // Marks the item seen before leaving, then replaces this
                                    // screen with the invite screen by finishing the host
                                    // activity; getActivity is null if the fragment is detached.
                                    markAnnouncementSeen();
                                    CustomActivity.startScreen(getBaseActivity(), CustomActivity.ScreenType.INVITE_FRIEND, new Bundle());
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                    case "HTML_BODY": {
                        // Here the location holds an HTML fragment, not a URL. It is wrapped in a
                        // page whose viewport meta fixes the scale to the device width and whose
                        // style stretches images to full width.
                        String data = "<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img {width: 100%;height: auto;}</style></header><body>"
                                + linkTo.getLocation() + "</body></html>";
                        ((AnnouncementDetailBinding) this.binding).webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        break;
                    }
                    default:
                        break;
                }
            }

            boolean isLocaleEnglish = AppUtils.isEnglishLocale();
            // set action bar title
            LinkToTitle title = linkTo.title;
            if (title != null) {
                // The English title is used only under an English locale; every other locale gets
                // the Japanese text.
                setToolbarTitle(isLocaleEnglish ? title.getTitleEn() : title.getTitleJp());
            }

            LinkToButton button = linkTo.button;
            // This block runs after the type switch, so it sets the final visibility of the action
            // button. That includes the invite-friend APP_SCREEN case, which showed the button
            // earlier.
            if (button != null) {
                ((AnnouncementDetailBinding) this.binding).actionButton.setVisibility(View.VISIBLE);
                LinkToTitle text = button.getText();
                if (text != null) {
                    ((AnnouncementDetailBinding) this.binding).actionButton.setText(isLocaleEnglish ? text.getTitleEn() : text.getTitleJp());
                }
                LinkToDetail buttonLinkTo = button.getLinkTo();
                String buttonLocation;
                if (buttonLinkTo == null) {
                    buttonLocation = null;
                } else {
                    buttonLocation = buttonLinkTo.getLocation();
                }
                // Only two button targets get a click handler; any other location leaves the
                // button visible with no listener set here.
                if (LOCATION_IXTETIA_INVITE_FRIEND_DETAIL.equals(buttonLocation)) {
                    // goto invite screen
                    ParseConfig.getInBackground(new HomeConfigCallback(this));
                    ((AnnouncementDetailBinding) this.binding).actionButton.setOnClickListener(view -> onInviteButtonClick(this, view));
                } else if (LOCATION_IXTETIA_INSIGHT.equals(buttonLocation)) {
                    // goto Insight screen
                    ViewCompat.setBackgroundTintList(((AnnouncementDetailBinding) this.binding).actionButton,
                            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pinkish_tan)));
                    ((AnnouncementDetailBinding) this.binding).actionButton.setOnClickListener(view -> onInsightButtonClick(this, view));
                }
            } else {
                ((AnnouncementDetailBinding) this.binding).actionButton.setVisibility(View.GONE);
            }
        }
        // mark title read when open
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a late cloud or download result does not reach a released binding.
        announcementIdLiveData.observe(viewLifecycleOwner, LinkDetailFragment::postAnnouncementSeenEvent);
        LifecycleOwner configLifecycleOwner = getViewLifecycleOwner();
        configLiveData.observe(configLifecycleOwner, config -> onBannerConfigUpdated(this, config));
        pdfStateLiveData.observe(getViewLifecycleOwner(), resource -> onPdfStateChanged(this, resource));
    }

    public final void markAnnouncementSeen() {
        // Only if have objectId
        String objectId = this.objectId;
        if (objectId != null) {
            // The cloud function takes a list, so the single id is wrapped in a one-element list
            // next to the base parameters from CloudApi.
            ArrayList objectIds = CollectionsKt.arrayListOf(new String[]{objectId});
            // The callback captures the local copy, so the id it publishes is always the one that
            // was sent, even if the field changes later.
            FunctionCallback<ArrayList> callback = (result, e) -> onSeenAnnouncementsResult(this, objectId, result, e);
            HashMap<String, Object> params = CloudApi.buildBaseParams();
            params.put("announcementIds", objectIds);
            ParseCloud.callFunctionInBackground(ApiFunction.SeenAnnouncements.toString(), params, new HashMapLoadCallback(callback));
        }
    }

    public final void loadContent(String url) {
        // The suffix check is case-sensitive and ignores query strings. For example, a.pdf is
        // downloaded as a PDF, while a.PDF or a.pdf?x=1 goes to the WebView. url must be non-null.
        if (url.endsWith(".pdf")) {
            PdfDownloadApi instance = PdfDownloadApi.INSTANCE;
            PdfDownloadApi.createService().download(url).enqueue(new ReceiptCallback(this));
        } else {
            ((AnnouncementDetailBinding) this.binding).webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(EXTRA_KEY_LINK_TO);
            // Any other serializable stored under the key yields null instead of a
            // ClassCastException.
            linkTo = serializable instanceof LinkTo ? (LinkTo) serializable : null;
            objectId = arguments.getString(EXTRA_OBJECT_ID);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
