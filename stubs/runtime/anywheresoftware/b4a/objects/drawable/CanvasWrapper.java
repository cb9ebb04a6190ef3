// Stand-in for the B4A runtime's CanvasWrapper (anywheresoftware.b4a.objects.drawable.CanvasWrapper) with
// BitmapWrapper, PathWrapper and RectWrapper: an android Canvas drawing into a mutable bitmap. A canvas on
// a view draws into a bitmap of the view's size that becomes the view's background (the old background
// is painted into it first). Text sizes are scaled by the display density, like B4A text sizes.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    /** Read by reflection (Reflection.GetField("canvas")). */
    public Canvas canvas;
    private Bitmap bitmap;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void Initialize(View view) {
        // A view with no size and no layout size gets a 1 by 1 pixel bitmap in this stub, unlike
        // B4A, where initializing a canvas on a zero-sized view fails because a bitmap's width and
        // height must be greater than zero.
        int w = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth());
        int h = Math.max(1, view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : view.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(c);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), b));
        bitmap = b;
        canvas = c;
        target = view;
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
        target = null;
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper w = new BitmapWrapper();
        w.setObject(bitmap);
        return w;
    }

    public void setAntiAlias(boolean on) {
        paint.setAntiAlias(on);
    }

    private Paint paint(int color, boolean filled, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    private void drawn() {
        if (target != null) target.invalidate();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
        drawn();
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
        canvas.drawPath(path, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawDrawable(Drawable drawable, Rect dest) {
        drawable.setBounds(dest);
        drawable.draw(canvas);
        drawn();
    }

    /** src null = the whole bitmap. */
    public void DrawBitmapFlipped(Bitmap bmp, Rect src, Rect dest, boolean vertically, boolean horizontally) {
        canvas.save();
        canvas.scale(horizontally ? -1 : 1, vertically ? -1 : 1, dest.exactCenterX(), dest.exactCenterY());
        canvas.drawBitmap(bmp, src, dest, paint);
        canvas.restore();
        drawn();
    }

    /** src null = the whole bitmap. */
    public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
        canvas.drawBitmap(bmp, src, dest, paint);
        drawn();
    }

    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        Paint p = textPaint(typeface, textSize);
        p.setColor(color);
        p.setTextAlign(align);
        p.setAntiAlias(true);
        canvas.drawText(text, x, y, p);
        drawn();
    }

    private static Paint textPaint(Typeface typeface, float textSize) {
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(textSize * BA.density);
        return p;
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        return textPaint(typeface, textSize).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect r = new Rect();
        textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** dir may be File.DirAssets. */
        public void Initialize(String dir, String fileName) throws Exception {
            Initialize2(File.OpenInput(dir, fileName).getObject());
        }

        public void Initialize2(InputStream in) throws Exception {
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new RuntimeException("Error loading bitmap.");
                setObject(b);
            } finally {
                in.close();
            }
        }

        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        public BitmapWrapper Crop(int left, int top, int width, int height) {
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createBitmap(getObject(), left, top, width, height));
            return w;
        }

        /** With keepAspectRatio the result fits inside width x height. */
        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float s = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * s;
                height = b.getHeight() * s;
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return w;
        }

        public void WriteToStream(OutputStream out, int quality, Object format) {
            getObject().compress((Bitmap.CompressFormat) format, quality, out);
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
