/*
 * States a Resource can report: in progress, failed with an exception, or finished with data.
 */
package app.data.model;

public enum ResultStatus {
    LOADING,
    ERROR,
    SUCCESS
}
