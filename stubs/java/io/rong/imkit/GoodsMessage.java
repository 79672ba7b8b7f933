// Stand-in for the IM kit (io.rong), written from the app's callers: a shared goods card (CardUserInfo with mGoodsInfo).
package io.rong.imkit;

import io.rong.imlib.MessageTag;

@MessageTag("RL:GoodsMsg")
public class GoodsMessage extends CardContentMessage {

    public GoodsMessage(byte[] data) {
        super(data);
    }

    private GoodsMessage(String content) {
        super(content);
    }

    public static GoodsMessage obtain(String content) {
        return new GoodsMessage(content);
    }
}
