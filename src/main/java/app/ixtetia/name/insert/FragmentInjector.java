/*
 * Contract for injecting dependencies into an IxtetiaInsertNameFragment instance.
 */
package app.ixtetia.name.insert;

public interface FragmentInjector {
    void inject(IxtetiaInsertNameFragment ixtetiaInsertNameFragment);
}
