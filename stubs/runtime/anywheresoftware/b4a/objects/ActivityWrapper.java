// Stand-in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects.ActivityWrapper): the
// activity's root BALayout (ba.vg) seen as a panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ba.activity.finish();
    }
}
