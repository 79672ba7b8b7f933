// Stand-in for the default refresh handler of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr;

import android.view.View;

/** Refresh handler that allows a pull whenever the content cannot scroll further up. */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
