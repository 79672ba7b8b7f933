// Stand-in for the IM kit (io.rong), written from the app's callers: the card carried as JSON
// (Gson) in the card messages; one of its parts is set per message type.
package io.rong.imkit;

import java.io.Serializable;

public class CardUserInfo implements Serializable {
    public UserCard userinfor;
    public GoodsInfo mGoodsInfo;
    public TrajectoryMapInfo mapInfo;
    public RedPacketInfo redPacketInfo;
    public StrollCircleInfo circleInfo;
    public DynamicInfo dynamicInfo;
    public WebUrlInfo webUrlInfo;
    public SnapVideoInfo mediaInfo;
}
