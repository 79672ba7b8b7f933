// Stand-in for the IM kit (io.rong), written from the app's callers: a short video. The body is
// a CardUserInfo with mediaInfo, as JSON text; the file on this device is kept beside it.
package io.rong.imkit;

import android.net.Uri;

import com.google.gson.Gson;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag("RL:SnapVideoMsg")
public class SnapVideoMessage extends CardContentMessage {

    private Uri localPath;

    private SnapVideoMessage(String content) {
        super(content);
    }

    public SnapVideoMessage(byte[] data) {
        super(data);
        JSONObject json = parseJson(data);
        if (json != null && json.optString("localPath", "").length() > 0) {
            localPath = Uri.parse(json.optString("localPath"));
        }
    }

    public static SnapVideoMessage obtain(SnapVideoInfo info) {
        CardUserInfo card = new CardUserInfo();
        card.mediaInfo = info;
        return new SnapVideoMessage(new Gson().toJson(card));
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    @Override
    public byte[] encode() {
        JSONObject json = parseJson(super.encode());
        if (localPath != null) {
            put(json, "localPath", localPath.toString());
        }
        return json.toString().getBytes(UTF8);
    }
}
