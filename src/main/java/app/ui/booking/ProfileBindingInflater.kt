/*
 * Singleton function that inflates an EditSalonProfileBinding, passing the inflater, optional
 * parent and attach flag straight to the binding's generated inflate method.
 */
package app.ui.booking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.EditSalonProfileBinding

object ProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> EditSalonProfileBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditSalonProfileBinding {
        return EditSalonProfileBinding.inflate(inflater, parent, attachToParent)
    }
}
