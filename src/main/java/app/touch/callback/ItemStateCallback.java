package app.touch.callback;

/**
 * Lets a view holder react when a drag or swipe starts on it and when it ends.
 */
public interface ItemStateCallback {
    void onItemSelected();
    void onItemCleared();
}
