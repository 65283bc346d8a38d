// Local stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
package androidx.recyclerview.selection;

/** The type of the selection keys. */
public class StorageStrategy<K> {

    private StorageStrategy() {
    }

    /** Keys are Longs (for example stable ids or positions). */
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
