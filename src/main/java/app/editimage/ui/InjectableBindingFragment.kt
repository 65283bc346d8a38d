package app.editimage.ui

import androidx.viewbinding.ViewBinding

/**
 * Untyped-binding form of InjectableFragment used by EditImagePagerFragment: the subclass gives
 * getBindingInflater() and receives the inflated binding in bindView.
 */
abstract class InjectableBindingFragment : InjectableFragment<ViewBinding>() {

    abstract fun bindView(binding: ViewBinding)

    override fun onBindingCreated(binding: ViewBinding) = bindView(binding)
}
