/*
 * Value holder for how a photo is cropped in an ImageView: a transform matrix, a focus point, a
 * scale type and a scale factor. Equality and hash cover all five fields, so two states match only
 * when every field matches.
 */
package app.booking.data;

import android.graphics.Matrix;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CropState {

    /**
     * matrix and scaleType must be non-null or the checks throw. The matrix reference is stored,
     * so later changes to that Matrix object show up in this state.
     */
    public CropState(Matrix matrix, float focusX, float focusY, ImageView.ScaleType scaleType, float scale) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        this.matrix = matrix;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
        this.scale = scale;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropState)) {
            return false;
        }
        CropState cropState = (CropState) obj;
        if (!Intrinsics.areEqual(matrix, cropState.matrix)) {
            return false;
        }
        if (!Intrinsics.areEqual((Float) focusX, cropState.focusX)) {
            return false;
        }
        if (!Intrinsics.areEqual((Float) focusY, cropState.focusY)) {
            return false;
        }
        if (scaleType != cropState.scaleType) {
            return false;
        }
        if (!Intrinsics.areEqual((Float) scale, cropState.scale)) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 sum; floats enter by their bit
        // pattern.
        return (((((((matrix.hashCode() * 31) + Float.floatToIntBits(focusX)) * 31) + Float.floatToIntBits(focusY)) * 31) + scaleType.hashCode()) * 31) + Float.floatToIntBits(scale);
    }


    public String toString() {
        return "CropState(matrix=" + matrix + ", focusX=" + focusX + ", focusY=" + focusY + ", scaleType=" + scaleType + ", scale=" + scale + ')';
    }

    /**
     * matrix, focus and scale can be changed after construction, which changes the hash, so don't
     * change them while the state is held in a hash set or map.
     */
    public Matrix matrix;

    public float focusX;

    public float focusY;

    public final ImageView.ScaleType scaleType;

    public float scale;
}
