// Stand-in for the B4A runtime's exception wrapper (anywheresoftware.b4a.objects.B4AException): what
// LastException returns; Message is the exception's text with its class name.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().toString();
    }
}
