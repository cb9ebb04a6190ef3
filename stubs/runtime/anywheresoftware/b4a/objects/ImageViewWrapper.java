// Stand-in for the B4A runtime's ImageViewWrapper (anywheresoftware.b4a.objects.ImageViewWrapper): an
// ImageView. Gravity decides how the bitmap fits: FILL stretches it over the view, CENTER keeps its size
// in the middle, anything else fits it inside keeping the aspect ratio.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new ImageView(ba.context));
            getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if (gravity == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
        else t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }
}
