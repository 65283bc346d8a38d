// Local stand-in for the early androidx.datastore API (1.0.0-alpha era, package androidx.datastore), which no
// registry here serves: its Serializer read and wrote synchronously.
package androidx.datastore

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the stored value of a DataStore. */
interface Serializer<T> {

    /** Reads the value; an unreadable file is reported with CorruptionException. */
    @Throws(IOException::class)
    fun readFrom(input: InputStream): T

    @Throws(IOException::class)
    fun writeTo(t: T, output: OutputStream)
}
