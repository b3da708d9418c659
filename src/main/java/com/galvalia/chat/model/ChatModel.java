/*
 * Gson fills data from the JSON's data field; getData returns null when that field is absent.
 */
package com.galvalia.chat.model;

import com.frame.model.ChatMessage;

/**
 * One message as the chat server hands it on, in its socket's pushes and in its unread list.
 */
public class ChatModel {
    private ChatMessage data;

    public ChatMessage getData() {
        return data;
    }
}
