// Stand-in for the B4A XUI library's B4XCanvas (anywheresoftware.b4a.objects.B4XCanvas) with B4XPath and
// B4XRect: draws into a bitmap of the target view's size that is shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
    private Canvas canvas;
    private Bitmap bitmap;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void Initialize(B4XViewWrapper view) {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(target = (View) view.getObject());
        bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new android.graphics.drawable.BitmapDrawable(target.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.getObject());
    }

    public void RemoveClip() {
        canvas.restore();
    }

    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect.getObject(), paint);
    }

    public void DrawBitmap(Object bmp, B4XRect dest) {
        canvas.drawBitmap((Bitmap) bmp, null, dest.getObject(), paint);
    }

    public void Invalidate() {
        target.invalidate();
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        return b;
    }

    public void Release() {
        // Later draw calls on this canvas throw a NullPointerException because canvas is now null,
        // unlike B4A, where Release does nothing and the canvas can still be drawn on.
        canvas = null;
    }

    public static class B4XRect extends AbsObjectWrapper<RectF> {
        public void Initialize(float left, float top, float right, float bottom) {
            setObject(new RectF(left, top, right, bottom));
        }

        public float getLeft() {
            return getObject().left;
        }

        public float getTop() {
            return getObject().top;
        }

        public float getRight() {
            return getObject().right;
        }

        public float getBottom() {
            return getObject().bottom;
        }

        public float getWidth() {
            return getObject().width();
        }

        public float getHeight() {
            return getObject().height();
        }
    }

    public static class B4XPath extends AbsObjectWrapper<Path> {
        public void InitializeRoundedRect(B4XRect rect, float cornerRadius) {
            Path p = new Path();
            p.addRoundRect(rect.getObject(), cornerRadius, cornerRadius, Path.Direction.CW);
            setObject(p);
        }
    }
}
