// Stand-in for the B4A runtime's ConcreteViewWrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper):
// a wrapper over any View, used to hold views of unknown kind (e.g. a panel's children).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
