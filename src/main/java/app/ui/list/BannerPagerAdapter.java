/*
 * Pages banner images in a ViewPager, repeating the list so that swiping seems endless. Each page
 * inflates an image view, loads the banner's rectangular image into it and adds it to the
 * container. A tap logs an analytics event and then opens either an app screen or a link. The page
 * view itself is the key object, which is why isViewFromObject compares by identity and
 * destroyItem removes it directly.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.Banner;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.AnalyticsEvent;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

public class BannerPagerAdapter extends PagerAdapter {

    public Context context;
    public List<Banner> banners;


    public BannerPagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // One banner gives exactly one page, so nothing repeats. Otherwise the count is size times
        // 10,000, so 3 banners give 30,000 pages. An empty list gives 0.
        return banners.size() == 1 ? banners.size() : banners.size() * 10_000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent because the view is added to the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.promotion_photo_item, null);
        ImageView promoView = view.findViewById(R.id.promotion_photo_img);

        // The modulo maps a virtual page onto a real banner. With 3 banners, page 7 gives 7 % 3 =
        // 1, the second banner.
        Banner banner = banners.get(position % banners.size());
        AppUtils.loadImageWithPlaceholder(context, banner.getRectBannerImage(), promoView);

        promoView.setOnClickListener(clicked -> onBannerClick(banner, container, clicked));

        container.addView(view);
        return view;
    }

    public void onBannerClick(final Banner banner, final ViewGroup container, final View view) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(context);
        // The event id falls back to the object id when the banner has none.
        String eventId = banner.getEventId() != null ? banner.getEventId() : banner.getObjectId();
        String eventName = banner.getEventName();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("eventName", eventName);
        analyticsTracker.analytics.logEvent(AnalyticsEvent.EventTopBanner.toString(), bundle);
        // Only links marked as app screens open inside the app. Anything else, including a null
        // link target, is passed to openLink.
        if (banner.getLinkTo() != null && banner.getLinkTo().isAppScreen()) {
            BindingAdapters.openAppScreen(context, banner.getLinkTo(), banner.getLinkTo().getLocation(), false, null);
        } else {
            BindingAdapters.openLink(container.getContext(), banner.getLinkTo(), false);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
