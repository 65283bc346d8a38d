/*
 * Record states, each carrying its text; equalsName returns false for null instead of throwing,
 * and toString returns that text.
 */
package app.booking.data;

public enum RecordStatus {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    PENDING("PENDING");
    
    public final String name;

    RecordStatus(String name) {
        this.name = name;
    }

    public boolean equalsName(String other) {
        return other == null ? false : this.name.equals(other);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
