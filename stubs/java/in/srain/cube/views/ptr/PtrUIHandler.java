// Stand-in for the UI listener of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers,
// which only hand a header.MaterialHeader to PtrFrameLayout.addPtrUIHandler.
package in.srain.cube.views.ptr;

/** Told by a {@link PtrFrameLayout} how a pull, a refresh or a load-more goes. */
public interface PtrUIHandler {

    /**
     * The pull moved: offset in pixels, positive while the header is pulled down, negative while
     * the footer is pulled up; overThreshold when releasing now would start the refresh or load.
     */
    void onUIPositionChange(PtrFrameLayout frame, int offset, boolean overThreshold);

    /** A refresh (loadingMore false) or a load-more (true) has begun. */
    void onUIRefreshBegin(PtrFrameLayout frame, boolean loadingMore);

    /** {@link PtrFrameLayout#refreshComplete()} ended the refresh or load-more. */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /** The frame is back at rest, nothing pulled. */
    void onUIReset(PtrFrameLayout frame);
}
