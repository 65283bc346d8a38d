/*
 * Closes the tutorial when its last step is tapped: it dismisses the owner's stored AlertDialog if
 * one was kept, then forwards the click to the owner's close listener if one was given.
 */
package app.tutorial.checkout;

public final class DialogCloseBridge implements ItemClickListener {
    public final PaymentTutorialDialog owner;

    public DialogCloseBridge(PaymentTutorialDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        if (owner.closeListener != null) {
            owner.closeListener.onClick();
        }
    }
}
