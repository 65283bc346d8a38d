/*
 * Value object that tags a date cell by its position. Equality and hash depend only on that
 * position, so two tags with equal positions match as keys.
 */
package app.schedule.holder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateTag {
    public final int position;

    public DateTag(int position) {
        this.position = position;
    }

    @NotNull
    public String toString() {
        return "DateTag(position=" + this.position + ")";
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    /**
     * A tag is equal to itself at once. Otherwise only another DateTag with the same position
     * matches, and null or any other type does not.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DateTag) {
                DateTag tag = (DateTag) other;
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
