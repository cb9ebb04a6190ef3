// Stand-in for the B4A XUI library's B4XViewWrapper (anywheresoftware.b4a.objects.B4XViewWrapper) with
// XUI and B4XBitmapWrapper: a cross-platform view handle over any android View.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ConcreteViewWrapper view() {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject((View) getObject());
        return w;
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        view().SetLayoutAnimated(duration, left, top, width, height);
    }

    public static class XUI {
        public final int Color_White = 0xFFFFFFFF;
        public final int DialogResponse_Positive = -1;
        public final int DialogResponse_Cancel = -3;
        public final int DialogResponse_Negative = -2;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        /** True if target (a class instance or a module) has the sub (numberOfArguments is not checked). */
        public static boolean SubExists(BA ba, Object target, String sub, int numberOfArguments) {
            return Common.SubExists(ba, target, sub);
        }

        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /** As Common.Msgbox2Async: msgbox_result(DialogResponse) is raised on ba with the returned dialog as sender. */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            return Common.Msgbox2Async(message, title, positive, cancel, negative, icon, ba, true);
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getWidth() {
            return getObject().getWidth();
        }

        public double getHeight() {
            return getObject().getHeight();
        }

        public float getScale() {
            return 1f;
        }

        /** With keepAspectRatio the result fits inside width x height. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.setObject(getObject());
            B4XBitmapWrapper r = new B4XBitmapWrapper();
            r.setObject(b.Resize(width, height, keepAspectRatio).getObject());
            return r;
        }
    }
}
