// Stand-in for the IM kit (io.rong), written from the app's callers: a contact-state command notice.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:CmdNtf")
public class CommandNotificationMessage extends RawJsonMessage {

    public CommandNotificationMessage(byte[] data) {
        super(data);
    }
}
