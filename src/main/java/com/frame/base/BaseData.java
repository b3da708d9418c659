/*
 * Gson fills the private fields; isSuccess returns status, and when it is false, msg carries the
 * server's reason.
 */
package com.frame.base;

/**
 * The server's answer around its data: {"status": true, "msg": "...", "data": {...}}.
 */
public class BaseData<T> {
    private boolean status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
