// Stand-in for the IM kit (io.rong), written from the app's callers: an image message.
// JSON form: {"content": base64 thumbnail, "imageUri": uploaded image, "localPath": file on
// this device, "thumUri": thumbnail file, "isFull": bool, "extra": ...}.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String base64;
    private boolean isFull;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = parseJson(data);
        if (json == null) {
            return;
        }
        base64 = json.optString("content", "");
        remoteUri = uri(json.optString("imageUri", ""));
        localUri = uri(json.optString("localPath", ""));
        thumUri = uri(json.optString("thumUri", ""));
        isFull = json.optBoolean("isFull", false);
        readExtra(json);
    }

    private static Uri uri(String s) {
        return s == null || s.length() == 0 ? null : Uri.parse(s);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.isFull = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** The thumbnail carried inline, base64. */
    public String getBase64() {
        return base64;
    }

    public boolean isFull() {
        return isFull;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        put(json, "content", base64 == null ? "" : base64);
        if (remoteUri != null) put(json, "imageUri", remoteUri.toString());
        if (localUri != null) put(json, "localPath", localUri.toString());
        if (thumUri != null) put(json, "thumUri", thumUri.toString());
        put(json, "isFull", isFull);
        return finish(json);
    }
}
