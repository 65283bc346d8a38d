/*
 * Builds a SalonViewModelFactory from the region repository of an AppComponent that is created
 * anew on every call.
 */
package app.ui.booking

import app.di.AppComponent
import salon.photo.vm.SalonViewModelFactory

object RepositoryProvider : () -> SalonViewModelFactory {
    override fun invoke(): SalonViewModelFactory {
        val component = AppComponent.create()
        return SalonViewModelFactory(component.regionRepository.get())
    }
}
