/*
 * Customer info listener whose two clicks do nothing; the dialog given to the constructor is not
 * kept.
 */
package app.dialog;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;

public class EmptyCustomerInfoListener
        implements CustomerInfoLayout.Listener {

    public EmptyCustomerInfoListener(BookingActionDialog instance) {
    }

    @Override
    public void onMessageClick() {

    }

    @Override
    public void onAvatarClick() {

    }
}
