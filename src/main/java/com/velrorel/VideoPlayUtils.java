package com.velrorel;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.velrorel.media.VideoRecordActivity;

/**
 * 视频录制与播放的入口
 */
public class VideoPlayUtils {
    //录制视频的请求码
    public static final int VIDEO_RECORD_REQUEST_CODE = 1001;
    //录制完成的回传码
    public static final int VIDEO_RECORD_RESULT_CODE = 1002;

    /**
     * 打开录制页面，录制结果在 onActivityResult 中以 saveVideoPath 回传
     *
     * @param time 最长录制时长（秒）
     */
    public static void toVideoRecord(Activity activity, int time) {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        // The recording screen reads its time limit from the "time" extra.
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, VIDEO_RECORD_REQUEST_CODE);
    }

    /**
     * 全屏播放视频
     *
     * @param url      视频地址
     * @param coverUrl 封面地址
     */
    public static void toVelroRelFull(Activity activity, String url, String coverUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An implicit intent, resolved by the system to an app that handles video; if no app
        // matches, startActivity throws ActivityNotFoundException. coverUrl travels only as an
        // extra.
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("coverUrl", coverUrl);
        activity.startActivity(intent);
    }

    /**
     * 视频时长
     *
     * @return 毫秒，读不到时为0
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string in ms; a missing value, or a failure in
            // setDataSource or the parse, gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // Runs on every path; a failure here is only logged, so it cannot replace the
                // value already being returned.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
