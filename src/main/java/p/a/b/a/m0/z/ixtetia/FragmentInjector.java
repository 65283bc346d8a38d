/*
 * Declares the single hook that injects dependencies into an IxtetiaListFragment.
 */
package p.a.b.a.m0.z.ixtetia;

public interface FragmentInjector {

    public void injectFragment(final IxtetiaListFragment fragment);
}
