// Stand-in for the pull-to-refresh handler of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/** What a {@link PtrFrameLayout} asks before a downward pull and calls when it refreshes. */
public interface PtrHandler {

    /** Whether a downward drag may pull the header out now (the content is at its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The pull was released past the threshold; end it with {@link PtrFrameLayout#refreshComplete()}. */
    void onRefreshBegin(PtrFrameLayout frame);
}
