// Local stand-in for the early androidx.datastore API (1.0.0-alpha era, package androidx.datastore), which no
// registry here serves. Datastore 1.0.0 moved DataStore to androidx.datastore.core with the same members
// (data: Flow<T>, suspend updateData(transform)), so the old name stands for it.
package androidx.datastore

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
