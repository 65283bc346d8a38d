package app.touch.scroll.panel;

/**
 * Which screen a schedule panel serves: the salon's own schedule (slots are opened and closed) or
 * the booking calendar (an open slot is picked for a booking).
 */
public enum BookingScheduleType {
    SCHEDULE_TYPE,
    BOOKING_TYPE
}
