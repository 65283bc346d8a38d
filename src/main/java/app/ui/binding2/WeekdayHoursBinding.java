/*
 * Binds a WeekdayResultModel to seven text views, one per day of the week. Eleven further views,
 * seven switches among them, are only located by id and handed to the superclass. setWeekdayResult
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and reads each day's WeekdayModel. It gives the matching text view three values:
 * enabled from isOn, its tag set to the day model itself, and the text from getOpenCloseTime.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class WeekdayHoursBinding extends app.ui.binding2.ScheduleUpdateBinding  {

    /**
     * Maps eleven view ids to slots 8 to 18; slots 0 to 7, the root and the seven day text views,
     * are found without ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 8);
        sViewsWithIds.put(R.id.cbMonday, 9);
        sViewsWithIds.put(R.id.cbTuesday, 10);
        sViewsWithIds.put(R.id.cbWednesday, 11);
        sViewsWithIds.put(R.id.cbThursday, 12);
        sViewsWithIds.put(R.id.cbFriday, 13);
        sViewsWithIds.put(R.id.cbSaturday, 14);
        sViewsWithIds.put(R.id.cbSunday, 15);
        sViewsWithIds.put(R.id.saveBtn, 16);
        sViewsWithIds.put(R.id.closeImg, 17);
        sViewsWithIds.put(R.id.pb_loading, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public WeekdayHoursBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root, seven tagged text views and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private WeekdayHoursBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 13, the cbFriday
        // switch, comes first and slot 9, cbMonday, second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing these tags matters here because executeBindings later reuses each day view's
        // tag to hold its WeekdayModel.
        this.breakEndText.setTag(null);
        this.breakStartText.setTag(null);
        this.endTimeText.setTag(null);
        // The root layout from slot 0 is the only bound view held in a field of this class; the
        // seven day text views are superclass fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTimeText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass writes every day view, with empty
        // values if no model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 belongs to weekdayResult; mask 0x3 covers
                // both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 81 is handled, and other ids return false. A value that is not a
        // WeekdayResultModel throws ClassCastException.
        if (81 == variableId) {
            setWeekdayResult((jp.co.calralix.sybetix.model.gson.WeekdayResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeekdayResult(@Nullable jp.co.calralix.sybetix.model.gson.WeekdayResultModel WeekdayResult) {
        // Storing the model before setting the bit means the queued rebind reads the new value.
        this.weekdayResult = WeekdayResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a setter call during this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weekdayResultFridayOpencloseTime = null;
        java.lang.String weekdayResultTuesdayOpencloseTime = null;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultTuesday = null;
        java.lang.String weekdayResultWednesdayOpencloseTime = null;
        boolean weekdayResultFridayOn = false;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultWednesday = null;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultFriday = null;
        java.lang.String weekdayResultSaturdayOpencloseTime = null;
        boolean weekdayResultMondayOn = false;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultSaturday = null;
        boolean weekdayResultSaturdayOn = false;
        java.lang.String weekdayResultMondayOpencloseTime = null;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultMonday = null;
        boolean weekdayResultTuesdayOn = false;
        java.lang.String weekdayResultThursdayOpencloseTime = null;
        boolean weekdayResultWednesdayOn = false;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultSunday = null;
        java.lang.String weekdayResultSundayOpencloseTime = null;
        // The model is read once into a local, so every day in one pass comes from the same object
        // even if setWeekdayResult runs meanwhile.
        jp.co.calralix.sybetix.model.gson.WeekdayResultModel weekdayResult = this.weekdayResult;
        boolean weekdayResultThursdayOn = false;
        jp.co.calralix.sybetix.model.gson.WeekdayModel weekdayResultThursday = null;
        boolean weekdayResultSundayOn = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all seven day models null, so each view becomes disabled
                // with a null tag and null text.
                if (weekdayResult != null) {
                    // read weekdayResult.thursday
                    weekdayResultThursday = weekdayResult.getThursday();
                    // read weekdayResult.wednesday
                    weekdayResultWednesday = weekdayResult.getWednesday();
                    // read weekdayResult.sunday
                    weekdayResultSunday = weekdayResult.getSunday();
                    // read weekdayResult.friday
                    weekdayResultFriday = weekdayResult.getFriday();
                    // read weekdayResult.saturday
                    weekdayResultSaturday = weekdayResult.getSaturday();
                    // read weekdayResult.monday
                    weekdayResultMonday = weekdayResult.getMonday();
                    // read weekdayResult.tuesday
                    weekdayResultTuesday = weekdayResult.getTuesday();
                }


                // Each day is null-checked on its own, so a missing day keeps on false and its
                // time null. With only Monday present, subtitleText shows Monday's time and is
                // enabled if Monday is on, while the other six views are disabled and blank.
                if (weekdayResultThursday != null) {
                    // read weekdayResult.thursday.on
                    weekdayResultThursdayOn = weekdayResultThursday.isOn();
                    // read weekdayResult.thursday.opencloseTime
                    weekdayResultThursdayOpencloseTime = weekdayResultThursday.getOpenCloseTime();
                }


                if (weekdayResultWednesday != null) {
                    // read weekdayResult.wednesday.on
                    weekdayResultWednesdayOn = weekdayResultWednesday.isOn();
                    // read weekdayResult.wednesday.opencloseTime
                    weekdayResultWednesdayOpencloseTime = weekdayResultWednesday.getOpenCloseTime();
                }


                if (weekdayResultSunday != null) {
                    // read weekdayResult.sunday.on
                    weekdayResultSundayOn = weekdayResultSunday.isOn();
                    // read weekdayResult.sunday.opencloseTime
                    weekdayResultSundayOpencloseTime = weekdayResultSunday.getOpenCloseTime();
                }


                if (weekdayResultFriday != null) {
                    // read weekdayResult.friday.on
                    weekdayResultFridayOn = weekdayResultFriday.isOn();
                    // read weekdayResult.friday.opencloseTime
                    weekdayResultFridayOpencloseTime = weekdayResultFriday.getOpenCloseTime();
                }


                if (weekdayResultSaturday != null) {
                    // read weekdayResult.saturday.on
                    weekdayResultSaturdayOn = weekdayResultSaturday.isOn();
                    // read weekdayResult.saturday.opencloseTime
                    weekdayResultSaturdayOpencloseTime = weekdayResultSaturday.getOpenCloseTime();
                }


                if (weekdayResultMonday != null) {
                    // read weekdayResult.monday.opencloseTime
                    weekdayResultMondayOpencloseTime = weekdayResultMonday.getOpenCloseTime();
                    // read weekdayResult.monday.on
                    weekdayResultMondayOn = weekdayResultMonday.isOn();
                }


                if (weekdayResultTuesday != null) {
                    // read weekdayResult.tuesday.opencloseTime
                    weekdayResultTuesdayOpencloseTime = weekdayResultTuesday.getOpenCloseTime();
                    // read weekdayResult.tuesday.on
                    weekdayResultTuesdayOn = weekdayResultTuesday.isOn();
                }
        }
        // Same mask 0x3: after only setWeekdayResult the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so all seven views are rewritten together; there is no per-day update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Wednesday's model drives breakEndText: its enabled state, tag and text.
            this.breakEndText.setEnabled(weekdayResultWednesdayOn);
            // The tag holds the WeekdayModel object, so code holding the view can reach that day's
            // model through getTag; the tag is null when the day is missing.
            this.breakEndText.setTag(weekdayResultWednesday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakEndText, weekdayResultWednesdayOpencloseTime);
            // Tuesday's model drives breakStartText.
            this.breakStartText.setEnabled(weekdayResultTuesdayOn);
            this.breakStartText.setTag(weekdayResultTuesday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakStartText, weekdayResultTuesdayOpencloseTime);
            // Thursday's model drives endTimeText.
            this.endTimeText.setEnabled(weekdayResultThursdayOn);
            this.endTimeText.setTag(weekdayResultThursday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, weekdayResultThursdayOpencloseTime);
            // Sunday's model drives startTimeText.
            this.startTimeText.setEnabled(weekdayResultSundayOn);
            this.startTimeText.setTag(weekdayResultSunday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, weekdayResultSundayOpencloseTime);
            // Monday's model drives subtitleText.
            this.subtitleText.setEnabled(weekdayResultMondayOn);
            this.subtitleText.setTag(weekdayResultMonday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, weekdayResultMondayOpencloseTime);
            // Saturday's model drives timeText.
            this.timeText.setEnabled(weekdayResultSaturdayOn);
            this.timeText.setTag(weekdayResultSaturday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, weekdayResultSaturdayOpencloseTime);
            // Friday's model drives titleText.
            this.titleText.setEnabled(weekdayResultFridayOn);
            this.titleText.setTag(weekdayResultFriday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, weekdayResultFridayOpencloseTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weekdayResult
        flag 1 (0x2L): null
    flag mapping end*/
}
