/*
 * Shows the tab indicator on every tutorial page except the last one, following the page
 * selections the pager reports.
 */
package app.tutorial.checkout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.DialogPaymentTutorialBinding;

public final class TutorialPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final DialogPaymentTutorialBinding binding;

    public TutorialPageChangeCallback(DialogPaymentTutorialBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position 3 is the last of the four pages, the one whose fragment gets the close listener
        // instead of the next-page action.
        binding.tabLayout.setVisibility(position != 3 ? View.VISIBLE : View.GONE);
    }
}
