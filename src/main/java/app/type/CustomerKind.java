/*
 * Four customer kinds whose toString strings equal their constant names, so valueOf round-trips.
 */
package app.type;

public enum CustomerKind {

    NEW("NEW"),
    REPEATER("REPEATER"),
    ALL("ALL"),
    NOTHING("NOTHING");

    public final String mType;

    private CustomerKind(String value) {
        mType = value;
    }

    @Override
    public String toString() {
        return mType;
    }
}
