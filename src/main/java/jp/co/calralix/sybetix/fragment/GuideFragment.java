/*
 * Shows a help page in a WebView whose address comes from the Parse remote config key "faqUrl",
 * fetched once the view exists. onCreateView inflates the layout and binds wvContent. The config
 * callback then enables JavaScript, loads the page and installs a client whose page-finished hook
 * hides the loading indicator on rootView. onResume reports the screen to the analytics tracker
 * each time the fragment comes back to the foreground.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.wv_content)
    public WebView wvContent;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the config callback and the WebView client later use it to hide
        // the loading indicator.
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getContext()).trackCurrentScreen(getMainActivity(), "000020", GuideFragment.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {
                // If the config fetch fails, nothing is loaded, the loading indicator is hidden here
                // and the error is shown; otherwise it is hidden from onPageFinished.
                if (e == null) {
                    // The settings are applied before loadUrl, so the first page already runs with
                    // JavaScript enabled and may open windows.
                    wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    wvContent.getSettings().setJavaScriptEnabled(true);
                    wvContent.loadUrl(config.getString("faqUrl"));
                    wvContent.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            ViewUtils.setLoadingVisible(rootView, false);
                        }
                    });

                } else {
                    ViewUtils.setLoadingVisible(rootView, false);
                    showError(e);
                }
            }
        });

    }

}
