/*
 * Keeps a mutable rectangle as four float edges, all zero to begin with. clone copies them into a
 * new independent instance, and reset zeroes them.
 */
package app.booking.data;

public class FloatRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    @Override
    public FloatRect clone() {
        FloatRect rect = new FloatRect();
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    public void reset() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }
}
