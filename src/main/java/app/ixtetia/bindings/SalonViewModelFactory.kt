/*
 * Every invocation constructs and returns a new StationAdapter instance.
 */
package app.ixtetia.bindings

object SalonViewModelFactory : Function0<StationAdapter> by (::StationAdapter)
