// Stand-in for the IM kit (io.rong), written from the app's callers: what the chat screen's
// activity offers the kit's extension bar. type 1 card, 3 location, 5 live location, 8 video.
package io.rong.imkit;

public interface MsgInterface {
    void userCardJumper(int type);
}
