package com.galvalia.chat;

/**
 * 输入之后的数据提交
 */
public interface OnOperationListener {
    /**
     * 发送数据
     */
    void send(String content);
}
