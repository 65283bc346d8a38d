/*
 * Forwards the Parse config result, or its error, unchanged to BannerDetailFragment.onConfigLoaded
 * for the fragment given at construction.
 */
package app.ixtetia.banner;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ParseConfigCallback implements ConfigCallback {
    public final BannerDetailFragment owner;

    public ParseConfigCallback(BannerDetailFragment bannerDetailFragment) {
        this.owner = bannerDetailFragment;
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        BannerDetailFragment.onConfigLoaded(this.owner, parseConfig, parseException);
    }
}
