// Stand-in for the IM kit (io.rong), written from the app's callers: a picture-and-text message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:ImgTextMsg")
public class RichContentMessage extends RawJsonMessage {

    public RichContentMessage(byte[] data) {
        super(data);
    }
}
