/*
 * Passes a Parse cloud-function result to ScheduleFragment.onScheduleLoaded as a HashMap, together
 * with the ParseException. A result of another non-null type fails at the cast. The Throwable
 * overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class SettingsCallback implements FunctionCallback {
    public final ScheduleFragment fragment;

    public SettingsCallback(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onScheduleLoaded((HashMap) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
