/*
 * Draws a straight shape edge with an equilateral triangle centered on it. The triangle is sized
 * by depth and scaled by the interpolation value that MaterialShapeDrawable supplies.
 */
package app.ui.shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.Intrinsics;

/**
 * シンプルな三角形を上か下にくっつけてくれる便利なやつ
 */
public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float depth;
    public final boolean inverted;

    public TriangleEdgeTreatment(float depth, boolean inverted) {
        this.depth = depth;
        this.inverted = inverted;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");

        float sin = (float) Math.sin(1.0471975511965976); // 60 degrees in radians
        // This is half the base of an equilateral triangle. With depth 10 and interpolation 1, 10
        // / 0.866 / 2 ≈ 5.77, so the base is about 11.55 and the height is 10. Interpolation 0
        // flattens the edge to a plain line.
        float halfBase = depth / sin * interpolation / 2;

        shapePath.lineTo(center - halfBase, 0f);
        // Positive y points into the shape, so inverted cuts the triangle inward, while false
        // makes it stick out.
        shapePath.lineTo(center, inverted ? depth * interpolation : -depth * interpolation);
        shapePath.lineTo(center + halfBase, 0f);
        // The last segment runs to the edge's end, so the next edge starts where the shape expects
        // it.
        shapePath.lineTo(length, 0f);
    }
}
