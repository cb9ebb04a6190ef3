// Stand-in for agraham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection): calls
// methods and reads fields of Target by reflection, and hooks view listeners that call subs by name.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetActivity(BA ba) {
        return ba.findActivity();
    }

    public Object GetActivityBA(BA ba) {
        return ba.getActivityBA();
    }

    public Object CreateObject(String className) throws Exception {
        return JavaObject.classForName(className).getDeclaredConstructor().newInstance();
    }

    public Object GetField(String name) throws Exception {
        return JavaObject.field(Target.getClass(), name).get(Target);
    }

    public Object RunMethod(String method) throws Exception {
        return JavaObject.invoke(Target, method, null);
    }

    /** arg is the text of a value of type ("java.lang.int", "java.lang.boolean", "java.lang.String" ...). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Every type other than String and boolean, char included, is parsed here as a double and
        // passed on as that Double, whereas the Reflection library turns the text into a value of
        // the named type itself.
        Class<?> t = type(type);
        Object v = t == String.class ? arg : t == boolean.class ? (Object) Boolean.parseBoolean(arg)
                : (Object) Double.parseDouble(arg);
        return RunMethod4(method, new Object[] {v}, new String[] {type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return JavaObject.call(JavaObject.findMethod(Target.getClass(), method, args, types(types)), Target, args);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        if (args == null)
            args = new Object[0];
        return JavaObject.call(JavaObject.findMethod(JavaObject.classForName(className), method, args,
                types == null ? null : types(types)), null, args);
    }

    /** Target (a View) calls sub(tag) on a click. */
    public void SetOnClickListener(final BA ba, final String sub) {
        ((View) Target).setOnClickListener(v -> ba.raiseEvent(v, sub.toLowerCase(BA.cul), v.getTag()));
    }

    /** Target (a View) calls sub(tag) As Boolean on a long click. */
    public void SetOnLongClickListener(final BA ba, final String sub) {
        ((View) Target).setOnLongClickListener(v -> Boolean.TRUE.equals(ba.raiseEvent(v, sub.toLowerCase(BA.cul), v.getTag())));
    }

    /** Target (a View) calls sub(tag, action, x, y, motionEvent) As Boolean on a touch. */
    public void SetOnTouchListener(final BA ba, final String sub) {
        ((View) Target).setOnTouchListener((v, e) -> Boolean.TRUE.equals(ba.raiseEvent(v, sub.toLowerCase(BA.cul),
                v.getTag(), e.getAction(), e.getX(), e.getY(), e)));
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] c = new Class<?>[names.length];
        for (int i = 0; i < c.length; i++)
            c[i] = type(names[i]);
        return c;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.short": return short.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            default: return JavaObject.classForName(name);
        }
    }
}
