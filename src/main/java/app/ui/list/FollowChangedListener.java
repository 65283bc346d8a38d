/*
 * Notified by SuggestFollowerAdapter after a follow succeeds; unfollows do not call it.
 */
package app.ui.list;

public interface FollowChangedListener {
    void onFollowChanged();
}
