// Local stand-in for SuperBottomSheet (com.github.andrefrsousa:SuperBottomSheet), which no registry here serves.
// A BottomSheetDialogFragment whose sheet opens at getPeekHeight() and has rounded top corners of getCornerRadius();
// with animateCornerRadius() true the corners flatten as the sheet reaches the top.
package com.andrefrsousa.superbottomsheet;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    /** Radius of the sheet's top corners, in pixels. */
    public float getCornerRadius() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    /** Height of the sheet when it opens, in pixels. */
    public int getPeekHeight() {
        return BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    }

    /** Whether the top corners flatten while the sheet is expanded to the top of the screen. */
    public boolean animateCornerRadius() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        View sheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        final float radius = getCornerRadius();
        final GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        setTopCornerRadius(background, radius);
        sheet.setBackground(background);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(getPeekHeight());
        if (animateCornerRadius()) {
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // slideOffset is 1 when fully expanded: the corners are square there.
                    float fraction = Math.max(0f, Math.min(1f, slideOffset));
                    setTopCornerRadius(background, radius * (1f - fraction));
                }
            });
        }
    }

    private static void setTopCornerRadius(GradientDrawable drawable, float radius) {
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
    }
}
