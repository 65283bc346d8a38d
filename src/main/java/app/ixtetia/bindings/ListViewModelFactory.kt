/*
 * Each invocation calls AppComponent.create() and builds a new SalonProfileViewModelFactory from
 * its regionRepository.
 */
package app.ixtetia.bindings

import app.di.AppComponent

object ListViewModelFactory : Function0<SalonProfileViewModelFactory> {
    override fun invoke(): SalonProfileViewModelFactory = AppComponent.create().run {
        SalonProfileViewModelFactory(regionRepository.get())
    }
}
