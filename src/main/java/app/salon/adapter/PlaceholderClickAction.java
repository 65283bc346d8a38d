/*
 * Click handler for a photo row that tells the owning holder's callback to remove the item, but
 * only when the row has no text. The text and adapter position are captured at construction, so
 * later changes to the row's data are not seen here.
 */
package app.salon.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlaceholderClickAction extends Lambda<Unit> implements Function1<View, Unit> {
  public final String text;

  public final GenericViewHolder owner;

  public final int position;

  public PlaceholderClickAction(String text, GenericViewHolder owner, int position) {
    super(1);
    this.text = text;
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public Unit invoke(View it) {
    Intrinsics.checkNotNullParameter(it, "it");
    String text = this.text;
    // Null and the zero-length string both count as empty. A blank string such as a single space
    // does not count as empty, so that item is not removed.
    boolean isEmpty = false;
    if (text != null) {
      if (text.length() == 0) {
        isEmpty = true;
      } else {
        isEmpty = false;
      } 
    } else {
      isEmpty = true;
    } 
    // Only an item without text is removed on click
    if (isEmpty)
      this.owner.callback.onItemRemoved(this.position); 
    return Unit.INSTANCE;
  }
}
