/*
 * On each run, finds the progress bar in the owner's host view and sets it GONE, which also
 * removes it from layout.
 */
package app.payment.dialog;

import android.view.View;
import android.widget.ProgressBar;

public class HideProgressRunnable implements Runnable {
    public final ProgressOwner owner;

    public HideProgressRunnable(ProgressOwner progressOwner) {
        this.owner = progressOwner;
    }

    @Override
    public void run() {
        ((ProgressBar) this.owner.host.findViewById(ResourceIds.progressBar)).setVisibility(View.GONE);
    }
}
