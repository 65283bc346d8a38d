/*
 * Immutable holder of one joined flag with value equality; unlike the similar flag classes here it
 * has no no-argument constructor.
 */
package app.event;

public final class SalonConnectionChangedEventBus {

    public final boolean joined;

    public SalonConnectionChangedEventBus(boolean joined) {
        this.joined = joined;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SalonConnectionChangedEventBus)) {
            return false;
        }
        return this.joined == ((SalonConnectionChangedEventBus) obj).joined;
    }

    /**
     * Yields 1 when joined and 0 otherwise, matching the equality on that single field.
     */
    @Override
    public int hashCode() {
        boolean joined = this.joined;
        if (joined) {
            return 1;
        }
        return joined ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("SalonConnectionChangedEventBus(joined=").append(this.joined).append(')').toString();
    }
}
