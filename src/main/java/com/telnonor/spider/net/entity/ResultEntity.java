/*
 * Holds the three fields every Java server answer carries, readable and writable through plain
 * getters and setters. BaseEntity extends it to add the answer's data.
 */
package com.telnonor.spider.net.entity;

/**
 * The answer envelope of the Java server ({@link com.telnonor.spider.net.JavaHttpClient}):
 * status, the business code and the message.
 */
public class ResultEntity {

    private boolean status;
    private int code;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
