/*
 * Every invocation constructs and returns a new StationListAdapter instance.
 */
package app.ixtetia.bindings

object StationAdapterFactory : Function0<StationListAdapter> by ::StationListAdapter
