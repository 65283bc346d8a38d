/*
 * Schedules the booking-reminder background worker through WorkManager. Both public methods follow
 * the same path: cancel any work under the unique name remind_booking_flow_worker, build one Data
 * entry with the key extra_schedule_push_remind, wrap it in a one-time RemindBookingFlowWorker
 * request, and enqueue that request under the same name with REPLACE. The methods differ only in
 * the flag value, true or false, and in that enableReminder first checks the current Parse user.
 */
package p.a.b.a.viewmodel.work;

import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.service.worker.RemindBookingFlowWorker;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.util.BindingAdapters;

public final class BookingReminderViewModel extends ViewModel {

    public final WorkManager workManager;


    public BookingReminderViewModel(WorkManager workManager) {
        super();
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    public final void enableReminder() {
        // Without a valid current user nothing is cancelled or enqueued, so any reminder already
        // scheduled stays as it is.
        if(BindingAdapters.isValidUser(ParseUser.getCurrentUser())) {
            WorkManager workManager = this.workManager;
            Intrinsics.checkNotNullParameter(workManager, "workManager");
            workManager.cancelUniqueWork("remind_booking_flow_worker");
            Pair[] pairs = new Pair[]{new Pair<>("extra_schedule_push_remind", Boolean.TRUE)};
            Data.Builder dataBuilder = new Data.Builder();
            byte b = 0;
            int length = pairs.length;

            Data data;
            // Copies each key-value pair into the builder. With the single pair here, the loop
            // runs once.
            while(b < length) {
                Pair it = pairs[b];
                b = (byte)(b + 1);
                dataBuilder.put((String)it.getFirst(), it.getSecond());
            }

            data = dataBuilder.build();
            Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");
            WorkRequest.Builder workBuilder = (new OneTimeWorkRequest.Builder(RemindBookingFlowWorker.class)).setInputData(data);
            // Build.VERSION_CODES.R is API 30, so expedited scheduling is requested only on API 31
            // and newer.
            boolean canExpeditedWork = Build.VERSION.SDK_INT > Build.VERSION_CODES.R;
            if(canExpeditedWork) {
                // If the app's expedited quota is used up, the request runs as ordinary work
                // instead of being rejected.
                workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            }
            WorkRequest workRequest = workBuilder.build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde\u2026                }.build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest)workRequest;
            // REPLACE cancels any pending or running work under this unique name and schedules
            // this request in its place, so at most one reminder request stays queued.
            workManager.beginUniqueWork("remind_booking_flow_worker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest).enqueue();
        }
    }

    public final void disableReminder() {
        WorkManager workManager = this.workManager;
        Intrinsics.checkNotNullParameter(workManager, "workManager");

        workManager.cancelUniqueWork("remind_booking_flow_worker");
        // The worker still runs, and it reads false from the same key that enableReminder sets to
        // true.
        Pair[] pairs = new Pair[]{new Pair<>("extra_schedule_push_remind", Boolean.FALSE)};
        Data.Builder dataBuilder = new Data.Builder();
        byte b = 0;
        int length = pairs.length;

        Data data;
        while(b < length) {
            Pair it = pairs[b];
            b = (byte)(b + 1);
            dataBuilder.put((String)it.getFirst(), it.getSecond());
        }

        data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");
        WorkRequest.Builder workBuilder = (new OneTimeWorkRequest.Builder(RemindBookingFlowWorker.class)).setInputData(data);
        boolean canExpeditedWork = Build.VERSION.SDK_INT > Build.VERSION_CODES.R;

        if(canExpeditedWork) {
            workBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        WorkRequest workRequest = workBuilder.build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde\u2026                }.build()");
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest)workRequest;
        workManager.beginUniqueWork("remind_booking_flow_worker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest).enqueue();

    }

}
