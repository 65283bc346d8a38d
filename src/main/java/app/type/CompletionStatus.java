/*
 * Two completion states whose toString yields a wire string; UN_COMPLETE gives "UNCOMPLETE", so
 * valueOf on that fails.
 */
package app.type;

public enum CompletionStatus {

    COMPLETED("COMPLETED"),
    UN_COMPLETE("UNCOMPLETE");

    public final String mStatus;

    private CompletionStatus(String value) {
        mStatus = value;
    }

    @Override
    public String toString() {
        return mStatus;
    }
}
