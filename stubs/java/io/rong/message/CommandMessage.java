// Stand-in for the IM kit (io.rong), written from the app's callers: a command message.
package io.rong.message;

import io.rong.imlib.MessageTag;

@MessageTag("RC:CmdMsg")
public class CommandMessage extends RawJsonMessage {

    public CommandMessage(byte[] data) {
        super(data);
    }
}
