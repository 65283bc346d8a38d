/*
 * Row contract for DiffCallback: an identity check first, then a content check for matching rows.
 */
package app.data.model;

public interface DiffItem<T> {

    boolean isTheSame(T otherItem);

    boolean areContentsTheSame(T otherItem);
}
