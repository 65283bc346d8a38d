/*
 * Transform that also carries text and its style. reset restores identity values, empty text and a
 * new default style.
 */
package p.a.b.a.w.sprite;

public class TextConfig extends Transform {

    /**
     * Text to render.
     */
    public String text;

    public Gauge style;

    @Override
    public void reset() {
        rotation = 0f;
        scale = 1.0f;
        flipped = false;
        translateX = 0f;
        translateY = 0f;

        text = "";
        style = new Gauge();
    }
}
