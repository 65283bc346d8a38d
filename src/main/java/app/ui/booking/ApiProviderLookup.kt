/*
 * Returns menuViewModelFactory() from a newly created AppComponent on every invocation.
 */
package app.ui.booking

import app.di.AppComponent

object ApiProviderLookup: () -> Any {
    override fun invoke(): Any {
        return AppComponent.create().menuViewModelFactory()
    }
}
