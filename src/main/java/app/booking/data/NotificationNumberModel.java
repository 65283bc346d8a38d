/*
 * Plain holder of five int counters, each 0 until set. toString prints four of them and leaves out
 * numOther.
 */
package app.booking.data;

public class NotificationNumberModel {
    public int numFavoriteUnread;
    public int numMessageUnread;
    public int numNotReview;
    public int numOther;
    public int numReservationUnread;

    public String toString() {
        return "NotificationNumberModel{numReservationUnread=" + this.numReservationUnread + ", numMessageUnread=" + this.numMessageUnread + ", numFavoriteUnread=" + this.numFavoriteUnread + ", numNotReview=" + this.numNotReview + '}';
    }
}
