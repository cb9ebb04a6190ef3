// Stand-in for the AHActionBarHelper library's MenuItemWrapper (de.amberhome.actionbarhelper.MenuItemWrapper):
// wraps an android MenuItem.
package de.amberhome.actionbarhelper;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() {
        return getObject().getItemId();
    }

    public String getTitle() {
        return String.valueOf(getObject().getTitle());
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public void setChecked(boolean checked) {
        getObject().setCheckable(true);
        getObject().setChecked(checked);
    }

    public void setIcon(Drawable icon) {
        getObject().setIcon(icon);
    }
}
