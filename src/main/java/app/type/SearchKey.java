/*
 * Three search keys, carrying only constant names and ordinals.
 */
package app.type;

public enum SearchKey {
    TYPE,
    PERIOD,
    ORDER_BY;
}
