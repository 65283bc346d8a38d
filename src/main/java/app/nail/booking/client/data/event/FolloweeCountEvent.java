package app.nail.booking.client.data.event;

/**
 * EventBus event: the followee count of the user with userId is now count.
 */
public class FolloweeCountEvent {

    public String userId;
    public long count;

    public FolloweeCountEvent(String userId, long count) {
        this.userId = userId;
        this.count = count;
    }
}
