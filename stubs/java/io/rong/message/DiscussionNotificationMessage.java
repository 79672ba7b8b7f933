// Stand-in for the IM kit (io.rong), written from the app's callers: a discussion member notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:DizNtf")
public class DiscussionNotificationMessage extends RawJsonMessage {

    public DiscussionNotificationMessage(byte[] data) {
        super(data);
    }
}
