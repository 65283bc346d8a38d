package app.payment.dialog;

import android.view.View;

/**
 * Holds the payment dialog's root view while it is shown; HideProgressRunnable hides the progress
 * bar found in it.
 */
public class ProgressOwner {
    public View host;
}
