// Local stand-in for the ChipCloud library (com.github.adroitandroid:ChipCloud), which no registry here serves.
package com.adroitandroid.chipcloud;

/** Told when the user selects or deselects a chip of a ChipCloud (by the chip's index). */
public interface ChipListener {

    void chipSelected(int index);

    void chipDeselected(int index);
}
