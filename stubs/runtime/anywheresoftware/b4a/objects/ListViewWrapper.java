// Stand-in for the B4A runtime's ListViewWrapper (anywheresoftware.b4a.objects.ListViewWrapper): a
// ListView of single-line items; the value of an item is its text. Raises <event>_ItemClick(Position, Value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Items live in a list read by one adapter, which innerInitialize attaches only to a newly created
 * ListView. AddSingleLine appends an item and notifies the adapter. Each row reuses or makes a
 * TextView padded by 10 density-scaled pixels.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<CharSequence> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (10 * BA.density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(items.get(position));
            return tv;
        }
    };

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new ListView(ba.context));
            getObject().setAdapter(adapter);
        }
        this.ba = ba;
        this.eventName = eventName;
        if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)));
    }

    public void AddSingleLine(CharSequence text) {
        items.add(text);
        adapter.notifyDataSetChanged();
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }
}
