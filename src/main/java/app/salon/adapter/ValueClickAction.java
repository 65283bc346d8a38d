package app.salon.adapter;

import android.view.View;

import d.a0.b.Function1;
import d.a0.c.Intrinsics;
import d.a0.c.Lambda;
import d.Unit;

import d.f0.StringsKt;

/**
 * A click handler that reports the item's text and position. It does nothing when there is no
 * text.
 */
public final class ValueClickAction extends Lambda implements Function1<View, Unit> {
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
    Intrinsics.g(it, "it");
    String text = this.text;
    if (text != null) {
      GenericViewHolder owner = this.owner;
      int position = this.position;
      boolean b = false;
      if (text.length() == 0) {
        b = true;
      } else {
        b = false;
      } 
      // Text must be non-empty and StringsKt.n(text) must be false before the click is reported.
      if (!b && !StringsKt.n(text))
        owner.callback.onItemClick(text, position); 
    } 
    return Unit.INSTANCE;
  }
}
