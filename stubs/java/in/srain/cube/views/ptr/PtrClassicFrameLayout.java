// Stand-in for the classic frame of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link PtrFrameLayout} that comes with a text header ("下拉刷新" ...). */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHeaderView(new PtrTextIndicator(context, false));
    }
}
