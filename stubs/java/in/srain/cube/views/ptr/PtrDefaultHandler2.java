// Stand-in for the load-more handler of Ultra Pull To Refresh (in.srain.cube.views.ptr), written
// from the app's callers; ultra-ptr 1.0.11, which the build uses, has no load-more.
package in.srain.cube.views.ptr;

/**
 * Refresh handler that also takes a load-more callback. ultra-ptr 1.0.11's PtrFrameLayout only
 * calls the refresh side (inherited from PtrDefaultHandler); {@link #onLoadMoreBegin} is for a
 * frame that loads more when pulled up at the end of its content.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
