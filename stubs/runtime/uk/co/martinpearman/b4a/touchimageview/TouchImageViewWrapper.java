// Stand-in for the TouchImageView library (uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper): an
// ImageView drawn through a Matrix that the user drags and pinch-zooms (scale kept between MinScale and
// MaxScale, at least TranslatePadding pixels of the image kept inside the view). Raises <event>_Click(X, Y)
// and <event>_LongClick(X, Y).
package uk.co.martinpearman.b4a.touchimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class TouchImageViewWrapper extends ViewWrapper<TouchImageViewWrapper.TouchImageView> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new TouchImageView(ba.context, ba, eventName.toLowerCase(BA.cul)));
    }

    public void SetBitmap(BA ba, Object bitmap) {
        getObject().setImageBitmap((Bitmap) bitmap);
    }

    /** The bitmap always goes through the matrix; gravity has no effect. */
    public void setGravity(int gravity) {
    }

    public void setMinScale(float scale) {
        getObject().minScale = scale;
    }

    public void setMaxScale(float scale) {
        getObject().maxScale = scale;
    }

    public void setTranslatePadding(int padding) {
        getObject().translatePadding = padding;
    }

    public float getScaleX() {
        return getObject().scale();
    }

    /** Multiplies the scale by scale around (x, y). */
    public void PreScale(float scale, int x, int y) {
        getObject().zoom(scale, x, y);
    }

    /** scaleToFit: FILL, START, CENTER or END (android Matrix.ScaleToFit). */
    public void ScaleSrcRectToDestRect(Object src, Object dest, String scaleToFit) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF((Rect) src), new RectF((Rect) dest), Matrix.ScaleToFit.valueOf(scaleToFit));
        getObject().setImageMatrix(m);
    }

    public static class TouchImageView extends ImageView {
        float minScale = 0.1f, maxScale = 10f;
        int translatePadding;
        private final GestureDetector gestures;
        private final ScaleGestureDetector scaler;

        public TouchImageView(Context context, final BA ba, final String eventName) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    ba.raiseEvent(TouchImageView.this, eventName + "_click", (int) e.getX(), (int) e.getY());
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    ba.raiseEvent(TouchImageView.this, eventName + "_longclick", (int) e.getX(), (int) e.getY());
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    Matrix m = new Matrix(getImageMatrix());
                    m.postTranslate(-dx, -dy);
                    apply(m);
                    return true;
                }
            });
            scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    return true;
                }
            });
        }

        float scale() {
            float[] v = new float[9];
            getImageMatrix().getValues(v);
            return v[Matrix.MSCALE_X];
        }

        void zoom(float factor, float x, float y) {
            float s = scale();
            factor = Math.max(minScale / s, Math.min(maxScale / s, factor));
            Matrix m = new Matrix(getImageMatrix());
            m.postScale(factor, factor, x, y);
            apply(m);
        }

        /** Keeps at least translatePadding pixels of the image inside the view. */
        private void apply(Matrix m) {
            if (getDrawable() != null) {
                RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
                m.mapRect(r);
                float dx = 0, dy = 0;
                if (r.right < translatePadding) dx = translatePadding - r.right;
                else if (r.left > getWidth() - translatePadding) dx = getWidth() - translatePadding - r.left;
                if (r.bottom < translatePadding) dy = translatePadding - r.bottom;
                else if (r.top > getHeight() - translatePadding) dy = getHeight() - translatePadding - r.top;
                m.postTranslate(dx, dy);
            }
            setImageMatrix(m);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaler.onTouchEvent(event);
            if (!scaler.isInProgress()) gestures.onTouchEvent(event);
            return true;
        }
    }
}
