// Local stand-in for the early androidx.datastore API (1.0.0-alpha era, package androidx.datastore), which no
// registry here serves.
package androidx.datastore

import java.io.IOException

/** Thrown by a Serializer whose file cannot be read. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
