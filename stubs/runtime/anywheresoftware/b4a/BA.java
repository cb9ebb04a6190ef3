// Stand-in for the B4A runtime's BA (anywheresoftware.b4a.BA): the per-module context that holds the
// module's subs, raises events on them by reflection (Wait For waiters first), and the static
// conversions the generated code calls (ObjectToString, NumberToString, switchObjectToInt ...).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

public class BA {
    public static Context applicationContext;
    public static Handler handler;
    public static float density = 1f;
    public static Locale cul = Locale.US;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public Context context;
    public Activity activity;
    public BALayout vg;
    public Service service;
    public BA processBA;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    public final String className;
    /** For a class BA: the BA it was created with. */
    private BA parent;
    private boolean activityPaused;
    private Exception lastException;
    /** Wait For waiters registered on this BA: {event (lower case), BA given to WaitFor, ResumableSub, sender filter}. */
    private final ArrayList<Object[]> waiters = new ArrayList<>();

    /** Shared by a process BA and the activity BAs of that module. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        /** Callbacks of StartActivityForResult by request code. */
        public final HashMap<Integer, ActivityResultListener> resultListeners = new HashMap<>();
        int nextRequestCode = 1;
    }

    public interface ActivityResultListener {
        void onResult(int resultCode, Intent intent);
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;
        public BA waitForBA;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    /** Activity, service or process BA. */
    public BA(Context ctx, BALayout vg, BA processBA, String pkg, String className) {
        if (applicationContext == null) {
            applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            handler = new Handler(Looper.getMainLooper());
            density = ctx.getResources().getDisplayMetrics().density;
            packageName = pkg;
        }
        this.context = ctx;
        if (ctx instanceof Activity)
            this.activity = (Activity) ctx;
        if (ctx instanceof Service)
            this.service = (Service) ctx;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** Class BA: its subs are methods of eventsTarget. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.service = parent.service;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.parent = parent;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        HashMap<String, Method> subs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                subs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
        htSubs = subs;
    }

    /** The activity BA this BA belongs to, or null when there is none (service, no activity shown). */
    public BA getActivityBA() {
        if (eventsTarget != null)
            return parent.getActivityBA();
        if (processBA != null)
            return this;
        return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
    }

    /** The activity to show dialogs on: this BA's, else the one of its module's current activity BA. */
    public Activity findActivity() {
        if (activity != null)
            return activity;
        BA a = getActivityBA();
        return a == null ? null : a.activity;
    }

    private boolean isActivityBA() {
        return processBA != null && eventsTarget == null;
    }

    public boolean subExists(String sub) {
        if (isActivityBA())
            return processBA.subExists(sub);
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    private final ArrayList<java.util.concurrent.Callable<Object>> pausedResumes = new ArrayList<>();

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
        if (!paused) {
            Common.runDelayedCalls(className);
            ArrayList<java.util.concurrent.Callable<Object>> resumes = new ArrayList<>(pausedResumes);
            pausedResumes.clear();
            for (java.util.concurrent.Callable<Object> r : resumes) {
                try {
                    r.call();
                } catch (Exception e) {
                    Log.e("B4A", "Error in resumable sub", e);
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }
    }

    public boolean isActivityPaused() {
        return (isActivityBA() || eventsTarget != null ? processBA : this).activityPaused;
    }

    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }

    public Exception getLastException() {
        return (processBA != null ? processBA : this).lastException;
    }

    public boolean runHook(String name, Object target, Object[] args) {
        // This stub always answers false, so no hook sub of the module is ever run and callers
        // always take their default path. The B4A runtime instead runs the module's hook sub of
        // that name when the module has one.
        return false;
    }

    /** Starts an activity for a result; listener gets it through onActivityResult. */
    public void startActivityForResult(ActivityResultListener listener, Intent intent) {
        Activity a = findActivity();
        int code = sharedProcessBA.nextRequestCode++;
        sharedProcessBA.resultListeners.put(code, listener);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ActivityResultListener l = sharedProcessBA.resultListeners.remove(requestCode);
        if (l != null)
            l.onResult(resultCode, intent);
    }

    // ---------------------------------------------------------------- events

    /** Registers a Wait For waiter (Common.WaitFor). */
    public void addWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        BA target = isActivityBA() ? processBA : this;
        target.waiters.add(new Object[] {event.toLowerCase(cul), ba, rs, senderFilter});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing,
            Object... params) {
        try {
            return raise(sender, allowDuringPause, event, throwIfMissing, params);
        } catch (Exception e) {
            Log.e("B4A", "Error in event " + event, e);
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Raises the event and lets an exception of the sub through as it is. */
    public Object raise(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing,
            Object... params) throws Exception {
        if (isActivityBA())
            return processBA.raise(sender, allowDuringPause, event, throwIfMissing, params);
        String ev = event.toLowerCase(cul);
        for (int i = 0; i < waiters.size(); i++) {
            Object[] w = waiters.get(i);
            if (w[0].equals(ev) && (w[3] == null || unwrap(w[3]) == unwrap(sender))) {
                waiters.remove(i);
                if (eventsTarget == null && activityPaused) {
                    // A paused activity's sub resumes when the activity resumes.
                    pausedResumes.add(() -> {
                        senderHolder.set(sender);
                        ((ResumableSub) w[2]).resume((BA) w[1], params);
                        return null;
                    });
                    return null;
                }
                senderHolder.set(sender);
                ((ResumableSub) w[2]).resume((BA) w[1], params);
                return null;
            }
        }
        if (eventsTarget == null && activityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + ev + " (paused)");
            return null;
        }
        return callSub(sender, ev, params);
    }

    /** Calls the sub named sub (no leading "_") directly, without waiters; null when it is missing. */
    public Object callSub(Object sender, String sub, Object[] params) throws Exception {
        if (isActivityBA())
            return processBA.callSub(sender, sub, params);
        String name = sub.toLowerCase(cul);
        if (eventsTarget instanceof SubDelegator) {
            senderHolder.set(sender);
            Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
            if (r != SubDelegator.SubNotFound)
                return r;
        }
        Method m = htSubs == null ? null : htSubs.get(name);
        if (m == null)
            return null;
        Object[] args = coerceArgs(m.getParameterTypes(), params);
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof Exception)
                throw (Exception) c;
            throw (Error) c;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
    }

    private static Object unwrap(Object o) {
        while (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
        return o;
    }

    static Object[] coerceArgs(Class<?>[] types, Object[] params) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = coerce(params != null && i < params.length ? params[i] : null, types[i]);
        return args;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object coerce(Object v, Class<?> t) {
        if (t.isPrimitive()) {
            if (t == boolean.class)
                return v == null ? false : v instanceof Boolean ? v : ObjectToBoolean(v);
            if (t == char.class)
                return v == null ? (char) 0 : v instanceof Character ? v : ObjectToChar(String.valueOf(v));
            double d = v == null ? 0 : v instanceof Number ? ((Number) v).doubleValue() : ObjectToNumber(v);
            if (t == int.class)
                return v instanceof Number ? ((Number) v).intValue() : (int) d;
            if (t == long.class)
                return v instanceof Number ? ((Number) v).longValue() : (long) d;
            if (t == double.class)
                return d;
            if (t == float.class)
                return (float) d;
            if (t == short.class)
                return (short) d;
            if (t == byte.class)
                return (byte) d;
        }
        if (t.isInstance(v))
            return v;
        if (AbsObjectWrapper.class.isAssignableFrom(t)) {
            try {
                return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) t.getDeclaredConstructor().newInstance(), unwrap(v));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (v == null)
            return null;
        if (t == String.class)
            return ObjectToString(v);
        if (v instanceof AbsObjectWrapper)
            return unwrap(v);
        if (Number.class.isAssignableFrom(t) || t == Boolean.class) {
            Class<?> p = t == Integer.class ? int.class : t == Long.class ? long.class : t == Double.class ? double.class
                    : t == Float.class ? float.class : t == Short.class ? short.class : t == Byte.class ? byte.class
                    : boolean.class;
            return coerce(v, p);
        }
        return v;
    }

    // ---------------------------------------------------------------- static helpers

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always gives false, so generated code that branches on the rapid debugger's
        // shell mode always takes the normal, non-shell path. The B4A runtime answers whether the
        // app is actually running in that shell mode.
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void Log(String msg) {
        Log.i("B4A", String.valueOf(msg));
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", String.valueOf(msg));
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15)
            return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(Number n) {
        if (n instanceof Double)
            return NumberToString(n.doubleValue());
        if (n instanceof Float)
            return NumberToString(n.floatValue());
        return n.toString();
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double)
            return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float)
            return NumberToString(((Float) o).floatValue());
        return o.toString();
    }

    public static String ObjectToString(char c) {
        return String.valueOf(c);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        String s = String.valueOf(o);
        return s.length() == 0 ? (char) 0 : s.charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof AbsObjectWrapper)
            return ObjectToNumber(((AbsObjectWrapper<?>) o).getObjectOrNull());
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> c, Object o) {
        Object v = coerce(o, c);
        return (T) v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class c, String s) {
        return Enum.valueOf(c, s);
    }

    /** Index of the first value equal to test (numbers by value, else by text), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v) || ObjectToString(test).equals(ObjectToString(v))) {
                return i;
            }
        }
        return -1;
    }

    /** Text of a B4A type: "[Field1=value1, Field2=value2]" over its public fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (!Modifier.isPublic(f.getModifiers()) || Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
