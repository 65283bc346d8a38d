/*
 * Value object pairing a view holder with its grid row and column. Equality and hash cover the
 * holder and both coordinates, so tags of different cells differ even when they share a holder.
 */
package app.schedule.holder;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SlotTag {
    /**
     * toString and hashCode both use this field, and hashCode fails on null.
     */
    @NotNull
    public final RecyclerView.ViewHolder viewHolder;
    public final int row;
    public final int column;

    public SlotTag(@NotNull RecyclerView.ViewHolder viewHolder, int row, int column) {
        this.viewHolder = viewHolder;
        this.row = row;
        this.column = column;
    }

    @NotNull
    public String toString() {
        return "SlotTag(viewHolder=" + this.viewHolder + ", row=" + this.row + ", column=" + this.column + ")";
    }

    public int hashCode() {
        // For holder hash h, row 0 and column 5, the result is h*31*31+5. Int overflow wraps
        // silently.
        int result = this.viewHolder.hashCode() * 31;
        return ((result + Integer.hashCode(this.row)) * 31 + Integer.hashCode(this.column));
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SlotTag) {
                SlotTag tag = (SlotTag) other;
                // All three fields must match; a different row or column alone gives false.
                if (Intrinsics.areEqual(this.viewHolder, tag.viewHolder) && this.row == tag.row && this.column == tag.column) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
