/*
 * Entry point through which the generated component injects ContactUsFragment2.
 */
package app.ui.contact;

public interface FragmentInjector {
    void inject(ContactUsFragment2 fragment);
}
