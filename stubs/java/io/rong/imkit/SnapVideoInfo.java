// Stand-in for the IM kit (io.rong), written from the app's callers: a short video: local files while sending, then the uploaded video id and cover.
package io.rong.imkit;

import java.io.Serializable;

public class SnapVideoInfo implements Serializable {
    public String localURL;
    public String localCoverURL;
    public String videoId;
    public String coverURL;
    public long time;
    public double progress;
}
