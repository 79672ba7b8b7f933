// Stand-in for the IM kit (io.rong), written from the app's callers: an ImageView that shows a
// placeholder, then the picture at a URI: a local file or content at once, an http(s) address
// once a background thread has fetched it.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncImageView extends ImageView {

    private Uri current;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows defaultResId, then the portrait at url when there is one. */
    public void setAvatar(String url, int defaultResId) {
        setResource(TextUtils.isEmpty(url) ? null : Uri.parse(url), defaultResId);
    }

    /** Shows defaultResId (when not 0), then the picture at uri (null: only the placeholder). */
    public void setResource(Uri uri, int defaultResId) {
        current = uri;
        if (defaultResId != 0) {
            setImageResource(defaultResId);
        }
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            setImageURI(Uri.fromFile(new java.io.File(uri.toString())));
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            fetch(uri);
        } else {
            setImageURI(uri);
        }
    }

    private void fetch(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    bitmap = null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final Bitmap result = bitmap;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && uri.equals(current)) {
                            setImageBitmap(result);
                        }
                    }
                });
            }
        }, "AsyncImageView").start();
    }
}
