/*
 * Plain holder of four int counters, each 0 until set, that toString prints with labels.
 */
package app.booking.data;

public class NotificationBalloonModel {
    public int bookmarks;
    public int bookings;
    public int followers;
    public int messages;

    public String toString() {
        return "NotificationBallonModel{messages=" + this.messages + ", bookings=" + this.bookings + ", bookmark=" + this.bookmarks + ", followers=" + this.followers + '}';
    }
}
