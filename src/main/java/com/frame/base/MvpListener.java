/*
 * BaseModelImpl calls one of these for each server call.
 */
package com.frame.base;

/**
 * Receives the result of a model's load: the data, or a message saying what went wrong.
 */
public interface MvpListener<T> {
    void onSuccess(T data);

    void onError(String errorInfo);
}
