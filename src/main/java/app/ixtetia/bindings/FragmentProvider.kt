/*
 * Returns the same fragment, given at construction, on every invocation.
 */
package app.ixtetia.bindings

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> by ({fragment})
