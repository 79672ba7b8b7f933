// Stand-in for EpMedia (VideoHandle), written from the app's callers.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velrorel.utils.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins MP4 videos one after the other into one MP4 file through the app's own joiner,
 * com.velrorel.utils.VideoUtils (no re-encoding, so the inputs must share one format, as segments
 * of one recording do; the output keeps their frame size and rotation). Runs on a worker thread:
 * progress is reported from it when done, success or failure on the main thread.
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
        String[] paths = new String[inputs.size()];
        for (int k = 0; k < paths.length; k++) {
            paths[k] = inputs.get(k).getVideoPath();
        }
        VideoUtils.appendVideo(null, outPath, paths);
        listener.onProgress(1f);
        return true;
    }
}
