/*
 * Holds per-user counts of bookmarks, menus, posts and reviews plus a guest point total. Gson
 * matches JSON keys to the field names because none are annotated.
 */
package jp.co.calralix.sybetix.model.gson;

public class NotificationCountModel {
    public int countBookmark;
    public int countMenu;
    public int countPost;
    public int countReview;
    /**
     * Has a getter but no setter, unlike the four counts, so outside parsing it changes only by
     * writing the public field.
     */
    public int guestPoint;

    public int getCountBookmark() {
        return countBookmark;
    }

    public int getCountMenu() {
        return countMenu;
    }

    public int getCountPost() {
        return countPost;
    }

    public int getCountReview() {
        return countReview;
    }

    public int getGuestPoint() {
        return guestPoint;
    }

    public void setCountBookmark(int countBookmark) {
        this.countBookmark = countBookmark;
    }

    public void setCountMenu(int countMenu) {
        this.countMenu = countMenu;
    }

    public void setCountPost(int countPost) {
        this.countPost = countPost;
    }

    public void setCountReview(int countReview) {
        this.countReview = countReview;
    }
}
