/*
 * Dialog with two choices, later and set, each of which dismisses the dialog and then tells an
 * optional ReminderListener which was picked. Its window gets a custom background drawable, and
 * outside taps do not cancel it. show adds it in its own transaction allowing state loss.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import jp.sybetix.app.android.R;

public class ReminderDialog extends DialogFragment {
    public ReminderListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_reminder_update_bank_info, null, false);
        rootView.findViewById(R.id.tvReminderLater).setOnClickListener(v -> {
            // Dismissal comes first, so the listener runs while the dialog is already on its way
            // out; a null listener means only the dismissal happens.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onLater();
            }
        });
        rootView.findViewById(R.id.tvReminderSet).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onSet();
            }
        });
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        // Throws if the dialog has no window; the drawable replaces the default window background.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_reminder_update_bank_info));
        // Only outside taps are blocked; the back key can still cancel unless the caller has made
        // the fragment non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committing with state loss allowed avoids an exception when the dialog is shown after
        // the host has saved its state.
        transaction.commitAllowingStateLoss();
    }

    public interface ReminderListener {
        void onSet();
        void onLater();
    }
}
