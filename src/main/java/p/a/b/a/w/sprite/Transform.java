package p.a.b.a.w.sprite;

import androidx.annotation.FloatRange;

public abstract class Transform {

    /**
     * Horizontal position as a fraction of the base width.
     */
    public float translateX;

    /**
     * Vertical position as a fraction of the base height.
     */
    public float translateY;

    /**
     * Mirrors the sprite horizontally.
     */
    public boolean flipped;

    /**
     * Scale factor applied around the sprite's center.
     */
    public float scale;

    /**
     * Rotation in degrees.
     */
    @FloatRange(from = 0.0f, to = 360.0f)
    public float rotation;

    /**
     * reset() runs before subclass field initializers. Subclass fields with initializers would
     * overwrite what reset() set.
     */
    public Transform() {
        reset();
    }

    public abstract void reset();

    /**
     * The deltas use the same units as translateX and translateY, which are fractions of the base
     * size.
     */
    public void translate(float xBy, float yBy) {
        translateX += xBy;
        translateY += yBy;
    }
}
