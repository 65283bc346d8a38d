/*
 * Immutable value holding one showProgress flag; equality, hash and text form depend on that flag
 * alone.
 */
package app.event;

public final class ReloadScheduleEventBus {

    public final boolean showProgress;

    /**
     * The no-argument form defaults showProgress to true, unlike AutoMessageSettingEventBus whose
     * default is false.
     */
    public ReloadScheduleEventBus() {
        this(true);
    }

    public ReloadScheduleEventBus(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReloadScheduleEventBus)) {
            return false;
        }
        return this.showProgress == ((ReloadScheduleEventBus) obj).showProgress;
    }

    /**
     * The hash is 1 for true and 0 for false, so equal instances always hash alike.
     */
    @Override
    public int hashCode() {
        boolean showProgress = this.showProgress;
        if (showProgress ) {
            return 1;
        }
        return showProgress ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ReloadScheduleEventBus(showProgress=").append(this.showProgress).append(')').toString();
    }
}
