package jp.co.calralix.sybetix.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialog.LocationGuideListener;
import jp.co.calralix.sybetix.fragment.BankPhotoTutorialStep1Fragment;
import jp.co.calralix.sybetix.fragment.BankPhotoTutorialStep2Fragment;

/**
 * Two-page tutorial on taking the bank book photo. Step 1's Next moves mViewPager to step 2; step
 * 2's Finish reports onConfirm(tag, true, null) to listener and dismisses the dialog.
 */
public class BankPhotoTutorialDialogFragment extends DialogFragment {

    /** Told when the tutorial is finished. May stay null; the result is then not reported. */
    @Nullable
    public LocationGuideListener listener;

    public ViewPager mViewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewPager = new ViewPager(requireContext());
        // The pager adapter needs an id for the child fragments it adds.
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new BankPhotoTutorialStep1Fragment() : new BankPhotoTutorialStep2Fragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        return mViewPager;
    }
}
