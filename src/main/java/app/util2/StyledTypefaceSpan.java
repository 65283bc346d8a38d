/*
 * Text span that sets a given Typeface on the paint for both drawing and measuring, faking any
 * bold or italic the paint had that the new typeface lacks.
 */
package app.util2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {

  public final Typeface typeface;

  public StyledTypefaceSpan(String family, Typeface typeface) {
    super(family);
    this.typeface = typeface;
  }

  @Override public void updateDrawState(TextPaint ds) {
    applyTypefaceStyle(ds, typeface);
  }

  @Override public void updateMeasureState(TextPaint paint) {
    applyTypefaceStyle(paint, typeface);
  }

  public static void applyTypefaceStyle(Paint paint, Typeface typeface) {
    int oldStyle = 0;
    final Typeface old = paint.getTypeface();
    if (old != null) {
      oldStyle = old.getStyle();
    }

    int want = typeface.getStyle();
    // need is the old style minus the new typeface's style. For example, an old BOLD_ITALIC (3)
    // with an ITALIC (2) typeface gives 1, so bold is faked.
    int need = (oldStyle | want) & ~typeface.getStyle();

    if ((need & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((need & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }

    paint.setTypeface(typeface);
  }
}
