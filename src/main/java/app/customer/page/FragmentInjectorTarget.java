/*
 * Injection entry point that HiltFragmentBase.inject casts its generated component to, so fields
 * of CustomerPageNewFragment get filled.
 */
package app.customer.page;

public interface FragmentInjectorTarget {
    void injectInto(CustomerPageNewFragment customerPageNewFragment);
}
