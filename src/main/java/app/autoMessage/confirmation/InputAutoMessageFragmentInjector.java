/*
 * Injects into an InputAutoMessageFragment; HiltDataBindingFragment casts its component to this
 * type.
 */
package app.autoMessage.confirmation;

public interface InputAutoMessageFragmentInjector {
    void inject(InputAutoMessageFragment fragment);
}
