// Stand-in for the B4A runtime's JSONParser and JSONGenerator
// (anywheresoftware.b4a.objects.collections.JSONParser): JSON text to and from Map/List over org.json.
// Nested objects and arrays come out as java.util.LinkedHashMap/ArrayList; JSON null as null.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * toJava walks org.json values recursively into LinkedHashMap and ArrayList, in the order
 * JSONObject.keys gives. toJson goes back the other way, unwrapping wrappers and turning arrays
 * into JSONArray and null into JSONObject.NULL. NextObject and NextArray each read the tokener's
 * next value, so a value of the other kind fails at the cast.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((java.util.Map) toJava(tokener.nextValue()));
        return m;
    }

    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject((java.util.List) toJava(tokener.nextValue()));
        return l;
    }

    private static Object toJava(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext();) {
                String k = it.next();
                m.put(k, toJava(o.get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++)
                l.add(toJava(a.get(i)));
            return l;
        }
        return v == JSONObject.NULL ? null : v;
    }

    public static class JSONGenerator {
        private Object json;

        public void Initialize(Map map) throws JSONException {
            json = toJson(map.getObject());
        }

        public void Initialize2(List list) throws JSONException {
            json = toJson(list.getObject());
        }

        public String ToString() {
            return json.toString();
        }

        private static Object toJson(Object v) throws JSONException {
            if (v instanceof AbsObjectWrapper)
                v = ((AbsObjectWrapper) v).getObjectOrNull();
            if (v instanceof java.util.Map) {
                JSONObject o = new JSONObject();
                for (java.util.Map.Entry e : ((java.util.Map<?, ?>) v).entrySet())
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return o;
            }
            if (v instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object e : (java.util.List) v)
                    a.put(toJson(e));
                return a;
            }
            if (v instanceof Object[]) {
                JSONArray a = new JSONArray();
                for (Object e : (Object[]) v)
                    a.put(toJson(e));
                return a;
            }
            return v == null ? JSONObject.NULL : v;
        }
    }
}
