// Stand-in for the B4A runtime's CompoundButtonWrapper (anywheresoftware.b4a.objects.CompoundButtonWrapper)
// with CheckBoxWrapper and RadioButtonWrapper: raise <event>_CheckedChange(Checked) when the checked
// state changes (also when set from code). Checking a RadioButton unchecks the RadioButtons that share
// its parent.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/**
 * innerInitialize installs one listener that, when a RadioButton becomes checked, unchecks its
 * RadioButton siblings before it raises the event. Whether the sub exists is checked once, at
 * initialization. The nested classes create their widget, then delegate.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, true);
        final T cb = getObject();
        final boolean raise = eventName.length() > 0 && ba.subExists(eventName + "_checkedchange");
        cb.setOnCheckedChangeListener((button, checked) -> {
            if (checked && button instanceof RadioButton && button.getParent() instanceof ViewGroup) {
                ViewGroup p = (ViewGroup) button.getParent();
                for (int i = 0; i < p.getChildCount(); i++) {
                    View c = p.getChildAt(i);
                    if (c != button && c instanceof RadioButton) ((RadioButton) c).setChecked(false);
                }
            }
            if (raise) ba.raiseEvent(button, eventName + "_checkedchange", checked);
        });
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject) setObject(new CheckBox(ba.context));
            super.innerInitialize(ba, eventName, true);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject) setObject(new RadioButton(ba.context));
            super.innerInitialize(ba, eventName, true);
        }
    }
}
