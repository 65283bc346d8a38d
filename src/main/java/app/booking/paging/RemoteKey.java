/*
 * Room entity for the remote_keys table that stores, for each string id, the keys of the previous
 * and next pages; either key may be null. Value semantics cover all three fields: two null keys
 * count as equal, and a null key hashes as 0.
 */
package app.booking.paging;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.util.CommonUtils;

/**
 * Room entity storing the page keys kept for an id.
 */
@Entity(tableName = "remote_keys")
public final class RemoteKey {

    /**
     * A null key means no page key is stored in that direction for this id.
     */
    public final Integer nextKey;
    public final Integer prevKey;

    @PrimaryKey
    @NotNull
    public final String id;

    /**
     * @param id      primary key
     * @param prevKey is the key of the previous page of data
     * @param nextKey is the key of the next page of data
     */
    public RemoteKey(String id, Integer prevKey, Integer nextKey) {
        // id is the primary key and must not be null; the runtime check throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.prevKey = prevKey;
        this.nextKey = nextKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteKey)) {
            return false;
        }
        RemoteKey remoteKey = (RemoteKey) obj;
        if (!Intrinsics.areEqual(this.id, remoteKey.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prevKey, remoteKey.prevKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.nextKey, remoteKey.nextKey);
    }

    @Override
    public int hashCode() {
        // Runs a 31-multiplier chain over id, prevKey and nextKey, with null counted as 0. For an
        // id hashing to 1, a null prevKey and a nextKey of 2, the result is (1 * 31 + 0) * 31 + 2
        // = 963.
        int hashCode = this.id.hashCode() * 31;
        Integer prev = this.prevKey;
        int nextHash = 0;
        int combinedHash = (hashCode + (prev == null ? 0 : prev.hashCode())) * 31;
        Integer next = this.nextKey;
        if (next != null) {
            nextHash = next.hashCode();
        }
        return combinedHash + nextHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWithString("RemoteKey(id=");
        builder.append(this.id);
        builder.append(", prevKey=");
        builder.append(this.prevKey);
        builder.append(", nextKey=");
        builder.append(this.nextKey);
        builder.append(')');
        return builder.toString();
    }
}
