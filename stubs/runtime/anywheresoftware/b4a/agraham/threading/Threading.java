// Stand-in for agraham's Threading library (anywheresoftware.b4a.agraham.threading.Threading): only its
// ExceptionWrapper, which reads an exception's stack trace.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Threading {
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        /** The stack frame at index as text, "" past the end. */
        public String StackTraceElement(int index) {
            StackTraceElement[] st = getObject().getStackTrace();
            return index < st.length ? st[index].toString() : "";
        }
    }
}
