/*
 * Adapts IxtetiaMyPageBinding.inflate to a three-argument function type, passing inflater,
 * optional parent and attach flag straight through.
 */
package app.ui.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.IxtetiaMyPageBinding

object MyPageBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, IxtetiaMyPageBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): IxtetiaMyPageBinding = IxtetiaMyPageBinding.inflate(inflater, container, attachToRoot)
}
