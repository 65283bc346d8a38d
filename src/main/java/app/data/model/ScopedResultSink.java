/*
 * Result callback that is also a coroutine scope, so work launched in it can report its results
 * through the same object.
 */
package app.data.model;

import kotlinx.coroutines.CoroutineScope;

public interface ScopedResultSink<T> extends ResultCallback<T>, CoroutineScope {
}
