/*
 * Runnable that posts a new ReportEventBus event to the default EventBus each time it runs. The
 * fragment given to the constructor is not kept.
 */
package app.ui.booking;

import jp.co.calralix.sybetix.fragment.TutorialScheduleStep3Fragment;

import app.event.ReportEventBus;

import org.greenrobot.eventbus.EventBus;

/** Posts a ReportEventBus event. */
public class StepThreeEventPoster implements Runnable {
    public StepThreeEventPoster(TutorialScheduleStep3Fragment fragment) {
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ReportEventBus());
    }
}
