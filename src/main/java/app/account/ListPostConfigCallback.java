package app.account;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import jp.co.calralix.sybetix.activity.ListPostDetailActivity;

public final class ListPostConfigCallback implements ConfigCallback {

    public final ListPostDetailActivity activity;

    public ListPostConfigCallback(ListPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        // Passes the fetched ParseConfig and error to onBannerConfigFetched unchanged.
        activity.onBannerConfigFetched(config, e);
    }
}
