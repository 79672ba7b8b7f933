// Stand-in for EpMedia (VideoHandle), written from the app's callers.
package VideoHandle;

/** A video file to edit. */
public class EpVideo {

    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
