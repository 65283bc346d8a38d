/*
 * Runs the schedule update for a ScheduleFragment off the UI thread, then refreshes the fragment's
 * scroll panel. doInBackground passes the stored list and weekday model to
 * ScheduleFragment.applySchedule. onPostExecute runs on the UI thread: it resets and refreshes the
 * panel, chooses a slot to scroll to, clears the one-shot showSlots flag and hides the root view.
 */
package app.ui.booking;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.WeekdayResultModel;

import app.util2.ViewUtils;

public class ApplyScheduleTask extends AsyncTask<Void, Void, Void> {
    public final ScheduleFragment owner;
    public final ArrayList items;
    public final WeekdayResultModel weekdayModel;

    public ApplyScheduleTask(ScheduleFragment scheduleFragment, ArrayList arrayList, WeekdayResultModel weekdayResultModel) {
        this.owner = scheduleFragment;
        this.items = arrayList;
        this.weekdayModel = weekdayResultModel;
    }

    @Override
    public Void doInBackground(Void[] voidArr) {
        ScheduleFragment.applySchedule(this.owner, this.items, this.weekdayModel);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // When the fragment is no longer attached to an activity, all UI work is skipped.
        if (this.owner.getActivity() != null) {
            this.owner.getScrollPanel().reset();
            this.owner.getScrollPanel().refresh();
            // When showSlots is set, selectedIndex is used; otherwise todayIndex is. The flag is
            // read here before it is cleared below, so this choice still sees the set value.
            final int index = this.owner.showSlots ? this.owner.selectedIndex : this.owner.todayIndex;
            if (this.owner.showSlots) {
                this.owner.showSlots = false;
            }
            // Index 0 gets no scroll, so only a positive index is scrolled to. The scroll is
            // posted to run 500 ms later, which puts it after the reset and refresh above.
            if (index > 0) {
                this.owner.getMainActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApplyScheduleTask.this.owner.getScrollPanel().scrollTo(index);
                            }
                        }, 500L);
                    }
                });
            }
            ViewUtils.setVisible(this.owner.getRootView(), false);
        }
    }
}
