/*
 * Gives typed access to fragment_update_schedule: seven weekday switches, start, end and break
 * time texts, a save button and header views, plus one bindable WeekdayResultModel. A caller
 * builds it with inflate and passes the model to setWeekdayResult. The switches and time texts are
 * then reached through the fields. No view field changes after construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScheduleUpdateBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat mondaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat tuesdaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat fridaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat wednesdaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat sundaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat thursdaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat saturdaySwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView breakEndText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView startTimeText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat scheduleRow;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.WeekdayResultModel weekdayResult;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView breakStartText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView endTimeText;
  
  public ScheduleUpdateBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.appcompat.widget.SwitchCompat mondaySwitch
    , androidx.appcompat.widget.SwitchCompat tuesdaySwitch
    , androidx.appcompat.widget.SwitchCompat wednesdaySwitch
    , androidx.appcompat.widget.SwitchCompat thursdaySwitch
    , androidx.appcompat.widget.SwitchCompat fridaySwitch
    , androidx.appcompat.widget.SwitchCompat saturdaySwitch
    , androidx.appcompat.widget.SwitchCompat sundaySwitch
    , androidx.appcompat.widget.AppCompatImageView icon
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , jp.co.calralix.sybetix.customview.TintedProgressBar progressBar
    , androidx.appcompat.widget.LinearLayoutCompat scheduleRow
    , androidx.appcompat.widget.AppCompatTextView timeText
    , androidx.appcompat.widget.AppCompatButton saveButton
    , androidx.appcompat.widget.AppCompatTextView startTimeText
    , androidx.appcompat.widget.AppCompatTextView endTimeText
    , androidx.appcompat.widget.AppCompatTextView breakStartText
    , androidx.appcompat.widget.AppCompatTextView breakEndText
  ) {
    super(bindingComponent, root, localFieldCount);
    // All seven switch arguments share the type SwitchCompat. Swapping two of them, for example
    // Tuesday and Wednesday, would compile and quietly bind one day's switch to the other day's
    // field.
    this.mondaySwitch = mondaySwitch;
    this.tuesdaySwitch = tuesdaySwitch;
    this.wednesdaySwitch = wednesdaySwitch;
    this.thursdaySwitch = thursdaySwitch;
    this.fridaySwitch = fridaySwitch;
    this.saturdaySwitch = saturdaySwitch;
    this.sundaySwitch = sundaySwitch;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scheduleRow = scheduleRow;
    this.timeText = timeText;
    this.saveButton = saveButton;
    // The start, end, break-start and break-end texts are four views of one type, so their
    // argument positions alone decide which view lands in which field.
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.breakStartText = breakStartText;
    this.breakEndText = breakEndText;
  }
  /**
   * A subclass implements this setter, and it accepts null, as the annotation marks.
   */
  public abstract void setWeekdayResult(@Nullable jp.co.calralix.sybetix.model.gson.WeekdayResultModel weekdayResult);
  @NonNull
  public static ScheduleUpdateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for fragment_update_schedule must extend this class.
    // With attachToRoot true and a non-null root, the view is added to root.
    return (ScheduleUpdateBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_update_schedule, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
