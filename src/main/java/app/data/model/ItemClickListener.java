package app.data.model;

/**
 * A callback to get notified when a item has been clicked.
 *
 * @param <T> The type of the items in the list.
 */
public interface ItemClickListener<T> {
    void onItemClick(T t, int position);
}
