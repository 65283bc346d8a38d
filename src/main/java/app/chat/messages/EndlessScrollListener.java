/*
 * Asks the owning ConversationFragment for older messages once scrolling brings the list's end
 * within one item. It then sets loading, so no further request fires until that flag is cleared.
 */
package app.chat.messages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public boolean loading;
    public final int visibleThreshold;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
        this.visibleThreshold = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!this.loading && this.layoutManager.getItemCount() > 0) {
            int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
            // Example: with 20 items, the first visible item at 15 and 4 children on screen, the
            // sum is 4+15+1=20, which reaches 20 and triggers. With the first visible item at 14
            // the sum is 19, so nothing happens.
            if (recyclerView.getChildCount() + firstVisibleItemPosition + this.visibleThreshold >= this.layoutManager.getItemCount()) {
                // Only ChatScrollListener subclasses work here, because the cast is needed to
                // reach chatFragment.
                ChatScrollListener chatScrollListener = (ChatScrollListener) this;
                String tag = ConversationFragment.TAG;
                chatScrollListener.chatFragment.loadOlderMessages();
                this.loading = true;
            }
        }
    }
}
