// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): the content of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
