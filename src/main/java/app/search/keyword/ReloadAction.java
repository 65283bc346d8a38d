package app.search.keyword;

import app.ui.list.FollowChangedListener;

/**
 * After a successful follow, lets the host activity offer the notification prompt (as the
 * follow listener in UserLikesFragment does).
 */
public final class ReloadAction implements FollowChangedListener {
    public final SearchIxtetiaByKeywordFragment fragment;

    public ReloadAction(SearchIxtetiaByKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowChanged() {
        this.fragment.getMainActivity().handleNotificationPrompt();
    }
}
