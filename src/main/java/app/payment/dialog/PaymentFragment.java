package app.payment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The atone payment dialog shown by PaymentDialogManager, with its PaymentTask under the argument
 * "javaScriptInterface". The SDK's dialog runs atone's checkout page; this one reaches no
 * atone service, so it only shows the amount and never pays. However it is
 * closed, the task reports its outcome once (cancelled unless a test set another) and the
 * manager may show a dialog again.
 */
public class PaymentFragment extends DialogFragment {

    public PaymentTask task;

    private boolean changingConfigurations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = getArguments() == null ? null : getArguments().getParcelable("javaScriptInterface");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setId(ResourceIds.progressBar);
        root.addView(progressBar);

        TextView message = new TextView(getActivity());
        message.setId(ResourceIds.message);
        int amount = task == null || task.payment == null ? 0 : task.payment.getAmount();
        message.setText("atone ¥" + amount + "\nThe atone payment service is not available here; nothing is paid.");
        root.addView(message);

        if (task != null) {
            task.host = root;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("atone")
                .setView(root)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is loaded, so the progress bar goes as soon as the dialog is up.
        if (task != null && task.host != null) {
            task.host.post(new HideProgressRunnable(task));
        }
    }

    @Override
    public void onDestroyView() {
        changingConfigurations = getActivity() != null && getActivity().isChangingConfigurations();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!changingConfigurations) {
            finishPayment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!changingConfigurations) {
            finishPayment();
        }
    }

    public void finishPayment() {
        PaymentDialogManager.isDialogShowing = false;
        if (task != null) {
            task.finish();
        }
    }
}
