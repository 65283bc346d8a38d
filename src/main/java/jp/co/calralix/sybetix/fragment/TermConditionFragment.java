/*
 * Shows the terms of service in a web view, using an address taken from the Parse remote config.
 * After the view is created, the config is fetched in the background. On success the web view gets
 * JavaScript enabled and loads the configured URL, and the loading indicator in rootView is hidden
 * when the page finishes. On failure the indicator is hidden and the error is shown.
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
import app.util2.ViewUtils;

/**
 * Show term & condition
 */
public class TermConditionFragment extends BaseFragment {

	/**
	 * Kept so that the config callback can hide the loading indicator inside this layout once the
	 * fetch completes.
	 */
	public View rootView;
	@BindView(R.id.wv_content)
	public WebView wvContent;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_term_condition, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		/*
		Lấy config đã cấu hình trên parse dashboard
		 */
		ParseConfig.getInBackground(new ConfigCallback() {
			@Override
			public void done(ParseConfig parseConfig, ParseException e) {
				// The web view is set up and loaded only after a successful fetch. On failure it
				// stays empty and the error is shown.
				if(e == null){
					wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
					wvContent.getSettings().setJavaScriptEnabled(true);
					wvContent.loadUrl(parseConfig.getString("termsOfServiceUrl"));
					wvContent.setWebViewClient(new WebViewClient() {
						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon) {
						}

						@Override
						public void onPageFinished(WebView view, String url) {
							super.onPageFinished(view, url);
							// The indicator is hidden when the page finishes, not when the config
							// fetch ends, so it stays visible through the page load as well.
							ViewUtils.showLoading(rootView, false);
						}
					});
				} else {
					ViewUtils.showLoading(rootView, false);
					showError(e);
				}
			}
		});
	}
}
