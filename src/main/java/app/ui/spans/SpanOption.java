/*
 * Describes one piece of styled text for SpannedOptionList: either a literal string or a string
 * resource id, plus bold, a color resource and a dimension resource for size, where 0 means unset.
 * The five-argument constructors take a mask whose bits force these defaults. SPACE and NEW_LINE
 * are plain separators.
 */
package app.ui.spans;

import kotlin.jvm.internal.Intrinsics;

public final class SpanOption {
    public static final SpanOption NONE = null;
    public static final SpanOption SPACE = new SpanOption(" ", false, 0, 0, 14);
    public static final SpanOption NEW_LINE = new SpanOption("\n", false, 0, 0, 14);
    public final boolean bold;
    public final int colorResId;
    public final int sizeResId;
    public int textResId;
    public String text;

    public SpanOption(String text, boolean bold, int colorResId, int sizeResId, int defaultMask) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Bits 2, 4 and 8 of defaultMask reset bold, color and size. SPACE passes 14, which
        // gives a plain " ".
        bold = (defaultMask & 2) != 0 ? false : bold;
        colorResId = (defaultMask & 4) != 0 ? 0 : colorResId;
        sizeResId = (defaultMask & 8) != 0 ? 0 : sizeResId;
        this.text = text;
        this.bold = bold;
        this.colorResId = colorResId;
        this.sizeResId = sizeResId;
    }

    /**
     * Leaves text null, so SpannedOptionList takes the string from textResId.
     */
    public SpanOption(int textResId, boolean bold, int colorResId, int sizeResId) {
        this.textResId = textResId;
        this.bold = bold;
        this.colorResId = colorResId;
        this.sizeResId = sizeResId;
    }

    public SpanOption(int textResId, boolean bold, int colorResId, int sizeResId, int defaultMask) {
        // Same mask rule as the text constructor; for example, a mask of 6 clears bold and color
        // but keeps the size.
        bold = (defaultMask & 2) != 0 ? false : bold;
        colorResId = (defaultMask & 4) != 0 ? 0 : colorResId;
        sizeResId = (defaultMask & 8) != 0 ? 0 : sizeResId;
        this.textResId = textResId;
        this.bold = bold;
        this.colorResId = colorResId;
        this.sizeResId = sizeResId;
    }
}
