/*
 * Injection method that HiltViewBindingFragment.inject calls on the generated fragment component.
 */
package app.ui.ixtetia.username;

public interface FragmentInjector {

  void inject(InsertUserNameFragment test);
}
