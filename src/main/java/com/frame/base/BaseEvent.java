package com.frame.base;

/**
 * Marks the objects that are posted on the EventBus.
 */
public interface BaseEvent {
}
