/*
 * Ordered steps of salon setup, each carrying its text, which toString returns and equalsName
 * compares against.
 */
package app.booking.data;

import androidx.annotation.Nullable;

public enum SalonSetupStep {
    
    INITIAL("INITIAL"),
    UPDATED_AVATAR("UPDATED_AVATAR"),
    
    BASIC_PROFILE("BASIC_PROFILE"),
    
    SALON_PROFILE("SALON_PROFILE"),
    
    HAD_MENU("HAD_MENU"),
    
    UPDATED_SCHEDULE("UPDATED_SCHEDULE"),
    
    FINISHED("FINISHED");
    
    public final String name;
    
    SalonSetupStep(String name) {
        this.name = name;
    }
    
    /**
     * A null argument returns false, since String.equals(null) is false.
     */
    public boolean equalsName(@Nullable String other) {
        return this.name.equals(other);
    }
    
    @Override
    public String toString() {
        return this.name;
    }
}
