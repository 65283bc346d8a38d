/*
 * Two stateless list event types, bookmark and unbookmark, each with a shared INSTANCE. The
 * constructor's marker argument is ignored.
 */
package app.designs.list.card;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PostListEvent {
  public PostListEvent( DefaultConstructorMarker constructorMarker) {
  }

  public static final class BookmarkEvent extends PostListEvent {
    public static final BookmarkEvent INSTANCE = new BookmarkEvent();

    public BookmarkEvent() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class UnbookmarkEvent extends PostListEvent {
    public static final UnbookmarkEvent INSTANCE = new UnbookmarkEvent();

    public UnbookmarkEvent() {
      super((DefaultConstructorMarker) null);
    }
  }
}
