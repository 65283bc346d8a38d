// Local stand-in for the anchor-bottom-sheet-behavior library (com.trafi:anchor-bottom-sheet-behavior), which no
// registry here serves. Its states (collapsed 4, expanded 3, hidden 5, anchored 6) are those of Material's
// BottomSheetBehavior (6 = STATE_HALF_EXPANDED, the anchor point), so the stand-in is that behaviour under this name.
package com.trafi.anchorbottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public AnchorBottomSheetBehavior() {
        super();
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
