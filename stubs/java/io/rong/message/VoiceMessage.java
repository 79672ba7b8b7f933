// Stand-in for the IM kit (io.rong), written from the app's callers: a voice message.
// JSON form: {"content": base64 audio, "duration": seconds, "uri": local file, "extra": ...}.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:VcMsg")
public class VoiceMessage extends MessageContent {

    private Uri uri;
    private String base64;
    private int duration;

    public VoiceMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            return;
        }
        base64 = json.optString("content", "");
        duration = json.optInt("duration", 0);
        String local = json.optString("uri", "");
        uri = local.length() == 0 ? null : Uri.parse(local);
        readExtra(json);
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getBase64() {
        return base64;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "content", base64 == null ? "" : base64);
        put(json, "duration", duration);
        if (uri != null) put(json, "uri", uri.toString());
        return finish(json);
    }
}
