package app.nail.booking.client.data.event;

/**
 * EventBus event: the subscriber should reload its data.
 */
public class ReloadEvent {
}
