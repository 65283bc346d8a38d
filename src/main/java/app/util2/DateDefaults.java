package app.util2;

/**
 * Date settings holder whose class initialization DateHelper triggers in its static block (only
 * INSTANCE is used).
 */
public final class DateDefaults {
    public static final DateDefaults INSTANCE = new DateDefaults();

    private DateDefaults() {
    }
}
