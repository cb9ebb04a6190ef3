// Stand-in for the B4A runtime's ScrollViewWrapper (anywheresoftware.b4a.objects.ScrollViewWrapper): a
// vertical ScrollView holding one inner panel (a BALayout as wide as the ScrollView, of the given
// height). Raises <event>_ScrollChanged(Position).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Initialize2 stores the height before calling innerInitialize, which uses it for the inner
 * BALayout. getPanel wraps child 0 in a new PanelWrapper on each call. setScrollPosition animates
 * the scroll, while ScrollToNow jumps at once.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    public void Initialize(BA ba, int height) {
        Initialize2(ba, height, "");
    }

    public void Initialize2(BA ba, int height, String eventName) {
        innerHeight = height;
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ScrollView sv = new ScrollView(ba.context);
            sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
            setObject(sv);
        }
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_scrollchanged"))
            getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, eventName + "_scrollchanged", y));
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    public void setScrollPosition(int position) {
        getObject().smoothScrollTo(0, position);
    }

    public void ScrollToNow(int position) {
        getObject().scrollTo(0, position);
    }
}
