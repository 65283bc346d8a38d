/*
 * ViewPager page transformer that shrinks pages horizontally toward offsetFraction, shifts them
 * inward and fades them as they move away from the centre. The constructor derives that scale
 * floor from the screen width and an offset dimension.
 */
package app.ui.decoration;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.viewpager.widget.ViewPager;

import app.booking.data.ResourceLists;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DepthPageTransformer implements ViewPager.PageTransformer {

    public final float offsetFraction;

    public final float offsetRange;

    public final Resources resources;

    public final int offsetDimenRes;

    public final int offsetPx;

    public final float minAlpha;

    public DepthPageTransformer(@NotNull Resources resources, @DimenRes int offsetDimenRes, float minAlpha) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
        this.offsetDimenRes = offsetDimenRes;
        this.minAlpha = minAlpha;
        this.offsetPx = resources.getDimensionPixelSize(offsetDimenRes);
        // ResourceLists.screenWidth is read only here, so it must already hold the screen width
        // when this is constructed.
        float screenWidth = ResourceLists.screenWidth;
        // offsetPx is already in pixels: 16dp at density 2 gives 32.
        // On a 1080 screen, offsetRange is then 1048 and offsetFraction about 0.97.
        float appliedDimension = (float) this.offsetPx;
        this.offsetRange = screenWidth - appliedDimension;
        this.offsetFraction = this.offsetRange / ResourceLists.screenWidth;
    }

    @Override
    public void transformPage(@NotNull View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Pages beyond one page width only get their alpha reset to 1, and scale and translation
        // keep their last values.
        if (position <= -1) {
            page.setAlpha(1f);
        } else if (position <= 1) {
            // near is the horizontal scale and never drops below offsetFraction. With 0.97,
            // position 0.5 gives 0.97 and position 0.01 gives 0.99.
            float near = Math.max(this.offsetFraction, 1 - Math.abs(position));
            float far = 1 - near;
            float vertMargin = pageHeight * far / 2f;
            float horizMargin = pageWidth * far / 2f;
            if (position < 0) {
                // Pages left of centre move right and pages right of it move left. A 1000x500 page
                // with far 0.03 shifts by 15 - 3.75 = 11.25 px.
                page.setTranslationX(horizMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horizMargin + vertMargin / 2);
            }

            page.setScaleX(near);
            // Alpha runs linearly from minAlpha at the scale floor to 1 at full size. offsetPx
            // must be above 0, otherwise 1 - offsetFraction is zero here.
            page.setAlpha(minAlpha + (near - this.offsetFraction) / (1 - this.offsetFraction) * (1 - minAlpha));
        } else {
            page.setAlpha(1f);
        }
    }
}
