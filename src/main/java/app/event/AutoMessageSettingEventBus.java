/*
 * Immutable carrier of one boolean setting, compared, hashed and printed by that value; equal
 * instances always share a hash.
 */
package app.event;

public final class AutoMessageSettingEventBus {

    public final boolean isEnabled;

    /**
     * The no-argument form defaults isEnabled to false.
     */
    public AutoMessageSettingEventBus() {
        this(false);
    }

    public AutoMessageSettingEventBus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoMessageSettingEventBus)) {
            return false;
        }
        return this.isEnabled == ((AutoMessageSettingEventBus) obj).isEnabled;
    }

    /**
     * Returns 1 when enabled and 0 otherwise, so the hash takes only two values.
     */
    @Override
    public int hashCode() {
        boolean isEnabled = this.isEnabled;
        if (isEnabled) {
            return 1;
        }
        return isEnabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("AutoMessageSettingEventBus(isEnabled=").append(this.isEnabled).append(')').toString();
    }
}
