/*
 * Click handler for a photo row that reports the captured text and adapter position to the owning
 * holder's callback as an item click. It does so only when the text contains a visible character.
 */
package app.salon.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.text.StringsKt;

public final class ValueClickAction extends Lambda<Unit> implements Function1<View, Unit> {
  public final String text;

  public final GenericViewHolder owner;

  public final int position;

  public ValueClickAction(String text, GenericViewHolder owner, int position) {
    super(1);
    this.text = text;
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public Unit invoke(View it) {
    Intrinsics.checkNotNullParameter(it, "it");
    String text = this.text;
    // A null text skips every check, and nothing is reported.
    if (text != null) {
      GenericViewHolder owner = this.owner;
      int position = this.position;
      // For example, a string of two spaces is non-empty but blank and is not reported, while " a
      // " is reported unchanged, surrounding spaces included.
      boolean isEmpty = false;
      if (text.length() == 0) {
        isEmpty = true;
      } else {
        isEmpty = false;
      } 
      // Text must be non-empty and not blank before the click is reported.
      if (!isEmpty && !StringsKt.isBlank(text))
        owner.callback.onItemClick(text, position); 
    } 
    return Unit.INSTANCE;
  }
}
