// Stand-in for the IM kit (io.rong), written from the app's callers: base of every message body.
// A body is kept as an object in the in-process IM server; encode() and the (byte[]) constructors
// of the subclasses turn it into and out of its JSON form, which is also how it is parcelled.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;

import io.rong.imlib.MessageTag;

public abstract class MessageContent implements Parcelable {

    protected static final Charset UTF8 = Charset.forName("UTF-8");

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The JSON form of this body, UTF-8. */
    public abstract byte[] encode();

    /** The object name from the class's MessageTag, or null for an untagged class. */
    public String getObjectName() {
        MessageTag tag = getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    /** The body as a JSON object, or null when it is not one. */
    protected static JSONObject parseJson(byte[] data) {
        if (data == null) {
            return null;
        }
        String text = new String(data, UTF8).trim();
        if (!text.startsWith("{")) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    protected static String text(byte[] data) {
        return data == null ? "" : new String(data, UTF8);
    }

    /** Reads "extra" from a decoded body. */
    protected void readExtra(JSONObject json) {
        if (json != null && json.has("extra")) {
            extra = json.optString("extra", null);
        }
    }

    /** Writes "extra" (when set) and returns the UTF-8 bytes of the object. */
    protected byte[] finish(JSONObject json) {
        try {
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(UTF8);
    }

    protected static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeByteArray(encode());
    }

    /**
     * Shared by every subclass (Parcel finds it through Class.getField): reads the class name
     * written by writeToParcel and decodes the body through that class's (byte[]) constructor.
     */
    public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
        @Override
        public MessageContent createFromParcel(Parcel source) {
            String className = source.readString();
            byte[] data = source.createByteArray();
            try {
                Class<?> type = Class.forName(className, true, MessageContent.class.getClassLoader());
                Constructor<?> constructor = type.getDeclaredConstructor(byte[].class);
                constructor.setAccessible(true);
                return (MessageContent) constructor.newInstance((Object) data);
            } catch (Exception e) {
                throw new IllegalStateException("cannot decode message content " + className, e);
            }
        }

        @Override
        public MessageContent[] newArray(int size) {
            return new MessageContent[size];
        }
    };
}
