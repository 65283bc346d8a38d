/*
 * Feeds a ViewPager2 with one photo page per image URL, in list order. Each page is a new
 * PhotoViewerFragment that gets its URL as the extra_image_url argument and the adapter's dismiss
 * listener as it stands at that moment.
 */
package app.booking.adapter;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.ui.photo.PhotoViewerFragment;

public final class ImageUrlPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<String> urls;
    /**
     * Read as each page is built, so set it before pages are created; pages built earlier keep the
     * value they got, and fragments restored from saved state do not pass through createFragment.
     */
    public PhotoViewerFragment.DismissListener listener;

    public ImageUrlPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle, final ArrayList<String> urls) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(urls, "urls");
        this.urls = urls;
    }

    @Override
    public Fragment createFragment(final int position) {
        final String s = this.urls.get(position);
        Intrinsics.checkNotNullExpressionValue(s, "urls[position]");
        final String imageSource = s;
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        PhotoViewerFragment photoViewerFragment = new PhotoViewerFragment();
        // The URL travels in the arguments bundle, which survives fragment recreation;
        // closeListener is a plain field and does not.
        photoViewerFragment.setArguments(BundleKt.bundleOf(new Pair("extra_image_url", imageSource)));
        photoViewerFragment.closeListener = this.listener;
        return photoViewerFragment;
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }
}
