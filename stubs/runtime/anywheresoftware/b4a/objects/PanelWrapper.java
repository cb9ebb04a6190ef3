// Stand-in for the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects.PanelWrapper): a BALayout
// holding children at absolute positions. Raises <event>_Click, _LongClick and _Touch(Action, X, Y)
// (the touch is consumed unless the sub returns False).
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * innerInitialize builds a BALayout unless an existing view is kept. AddView places children with
 * BALayout.LayoutParams, and GetView wraps the child at an index. GetAllViewsRecursive takes a
 * snapshot of the tree at call time, so views added later are not in it.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_touch"))
            getObject().setOnTouchListener((v, ev) -> {
                Object r = ba.raiseEvent(v, eventName + "_touch", ev.getAction(), ev.getX(), ev.getY());
                return !(r instanceof Boolean) || (Boolean) r;
            });
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Every descendant view, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<>();
        addAll(getObject(), all);
        return new BA.IterableList() {
            @Override
            public int getSize() {
                return all.size();
            }

            @Override
            public Object Get(int index) {
                return all.get(index);
            }
        };
    }

    private static void addAll(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            out.add(v);
            if (v instanceof ViewGroup) addAll((ViewGroup) v, out);
        }
    }

    /** Loads res/layout/<name>.xml into this panel (see LayoutBuilder.loadLayout). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, getObject());
    }
}
