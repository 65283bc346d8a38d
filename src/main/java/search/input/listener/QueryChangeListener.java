package search.input.listener;

/**
 * Told the current search text after every edit (SearchClearWatcher), including the change to empty.
 */
public interface QueryChangeListener {
    void onQueryChanged(String query);
}
