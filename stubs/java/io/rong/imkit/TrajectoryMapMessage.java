// Stand-in for the IM kit (io.rong), written from the app's callers: a shared track (CardUserInfo with mapInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:TrajectoryMapMsg")
public class TrajectoryMapMessage extends CardContentMessage {

    public TrajectoryMapMessage(byte[] data) {
        super(data);
    }

    private TrajectoryMapMessage(String content) {
        super(content);
    }

    public static TrajectoryMapMessage obtain(String content) {
        return new TrajectoryMapMessage(content);
    }
}
