package app.autoMessage.confirmation;

/**
 * HiltBindingFragment casts the Hilt fragment component to this type to inject AutoMessageFragment.
 */
public interface AutoMessageFragmentInjector {
    void inject(AutoMessageFragment fragment);
}
