/*
 * Carries one server answer, read only through getters; which of content, rate or auditStatus is
 * filled depends on the action, and auditStatus reads 0 when it is never set.
 */
package com.telnonor.spider.main.home.bean;

/**
 * A result the server answers to an action: a text, a rate or an audit status.
 */
public class ResultData {
    private String content;
    private String rate;
    private int auditStatus;

    public String getContent() {
        return content;
    }

    public String getRate() {
        return rate;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
