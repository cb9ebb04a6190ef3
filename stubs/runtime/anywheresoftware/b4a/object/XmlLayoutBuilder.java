// Stand-in for the XmlLayoutBuilder library (anywheresoftware.b4a.object.XmlLayoutBuilder): reads
// drawables by name from res/drawable. A drawable that is not a bitmap (vector, shape ...) is drawn at
// its intrinsic size into a bitmap, so the result is always an android BitmapDrawable.
package anywheresoftware.b4a.object;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Object GetDrawable(String name) {
        Resources res = BA.applicationContext.getResources();
        int id = res.getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
        if (id == 0) throw new Resources.NotFoundException("drawable " + name);
        Drawable d = res.getDrawable(id, null);
        if (d instanceof BitmapDrawable) return d;
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return new BitmapDrawable(res, b);
    }
}
