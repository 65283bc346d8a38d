/*
 * Value object tying a view holder to its row and column. Equality and hash combine all three
 * fields, so two tags match only when they share the same holder and the same coordinates.
 */
package app.schedule.holder;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SlotBookingTag {
    /**
     * hashCode dereferences this field, so it must not be null.
     */
    @NotNull
    public final RecyclerView.ViewHolder viewHolder;
    public final int row;
    public final int column;

    public SlotBookingTag(@NotNull RecyclerView.ViewHolder viewHolder, int row, int column) {
        this.viewHolder = viewHolder;
        this.row = row;
        this.column = column;
    }

    @NotNull
    public String toString() {
        return "SlotBookingTag(viewHolder=" + this.viewHolder + ", row=" + this.row + ", column=" + this.column + ")";
    }

    public int hashCode() {
        // Uses a mix based on 31: with holder hash h, row 2 and column 3, the result is
        // (h*31+2)*31+3. Overflow simply wraps.
        int result = this.viewHolder.hashCode() * 31;
        return ((result + Integer.hashCode(this.row)) * 31 + Integer.hashCode(this.column));
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SlotBookingTag) {
                SlotBookingTag tag = (SlotBookingTag) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls the holder's
                // equals.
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
