package app.ui.sheet;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Base of the app's full-height bottom sheets (PointInputBottomSheet,
 * CouponSelectFragment, PaymentSheetFragment, PhoneEditDialogFragment). The sheet opens expanded,
 * with rounded top corners of getCornerRadius(), and reaches to getTopMargin() below the top of
 * the screen. clearViewCache() lets a subclass drop its cached views.
 */
public abstract class BottomSheetFragmentBase extends BottomSheetDialogFragment {

    public abstract float getCornerRadius();

    public abstract int getTopMargin();

    public void clearViewCache() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet == null) return;
            MaterialShapeDrawable background = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                    .setTopLeftCornerSize(getCornerRadius())
                    .setTopRightCornerSize(getCornerRadius())
                    .build());
            background.setFillColor(android.content.res.ColorStateList.valueOf(Color.WHITE));
            sheet.setBackground(background);
            if (sheet.getParent() instanceof View) {
                ((View) sheet.getParent()).setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = getResources().getDisplayMetrics().heightPixels - getTopMargin();
            sheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
