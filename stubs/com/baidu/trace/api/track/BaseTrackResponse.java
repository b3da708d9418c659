/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: what the answers of
 * the trace service share: the request's tag, a status (0 is success) and a message.
 */
package com.baidu.trace.api.track;

abstract class BaseTrackResponse {
    private final int tag;
    private final int status;
    private final String message;

    BaseTrackResponse(int tag, int status, String message) {
        this.tag = tag;
        this.status = status;
        this.message = message;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
