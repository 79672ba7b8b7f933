// Stand-in for the IM kit (io.rong), written from the app's callers: a public account's article message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:PSImgTxtMsg")
public class PublicServiceRichContentMessage extends RawJsonMessage {

    public PublicServiceRichContentMessage(byte[] data) {
        super(data);
    }
}
