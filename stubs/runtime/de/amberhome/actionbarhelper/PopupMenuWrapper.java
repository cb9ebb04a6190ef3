// Stand-in for the AHActionBarHelper library's PopupMenuWrapper (de.amberhome.actionbarhelper.PopupMenuWrapper):
// an android PopupMenu anchored to a view. Picking an item raises <event>_ItemClicked(Item As MenuItemWrapper)
// with the PopupMenu as sender.
package de.amberhome.actionbarhelper;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(final BA ba, String eventName, Object anchor) {
        final PopupMenu p = new PopupMenu(((View) anchor).getContext(), (View) anchor);
        final String ev = eventName.toLowerCase(BA.cul) + "_itemclicked";
        p.setOnMenuItemClickListener(item -> {
            MenuItemWrapper w = new MenuItemWrapper();
            w.setObject(item);
            ba.raiseEvent(p, ev, w);
            return true;
        });
        setObject(p);
    }

    public MenuItemWrapper AddMenuItem(int id, CharSequence title, Object icon) {
        MenuItem item = getObject().getMenu().add(0, id, getObject().getMenu().size(), title);
        if (icon != null) item.setIcon((Drawable) icon);
        MenuItemWrapper w = new MenuItemWrapper();
        w.setObject(item);
        return w;
    }

    public MenuItem GetItem(int index) {
        return getObject().getMenu().getItem(index);
    }

    public void Show() {
        getObject().show();
    }
}
