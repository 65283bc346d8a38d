/*
 * Hands back the Fragment passed to the constructor, unchanged, on every call.
 */
package app.ui.booking

import androidx.fragment.app.Fragment

class SecondFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
