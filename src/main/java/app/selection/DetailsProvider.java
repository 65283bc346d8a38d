/*
 * Lets a view holder supply the selection details for its own row.
 */
package app.selection;

public interface DetailsProvider {
    PositionDetails getDetails();
}
