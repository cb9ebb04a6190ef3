// Stand-in for the B4A runtime's LabelWrapper (anywheresoftware.b4a.objects.LabelWrapper): a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new TextView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
}
