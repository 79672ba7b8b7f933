package com.renrolix.sell.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 本地缓存: a small file-backed key/value store. Each key is one file in the cache directory,
 * named by the MD5 of the key. The first byte of a file tells how the value was put: 'S' for a
 * string (UTF-8 text follows), 'O' for a serialized object. Values survive a restart until they
 * are removed or the whole cache is cleared.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_OBJECT = 'O';

    private static ACache mInstance;

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * One cache per files directory of the app, kept there under "ACache".
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "ACache");
        if (mInstance == null || !mInstance.cacheDir.equals(dir)) {
            mInstance = new ACache(dir);
        }
        return mInstance;
    }

    /**
     * A null value removes the key, so a later getAsString returns null.
     */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, TYPE_STRING, value.getBytes(UTF8));
    }

    /**
     * Stores the object through Java serialization. A null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, TYPE_OBJECT, bos.toByteArray());
    }

    /**
     * The string put under the key, or null when there is none. A value put as an object is
     * returned as its String.valueOf form, e.g. an Integer 3 gives "3".
     */
    public synchronized String getAsString(String key) {
        byte[] data = read(key);
        if (data == null || data.length == 0) {
            return null;
        }
        if (data[0] == TYPE_STRING) {
            return new String(data, 1, data.length - 1, UTF8);
        }
        Object object = toObject(data);
        return object == null ? null : String.valueOf(object);
    }

    /**
     * The object put under the key, or null when there is none or it can no longer be read. A
     * value put as a string is returned as that String.
     */
    public synchronized Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null || data.length == 0) {
            return null;
        }
        if (data[0] == TYPE_STRING) {
            return new String(data, 1, data.length - 1, UTF8);
        }
        return toObject(data);
    }

    public synchronized boolean remove(String key) {
        File file = fileOf(key);
        return !file.exists() || file.delete();
    }

    /**
     * Deletes every entry.
     */
    public synchronized void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private Object toObject(byte[] data) {
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new ByteArrayInputStream(data, 1, data.length - 1));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void write(String key, byte type, byte[] body) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = fileOf(key);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(type);
            out.write(body);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File fileOf(String key) {
        return new File(cacheDir, md5(key == null ? "" : key));
    }

    private static String md5(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
