package app.ui.salon.addproperties;

/**
 * The object returned by generatedComponent() is cast to this type, and injectInto runs once per
 * fragment instance.
 */
public interface DialogInjector {
    void injectInto(AddSalonPropertiesDialog addSalonPropertiesDialog);
}
