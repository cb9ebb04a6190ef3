// Stand-in for the GestureDetector library (flm.b4a.gesturedetector.GestureDetectorForB4A): takes over the
// touches of a view and raises, with the view as sender: <event>_onTouch(Action, X, Y, MotionEvent)
// (return False to let the touch through), _onDown, _onSingleTapUp, _onLongPress, _onDoubleTap (X, Y,
// MotionEvent), _onDrag(DeltaX, DeltaY, MotionEvent) (distance from the down point), _onPinchOpen /
// _onPinchClose(NewDistance, PreviousDistance, MotionEvent) and _onPointerDown(PointerIndex, PointerId,
// MotionEvent).
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Only the events named above are raised here; the library's own onFling event, with the lift
 * speed, never fires in this stub.
 */
public class GestureDetectorForB4A {
    public void SetOnGestureListener(final BA ba, Object view, String eventName) {
        final View v = (View) view;
        final String ev = eventName.toLowerCase(BA.cul);
        final MotionEvent[] last = new MotionEvent[1];
        final GestureDetector gd = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                ba.raiseEvent(v, ev + "_ondown", e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ba.raiseEvent(v, ev + "_onsingletapup", e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ba.raiseEvent(v, ev + "_onlongpress", e.getX(), e.getY(), e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ba.raiseEvent(v, ev + "_ondoubletap", e.getX(), e.getY(), e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 != null) ba.raiseEvent(v, ev + "_ondrag", e2.getX() - e1.getX(), e2.getY() - e1.getY(), e2);
                return true;
            }
        });
        final ScaleGestureDetector sd = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                String which = d.getCurrentSpan() >= d.getPreviousSpan() ? "_onpinchopen" : "_onpinchclose";
                ba.raiseEvent(v, ev + which, d.getCurrentSpan(), d.getPreviousSpan(), last[0]);
                return true;
            }
        });
        v.setOnTouchListener((view1, e) -> {
            last[0] = e;
            Object r = ba.raiseEvent(v, ev + "_ontouch", e.getActionMasked(), e.getX(), e.getY(), e);
            if (e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
                ba.raiseEvent(v, ev + "_onpointerdown", e.getActionIndex(), e.getPointerId(e.getActionIndex()), e);
            sd.onTouchEvent(e);
            gd.onTouchEvent(e);
            return !(r instanceof Boolean) || (Boolean) r;
        });
    }
}
