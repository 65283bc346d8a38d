/*
 * Immutable event value that carries a page number together with the post details loaded for that
 * page. Equality, hashing and the string form all come from those two fields, so two events with
 * the same page and equal lists compare equal.
 */
package app.booking.events.list;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.util.CommonUtils;

public final class ListPostDataEventBus {
    public final int page;

    public final ArrayList<? extends PostDetail> posts;

    public ListPostDataEventBus(int page, ArrayList<? extends PostDetail> posts) {
        Intrinsics.checkNotNullParameter(posts, "posts");
        this.page = page;
        this.posts = posts;
    }

    /**
     * Defaults to page 0 with a new empty list, so the posts field is non-null whichever
     * constructor is used.
     */
    public ListPostDataEventBus() {
        ArrayList<? extends PostDetail> emptyPosts = new ArrayList<>();
        Intrinsics.checkNotNullParameter(emptyPosts, "posts");
        this.page = 0;
        this.posts = emptyPosts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListPostDataEventBus)) {
            return false;
        }
        ListPostDataEventBus listPostDataEventBus = (ListPostDataEventBus) obj;
        if (this.page != listPostDataEventBus.page) {
            return false;
        }
        return Intrinsics.areEqual(this.posts, listPostDataEventBus.posts);
    }

    @Override
    public int hashCode() {
        // An empty ArrayList hashes to 1, so page 2 with no posts gives 1 + 2 * 31 = 63.
        return this.posts.hashCode() + (this.page * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.newBuilderWithString("ListPostDataEventBus(page=");
        builder.append(this.page);
        builder.append(", posts=");
        // The list is rendered through its own toString, so each PostDetail appears in whatever
        // form that class gives.
        builder.append(this.posts);
        builder.append(')');
        return builder.toString();
    }
}
