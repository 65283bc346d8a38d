package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the dialog_reminder_update_bank_info layout: the "later" and "set now" texts of the
 * bank-info reminder. It has no variables.
 */
public abstract class ReminderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvReminderLater;

    @NonNull
    public final AppCompatTextView tvReminderSet;

    public ReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvReminderLater,
            AppCompatTextView tvReminderSet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReminderLater = tvReminderLater;
        this.tvReminderSet = tvReminderSet;
    }
}
