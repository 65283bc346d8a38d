// Local stand-in for the ChipCloud library (com.github.adroitandroid:ChipCloud), which no registry here serves.
// A FlowLayout of tappable text chips; a tap toggles a chip and tells the ChipListener (in SINGLE mode a chip tapped
// on first deselects the others). Selection made in code (setSelectedChip, deselectAll) is not reported to the listener.
package com.adroitandroid.chipcloud;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChipCloud extends FlowLayout {

    /** How many chips may be selected at once. */
    public enum Mode {
        /** Any number of chips. */
        MULTI,
        /** One chip at most. */
        SINGLE
    }

    private static final int UNSELECTED_BACKGROUND = Color.rgb(0xF2, 0xF2, 0xF2);

    private Mode mode = Mode.MULTI;
    private int textSizePx = -1;
    private boolean allCaps;
    private int selectedFontColor = Color.WHITE;
    private int unselectedFontColor = Color.DKGRAY;
    private int selectTransitionMS = 0;
    private int deselectTransitionMS = 0;
    private ChipListener chipListener;
    private final List<Boolean> selected = new ArrayList<>();

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Text size of the chips added from now on, in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSizePx = textSizePx;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setSelectedFontColor(int color) {
        this.selectedFontColor = color;
    }

    public void setUnselectedFontColor(int color) {
        this.unselectedFontColor = color;
    }

    public void setSelectTransitionMS(int ms) {
        this.selectTransitionMS = ms;
    }

    public void setDeselectTransitionMS(int ms) {
        this.deselectTransitionMS = ms;
    }

    public void setChipListener(ChipListener listener) {
        this.chipListener = listener;
    }

    /** Adds one chip per label, after the chips already there. */
    public void addChips(String[] labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    /** Selects the chip at index without telling the listener. */
    public void setSelectedChip(int index) {
        if (index >= 0 && index < getChildCount()) {
            setChipState(index, true, false);
        }
    }

    /** Deselects every chip without telling the listener. */
    public void deselectAll() {
        for (int i = 0; i < getChildCount(); i++) {
            setChipState(i, false, false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        selected.clear();
    }

    private void addChip(String label) {
        float density = getResources().getDisplayMetrics().density;
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setAllCaps(allCaps);
        if (textSizePx > 0) {
            chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        int horizontal = (int) (12 * density);
        int vertical = (int) (6 * density);
        chip.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100 * density);
        background.setColor(UNSELECTED_BACKGROUND);
        chip.setBackground(background);
        chip.setTextColor(unselectedFontColor);
        chip.setEnabled(isEnabled());
        chip.setOnClickListener(this::onChipClicked);
        selected.add(Boolean.FALSE);
        addView(chip);
    }

    private void onChipClicked(View chip) {
        int index = indexOfChild(chip);
        if (index < 0 || !isEnabled()) {
            return;
        }
        boolean nowSelected = !selected.get(index);
        if (nowSelected && mode == Mode.SINGLE) {
            deselectAll();
        }
        setChipState(index, nowSelected, true);
        if (chipListener != null) {
            if (nowSelected) {
                chipListener.chipSelected(index);
            } else {
                chipListener.chipDeselected(index);
            }
        }
    }

    private void setChipState(int index, boolean isSelected, boolean animate) {
        if (selected.get(index) == isSelected) {
            return;
        }
        selected.set(index, isSelected);
        final TextView chip = (TextView) getChildAt(index);
        final GradientDrawable background = (GradientDrawable) chip.getBackground();
        int fromText = isSelected ? unselectedFontColor : selectedFontColor;
        int toText = isSelected ? selectedFontColor : unselectedFontColor;
        int fromBackground = isSelected ? UNSELECTED_BACKGROUND : selectedBackground();
        int toBackground = isSelected ? selectedBackground() : UNSELECTED_BACKGROUND;
        int duration = isSelected ? selectTransitionMS : deselectTransitionMS;
        if (!animate || duration <= 0) {
            chip.setTextColor(toText);
            background.setColor(toBackground);
            return;
        }
        ValueAnimator text = ValueAnimator.ofArgb(fromText, toText);
        text.setDuration(duration);
        text.addUpdateListener(a -> chip.setTextColor((Integer) a.getAnimatedValue()));
        text.start();
        ValueAnimator back = ValueAnimator.ofArgb(fromBackground, toBackground);
        back.setDuration(duration);
        back.addUpdateListener(a -> background.setColor((Integer) a.getAnimatedValue()));
        back.start();
    }

    /** A light tint of the selected font colour. */
    private int selectedBackground() {
        return Color.argb(0x26, Color.red(selectedFontColor), Color.green(selectedFontColor), Color.blue(selectedFontColor));
    }
}
