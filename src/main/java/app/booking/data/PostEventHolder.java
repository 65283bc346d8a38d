package app.booking.data;

/**
 * Event trigger holder.
 */
public class PostEventHolder {
    public enum PostEvent {
        DELETE_POST_EVENT
    }

    public PostEvent eventType;

    /** Bookmark change of one post (TabIxtetiaDesignFragment updates that row). */
    public String objectId;

    public boolean isBookmarked;

    public PostEventHolder() {
        this(null);
    }

    public PostEventHolder(PostEvent event) {
        eventType = event;
    }
}
