package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink

/**
 * A suspend step that reports into a result sink (loading, then success or error). As a suspend
 * function of the sink it can be passed straight to BindingAdapters.resourceLiveData.
 */
interface Continuation<T> : suspend (ScopedResultSink<T>) -> Unit
