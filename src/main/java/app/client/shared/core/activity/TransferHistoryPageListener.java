package app.client.shared.core.activity;

import androidx.viewpager.widget.ViewPager;

import jp.co.calralix.sybetix.activity.TransferHistoryActivity;

/** Shows the year of the page the transfer-history pager settles on (the page index is passed). */
public class TransferHistoryPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final TransferHistoryActivity activity;

    public TransferHistoryPageListener(TransferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateYearHeader(position);
    }
}
