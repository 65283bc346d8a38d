/*
 * InputFilter that lets an edit through only when the resulting text parses as an integer between
 * two bounds, which the constructor parses once from strings.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    public RangeInputFilter(String min, String max) {
        // A bound that is not a number throws NumberFormatException at construction.
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    // Accepts the edit only if the resulting text is a number between the two bounds
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String before = dest.toString().substring(0, dstart);
            String after = dest.toString().substring(dend, dest.toString().length());
            String remaining = before + after;
            // Rebuilds the text the edit would produce: the span from dstart to dend is cut out,
            // then source goes in at dstart. For example, dest "1" with "5" typed at 1 gives 15.
            int parseInt = Integer.parseInt(remaining.substring(0, dstart) + source.toString() + remaining.substring(dstart, remaining.length()));
            int max = this.maxValue;
            int min = this.minValue;
            boolean inRange = true;
            // The bounds may come in either order; with min 10 and max 1, the first test still
            // accepts 1 through 10.
            if (max <= min ? parseInt < max || parseInt > min : parseInt < min || parseInt > max) {
                inRange = false;
            }
            if (inRange) {
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        // Returning "" replaces the incoming text with nothing; an out-of-range value or a parse
        // failure, such as a lone minus sign or a number beyond int range, ends here.
        return "";
    }
}
