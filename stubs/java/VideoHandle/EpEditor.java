// Stand-in for EpMedia (VideoHandle), written from the app's callers.
package VideoHandle;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins MP4 videos one after the other into one MP4 file, copying their samples with Android's
 * MediaExtractor and MediaMuxer (no re-encoding, so the inputs must share one format, as segments
 * of one recording do; the output keeps their frame size and rotation). Runs on a worker thread:
 * progress is reported from it after each input, success or failure on the main thread.
 */
public class EpEditor {

    private static final String TAG = "EpEditor";

    /** Where the result goes and the frame size asked for. */
    public static class OutputOption {

        final String outPath;
        // Kept as asked; copying samples cannot change the frame size.
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void merge(final List<EpVideo> videos, final OutputOption option,
                             final OnEditorListener listener) {
        final List<EpVideo> inputs = new ArrayList<EpVideo>(videos);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = join(inputs, option.outPath, listener);
                } catch (Exception e) {
                    Log.e(TAG, "merge failed", e);
                    ok = false;
                }
                if (!ok) {
                    new File(option.outPath).delete();
                }
                final boolean success = ok;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }, "EpEditor-merge").start();
    }

    private static boolean join(List<EpVideo> inputs, String outPath, OnEditorListener listener)
            throws Exception {
        if (inputs.isEmpty()) {
            return false;
        }
        MediaFormat videoFormat = null;
        MediaFormat audioFormat = null;
        MediaExtractor probe = new MediaExtractor();
        try {
            probe.setDataSource(inputs.get(0).getVideoPath());
            for (int i = 0; i < probe.getTrackCount(); i++) {
                MediaFormat f = probe.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (videoFormat == null && mime.startsWith("video/")) {
                    videoFormat = f;
                } else if (audioFormat == null && mime.startsWith("audio/")) {
                    audioFormat = f;
                }
            }
        } finally {
            probe.release();
        }
        if (videoFormat == null && audioFormat == null) {
            return false;
        }

        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int videoTrack = videoFormat != null ? muxer.addTrack(videoFormat) : -1;
            int audioTrack = audioFormat != null ? muxer.addTrack(audioFormat) : -1;
            if (videoFormat != null && videoFormat.containsKey("rotation-degrees")) {
                muxer.setOrientationHint(videoFormat.getInteger("rotation-degrees"));
            }
            muxer.start();

            ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (int k = 0; k < inputs.size(); k++) {
                MediaExtractor extractor = new MediaExtractor();
                long segmentUs = 0;
                try {
                    extractor.setDataSource(inputs.get(k).getVideoPath());
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat f = extractor.getTrackFormat(i);
                        String mime = f.getString(MediaFormat.KEY_MIME);
                        int target = mime == null ? -1
                                : mime.startsWith("video/") ? videoTrack
                                : mime.startsWith("audio/") ? audioTrack : -1;
                        if (target < 0) {
                            continue;
                        }
                        if (f.containsKey(MediaFormat.KEY_DURATION)) {
                            segmentUs = Math.max(segmentUs, f.getLong(MediaFormat.KEY_DURATION));
                        }
                        extractor.selectTrack(i);
                        while (true) {
                            int size = extractor.readSampleData(buffer, 0);
                            if (size < 0) {
                                break;
                            }
                            long time = extractor.getSampleTime();
                            info.offset = 0;
                            info.size = size;
                            info.presentationTimeUs = offsetUs + time;
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(target, buffer, info);
                            segmentUs = Math.max(segmentUs, time + 1);
                            extractor.advance();
                        }
                        extractor.unselectTrack(i);
                    }
                } finally {
                    extractor.release();
                }
                offsetUs += segmentUs;
                listener.onProgress((k + 1) / (float) inputs.size());
            }
            muxer.stop();
            return true;
        } finally {
            muxer.release();
        }
    }
}
