package app.account;

/**
 * InjectableActivity casts the object from generatedComponent() to this type before calling inject.
 */
public interface ActivityInjector {
    void inject(AppBaseActivity activity);
}
