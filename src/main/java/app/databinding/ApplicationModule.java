package app.databinding;

/**
 * Marker type of AppComponent's constructors and builders (the synthetic accessor parameter of
 * the generated component): it carries nothing, and callers pass null.
 */
public final class ApplicationModule {
    private ApplicationModule() {
    }
}
