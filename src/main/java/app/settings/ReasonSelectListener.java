/*
 * Receives the tapped reason's text and whether the tapped row was tv_reason_other.
 */
package app.settings;

public interface ReasonSelectListener {
    void onReasonSelected(String reason, boolean isOtherSelected);
}
