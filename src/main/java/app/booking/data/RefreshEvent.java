package app.booking.data;

/**
 * EventBus message asking a list screen to reload the next time it becomes visible. Carries no
 * data.
 */
public class RefreshEvent {
}
