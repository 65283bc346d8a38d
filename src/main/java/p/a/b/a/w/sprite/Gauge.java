package p.a.b.a.w.sprite;

/**
 * Text style of a text sprite.
 */
public class Gauge {

    /**
     * Text size as a fraction of the sprite's base width.
     */
    public float amount;

    /**
     * Text color.
     */
    public int level;

    /**
     * Name of the typeface.
     */
    public String label;

    public int units = 12;

    /**
     * Only takes effect if at least 0.01 would remain. With amount 0.5, consume(0.2) leaves 0.3
     * and units 11, while consume(0.495) changes nothing.
     */
    public void consume(float amount) {
        if (this.amount - amount >= 0.01f) {
            this.amount -= amount;
            units--;
        }
    }
}
