// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares text and a web page through the platform's client app, with Android's send intent
 * (text/plain: the text, the page title, description and address, one per line). The listener
 * hears onStart and then onResult once the client has been opened, on the main thread; when the
 * client cannot be opened it hears onError on a worker thread of its own.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /** A plain-text share carries no image, so the image is not sent. */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        if (web != null && web.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        if (target != null) {
            intent.setPackage(target.getClientPackage());
        }
        if (listener != null) {
            listener.onStart(target);
        }
        try {
            if (target == null) {
                throw new IllegalStateException("no platform set");
            }
            activity.startActivity(intent);
        } catch (final RuntimeException e) {
            // ActivityNotFoundException and a missing platform land here.
            if (listener != null) {
                final UMShareListener l = listener;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        l.onError(target, e);
                    }
                }, "ShareAction-error").start();
            }
            return;
        }
        if (listener != null) {
            final UMShareListener l = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onResult(target);
                }
            });
        }
    }

    private String shareText() {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, text);
        if (web != null) {
            appendLine(sb, web.getTitle());
            appendLine(sb, web.getDescription());
            appendLine(sb, web.getUrl());
        }
        return sb.toString();
    }

    private static void appendLine(StringBuilder sb, String line) {
        if (line == null || line.length() == 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(line);
    }
}
