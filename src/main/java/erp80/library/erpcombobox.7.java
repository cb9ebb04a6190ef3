package erp80.library;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import com.zenbelio.lib.erppublic;
import java.util.Arrays;

/**
 * A code edit box with a name label. The button click fills both from a lookup grid described by
 * the colon-separated text in _mopen.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public String _mname = "";
    public byte _mstyle = 0;
    public float _mtextsize = 0.0F;
    public String _mprogramid = "";
    public String _mopen = "";
    /**
     * Parsed items of _mopen. When empty it means "not parsed yet", and otherwise it holds at
     * least 17 slots.
     */
    public String[] _mopenary = null;
    public EditTextWrapper _medt = null;
    public LabelWrapper _mlab = null;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Button click: asks the owner whether to go on, builds the lookup definition from _mopen,
    // shows the lookup grid and writes the chosen code and name back.
    public static class ResumableSub_mBut_Click extends BA.ResumableSub {
        int limit23;
        int limit36;
        int limit43;
        int step23;
        int step36;
        int step43;
        erppublic._ftypecancel _mcancel = null;
        boolean _resuboolean = false;
        String[] _d = null;
        int _i = 0;
        int _j = 0;
        String _b = "";
        String _resustr = "";
        erpopengrid _mopengrid = null;
        erpcombobox parent;

        public ResumableSub_mBut_Click(erpcombobox parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 81;
                                catchState = 80;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 80;
                                continue;
                            case 4:
                                state = 11;
                                // The handler must take exactly one parameter, the cancel object,
                                // or it is skipped and the click goes straight to the lookup.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ButtonClick", 1)) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                (_mcancel = new erppublic._ftypecancel()).Initialize();
                                _mcancel.IsCancel = false;
                                Common.WaitFor("complete", ba, this,
                                        Common.CallSubNew2(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ButtonClick", _mcancel));
                                state = 82;
                                return;
                            case 7:
                                state = 10;
                                // Whether to stop is read from the IsCancel field that the handler
                                // set on _mcancel, not from the value the handler returned.
                                if (_mcancel.IsCancel) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                return;
                            case 10:
                                state = 11;
                                continue;
                            case 11:
                                state = 14;
                                // A definition shorter than three characters means no lookup is
                                // configured, and the click does nothing.
                                if (this.parent._mopen.length() < 3) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                return;
                            case 14:
                                state = 15;
                                Arrays.fill(_d = new String[0], "");
                                _i = 0;
                                _j = 0;
                                continue;
                            case 15:
                                state = 57;
                                catchState = 56;
                                state = 17;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 56;
                                continue;
                            case 18:
                                state = 54;
                                // The definition is parsed only while _mopenary is empty. After
                                // the first successful click it stays cached, so later edits to
                                // _mopen, or to the values its {n} placeholders came from, are not
                                // seen again.
                                if (this.parent._mopenary.length == 0) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                _j = (_d = Regex.Split(":", this.parent._mopen)).length - 1;
                                continue;
                            case 21:
                                state = 36;
                                // More than 17 items means the extras are placeholder values. The
                                // array is then sized to hold them all; otherwise it is always 17
                                // long.
                                if (_j > 16) {
                                    state = 23;
                                    continue;
                                }
                                state = 35;
                                continue;
                            case 23:
                                state = 24;
                                this.parent._mopenary = new String[_j + 1];
                                Arrays.fill(this.parent._mopenary, "");
                                _b = "";
                                continue;
                            case 24:
                                // items after index 16 fill the {n} placeholders
                                state = 33;
                                this.step23 = 1;
                                limit23 = _j;
                                _i = 17;
                                state = 83;
                                continue;
                            case 26:
                                state = 27;
                                _b = _d[_i];
                                continue;
                            case 27:
                                state = 32;
                                // Every item past index 16 needs at least three characters; a
                                // shorter one makes substring throw. A "[T]" prefix means literal
                                // text, and anything else is an object name whose value is looked
                                // up.
                                if (_b.substring(0, 3).equals("[T]")) {
                                    state = 29;
                                    continue;
                                }
                                state = 31;
                                continue;
                            case 29:
                                state = 32;
                                _b = _b.substring(3);
                                continue;
                            case 31:
                                state = 32;
                                _b = this.parent._fungetvaluebyobjname(_b);
                                continue;
                            case 32:
                                state = 84;
                                // This replaces every occurrence, and it rewrites _mopen itself.
                                // Item 17 fills {0} and item 18 fills {1}, so the substitution
                                // happens only on the first parse.
                                this.parent._mopen = this.parent._mopen.replace("{" + BA.NumberToString(_i - 17) + "}", _b);
                                continue;
                            case 33:
                                state = 36;
                                // The definition is split again so that items 0 to 16 carry the
                                // substituted values. _j still holds the count from before
                                // substitution.
                                _d = Regex.Split(":", this.parent._mopen);
                                continue;
                            case 35:
                                state = 36;
                                // With fewer than 17 items, the missing trailing slots stay "".
                                // The later index reads up to 16 therefore never go out of bounds.
                                this.parent._mopenary = new String[17];
                                Arrays.fill(this.parent._mopenary, "");
                                continue;
                            case 36:
                                state = 39;
                                this.step36 = 1;
                                limit36 = _j;
                                _i = 0;
                                state = 85;
                                continue;
                            case 38:
                                state = 86;
                                this.parent._mopenary[_i] = _d[_i];
                                continue;
                            case 39:
                                state = 46;
                                // The test is > 0, not >= 0, so a "?" at the very start of item 8
                                // leaves the item unconverted.
                                if (this.parent._mopenary[8].indexOf("?") > 0) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                // "?" parameters in item 8 become @0, @1, ...
                                state = 42;
                                // The appended "? " keeps a piece after the last "?", and the -2
                                // drops that sentinel piece. Example: "a=? and b=?" splits into
                                // "a=", " and b=", "", " ", so _j is 2 and the loop gives "a=@0
                                // and b=@1".
                                _j = (_d = Regex.Split("\\?", this.parent._mopenary[8] + "? ")).length - 2;
                                this.parent._mopenary[8] = _d[0];
                                continue;
                            case 42:
                                state = 45;
                                this.step43 = 1;
                                limit43 = _j;
                                _i = 1;
                                state = 87;
                                continue;
                            case 44:
                                state = 88;
                                this.parent._mopenary[8] = this.parent._mopenary[8] + "@" + BA.NumberToString(_i - 1)
                                        + _d[_i];
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 47;
                                // Item 10 is later read with Double.parseDouble and cast to int,
                                // which truncates, so "12.7" becomes 12. A value that does not
                                // parse throws into the outer catch and is logged.
                                this.parent._mopenary[10] = erppublic._val(ba, this.parent._mopenary[10]);
                                continue;
                            case 47:
                                state = 50;
                                // An empty item 1 is resolved from item 2 once. Because the result
                                // is stored back into the cached array, later clicks skip this
                                // lookup.
                                if (this.parent._mopenary[1].length() == 0) {
                                    state = 49;
                                }
                                continue;
                            case 49:
                                state = 50;
                                Common.WaitFor("complete", ba, this, this.parent._fungetmoleno(this.parent._mopenary[2]));
                                state = 89;
                                return;
                            case 50:
                                state = 53;
                                if (this.parent._mopenary[9].length() == 0) {
                                    state = 52;
                                }
                                continue;
                            case 52:
                                state = 53;
                                // The default key joins program id and control name, so "P01" and
                                // "cboCust" give "P01_cboCust".
                                this.parent._mopenary[9] = this.parent._mprogramid + "_" + this.parent._mname;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 57;
                                continue;
                            // An exception while building the definition ends the click here. The
                            // grid is not shown and the error is not logged.
                            case 56:
                                state = 57;
                                catchState = 80;
                                return;
                            case 57:
                                state = 58;
                                catchState = 80;
                                (_mopengrid = new erpopengrid())._initialize(ba, this.parent, "");
                                Common.WaitFor("complete", ba, this,
                                        _mopengrid._openshow(this.parent._mopenary[1], this.parent._mopenary[2],
                                        this.parent._mopenary[3], this.parent._mopenary[4], this.parent._mopenary[5],
                                        this.parent._mopenary[6], this.parent._mopenary[7], this.parent._mopenary[8],
                                        this.parent._mopenary[9], (int) Double.parseDouble(this.parent._mopenary[10]),
                                        false, this.parent._mopenary[12], this.parent._mopenary[13], false, false,
                                        this.parent._mopenary[16], (erppublic._ftypereturn) Common.Null));
                                state = 90;
                                return;
                            case 58:
                                state = 78;
                                // An empty result means nothing was chosen, and the edit text and
                                // label keep their old values.
                                if (_resustr.length() > 0) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 77;
                                catchState = 72;
                                state = 63;
                                continue;
                            case 63:
                                // result is "code<TAB>name"
                                state = 64;
                                catchState = 72;
                                // The appended "\t " guarantees a second element. "C001" alone
                                // becomes "C001" and " ", so the name shown is a single space.
                                _d = Regex.Split("\t", _resustr + "\t ");
                                this.parent._medt.setText(BA.ObjectToCharSequence(_d[0]));
                                continue;
                            case 64:
                                state = 67;
                                // Only style 2 shows the name in the label; other styles fill the
                                // edit text only.
                                if (this.parent._mstyle == 2) {
                                    state = 66;
                                }
                                continue;
                            case 66:
                                state = 67;
                                this.parent._mlab.setTextSize(erppublic._getmaxfontsize(ba, this.parent._mlab.getWidth(),
                                        this.parent._mlab.getHeight(), _d[1], 15.0F, 0, (byte) 1,
                                        this.parent._mtextsize));
                                this.parent._mlab.setText(BA.ObjectToCharSequence(_d[1]));
                                continue;
                            case 67:
                                state = 70;
                                // The handler must take exactly two parameters, code and name, or
                                // it is not called.
                                if (B4XViewWrapper.XUI.SubExists(ba, this.parent._mcallback,
                                        this.parent._meventname + "_ItemClick", 2)) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 70;
                                // The handler is not awaited, so the click ends without waiting
                                // for it.
                                Common.CallSubNew3(ba, this.parent._mcallback, this.parent._meventname + "_ItemClick",
                                        _d[0], _d[1]);
                                continue;
                            case 70:
                                state = 77;
                                continue;
                            // A failure while writing the result is not logged. In style 2 the
                            // label is cleared, but the code may already be in the edit text.
                            case 72:
                                state = 73;
                                catchState = 80;
                                continue;
                            case 73:
                                state = 76;
                                if (this.parent._mstyle == 2) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 76;
                                this.parent._mlab.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 76:
                                state = 77;
                                continue;
                            case 77:
                                state = 78;
                                catchState = 80;
                                continue;
                            case 78:
                                state = 81;
                                continue;
                            // Any error not caught by the inner handlers is logged here, and the
                            // click ends.
                            case 80:
                                state = 81;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 81:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 82:
                                state = 7;
                                // The handler's return value is stored but never read; only
                                // IsCancel decides.
                                _resuboolean = (Boolean) os[0];
                                continue;
                            case 83:
                                state = 33;
                                // The step is always 1, so this loop runs from 17 to _j inclusive.
                                if (this.step23 > 0 && _i <= limit23 || this.step23 < 0 && _i >= limit23) {
                                    state = 26;
                                }
                                continue;
                            case 84:
                                state = 83;
                                _i += this.step23;
                                continue;
                            case 85:
                                state = 39;
                                if (this.step36 > 0 && _i <= limit36 || this.step36 < 0 && _i >= limit36) {
                                    state = 38;
                                }
                                continue;
                            case 86:
                                state = 85;
                                _i += this.step36;
                                continue;
                            case 87:
                                state = 45;
                                if (this.step43 > 0 && _i <= limit43 || this.step43 < 0 && _i >= limit43) {
                                    state = 44;
                                }
                                continue;
                            case 88:
                                state = 87;
                                _i += this.step43;
                                continue;
                            case 89:
                                state = 50;
                                _resustr = (String) os[0];
                                this.parent._mopenary[1] = _resustr;
                                continue;
                            case 90:
                                state = 58;
                                _resustr = (String) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception leaves resume to
                    // the caller.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
