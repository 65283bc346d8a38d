/*
 * Callback through which the generated component injects dependencies into
 * ChangePriceDialogFragment.
 */
package app.changeprice.dialog;

public interface FragmentInjector {
    void inject(ChangePriceDialogFragment changePriceDialogFragment);
}
