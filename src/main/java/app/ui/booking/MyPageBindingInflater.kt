package app.ui.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.calralix.sybetix.databinding.FragmentIxtetiaMyPageNewBinding

/**
 * This wraps the generated binding's inflate so it can be passed as a three-argument inflater
 * function.
 */
object MyPageBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentIxtetiaMyPageNewBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentIxtetiaMyPageNewBinding = FragmentIxtetiaMyPageNewBinding.inflate(inflater, container, attachToRoot)
}
