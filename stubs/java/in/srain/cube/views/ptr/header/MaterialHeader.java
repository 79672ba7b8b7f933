// Stand-in for the material-style header of the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here), written from the app's callers.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

/**
 * A ring that fills as the header is pulled down and spins while refreshing. Used as a header
 * view, or only as a UI handler of a frame.
 */
public class MaterialHeader extends View implements PtrUIHandler {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float fill;
    private boolean spinning;
    private float angle;

    public MaterialHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2D8CF0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(h, widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12 * density;
        float cx = getWidth() / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        if (spinning) {
            angle = (angle + 10) % 360;
            canvas.drawArc(oval, angle, 270, false, paint);
            postInvalidateOnAnimation();
        } else if (fill > 0) {
            canvas.drawArc(oval, -90, 360 * fill, false, paint);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, int offset, boolean overThreshold) {
        if (!spinning && offset >= 0) {
            fill = overThreshold ? 1f : Math.min(1f, offset / (float) Math.max(1, getHeight()));
            invalidate();
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame, boolean loadingMore) {
        if (!loadingMore) {
            spinning = true;
            invalidate();
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        spinning = false;
        fill = 1f;
        invalidate();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        spinning = false;
        fill = 0f;
        invalidate();
    }
}
