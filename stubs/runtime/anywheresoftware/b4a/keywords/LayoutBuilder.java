// Stand-in for the B4A runtime's LayoutBuilder (anywheresoftware.b4a.keywords.LayoutBuilder): loads
// designer layouts and offers the designer-script helpers (AutoScaleRate / AutoScaleAll).
//
// Layout convention (res/layout/<name>.xml, written next to the code): the root element is an
// anywheresoftware.b4a.BALayout whose children are added to the target. Each view is an android element (TextView = Label, Button, EditText, CheckBox, RadioButton, ImageView, ScrollView with one
// anywheresoftware.b4a.BALayout child, anywheresoftware.b4a.BALayout = Panel, may nest) placed with
// android:layout_x / android:layout_y / android:layout_width / android:layout_height, with
// android:id="@+id/<B4A view name in lower case>". A custom view is an anywheresoftware.b4a.BALayout (its base
// panel) with android:tag="<fully qualified class name>" and its designer properties in
// android:contentDescription as "Key=Value" pairs joined by ";".
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double autoScaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        autoScaleRate = rate;
    }

    /**
     * Scales position, size and text size of every view by 1 + rate * (d / d0 - 1), d being the screen
     * diagonal in dip and d0 the one of the 320 x 480 dip designer variant.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double f = 1 + autoScaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            if (!(v.getLayoutParams() instanceof BALayout.LayoutParams)) continue;
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
            lp.left = (int) (lp.left * f);
            lp.top = (int) (lp.top * f);
            if (lp.width > 0) lp.width = (int) (lp.width * f);
            if (lp.height > 0) lp.height = (int) (lp.height * f);
            v.setLayoutParams(lp);
            if (v instanceof TextView) ((TextView) v).setTextSize(0, (float) (((TextView) v).getTextSize() * f));
        }
    }

    /**
     * Inflates res/layout/<name>.xml into parent, binds each named view to the field _<name> of the
     * module (class instance or activity) of ba, hooks its events under its name, runs the designer
     * script com.pelrador.designerscripts.LS_<name> and then creates the custom views.
     */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Resources res = ba.context.getResources();
        String file = name.toLowerCase(BA.cul);
        // This looks the layout up as an Android layout resource under its lower-cased name, where
        // the B4A runtime reads the designer's .bal file from the assets. A name with no matching
        // resource makes getIdentifier return 0, which throws just below.
        int id = res.getIdentifier(file, "layout", ba.context.getPackageName());
        if (id == 0) throw new RuntimeException("Layout file not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, new BALayout(ba.context), false);
        ArrayList<View> loaded = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v, v.getLayoutParams());
            collect(v, loaded);
        }

        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<View> custom = new ArrayList<>();
        for (View v : loaded) {
            if (v.getId() == View.NO_ID) continue;
            String viewName = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            ViewWrapper<?> w;
            if (v.getTag() instanceof String && ((String) v.getTag()).contains(".")) {
                custom.add(v);
                w = new PanelWrapper();
                ((PanelWrapper) w).setObject((ViewGroup) v);
            } else {
                Field f = module == null ? null : field(module.getClass(), "_" + viewName);
                w = f != null && ViewWrapper.class.isAssignableFrom(f.getType())
                        ? (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance() : wrapperFor(v);
                setView(w, v);
                w.innerInitialize(ba, viewName, true);
                if (f != null && f.getType().isInstance(w)) f.set(owner(f, module), w);
            }
            views.put(viewName, new ViewWrapperAndAnchor(w));
        }

        runScript(file, ba, parent, views);

        for (View v : custom) {
            String viewName = res.getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Object cv = Class.forName((String) v.getTag()).getDeclaredConstructor().newInstance();
            PanelWrapper base = new PanelWrapper();
            base.setObject((ViewGroup) v);
            LabelWrapper lbl = new LabelWrapper();
            lbl.setObject(new TextView(ba.context));
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            props.Put("activity", ba.vg);
            props.Put("DefaultColor", v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0xFFFFFFFF);
            if (v.getContentDescription() != null)
                for (String kv : v.getContentDescription().toString().split(";"))
                    if (kv.contains("=")) props.Put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            Object callback = ba.eventsTarget != null ? ba.eventsTarget : ba.activity == null ? null : ba.activity.getClass();
            if (cv instanceof Common.DesignerCustomView) {
                ((Common.DesignerCustomView) cv)._initialize(ba, callback, viewName);
                ((Common.DesignerCustomView) cv).DesignerCreateView(base, lbl, props);
            } else {
                call(cv, "_initialize", ba, callback, viewName);
                call(cv, "_designercreateview", base, lbl, props);
            }
            Field f = module == null ? null : field(module.getClass(), "_" + viewName);
            if (f != null && f.getType().isInstance(cv)) f.set(owner(f, module), cv);
        }
    }

    private static void collect(View v, ArrayList<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof ScrollView) && !(v.getTag() instanceof String && ((String) v.getTag()).contains(".")))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        if (v instanceof ScrollView && ((ScrollView) v).getChildCount() > 0) {
            ViewGroup inner = (ViewGroup) ((ScrollView) v).getChildAt(0);
            for (int i = 0; i < inner.getChildCount(); i++) collect(inner.getChildAt(i), out);
        }
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
        return null;
    }

    private static Object owner(Field f, Object module) {
        return java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : module;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setView(ViewWrapper w, View v) {
        w.setObject(v);
    }

    private static ViewWrapper<?> wrapperFor(View v) {
        if (v instanceof CheckBox) return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof RadioButton) return new CompoundButtonWrapper.RadioButtonWrapper();
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof ImageView) return new ImageViewWrapper();
        if (v instanceof ScrollView) return new ScrollViewWrapper();
        if (v instanceof BALayout) return new PanelWrapper();
        return new ConcreteViewWrapper();
    }

    /** The parent's size: its layout params, else its measured size. */
    private static int[] size(ViewGroup parent) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        return new int[]{lp != null && lp.width >= 0 ? lp.width : parent.getWidth(), lp != null && lp.height >= 0 ? lp.height : parent.getHeight()};
    }

    private static void runScript(String file, BA ba, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        Class<?> c;
        try {
            c = Class.forName(BA.packageName + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        int[] wh = size(parent);
        float scale = BA.density;
        for (Method m : c.getMethods()) {
            if (!m.getName().equals("LS_general")) continue;
            if (m.getParameterTypes().length == 4) m.invoke(null, views, wh[0], wh[1], scale);
            else m.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, wh[0], wh[1], scale);
        }
    }

    /** Calls the method named name with the given arguments (missing trailing ones as null). */
    private static void call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name)) continue;
            Object[] a = new Object[m.getParameterTypes().length];
            System.arraycopy(args, 0, a, 0, Math.min(a.length, args.length));
            m.invoke(target, a);
            return;
        }
    }
}
