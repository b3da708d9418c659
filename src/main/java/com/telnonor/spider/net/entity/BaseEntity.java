/*
 * Adds a data field of the caller's chosen type to the Java server's status, code and message
 * envelope.
 */
package com.telnonor.spider.net.entity;

/**
 * An answer of the Java server that carries data.
 */
public class BaseEntity<T> extends ResultEntity {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
