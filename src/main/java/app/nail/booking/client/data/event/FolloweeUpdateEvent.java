package app.nail.booking.client.data.event;

/**
 * EventBus event: the followee count of the user with userId is now count.
 */
public class FolloweeUpdateEvent {

    public String userId;
    public long count;

    public FolloweeUpdateEvent(String userId, long count) {
        this.userId = userId;
        this.count = count;
    }
}
