// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): a text content.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {

    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
