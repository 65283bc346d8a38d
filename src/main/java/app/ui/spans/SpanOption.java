package app.ui.spans;

import kotlin.jvm.internal.Intrinsics;

/**
 * One piece of text with optional bold, color and size. A resource id of 0 means that style is not
 * set.
 */
public final class SpanOption {
    public static final SpanOption NONE = null;
    public static final SpanOption SPACE = new SpanOption(" ", false, 0, 0, 14);
    public static final SpanOption NEW_LINE = new SpanOption("\n", false, 0, 0, 14);
    public final boolean bold;
    public final int colorResId;
    public final int sizeResId;
    public int textResId;
    public String text;

    public SpanOption(String str, boolean z, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(str, "text");
        // i3 is a default mask: bits 2, 4 and 8 reset bold, color and size. SPACE passes 14, which
        // gives a plain " ".
        z = (i3 & 2) != 0 ? false : z;
        i = (i3 & 4) != 0 ? 0 : i;
        i2 = (i3 & 8) != 0 ? 0 : i2;
        this.text = str;
        this.bold = z;
        this.colorResId = i;
        this.sizeResId = i2;
    }

    /**
     * Sets every style explicitly. The text stays null, so textResId must be nonzero.
     */
    public SpanOption(int i, boolean z, int i2, int i3) {
        this.textResId = i;
        this.bold = z;
        this.colorResId = i2;
        this.sizeResId = i3;
    }

    public SpanOption(int i, boolean z, int i2, int i3, int i4) {
        z = (i4 & 2) != 0 ? false : z;
        i2 = (i4 & 4) != 0 ? 0 : i2;
        i3 = (i4 & 8) != 0 ? 0 : i3;
        this.textResId = i;
        this.bold = z;
        this.colorResId = i2;
        this.sizeResId = i3;
    }
}
