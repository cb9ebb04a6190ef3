// Stand-in for the B4A runtime's EditTextWrapper (anywheresoftware.b4a.objects.EditTextWrapper): an
// EditText raising <event>_TextChanged(Old, New), _EnterPressed and _FocusChanged(HasFocus).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Only the listeners whose subs exist are attached. The watcher keeps the text from
 * beforeTextChanged and raises TextChanged after the edit. The editor listener consumes non-down
 * key events sent as IME_NULL; otherwise it raises EnterPressed and returns false so default
 * handling still runs. The selection members map start plus length onto setSelection.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        final EditText et = getObject();
        if (eventName.length() == 0) return;
        if (ba.subExists(eventName + "_textchanged"))
            et.addTextChangedListener(new TextWatcher() {
                String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
                }
            });
        if (ba.subExists(eventName + "_enterpressed"))
            et.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                ba.raiseEvent(et, eventName + "_enterpressed");
                return false;
            });
        if (ba.subExists(eventName + "_focuschanged"))
            et.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(et, eventName + "_focuschanged", hasFocus));
    }

    public int getInputType() {
        return getObject().getInputType();
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setPasswordMode(boolean password) {
        getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
    }

    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }

    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public int getSelectionStart() {
        return getObject().getSelectionStart();
    }

    public void setSelectionStart(int start) {
        getObject().setSelection(start);
    }

    public int getSelectionLength() {
        return getObject().getSelectionEnd() - getObject().getSelectionStart();
    }

    public void SetSelection(int start, int length) {
        getObject().setSelection(start, start + length);
    }

    public void SelectAll() {
        getObject().selectAll();
    }
}
