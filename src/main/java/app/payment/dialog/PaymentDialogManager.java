/*
 * Shows a single payment dialog for a Payment when the device reports an active network, and a
 * short toast otherwise. It is used through a lazily created shared instance. Its callback and
 * paymentInfo are copied into a new PaymentTask at show time, so they must be set before
 * showPaymentDialog. The task goes to a new PaymentFragment as a Parcelable argument. The fragment
 * is shown in a transaction that first removes any fragment tagged "fragment". The static
 * isDialogShowing flag blocks further dialogs, and nothing in this class clears it.
 */
package app.payment.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import atone.asiantech.vn.atonelibrary.models.Payment;

import java.lang.ref.WeakReference;

public class PaymentDialogManager
{
    public static PaymentDialogManager instance = null;
    public WeakReference<PaymentFragment> dialogRef;
    public static boolean isDialogShowing = false;
    public PaymentCallback callback;
    public PaymentInfo paymentInfo;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PaymentDialogManager getInstance()
    {
        if (instance == null)
        {
            instance = new PaymentDialogManager();
        }

        return instance;
    }

    /**
     * Null until the first dialog is shown; after that, the reference's get() returns null once
     * the fragment has been collected.
     */
    public WeakReference<PaymentFragment> getDialogRef()
    {
        if (dialogRef != null)
            return dialogRef;
        return null;
    }

    public void showPaymentDialog(Activity context, Payment payment)
    {
        // Stays false, sending the call to the toast branch, unless the permission is granted and
        // an active network is found.
        boolean networkAvailable = false;

        // The dialog is only shown when the network state can be read and a network is active
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            ConnectivityManager connectivityMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityMgr.getActiveNetworkInfo() != null)
            {
                networkAvailable = true;
            }
        }

        if (networkAvailable) {
            // Returns silently while the flag is set, even for a different Payment.
            if (isDialogShowing) {
                return;
            }

            isDialogShowing = true;
            PaymentTask javaScriptInterface = new PaymentTask(payment, this.paymentInfo);
            // The callback is captured as it is now; assigning this.callback later does not reach
            // this task.
            javaScriptInterface.callback = this.callback;

            FragmentManager fm = context.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Any earlier fragment under the same tag is removed in the same transaction, so the
            // old dialog goes away when the new one is shown.
            Fragment prev = context.getFragmentManager().findFragmentByTag("fragment");
            if (prev != null)
            {
                ft.remove(prev);
            }

            // Puts the whole transaction on the back stack, so Back undoes the removal and the
            // show together.
            ft.addToBackStack(null);

            PaymentFragment newFragment = new PaymentFragment();
            // The local newFragment holds a strong reference, so the get() calls below cannot
            // return null.
            this.dialogRef = new WeakReference<>(newFragment);

            Bundle bundle = new Bundle();
            bundle.putParcelable("javaScriptInterface", javaScriptInterface);
            this.dialogRef.get().setArguments(bundle);

            // show commits the transaction, including the removal and the back-stack entry, and
            // adds the dialog under the tag searched for above.
            this.dialogRef.get().show(ft, "fragment");
        }
        else
        {
            Toast.makeText(context, ErrorStrings.error_message_network_are_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain holder with no logic; its values reach the payment flow only through PaymentTask's
     * constructor.
     */
    public static class PaymentInfo
    {
        public String url;
        public String message;
        public String title;
        public boolean success;
        public String errorCode;
    }
}
