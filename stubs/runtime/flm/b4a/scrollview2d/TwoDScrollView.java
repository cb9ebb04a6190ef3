// Stand-in for the ScrollView2D library's view (flm.b4a.scrollview2d.TwoDScrollView): a FrameLayout that
// scrolls its one child (the inner panel, sized by its layout params) in both directions by dragging.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwoDScrollView extends FrameLayout {
    private float lastX, lastY, downX, downY;

    public TwoDScrollView(Context context) {
        super(context);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        View c = getChildCount() > 0 ? getChildAt(0) : null;
        int maxX = c == null ? 0 : Math.max(0, c.getLayoutParams().width - getWidth());
        int maxY = c == null ? 0 : Math.max(0, c.getLayoutParams().height - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = lastY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Scrolling follows only the finger's movement and stops as soon as the finger lifts;
            // this stub has no fling, unlike the library's view, which keeps scrolling on with the
            // lift speed.
            scrollTo(getScrollX() + (int) (lastX - ev.getX()), getScrollY() + (int) (lastY - ev.getY()));
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }
}
