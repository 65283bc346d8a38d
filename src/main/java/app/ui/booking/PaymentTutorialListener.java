/*
 * Click handler that records the payment tutorial as seen. It creates the target's configOptions
 * map if missing, sets paymentTutorial to 1, stores the map on the current Parse user and saves it
 * in the background. A logged-in user is required.
 */
package app.ui.booking;

import com.parse.ParseUser;

import java.util.HashMap;

import app.tutorial.checkout.ItemClickListener;

public class PaymentTutorialListener implements ItemClickListener {
    public final NotificationFragment target;

    public PaymentTutorialListener(NotificationFragment notificationFragment) {
        this.target = notificationFragment;
    }

    @Override
    public void onClick() {
        if (this.target.configOptions == null) {
            this.target.configOptions = new HashMap<>();
        }
        this.target.configOptions.put("paymentTutorial", Integer.valueOf(1));
        ParseUser.getCurrentUser().put("configOptions", this.target.configOptions);
        ParseUser.getCurrentUser().saveInBackground(new SaveCallbackAdapter(this.target));
    }
}
