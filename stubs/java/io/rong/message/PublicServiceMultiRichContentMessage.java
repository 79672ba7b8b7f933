// Stand-in for the IM kit (io.rong), written from the app's callers: a public account's multi-article message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:PSMultiImgTxtMsg")
public class PublicServiceMultiRichContentMessage extends RawJsonMessage {

    public PublicServiceMultiRichContentMessage(byte[] data) {
        super(data);
    }
}
