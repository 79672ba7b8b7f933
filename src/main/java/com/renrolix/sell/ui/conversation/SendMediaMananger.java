/*
 * Sends a batch of picked local images and videos into one conversation through a single shared
 * instance. Images are inserted locally as SENDING messages, posted on the event bus and queued in
 * UploadController. UploadController sends them one at a time on the executor and moves to the
 * next when each send reports success or error. Videos take a separate path: a cover frame is
 * taken and compressed, and the message is created through RongIMManager. Its onAttached callback
 * uploads the video and then the cover, maps both stages onto the message's progress, and rewrites
 * the content before reporting success. The context stored by sendMedias is the one the later
 * upload calls use.
 */
package com.renrolix.sell.ui.conversation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.listner.UploadProgressListner;
import com.renrolix.sell.utils.ImageCropUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.UploadFileBus;
import com.velrorel.VideoPlayUtils;

import io.rong.common.RLog;
import io.rong.imkit.CardUserInfo;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.SnapVideoInfo;
import io.rong.imkit.SnapVideoMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendMediaMananger {

    private static final String TAG_SEND_VIDEO_MSG = "send-video-msg";
    private static final String TAG = "SendMediaMananger";

    /**
     * The instance is created when SingletonHolder is first loaded, which happens on the first
     * getInstance call.
     */
    public static SendMediaMananger getInstance() {
        return SendMediaMananger.SingletonHolder.sInstance;
    }

    /**
     * Overwritten by every sendMedias call and read later by the asynchronous upload callbacks, so
     * overlapping batches use the activity passed most recently.
     */
    private Activity context;
    /**
     * The initializer runs while the field is still null, so getExecutorService builds the pool
     * once, when the singleton is constructed.
     */
    private ExecutorService executorService = getExecutorService();
    /**
     * One controller holds the image queue for every conversation this instance sends to.
     */
    private UploadController uploadController = new UploadController();

    /**
     * 发送多条本地视频，本地图片，
     *
     * @param conversationType
     * @param targetId
     * @param imageList
     * @param isFull           是否发送原图
     */
    public void sendMedias(Conversation.ConversationType conversationType, String targetId, List<LocalMedia> imageList, boolean isFull, Activity context) {
        this.context = context;
        int selectedMediaCount = 0;
        for (LocalMedia localMedia : imageList) {
            if (localMedia.getPictureType().startsWith("video")) {
                selectedMediaCount++;
            }
        }


        // Items are handled in list order by the prefix of getPictureType: "image" goes through
        // the image queue, "video" goes through the video path, and any other type is skipped.
        Iterator<LocalMedia> iter = imageList.iterator();
        while (iter.hasNext()) {
            LocalMedia localMedia = iter.next();
            if (localMedia.getPictureType().startsWith("image")) {
                String path = "";
                // A compressed image sends its compressed file. The same file URI serves as both
                // the thumbnail and the full image, and isFull carries the send-original choice.
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
                Uri thumUri = Uri.parse("file://" + path);
                ImageMessage content = ImageMessage.obtain(thumUri, thumUri, isFull);
                sendImage(conversationType, targetId, content);
            } else if (localMedia.getPictureType().startsWith("video")) {
                String playUrl = localMedia.getPath();
                SnapVideoInfo snapVideoInfo = new SnapVideoInfo();

                // The frame returned by getFrameAtTime becomes the cover. The retriever is
                // released before compressImage writes that frame to a JPEG named after the
                // current millisecond time.
                MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
                mediaRetriever.setDataSource(playUrl);
                Bitmap bitmap = mediaRetriever.getFrameAtTime();
                try {
                    mediaRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String videoCoverPath = ImageCropUtils.compressImage(bitmap, String.valueOf(System.currentTimeMillis()) + ".jpg", true, 100);


                snapVideoInfo.localCoverURL = videoCoverPath;

                snapVideoInfo.localURL = playUrl;
                // The duration comes from VideoPlayUtils; the local cover path and the local video
                // path are stored alongside it.
                snapVideoInfo.time = VideoPlayUtils.getVideoDuration(playUrl);
                sendVideoMessage(conversationType, targetId, snapVideoInfo);
            }
        }

    }

    /**
     * Creates the video message and drives its upload listener in two stages: the video file
     * first, then the cover image. Success is reported only after the message content has been
     * rewritten with the remote values.
     */
    private void sendVideoMessage(final Conversation.ConversationType mConversationType, final String targetId, final SnapVideoInfo snapVideoInfo) {


        RongIMManager.getInstance().sendSnapVideoMessage(targetId, snapVideoInfo, mConversationType,
                new RongIMClient.SendImageMessageWithUploadListenerCallback() {
                    @Override
                    public void onAttached(final Message message, final RongIMClient.UploadImageStatusListener mediaMessageUploader) {
                        // Stage one: the video upload's progress is halved, so 0 to 100 fills the
                        // message bar from 0 to 50.
                        UploadFileBus.uploadVideo(snapVideoInfo.localURL, context,
                                new HttpSubscriber<String>() {
                                    @Override
                                    public void onNext(final String videoId) {
                                        // Stage two starts only after the video id arrives. The
                                        // cover upload's progress maps to 50 plus half, so 60
                                        // becomes 80, and values of 99 or more are held back for
                                        // the timed steps.
                                        UploadFileBus.uploadAvatar(snapVideoInfo.localCoverURL, "chenggou.file.upload", SellApplication.getInstance().getToken()
                                                , context, new HttpSubscriber<String>() {
                                                    @Override
                                                    public void onNext(final String coverUrl) {
                                                        // Both delays count from the same moment: the bar is
                                                        // set to 99 after one second, then after 2.5 seconds
                                                        // it is set to 100 and the content is rewritten.
                                                        Handler handler = new Handler();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mediaMessageUploader.update(99);
                                                            }
                                                        }, 1 * 1000);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mediaMessageUploader.update(100);
                                                                SnapVideoMessage sm = ((SnapVideoMessage) message.getContent());
                                                                Gson gson = new Gson();
                                                                // The message content is CardUserInfo JSON. Its
                                                                // mediaInfo gets the remote cover URL, the video id
                                                                // and progress 1, the result is serialised back, and
                                                                // the local video file becomes the local path before
                                                                // success reports the cover URI.
                                                                CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                                                                if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                                                                    SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                                                                    svInfo.coverURL = coverUrl;
                                                                    svInfo.videoId = videoId;
                                                                    svInfo.progress = 1;
                                                                    String content = gson.toJson(cardUserInfo);
                                                                    sm.setContent(content);
                                                                    sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                                                                    mediaMessageUploader.success(Uri.parse(coverUrl));
                                                                    LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                                                                } else {
                                                                    // No success is reported in this branch, so the
                                                                    // listener gets no final call here.
                                                                    LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");
                                                                }
                                                            }
                                                        }, 2500);


                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // A failed cover upload still completes the message
                                                        // through the same timed steps. It keeps the video
                                                        // id but writes an empty cover URL and reports
                                                        // success with an empty URI.
                                                        super.onError(e);
                                                        Handler handler = new Handler();
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mediaMessageUploader.update(99);
                                                            }
                                                        }, 1 * 1000);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mediaMessageUploader.update(100);
                                                                SnapVideoMessage sm = ((SnapVideoMessage) message.getContent());
                                                                Gson gson = new Gson();
                                                                CardUserInfo cardUserInfo = gson.fromJson(sm.getContent(), CardUserInfo.class);
                                                                if (cardUserInfo != null && cardUserInfo.mediaInfo != null) {
                                                                    SnapVideoInfo svInfo = cardUserInfo.mediaInfo;
                                                                    svInfo.coverURL = "";
                                                                    svInfo.videoId = videoId;
                                                                    svInfo.progress = 1;
                                                                    String content = gson.toJson(cardUserInfo);
                                                                    sm.setContent(content);
                                                                    sm.setLocalPath(Uri.fromFile(new File(snapVideoInfo.localURL)));
                                                                    mediaMessageUploader.success(Uri.parse(""));
                                                                    LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--success--mediainfo:-" + gson.toJson(cardUserInfo));
                                                                } else {
                                                                    LogUtils.d("video-msg", "--sendSnapVideoMessage--onAttached--onUploadSucceed--error");
                                                                }
                                                            }
                                                        }, 2500);
                                                    }
                                                }, new UploadProgressListner() {
                                                    @Override
                                                    public void onProgressChanged(int progress) {
                                                        // For example, cover progress 100 maps to 100, which
                                                        // is skipped here because the 99 and 100 steps are
                                                        // set by the delayed runnables.
                                                        int myProgress = progress / 2;
                                                        myProgress += 50;
                                                        if (myProgress < 99) {
                                                            mediaMessageUploader.update(myProgress);
                                                        }
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed video upload marks the message as failed
                                        // through error() and never starts the cover upload.
                                        super.onError(e);
                                        mediaMessageUploader.error();
                                    }
                                }, new UploadProgressListner() {
                                    @Override
                                    public void onProgressChanged(int progress) {
                                        // Stage-one values never pass 50, so the bar cannot go
                                        // backwards when stage two starts at 50.
                                        int myProgress = progress / 2;
                                        mediaMessageUploader.update(myProgress);
                                    }

                                });
                    }

                    // The outer send callbacks are left empty; the message's state is driven only
                    // through mediaMessageUploader above.
                    @Override
                    public void onProgress(Message message, int i) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * A registered send listener may replace the outgoing message; when it returns null the image
     * is dropped without being inserted. An inserted image is marked SENDING both on the object
     * and in storage, posted on the event bus so the chat shows it, then queued for upload.
     */
    private void sendImage(final Conversation.ConversationType conversationType, final String targetId, ImageMessage content) {
        RongIM.OnSendMessageListener listener = RongContext.getInstance().getOnSendMessageListener();

        if (listener != null) {
            io.rong.imlib.model.Message m = listener.onSend(io.rong.imlib.model.Message.obtain(targetId, conversationType, content));

            if (m != null) {
                // Only the listener's content is used; the conversation type and target stay the
                // ones passed in.
                RongIMClient.getInstance().insertMessage(conversationType, targetId, null, m.getContent(), new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                        RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), io.rong.imlib.model.Message.SentStatus.SENDING, null);
                        RongContext.getInstance().getEventBus().post(message);
                        uploadController.execute(message);
                    }

                    // When the insert fails, nothing is queued and no status is posted.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
            }

        } else {
            RongIMClient.getInstance().insertMessage(conversationType, targetId, (String) null, content, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                    RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), io.rong.imlib.model.Message.SentStatus.SENDING, null);
                    RongContext.getInstance().getEventBus().post(message);
                    uploadController.execute(message);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    /**
     * Removes this conversation's waiting images from the queue; null arguments make it do
     * nothing.
     */
    public void cancelSendingImages(Conversation.ConversationType conversationType, String targetId) {
        if (conversationType != null && targetId != null && uploadController != null) {
            uploadController.cancel(conversationType, targetId);
        }
    }

    public void cancelSendingImage(Conversation.ConversationType conversationType, String targetId,
                                   int messageId) {
        // A messageId of zero or less is ignored along with null arguments.
        if (conversationType != null && targetId != null && uploadController != null && messageId > 0) {
            uploadController.cancel(conversationType, targetId, messageId);
        }
    }

    /**
     * Marks every queued image and the one being sent as FAILED and empties the queue.
     */
    public void reset() {
        uploadController.reset();
    }

    private SendMediaMananger() {
    }

    /**
     * The pool keeps one core thread and has no upper limit. The SynchronousQueue hands each task
     * straight to an idle thread or a new one, and idle threads above the core end after 60
     * seconds.
     */
    private ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(1,
                    Integer.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    threadFactory("Rong SendMediaManager",
                            false));
        }
        return executorService;
    }

    /**
     * Every thread gets the same name and the given daemon flag; here the flag is false, so these
     * threads are not daemons.
     */
    private ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(@Nullable Runnable runnable) {
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    static class SingletonHolder {
        static SendMediaMananger sInstance = new SendMediaMananger();
    }

    /**
     * Serial send queue: pendingMessages holds waiting images in arrival order, and
     * executingMessage is non-null while one send is outstanding. The same instance is submitted
     * as the task for every send.
     */
    private class UploadController implements Runnable {
        /**
         * Also serves as the lock for every queue change and for the executingMessage hand-off in
         * execute and polling.
         */
        final List<io.rong.imlib.model.Message> pendingMessages = new ArrayList<>();

        public UploadController() {
        }

        Message executingMessage;

        /**
         * The message is added first, and a send starts only when the controller is idle. For
         * example, three images queued back to back start the first at once, and the other two
         * wait in order for polling.
         */
        public void execute(io.rong.imlib.model.Message message) {
            synchronized (pendingMessages) {
                pendingMessages.add(message);
                if (executingMessage == null) {
                    executingMessage = pendingMessages.remove(0);
                    executorService.submit(this);
                }
            }
        }

        public void reset() {
            RLog.w(TAG, "Rest Sending Images.");
            synchronized (pendingMessages) {
                // Each waiting image is marked FAILED and posted so the chat view can update it.
                for (Message message : pendingMessages) {
                    message.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                    RongContext.getInstance().getEventBus().post(message);
                }
                pendingMessages.clear();
            }
            // The current message is marked FAILED and cleared, but its send keeps running, and
            // its callback will still call polling.
            if (executingMessage != null) {
                executingMessage.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                RongContext.getInstance().getEventBus().post(executingMessage);
                executingMessage = null;
            }
        }

        /**
         * Removes every waiting match for the conversation; the message already being sent is not
         * touched.
         */
        public void cancel(Conversation.ConversationType conversationType, String targetId) {
            synchronized (pendingMessages) {
                int count = pendingMessages.size();
                // walk backwards so removals don't shift the indices still to visit
                for (int i = count - 1; i >= 0; i--) {
                    Message msg = pendingMessages.get(i);
                    if (msg.getConversationType().equals(conversationType) && msg.getTargetId().equals(targetId)) {
                        pendingMessages.remove(msg);
                    }
                }

                // executingMessage is left for polling to clear once the current send calls back.
            }
        }

        /**
         * Removes at most the first waiting match; the break also ends the loop right after the
         * list shrinks.
         */
        public void cancel(Conversation.ConversationType conversationType, String targetId, int messageId) {
            synchronized (pendingMessages) {
                int count = pendingMessages.size();
                for (int i = 0; i < count; i++) {
                    Message msg = pendingMessages.get(i);
                    if (msg.getConversationType().equals(conversationType) && msg.getTargetId().equals(targetId) && msg.getMessageId() == messageId) {
                        pendingMessages.remove(msg);
                        break;
                    }
                }
            }
        }

        /**
         * Called from each send callback: it takes the next waiting message and resubmits this
         * runnable, or goes idle so the next execute starts a fresh send.
         */
        protected void polling() {
            synchronized (pendingMessages) {
                if (pendingMessages.size() > 0) {
                    executingMessage = pendingMessages.remove(0);
                    executorService.submit(this);
                } else {
                    pendingMessages.clear();
                    executingMessage = null;
                }
            }
        }

        @Override
        public void run() {
            // Sends executingMessage as it stands on the pool thread. Both success and error
            // advance the queue, so a failed image doesn't hold up later ones.
            RongIM.getInstance().sendImageMessage(executingMessage, null, null, new RongIMClient.SendImageMessageCallback() {

                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                    polling();
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    polling();
                }

                @Override
                public void onProgress(io.rong.imlib.model.Message message, final int progress) {
                }

            });
        }
    }
}
