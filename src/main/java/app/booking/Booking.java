/*
 * Mutable booking holder whose status starts as PAST and which gets a fresh SerializableRecord per
 * instance.
 */
package app.booking;

import java.util.ArrayList;

import app.booking.data.SerializableRecord;

public class Booking {
    public Status2 status = Status2.PAST;
    public SerializableRecord record = new SerializableRecord();

    public Booking() {
        new ArrayList<>();
    }

    public enum Status2 {
        PAST, CLOSE, OPEN, REQUESTED, CONFIRMED, REQUESTED_PAST, CONFIRMED_PAST, WAITING
    }
}
