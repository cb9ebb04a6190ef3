// Stand-in for the ScrollView2D library's wrapper (flm.b4a.scrollview2d.ScrollView2DWrapper): a TwoDScrollView
// with an inner panel of the given size. Raises <event>_ScrollChanged(ScrollX, ScrollY).
package flm.b4a.scrollview2d;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<TwoDScrollView> {
    public void Initialize(final BA ba, int width, int height, String eventName) {
        TwoDScrollView sv = new TwoDScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(width, height));
        setObject(sv);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
        final String ev = this.eventName + "_scrollchanged";
        if (this.eventName.length() > 0 && ba.subExists(ev))
            sv.setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, ev, x, y));
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getHorizontalScrollPosition() {
        return getObject().getScrollX();
    }

    public void setHorizontalScrollPosition(int x) {
        getObject().scrollTo(x, getObject().getScrollY());
    }

    public int getVerticalScrollPosition() {
        return getObject().getScrollY();
    }

    public void setVerticalScrollPosition(int y) {
        getObject().scrollTo(getObject().getScrollX(), y);
    }
}
