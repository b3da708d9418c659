package com.telnonor.spider.channel_a_chat;

/**
 * Opens the chat with a merchant or a merchant's group (the "data" extra, a
 * {@link com.telnonor.spider.Entity.Login}), the same way as {@link ChatTempActivity}.
 */
public class ChatMerchantActivity extends ChatTempActivity {
}
