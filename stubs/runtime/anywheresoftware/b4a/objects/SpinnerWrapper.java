// Stand-in for the B4A runtime's SpinnerWrapper (anywheresoftware.b4a.objects.SpinnerWrapper): a Spinner
// (B4ASpinner) over a list of strings. Raises <event>_ItemClick(Position, Value) when the user picks an
// item; setting SelectedIndex from code raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Keeps the items in B4ASpinner's own list, which its inner adapter reads; every wrapper edit
 * calls notifyDataSetChanged so the dialog-mode spinner redraws. ItemClick is wired only when that
 * sub exists, by handing the spinner its BA and event name; setSelection then raises it with the
 * position and text, while select sets fromCode around the call so code-driven changes stay
 * silent.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new B4ASpinner(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick")) {
            getObject().ba = ba;
            getObject().eventName = eventName;
        }
    }

    public void Add(String item) {
        getObject().items.add(item);
        getObject().adapter.notifyDataSetChanged();
    }

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++) getObject().items.add(String.valueOf(list.Get(i)));
        getObject().adapter.notifyDataSetChanged();
    }

    public void Clear() {
        getObject().items.clear();
        getObject().adapter.notifyDataSetChanged();
    }

    public void RemoveAt(int index) {
        getObject().items.remove(index);
        getObject().adapter.notifyDataSetChanged();
    }

    public String GetItem(int index) {
        return getObject().items.get(index);
    }

    public int getSize() {
        return getObject().items.size();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().select(index);
    }

    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 ? "" : getObject().items.get(i);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public static class B4ASpinner extends Spinner {
        final ArrayList<String> items = new ArrayList<>();
        int textColor = 0xFF000000;
        float textSize = 16;
        BA ba;
        String eventName;
        private boolean fromCode;
        final BaseAdapter adapter = new BaseAdapter() {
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
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setText(items.get(position));
                tv.setTextColor(textColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return tv;
            }
        };

        public B4ASpinner(Context context) {
            super(context, MODE_DIALOG);
            setAdapter(adapter);
        }

        void select(int index) {
            fromCode = true;
            setSelection(index);
            fromCode = false;
        }

        /** Called by the Spinner's own popup when the user picks an item. */
        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (!fromCode && ba != null) ba.raiseEvent(this, eventName + "_itemclick", position, items.get(position));
        }
    }
}
