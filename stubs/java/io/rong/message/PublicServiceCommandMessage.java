// Stand-in for the IM kit (io.rong), written from the app's callers: a public account's command.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:PSCmd")
public class PublicServiceCommandMessage extends RawJsonMessage {

    public PublicServiceCommandMessage(byte[] data) {
        super(data);
    }
}
