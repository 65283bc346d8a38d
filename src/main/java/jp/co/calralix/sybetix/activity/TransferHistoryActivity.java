/*
 * Shows transfer history as a pager with one page per year. onCreate asks
 * GetYearsHaveBookedPayment for the years. The callback builds a TransferHistoryFragment for each
 * year in list order and opens on the last page; it shows an empty state for no data and passes
 * errors to handleError. updateYearHeader keeps the header text and the back and next arrows in
 * step with the current page, and showYear is a static wrapper around it.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import com.parse.ParseCloud;

import app.account.AppBaseActivity;
import app.client.shared.core.activity.TransferHistoryPageListener;
import app.ui.list.PostPagerAdapter2;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.ui.booking.TransferHistoryFragment;
import app.util2.ViewUtils;

@Deprecated
public class TransferHistoryActivity extends AppBaseActivity {

  /**
   * Null until the years call returns a non-empty list; updateYearHeader and the binding's next
   * button index into it.
   */
  public ArrayList<Integer> years;
  public PostPagerAdapter2 pagerAdapter;

  @BindView(R.id.tv_header)
  public TextView mTvHeader;
  @BindView(R.id.img_back)
  public ImageView mTvBack;
  @BindView(R.id.img_next)
  public ImageView mTvNext;
  @BindView(R.id.view_pager)
  public ViewPager mViewPager;
  @BindView(R.id.root)
  public View mLayout;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_transfer_history;
  }

  @Override
  public String getTitleText() {
    return getString(R.string.transfer_history);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The annotated view fields are valid only after this bind.
    ButterKnife.bind(this);
    FunctionCallback<ArrayList<Integer>> years = new FunctionCallback<ArrayList<Integer>>() {
      @Override
      public void done(ArrayList<Integer> integers, ParseException e) {
        ViewUtils.setVisible(mLayout, false);
        if (e == null) {
          if (integers != null && !integers.isEmpty()) {
            TransferHistoryActivity.this.years = integers;
            pagerAdapter = new PostPagerAdapter2(null, getSupportFragmentManager(), null);
            // Page i receives years[i] under extra_year, so page order matches the server's list
            // order.
            for (int i = 0; i < TransferHistoryActivity.this.years.size(); i++) {
              Fragment fragment = new TransferHistoryFragment();
              Bundle bundle = new Bundle();
              bundle.putInt("extra_year", TransferHistoryActivity.this.years.get(i));
              fragment.setArguments(bundle);
              pagerAdapter.fragments.add((app.ui.booking.BaseFragment) fragment);
            }
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.addOnPageChangeListener(new TransferHistoryPageListener(TransferHistoryActivity.this));
            // Header and pager both start at the last index, e.g. three years → index 2: back
            // arrow shown, next arrow hidden.
            TransferHistoryActivity.this.updateYearHeader(TransferHistoryActivity.this.years.size() - 1);
            mViewPager.setCurrentItem(TransferHistoryActivity.this.years.size() - 1);
          } else {
            ViewUtils.showEmptyState(mLayout, true, getString(R.string.common_no_data));
          }
        } else {
          handleError(e, true, null);
        }
      }
    };
    ParseCloud.callFunctionInBackground(
        ApiFunction.GetYearsHaveBookedPayment.toString(),
        CloudApi.buildBaseParams(),
        years);
  }

  /**
   * Appends a fixed suffix to the year number. Example with three years: index 0 hides back and
   * shows next, index 2 shows back and hides next, and a single year hides both.
   */
  public final void updateYearHeader(int indexYear) {
    mTvHeader.setText(String.valueOf(years.get(indexYear)) + "\u5e74");
    if (indexYear == 0) {
      mTvBack.setVisibility(View.GONE);
    } else {
      mTvBack.setVisibility(View.VISIBLE);
    }
    if (indexYear == years.size() - 1) {
      mTvNext.setVisibility(View.GONE);
    } else {
      mTvNext.setVisibility(View.VISIBLE);
    }
  }

  public static void showYear(TransferHistoryActivity activity, int currentPos) {
    activity.updateYearHeader(currentPos);
  }
}
