/*
 * Returns the settings view-model factory from a newly created AppComponent on each call.
 */
package app.ui.booking

import app.di.AppComponent

object ServiceProvider : () -> Any {
    override fun invoke(): Any {
        return AppComponent.create().settingViewModelFactory()
    }
}
