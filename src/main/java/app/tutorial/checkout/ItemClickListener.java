/*
 * No-argument callback fired by TutorialCheckout04Item's submit button.
 */
package app.tutorial.checkout;

public interface ItemClickListener {
    void onClick();
}
