// Stand-in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections.Map): a wrapper over
// java.util.LinkedHashMap (keeps insertion order, so GetValueAt/Keys follow it).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public void Remove(Object key) {
        getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetValueAt(int index) {
        Iterator it = getObject().values().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    /** The keys at the time of the call, in order. */
    public BA.IterableList Keys() {
        List l = new List();
        l.setObject(new ArrayList<Object>(getObject().keySet()));
        return l;
    }
}
