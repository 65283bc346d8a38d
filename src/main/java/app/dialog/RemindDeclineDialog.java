/*
 * Reminder dialog offering to go to a schedule screen or simply close. showAfterDelay adds a
 * non-cancelable instance to the given FragmentManager one second later. The fragment itself is
 * the click listener for both views, and the close label is underlined in code.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

public class RemindDeclineDialog extends DialogFragment implements View.OnClickListener {
    public TextView closeText;

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called on a
     * thread that has one. commitAllowingStateLoss lets the add succeed even if the host saved its
     * state during the delay.
     */
    public static void showAfterDelay(final FragmentManager fm) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            RemindDeclineDialog remindDeclineDialog = new RemindDeclineDialog();
            // Non-cancelable, so back presses and outside taps are ignored and only the two
            // controls close it.
            remindDeclineDialog.setCancelable(false);
            fm.beginTransaction()
                    .add(remindDeclineDialog, RemindDeclineDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_schedule:
                // Opens CustomActivity with the schedule screen type as its extra, then closes
                // this dialog.
                Intent intent = new Intent(getContext(), CustomActivity.class);
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE);
                startActivity(intent);
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_remind_decline_many_time_dialog, null, false);
        rootView.findViewById(R.id.tv_set_schedule).setOnClickListener(this);
        closeText = rootView.findViewById(R.id.close_btn);
        closeText.setOnClickListener(this);
        SpannableString string = new SpannableString(closeText.getText());
        // The span covers the whole text, from 0 to its length, so the existing label is kept and
        // only restyled.
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        closeText.setText(string);
        builder.setView(rootView);
        return builder.create();
    }
}
