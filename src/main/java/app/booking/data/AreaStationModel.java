/*
 * Immutable pair of an object id and a name, compared through the DiffItem contract. isTheSame
 * matches two instances by objectId alone, while areContentsTheSame also requires equal names. A
 * renamed entry therefore counts as the same item with changed content.
 */
package app.booking.data;

import app.data.model.DiffItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于比较的Data类.
 */
public final class AreaStationModel implements DiffItem {
    public final String objectId;
    public final String name;

    /**
     * Defaults both fields to empty strings, not null.
     */
    public AreaStationModel() {
        this("", "");
    }

    public AreaStationModel(String objectId, String name) {
        this.objectId = objectId;
        this.name = name;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // The cast throws ClassCastException when other is not an AreaStationModel;
        // Intrinsics.areEqual treats two nulls as equal.
        AreaStationModel that = ((AreaStationModel)other);
        return Intrinsics.areEqual(this.objectId, that.objectId) &&
                Intrinsics.areEqual(this.name, that.name);

    }

    @Override
    public boolean isTheSame(Object other) {
        AreaStationModel that = ((AreaStationModel)other);
        return Intrinsics.areEqual(this.objectId, that.objectId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AreaStationModel)) return false;

        final AreaStationModel that = (AreaStationModel)other;
        if (!Intrinsics.areEqual(this.objectId, that.objectId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (objectId != null ? objectId.hashCode() : 0);
        result = (31 * result + (name != null ? name.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "AreaStationModel(objectId=" + objectId + ", name=" + name + ")";
    }
}
