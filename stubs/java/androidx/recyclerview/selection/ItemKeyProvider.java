// Local stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
package androidx.recyclerview.selection;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {

    /** scope: 0 (mapped: every position has a key) or 1 (cached: only positions laid out have keys). */
    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** The key's position, or RecyclerView.NO_POSITION (-1). */
    public abstract int getPosition(K key);
}
