package app.ui.booking;

/**
 * InjectableScreenFragment casts the Hilt fragment component to this type to inject its Host.
 */
public interface FragmentInjectableComponent {
    void registerHost(Host host);
}
