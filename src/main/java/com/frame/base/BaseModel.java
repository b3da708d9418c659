package com.frame.base;

/**
 * Marks the models of the MVP screens.
 */
public interface BaseModel {
}
