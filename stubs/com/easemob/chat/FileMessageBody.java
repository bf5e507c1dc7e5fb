// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): a content kept in a file; with no chat server, its remote URL is the file's own URL.
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;

    FileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
        remoteUrl = file.toURI().toString();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
