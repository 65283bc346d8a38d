package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    /**
     * A non-numeric bound throws NumberFormatException here, when the filter is built.
     */
    public RangeInputFilter(String str, String str2) {
        this.minValue = Integer.parseInt(str);
        this.maxValue = Integer.parseInt(str2);
    }

    // Accepts the edit only if the resulting text is a number between the two bounds
    @Override
    public CharSequence filter(CharSequence charSequence, int i2, int i, Spanned spanned, int i3, int i4) {
        try {
            String substring = spanned.toString().substring(0, i3);
            String substring2 = spanned.toString().substring(i4, spanned.toString().length());
            String str = substring + substring2;
            // Builds the text as it would read after the edit. With "12", the cursor at the end
            // and "3" typed, the result is 123.
            int parseInt = Integer.parseInt(str.substring(0, i3) + charSequence.toString() + str.substring(i3, str.length()));
            int i5 = this.maxValue;
            int i6 = this.minValue;
            boolean z = true;
            // Bounds may be given in either order, and both ends are inclusive.
            if (i5 <= i6 ? parseInt < i5 || parseInt > i6 : parseInt < i6 || parseInt > i5) {
                z = false;
            }
            if (z) {
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        // Returning "" rejects the edit. Clearing the field fails to parse, and with a minimum of
        // 10 typing a first "5" is rejected.
        return "";
    }
}
