// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object.JavaObject): calls methods and
// reads fields of any Java object (or, when it holds a Class, static members) by reflection.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** The module's context: its current activity, else the BA's own context (service, application). */
    public void InitializeContext(BA ba) {
        Activity a = ba.findActivity();
        setObject(a != null ? a : ba.context);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        setObject(newInstance(classForName(className), args));
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        return invoke(getObject(), method, args);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        return field(o instanceof Class ? (Class<?>) o : o.getClass(), name).get(o instanceof Class ? null : o);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(name));
        return jo;
    }

    public void SetField(String name, Object value) throws Exception {
        Object o = getObject();
        Field f = field(o instanceof Class ? (Class<?>) o : o.getClass(), name);
        f.set(o instanceof Class ? null : o, coerce(value, f.getType()));
    }

    // ---------------------------------------------------------------- reflection helpers (also used by Reflection)

    /** "a.b.C.D" finds a.b.C$D too. */
    public static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    /** A field declared in the class or one of its superclasses, made accessible. */
    public static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // next superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Calls the method that takes these arguments; target may be a Class for static methods. */
    public static Object invoke(Object target, String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        Method m = findMethod(c, name, args, null);
        return call(m, target instanceof Class && Modifier.isStatic(m.getModifiers()) ? null : target, args);
    }

    /** The method by name with the given parameter types (null: any types the arguments fit). */
    public static Method findMethod(Class<?> c, String name, Object[] args, Class<?>[] types)
            throws NoSuchMethodException {
        ArrayList<Method> all = new ArrayList<>();
        for (Method m : c.getMethods())
            all.add(m);
        for (Class<?> k = c; k != null; k = k.getSuperclass())
            for (Method m : k.getDeclaredMethods())
                all.add(m);
        for (Method m : all) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length)
                continue;
            if (types != null ? java.util.Arrays.equals(types, m.getParameterTypes()) : fits(m.getParameterTypes(), args))
                return m;
        }
        throw new NoSuchMethodException(c.getName() + "." + name + " (" + args.length + " arguments)");
    }

    public static Object call(Method m, Object target, Object[] args) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        Object[] a = new Object[args.length];
        for (int i = 0; i < a.length; i++)
            a[i] = coerce(args[i], types[i]);
        try {
            m.setAccessible(true);
        } catch (RuntimeException e) {
            // public member of a public class: accessible anyway
        }
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    static Object newInstance(Class<?> c, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Constructor<?> k : c.getConstructors()) {
            Class<?>[] types = k.getParameterTypes();
            if (types.length != args.length || !fits(types, args))
                continue;
            Object[] a = new Object[args.length];
            for (int i = 0; i < a.length; i++)
                a[i] = coerce(args[i], types[i]);
            try {
                return k.newInstance(a);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof Exception)
                    throw (Exception) t;
                throw (Error) t;
            }
        }
        throw new NoSuchMethodException(c.getName() + " constructor (" + args.length + " arguments)");
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            Object v = unwrap(args[i]);
            Class<?> t = types[i];
            if (t.isInstance(args[i]))
                continue;
            if (v == null) {
                if (t.isPrimitive())
                    return false;
            } else if (t.isPrimitive()) {
                if (t == boolean.class ? !(v instanceof Boolean) : !(v instanceof Number || v instanceof Character))
                    return false;
            } else if (!t.isInstance(v)) {
                return false;
            }
        }
        return true;
    }

    private static Object unwrap(Object v) {
        return v instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) v).getObjectOrNull() : v;
    }

    /** Numbers to the parameter's primitive kind; wrappers to what they hold. */
    static Object coerce(Object v, Class<?> t) {
        if (t.isInstance(v))
            return v;
        v = unwrap(v);
        if (v instanceof Character && t.isPrimitive() && t != char.class)
            v = (int) (Character) v;
        if (!(v instanceof Number) || !t.isPrimitive())
            return v;
        Number n = (Number) v;
        if (t == int.class)
            return n.intValue();
        if (t == long.class)
            return n.longValue();
        if (t == float.class)
            return n.floatValue();
        if (t == double.class)
            return n.doubleValue();
        if (t == short.class)
            return n.shortValue();
        if (t == byte.class)
            return n.byteValue();
        if (t == char.class)
            return (char) n.intValue();
        return v;
    }
}
