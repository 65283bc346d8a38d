/*
 * Value object that tags an hour cell by its position. Equality and hash use only that position,
 * so equal positions give equal tags.
 */
package app.schedule.holder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HourTag {
    public final int position;

    public HourTag(int position) {
        this.position = position;
    }

    @NotNull
    public String toString() {
        return "HourTag(position=" + this.position + ")";
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    /**
     * Identity returns true first. Otherwise it is true only for another HourTag with the same
     * position, and false for null or other types.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof HourTag) {
                HourTag tag = (HourTag) other;
                if (this.position != tag.position) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
