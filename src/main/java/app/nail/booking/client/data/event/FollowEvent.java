package app.nail.booking.client.data.event;

/**
 * EventBus event: the user with userId was followed.
 */
public class FollowEvent {

    public String userId;

    public FollowEvent(String userId) {
        this.userId = userId;
    }
}
