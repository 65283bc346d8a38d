/*
 * Component contract that injects a CancelWithFeeDialog's dependencies.
 */
package app.booking.cancel.dialog;

public interface DialogInjector {
    void inject(CancelWithFeeDialog instance);
}
