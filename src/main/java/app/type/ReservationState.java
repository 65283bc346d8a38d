/*
 * Three reservation states whose toString returns a wire string; CANCELED prints as "CANCELLED",
 * differing from its name.
 */
package app.type;

public enum ReservationState {

    HISTORY("HISTORY"),
    CANCELED("CANCELLED"),
    DONE("DONE");

    public final String status;

    private ReservationState(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return status;
    }
}
