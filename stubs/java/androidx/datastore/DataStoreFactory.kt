// Local stand-in for the early androidx.datastore API (1.0.0-alpha era, package androidx.datastore), which no
// registry here serves: Context.createDataStore(fileName, serializer). It opens a datastore 1.0.0 DataStore on
// files/datastore/<fileName>, the same file the old call used.
package androidx.datastore

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * A DataStore kept in this app's files/datastore/[fileName]. A missing file reads as what [serializer] makes of
 * an empty file (for a protobuf message: its default instance). [serializer] may be typed for a supertype of T
 * (a raw Java Serializer is one); what it reads is taken to be a T.
 */
fun <T> Context.createDataStore(fileName: String, serializer: Serializer<in T>): DataStore<T> =
    DataStoreFactory.create(
        serializer = CoreSerializer(serializer),
        produceFile = { applicationContext.dataStoreFile(fileName) }
    )

/** The old synchronous Serializer seen as datastore 1.0.0's. */
@Suppress("UNCHECKED_CAST")
private class CoreSerializer<T>(private val serializer: Serializer<in T>) : androidx.datastore.core.Serializer<T> {

    override val defaultValue: T by lazy { serializer.readFrom(ByteArrayInputStream(ByteArray(0))) as T }

    override suspend fun readFrom(input: InputStream): T =
        try {
            serializer.readFrom(input) as T
        } catch (e: CorruptionException) {
            // datastore 1.0.0 treats only its own CorruptionException as a corrupt file.
            throw androidx.datastore.core.CorruptionException(e.message ?: "Cannot read the stored data.", e)
        }

    override suspend fun writeTo(t: T, output: OutputStream) = serializer.writeTo(t, output)
}
