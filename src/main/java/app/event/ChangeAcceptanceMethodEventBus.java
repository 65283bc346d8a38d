/*
 * Immutable pair of boolean flags used as a value object: two instances are equal only when both
 * flags match, and the hash and text form follow the same two fields.
 */
package app.event;

public final class ChangeAcceptanceMethodEventBus {

    public final boolean canEditSetting;
    public final boolean isSoldaDex;

    /**
     * The no-argument form sets both flags to true.
     */
    public ChangeAcceptanceMethodEventBus() {
        this(true, true);
    }

    public ChangeAcceptanceMethodEventBus(boolean canEditSetting, boolean isSoldaDex) {
        this.canEditSetting = canEditSetting;
        this.isSoldaDex = isSoldaDex;
    }

    /**
     * Flags are compared in declaration order; a mismatch on canEditSetting returns false before
     * isSoldaDex is read.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeAcceptanceMethodEventBus)) {
            return false;
        }
        ChangeAcceptanceMethodEventBus bus = (ChangeAcceptanceMethodEventBus) obj;
        if (this.canEditSetting != bus.canEditSetting) {
            return false;
        }
        return this.isSoldaDex == bus.isSoldaDex;
    }

    @Override
    public int hashCode() {
        // The hash takes four values, (canEditSetting ? 31 : 0) + (isSoldaDex ? 1 : 0); for
        // example true, false gives 31.
        int i = (this.canEditSetting ? 1 : 0) * 31;
        return i + (this.isSoldaDex ? 1 : 0);
    }

    /**
     * Defaults print as ChangeAcceptanceMethodEventBus(canEditSetting=true, isSoldaDex=true).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChangeAcceptanceMethodEventBus(canEditSetting=");
        sb.append(this.canEditSetting);
        sb.append(", isSoldaDex=");
        sb.append(this.isSoldaDex);
        sb.append(')');
        return sb.toString();
    }
}
