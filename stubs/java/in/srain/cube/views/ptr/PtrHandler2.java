// Stand-in for the load-more handler interface of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/** A {@link PtrHandler} that also loads more when the content is pulled up at its end. */
public interface PtrHandler2 extends PtrHandler {

    /** Whether an upward drag may pull the footer out now (the content is at its end). */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /** The upward pull was released past the threshold; end it with {@link PtrFrameLayout#refreshComplete()}. */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
