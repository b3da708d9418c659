package com.frame.base;

/**
 * Marks the data classes shown by the frame's lists.
 */
public interface BaseDataModel {
}
