/*
 * Tests the video recorder started from a chat: before each test the device gets mounted storage,
 * one back camera, a 480p profile and the needed permissions, then a chat opens. Each test opens
 * the recorder through the chat's + and 视频, drives its buttons and reads the result from the
 * shadow activity. Two clocks are at work: idling the main looper moves SystemClock, which
 * RecorderStandIn uses to time each recording and write its file and duration, while a real
 * Thread.sleep keeps taps more than 1001 ms apart on the wall clock for the screen's fast-tap
 * check.
 */
package com.renrolix.sell.mapvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.im.ImTest;
import com.renrolix.sell.ui.conversation.ConversationActivity;
import com.velrorel.VideoPlayUtils;
import com.velrorel.media.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Video recording, opened from a chat (+, 视频; the chat allows 10 seconds) and handing
 * back the file and its length. The device has one back camera; its recorder is the
 * stand-in below, which writes the file and knows how long it recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoRecordTest.RecorderStandIn.class)
public class VideoRecordTest {

    /** Stand-in for the device's recorder: on stop, the output file holds what was recorded. */
    @Implements(MediaRecorder.class)
    public static class RecorderStandIn extends ShadowMediaRecorder {
        /**
         * Robolectric's elapsed realtime at start; stop subtracts it, so only idling the main
         * looper between the two calls adds to a recording's length.
         */
        private long startedAt;

        @Implementation
        @Override
        protected void start() {
            // The parent shadow runs first so its recorder state moves to started before the time
            // is taken.
            super.start();
            startedAt = SystemClock.elapsedRealtime();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // For example, started at T and stopped after idle(3000), length is 3000 ms; real
            // sleeps in between add nothing.
            long length = SystemClock.elapsedRealtime() - startedAt;
            // Writing the output path makes the file exist. With a width of 720, a height of 480
            // and a length of 3000, it holds "video 720x480, 3000 ms".
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(("video " + getVideoWidth() + "x" + getVideoHeight() + ", " + length + " ms").getBytes("UTF-8"));
            } catch (IOException e) {
                // stop cannot declare IOException, so a failed write is rethrown unchecked and
                // fails the test.
                throw new IllegalStateException(e);
            }
            // A MediaMetadataRetriever pointed at this path then reports the recorded length as
            // its duration.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(length));
        }
    }

    private ConversationActivity chat;

    @Before
    public void device() throws Exception {
        // Storage is mounted by default; withoutStorageNothingIsRecorded sets it back to removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 faces back; the segments test adds a front camera as id 1.
        ShadowCamera.addCameraInfo(0, back);
        // A 480p camcorder profile for camera 0, so the recorder has a quality to record with on
        // the back camera.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, 2, 2, 2500000, 30, 720, 480, 3, 96000, 44100, 2));
        // The user lets the app use the camera, the microphone and the storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The chat opens only after the device state is set, and each test starts the recorder
        // from it.
        chat = ImTest.chatWithAFriend();
    }

    @Test
    public void recordAndGetTheFileAndItsLengthBack() throws Exception {
        // The request is kept so the result can be fed back into the chat under the same intent.
        ShadowActivity.IntentForResult asked = open();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, asked.intent).setup().get();

        tap(recorder, R.id.record_control);
        // 完成 right after the start is too quick; the recording goes on.
        TestBackend.tap(recorder.findViewById(R.id.record_control_ok));
        // The rejected 完成 shows a toast and leaves the screen open.
        assertEquals("操作太快了~", ShadowToast.getTextOfLatestToast());
        assertTrue(!recorder.isFinishing());
        // Moves the recorder's clock by exactly 3000 ms, the length checked below.
        idle(3000);
        tap(recorder, R.id.record_control_ok);

        assertTrue(recorder.isFinishing());
        assertEquals(VideoPlayUtils.VIDEO_RECORD_RESULT_CODE, shadowOf(recorder).getResultCode());
        Intent back = shadowOf(recorder).getResultIntent();
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(back.getBooleanExtra("isDialog", true));
        File video = new File(back.getStringExtra("saveVideoPath"));
        assertTrue(video.isFile());
        // 3000 ms within 100 ms, matching idle(3000).
        assertEquals(3000, VideoPlayUtils.getVideoDuration(video.getPath()), 100);

        // Back in the chat, the video goes out as a short-video message.
        shadowOf(chat).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), back);
        ListView messages = ImTest.find(chat.getWindow().getDecorView(), ListView.class);
        TestBackend.waitUntil(() -> TestBackend.shownText(messages, "[短视频]") != null);
    }

    @Test
    public void recordingStopsAtTheTimeLimitAndAsksFirst() throws Exception {
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, open().intent).setup().get();
        // The system tells the views that the window shows (Robolectric doesn't); the clock ticks then.
        recorder.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);

        tap(recorder, R.id.record_control);
        tapsApart();
        // 12000 ms passes the chat's 10-second limit, so the recorder has to stop by itself.
        idle(12000);

        assertTrue(recorder.isFinishing());
        Intent back = shadowOf(recorder).getResultIntent();
        // The default is false, so true proves that the limit path set the flag.
        assertTrue(back.getBooleanExtra("isDialog", false));
        long length = VideoPlayUtils.getVideoDuration(back.getStringExtra("saveVideoPath"));
        // Above 10000 shows the limit was reached; at most 12000 shows nothing ran past the idled
        // time.
        assertTrue("recorded " + length + " ms", length > 10000 && length <= 12000);
    }

    @Test
    public void withoutStorageNothingIsRecorded() throws Exception {
        // Overrides the mounted state set in device() before the recorder is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, open().intent).setup().get();
        assertEquals("请查看您的SD卡是否存在！", ShadowToast.getTextOfLatestToast());

        tap(recorder, R.id.record_control);
        idle(2000);
        tap(recorder, R.id.record_control_ok);

        // OK after a recording without storage neither closes the screen nor sets a result.
        assertFalse(recorder.isFinishing());
        assertNull(shadowOf(recorder).getResultIntent());
    }

    @Test
    public void segmentsFromBothCamerasThatCannotBeJoinedLeaveTheScreenUsable() throws Exception {
        // This phone has a front camera too.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // With a second camera, the switch button has a camera to switch to.
        ShadowCamera.addCameraInfo(1, front);
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, open().intent).setup().get();

        // A segment on the back camera, one on the front; the recorder's files hold no tracks the
        // joiner can read, so joining them fails.
        tap(recorder, R.id.record_control);
        idle(2000);
        // Ends the back-camera segment before switching; the next start and stop record the front
        // segment, and OK then tries to join the two.
        tap(recorder, R.id.record_control);
        tap(recorder, R.id.img_switchover);
        tap(recorder, R.id.record_control);
        idle(2000);
        tap(recorder, R.id.record_control);
        tap(recorder, R.id.record_control_ok);

        // Waits for the failure toast from the join.
        TestBackend.waitUntil(() -> "视频处理失败".equals(ShadowToast.getTextOfLatestToast()));
        // Once joining fails, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(recorder.isFinishing());
        // The close button still works, so the screen is left usable.
        tap(recorder, R.id.img_c);
        assertTrue(recorder.isFinishing());
    }

    /** The recorder, opened from the chat with + and 视频. */
    private ShadowActivity.IntentForResult open() {
        View screen = chat.getWindow().getDecorView();
        TestBackend.tapText(screen, "+");
        ImTest.afterAWhile();
        TestBackend.tapText(screen, "视频");
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        // The request code must match, because the chat's result handling takes the returned video
        // under this code.
        assertEquals(VideoPlayUtils.VIDEO_RECORD_REQUEST_CODE, asked.requestCode);
        assertEquals(VideoRecordActivity.class.getName(), asked.intent.getComponent().getClassName());
        return asked;
    }

    /** A tap that the screen's fast-tap check (on the wall clock, 1001 ms) lets through. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Sleeps 1100 ms first, past the 1001 ms fast-tap window.
        tapsApart();
        TestBackend.tap(activity.findViewById(id));
    }

    private static void tapsApart() throws InterruptedException {
        // A real sleep, because the fast-tap check reads the wall clock, which idling the looper
        // does not move.
        Thread.sleep(1100);
    }

    private static void idle(long millis) {
        // Moves Robolectric's main looper and its clock forward by millis, running every task that
        // falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
