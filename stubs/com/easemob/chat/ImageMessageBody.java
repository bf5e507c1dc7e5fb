// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): an image content.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }
}
