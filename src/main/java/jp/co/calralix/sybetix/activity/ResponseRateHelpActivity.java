package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.parse.ParseConfig;
import com.parse.ParseException;

import java.util.Map;

import app.account.AppBaseActivity;
import app.ui.booking.WebContentFragment;
import jp.sybetix.app.android.R;

/**
 * Help on the response rate, response time and approval rate shown by ResponseRateView2. The page
 * is the nailist FAQ (AppUrls.faqIxtetia of the remote config) when "extra_response_help_ixtetia"
 * is true and the customer FAQ (AppUrls.faqCustomer) otherwise, shown like WebViewActivity.
 */
public class ResponseRateHelpActivity extends AppBaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_default_container;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets the restored fragment back from the fragment manager.
        if (savedInstanceState != null) return;
        boolean forIxtetia = getIntent().getBooleanExtra("extra_response_help_ixtetia", false);
        showLoading();
        ParseConfig.getInBackground((config, e) -> onConfigLoaded(forIxtetia, config, e));
    }

    public void onConfigLoaded(boolean forIxtetia, ParseConfig config, ParseException e) {
        hideLoading();
        if (isFinishing()) return;
        if (e != null) {
            handleError(e, true, null);
            return;
        }
        Object appUrls = config.get("AppUrls");
        Object url = appUrls instanceof Map ? ((Map) appUrls).get(forIxtetia ? "faqIxtetia" : "faqCustomer") : null;
        addFragment(R.id.ll_container, WebContentFragment.Factory.newInstance(url == null ? null : url.toString(), null));
    }
}
