/*
 * Shares a web link to four platforms through the Umeng ShareAction API. Each share method first
 * asks UMShareAPI whether the matching client is installed, and only shows a toast if it is not.
 * Otherwise it wraps shareUrl in a UMWeb, takes a thumbnail from R.drawable.share_icon and texts
 * from the static fields, and hands everything to a ShareAction. Every share reports back to the
 * one shared umShareListener, which turns the outcome into a toast.
 */
package com.renrolix.sell.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.renrolix.sell.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

public class ShareUtils {
    //微信分享的标题
    public static String weChatTitle = "推荐你一款方便好用的电商软件，线上开店利器。";
    //微信分享的内容
    public static String weChatContent = "多个不同类型的APP，同时售卖你发布的商品，而你只需「示例小店」";
    //微信朋友圈分享的标题
    public static String weChatCicleTitle = "多个不同类型的APP，同时售卖你发布的商品，快来免费开通「示例小店」开店吧~";
    /**
     * These texts are public, non-final statics, so a new value assigned anywhere changes every
     * later share. This one is sent as the plain text of the SINA share.
     */
    public static String sinaContent = "多个不同类型的APP，同时售卖你发布的商品，快来免费开通「示例小店」开店吧~戳>>http://app.example/html/share/";

    /*微信好友分享*/
    public static void shareImageToWechat(final Activity activity, String title, String shareUrl) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // isInstall checks for the WEIXIN client; the WEIXIN_CIRCLE share below relies on the same
        // client check.
        boolean isInstall = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);

        if (!isInstall) {
            ToastUtils.showToast("请安装微信客户端");
        } else {
            // The thumbnail is decoded from the resource on every call and is attached to the link
            // card through setThumb.
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon));
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);  //缩略图
            web.setTitle(weChatTitle);//标题
            web.setDescription(weChatContent);//描述
            // The outcome is reported through umShareListener rather than returned to the caller.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    /*微信朋友圈分享*/
    public static void shareImageToWechatCircle(final Activity activity, String title, String shareUrl) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        boolean isInstall = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);

        if (!isInstall) {
            ToastUtils.showToast("请安装微信客户端");
        } else {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon));
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);  //缩略图
            // The timeline share uses weChatCicleTitle instead of weChatTitle, while the
            // description stays weChatContent.
            web.setTitle(weChatCicleTitle);//标题
            web.setDescription(weChatContent);//描述
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    //新浪微博分享
    public static void shareImageToSina(final Activity activity, String title, String shareUrl) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        boolean isInstall = umShareAPI.isInstall(activity, SHARE_MEDIA.SINA);

        if (!isInstall) {
            ToastUtils.showToast("请安装新浪微博客户端");
        } else {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon));
            UMWeb web = new UMWeb(shareUrl);


            // The SINA share sends sinaContent as text, together with both the UMWeb link and the
            // image as media, and sets no title or description on the link.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(umShareListener)
                    .withText(sinaContent)
                    .withMedia(web)
                    .withMedia(image)
                    .share();
        }
    }

    //QQ分享
    public static void shareImageToQQ(final Activity activity, String title, String shareUrl) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        boolean isInstall = umShareAPI.isInstall(activity, SHARE_MEDIA.QQ);

        if (!isInstall) {

            ToastUtils.showToast("请安装QQ客户端");

        } else {
            UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_icon));
            UMWeb web = new UMWeb(shareUrl);
            // The QQ link carries the same title and description as the WEIXIN friend share.
            web.setTitle(weChatTitle);
            web.setDescription(weChatContent);
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }
    }

    /**
     * One listener instance serves all four share methods, so its toasts do not say which platform
     * or caller started the share.
     */
    public static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Only WEIXIN_FAVORITE, matched by enum name, gets the saved message; every other
            // platform gets the shared-successfully message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.showToast(" 收藏成功啦");
            } else {
                ToastUtils.showToast(" 分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast goes to the main thread's queue, so this returns on whatever thread calls it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(" 分享失败啦");
                }
            });
            // The throwable may be null, so its message is logged only when present, after the
            // toast has been queued.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // onCancel and onResult call ToastUtils.showToast directly on the calling thread
            // instead of posting to the main looper as onError does.
            ToastUtils.showToast(" 分享取消了");
        }
    };

}
