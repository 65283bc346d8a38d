/*
 * Keeps the photo dialog's view model in step with the pager. On each page selection it stores the
 * position and the adapter's item count. It then hides the back control on the first page and the
 * forward control on the last.
 */
package app.salon.photo;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PhotoPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final SalonPhotosDialog adapterHost;

    public PhotoPageChangeCallback(SalonPhotosDialog adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        int pageCount = adapterHost.getPhotosAdapter().getItemCount();
        SalonPhotoViewModel viewModel = adapterHost.getViewModel();
        viewModel.currentPosition = position;
        viewModel.pageCount = pageCount;

        if (position == 0) {
            viewModel.backEnabled.setValue(View.GONE);
        } else {
            viewModel.backEnabled.setValue(View.VISIBLE);
        }

        // With one page, position 0 is both first and last, so both controls are hidden. With an
        // empty adapter, pageCount - 1 is -1 and no position matches it.
        if (position == pageCount - 1) {
            viewModel.forwardEnabled.setValue(View.GONE);
        } else {
            viewModel.forwardEnabled.setValue(View.VISIBLE);
        }
    }
}
