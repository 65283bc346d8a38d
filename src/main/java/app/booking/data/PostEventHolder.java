package app.booking.data;

/**
 * Event trigger holder.
 */
public class PostEventHolder {
    public enum PostEvent {
        DELETE_POST_EVENT
    }

    public PostEvent eventType;

    public PostEventHolder() {
        this(null);
    }

    public PostEventHolder(PostEvent event) {
        eventType = event;
    }
}
