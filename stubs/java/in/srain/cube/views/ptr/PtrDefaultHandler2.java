// Stand-in for the load-more handler of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Refresh and load-more handler: a downward pull at the top refreshes (as {@link PtrDefaultHandler}),
 * an upward pull once the content cannot scroll further down calls {@link #onLoadMoreBegin}.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler implements PtrHandler2 {

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }
}
