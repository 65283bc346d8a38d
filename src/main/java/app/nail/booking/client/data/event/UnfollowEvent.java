package app.nail.booking.client.data.event;

/**
 * EventBus event: the user with userId was unfollowed.
 */
public class UnfollowEvent {

    public String userId;

    public UnfollowEvent(String userId) {
        this.userId = userId;
    }
}
