// Stand-in for EpMedia (VideoHandle), written from the app's callers.
package VideoHandle;

/** Told how an edit goes: its progress (0 to 1), then success or failure. */
public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
