/*
 * Four sides, read by BubbleLayout for both padding and arrow drawing.
 */
package com.frame.widget.bubble;

/**
 * The side of a BubbleLayout that its arrow points out of.
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
