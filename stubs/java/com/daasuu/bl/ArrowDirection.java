// Local stand-in for the BubbleLayout library (com.daasuu:BubbleLayout), which no registry here serves.
package com.daasuu.bl;

/** Where the arrow of a BubbleLayout points. */
public enum ArrowDirection {
    /** Arrow on the top edge, in the middle, pointing up. */
    TOP_CENTER
}
