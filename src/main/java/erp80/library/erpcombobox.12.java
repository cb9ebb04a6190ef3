package erp80.library;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

/**
 * Combined input control built on a panel. _mstyle chooses which child control (edit text,
 * spinner, check box, label or radio options) a value is applied to.
 */
public class erpcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _pbase = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    public byte _mstyle = 0;
    public boolean _mlocked = false;
    public int _mselectedindex = 0;
    public String _mtext = "";
    public String _mfieldtype = "";
    public String _mformat = "";
    public String _mgrid = "";
    public String _mimgfield = "";
    /**
     * _mliststr and _mlist are parallel. setText style 8 appends to both and uses an index taken
     * from _mlist to select a spinner item built from _mliststr.
     */
    public List _mliststr = null;
    public List _mlist = null;
    public EditTextWrapper _medt = null;
    public SpinnerWrapper _mspi = null;
    public CompoundButtonWrapper.CheckBoxWrapper _mchk = null;
    public int _moptcount = 0;
    public LabelWrapper _mlab = null;
    /**
     * True while setText is applying a value, from its first step until its final state.
     */
    public boolean _mrunnow = false;
    public boolean _mshowpower = false;
    public erppublic _erppublic = null;

    // State machine of the resumable "setText" sub: applies a value according to the control style.
    public static class ResumableSub_setText extends BA.ResumableSub {
        int limit90;
        int step90;
        boolean _resu = false;
        CompoundButtonWrapper.RadioButtonWrapper _topt = null;
        int _i = 0;
        erpcombobox parent;
        String _mvalue;

        public ResumableSub_setText(erpcombobox parent, String _mvalue) {
            this.parent = parent;
            this._mvalue = _mvalue;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // After an exception inside the try region, the loop restarts at catchState instead of
            // leaving resume.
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
                                // try
                                state = 134;
                                // State 133 is the catch handler for every step from here to state
                                // 131.
                                catchState = 133;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 133;
                                // Set before any control is touched, so anything that runs while
                                // the controls change sees _mrunnow as true.
                                parent._mrunnow = true;
                                continue;
                            case 4:
                                // select on the control style
                                state = 131;
                                if (parent._mstyle != 0 && parent._mstyle != 3) {
                                    if (parent._mstyle == 7) {
                                        state = 14;
                                        continue;
                                    }
                                    if (parent._mstyle == 1) {
                                        state = 20;
                                        continue;
                                    }
                                    if (parent._mstyle != 2 && parent._mstyle != 4) {
                                        if (parent._mstyle == 5) {
                                            state = 38;
                                            continue;
                                        }
                                        if (parent._mstyle == 6) {
                                            state = 62;
                                            continue;
                                        }
                                        if (parent._mstyle == 8) {
                                            state = 82;
                                            continue;
                                        }
                                        if (parent._mstyle == 9) {
                                            state = 94;
                                            continue;
                                        }
                                        if (parent._mstyle == 11) {
                                            state = 100;
                                            continue;
                                        }
                                        if (parent._mstyle == 12) {
                                            // Styles that have no branch, such as 10 or values
                                            // above 12, leave state at 131 and change nothing
                                            // except toggling _mrunnow.
                                            state = 126;
                                        }
                                        continue;
                                    }
                                    state = 32;
                                    continue;
                                }
                                state = 6;
                                continue;
                            case 6:
                                state = 7;
                                parent._mtext = _mvalue;
                                continue;
                            case 7:
                                state = 12;
                                // Without _mshowpower only _mtext is stored, and the edit control
                                // is left as it was.
                                if (parent._mshowpower) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 12;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 12:
                                state = 131;
                                continue;
                            case 14:
                                state = 15;
                                parent._mtext = _mvalue;
                                continue;
                            case 15:
                                state = 18;
                                if (parent._mshowpower) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 18:
                                state = 131;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 30;
                                if (parent._mshowpower) {
                                    state = 23;
                                    continue;
                                }
                                state = 29;
                                continue;
                            case 23:
                                state = 24;
                                parent._mselectedindex = parent._fungetindex(_mvalue);
                                continue;
                            case 24:
                                state = 27;
                                // If the value is not found, the spinner, the edit text and _mtext
                                // all keep their previous values, unlike style 8, which appends
                                // the value.
                                if (parent._mselectedindex > -1) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                parent._mspi.setSelectedIndex(parent._mselectedindex);
                                // _mtext takes the spinner's selected item text rather than
                                // _mvalue itself.
                                parent._mtext = parent._mspi.getSelectedItem();
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 27:
                                state = 30;
                                continue;
                            case 29:
                                state = 30;
                                parent._mtext = _mvalue;
                                continue;
                            case 30:
                                state = 131;
                                continue;
                            case 32:
                                state = 33;
                                parent._mtext = _mvalue;
                                continue;
                            case 33:
                                state = 36;
                                if (parent._mshowpower) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 36;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                // Styles 2 and 4 also clear the label whenever the edit text is
                                // shown.
                                parent._mlab.setText(BA.ObjectToCharSequence(""));
                                continue;
                            case 36:
                                state = 131;
                                continue;
                            case 38:
                                state = 39;
                                parent._mtext = _mvalue;
                                continue;
                            case 39:
                                state = 60;
                                if (parent._mshowpower) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                continue;
                            case 42:
                                state = 55;
                                if (parent._mformat.length() > 0) {
                                    state = 44;
                                }
                                continue;
                            case 44:
                                state = 45;
                                continue;
                            case 45:
                                state = 54;
                                // Text of up to two characters is shown unformatted.
                                if (parent._mtext.length() > 2) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 53;
                                // Field type "D" uses the date formatter, and every other type
                                // uses _showdati. In both cases _mtext then holds the formatted
                                // display text, not the raw value.
                                if (parent._mfieldtype.equals("D")) {
                                    state = 50;
                                    continue;
                                }
                                state = 52;
                                continue;
                            case 50:
                                state = 53;
                                // The empty strings are passed unchanged as the last two arguments
                                // of _formatdate.
                                parent._mtext = erppublic._formatdate(ba, parent._mtext, parent._mformat, "", "");
                                continue;
                            case 52:
                                state = 53;
                                parent._mtext = erppublic._showdati(ba, parent._mtext, parent._mformat);
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 55;
                                continue;
                            case 55:
                                state = 56;
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 56:
                                state = 59;
                                if (parent._mtext.length() > 1) {
                                    state = 58;
                                }
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 60;
                                continue;
                            case 60:
                                state = 131;
                                continue;
                            case 62:
                                state = 63;
                                parent._mtext = _mvalue;
                                continue;
                            case 63:
                                state = 80;
                                if (Common.IsNumber(parent._mtext)) {
                                    state = 65;
                                    continue;
                                }
                                state = 73;
                                continue;
                            case 65:
                                state = 66;
                                continue;
                            case 66:
                                state = 71;
                                // The box is checked unless _val's result equals the string form
                                // of 0. Unlike the other styles, this style is not gated on
                                // _mshowpower.
                                if (!erppublic._val(ba, parent._mtext).equals(BA.NumberToString(0))) {
                                    state = 68;
                                    continue;
                                }
                                state = 70;
                                continue;
                            case 68:
                                state = 71;
                                parent._mchk.setChecked(true);
                                continue;
                            case 70:
                                state = 71;
                                parent._mchk.setChecked(false);
                                continue;
                            case 71:
                                state = 80;
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 79;
                                // For non-numeric text, only "Y" in either case checks the box.
                                // Anything else, including an empty string, unchecks it.
                                if (parent._mtext.toUpperCase().equals("Y")) {
                                    state = 76;
                                    continue;
                                }
                                state = 78;
                                continue;
                            case 76:
                                state = 79;
                                parent._mchk.setChecked(true);
                                continue;
                            case 78:
                                state = 79;
                                parent._mchk.setChecked(false);
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 131;
                                continue;
                            case 82:
                                state = 83;
                                continue;
                            case 83:
                                state = 92;
                                if (parent._mshowpower) {
                                    state = 85;
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 85:
                                state = 86;
                                parent._mselectedindex = parent._fungetindex(_mvalue);
                                continue;
                            case 86:
                                state = 89;
                                if (parent._mselectedindex < 0) {
                                    state = 88;
                                }
                                continue;
                            case 88:
                                // value not in the list yet: append it and select it
                                state = 89;
                                parent._mlist.Add(_mvalue);
                                parent._mliststr.Add(_mvalue);
                                // The new index comes from _mlist, but the spinner is filled from
                                // _mliststr, so the two lists must always have the same length.
                                // For example, with three entries an appended value gets index 3.
                                parent._mselectedindex = parent._mlist.getSize() - 1;
                                continue;
                            case 89:
                                state = 92;
                                // The spinner is cleared and refilled on every call, even when the
                                // value was already present, so that an appended entry appears.
                                parent._mspi.Clear();
                                parent._mspi.AddAll(parent._mliststr);
                                parent._mspi.setSelectedIndex(parent._mselectedindex);
                                parent._mtext = parent._mspi.getSelectedItem();
                                parent._medt.setText(BA.ObjectToCharSequence(parent._mtext));
                                continue;
                            case 91:
                                state = 92;
                                parent._mtext = _mvalue;
                                continue;
                            case 92:
                                state = 131;
                                continue;
                            case 94:
                                state = 95;
                                parent._mtext = _mvalue;
                                continue;
                            case 95:
                                state = 98;
                                // The image is loaded only when the control is both locked and
                                // showing. Otherwise only _mtext changes.
                                if (parent._mlocked) {
                                    if (parent._mshowpower) {
                                        state = 97;
                                    }
                                }
                                continue;
                            case 97:
                                state = 98;
                                // Suspends the sub until the returned object raises "complete".
                                // The return hands control back to the caller, and resume
                                // continues at state 135 with the event's result.
                                Common.WaitFor("complete", ba, this,
                                        parent._getimgfromfilename(parent._mtext, parent._mgrid,
                                        parent._mimgfield));
                                state = 135;
                                return;
                            case 98:
                                state = 131;
                                continue;
                            case 100:
                                state = 101;
                                continue;
                            case 101:
                                state = 124;
                                // Style 11 never writes _mtext. A numeric value selects an option
                                // by position, and any other value selects it by button text.
                                if (Common.IsNumber(_mvalue)) {
                                    state = 103;
                                    continue;
                                }
                                state = 113;
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 111;
                                // Only an upper bound is checked. A fractional value is truncated
                                // by the int cast, so "2.9" with three options checks view 2.
                                if (Double.parseDouble(_mvalue) < parent._moptcount) {
                                    state = 106;
                                }
                                continue;
                            case 106:
                                state = 107;
                                _topt = new CompoundButtonWrapper.RadioButtonWrapper();
                                _topt = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                                        (RadioButton) parent._pbase.GetView((int) Double.parseDouble(_mvalue))
                                        .getObject());
                                continue;
                            case 107:
                                state = 110;
                                // An option is checked only if the converted wrapper is
                                // initialized.
                                if (_topt.IsInitialized()) {
                                    state = 109;
                                }
                                continue;
                            case 109:
                                state = 110;
                                _topt.setChecked(true);
                                continue;
                            case 110:
                                state = 111;
                                continue;
                            case 111:
                                state = 124;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                // for i = 0 to mOptCount - 1
                                state = 123;
                                this.step90 = 1;
                                // With _moptcount of 0 the limit is -1, so the loop body never
                                // runs and nothing is checked.
                                limit90 = parent._moptcount - 1;
                                _i = 0;
                                state = 136;
                                continue;
                            case 116:
                                state = 117;
                                _topt = new CompoundButtonWrapper.RadioButtonWrapper();
                                _topt = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                                        (RadioButton) parent._pbase.GetView(_i).getObject());
                                // Children are looked up by index, so view i must be option i.
                                continue;
                            case 117:
                                state = 122;
                                // The match is exact and case-sensitive on the button text.
                                if (_topt.getText().equals(_mvalue)) {
                                    state = 119;
                                    continue;
                                }
                                state = 121;
                                continue;
                            case 119:
                                // matching option found: check it and leave the loop
                                state = 122;
                                _topt.setChecked(true);
                                // Leaves the loop at once. Options before the match have been
                                // unchecked, but options after it are not touched.
                                state = 123;
                                continue;
                            case 121:
                                state = 122;
                                _topt.setChecked(false);
                                continue;
                            case 122:
                                state = 137;
                                continue;
                            case 123:
                                state = 124;
                                continue;
                            case 124:
                                state = 131;
                                continue;
                            case 126:
                                state = 127;
                                parent._mtext = _mvalue;
                                continue;
                            case 127:
                                state = 130;
                                if (parent._mshowpower) {
                                    state = 129;
                                }
                                continue;
                            case 129:
                                state = 130;
                                Common.WaitFor("complete", ba, this,
                                        parent._getimgfromrtf(parent._mwidth, parent._mheight,
                                        parent._mtext));
                                state = 138;
                                return;
                            case 130:
                                state = 131;
                                continue;
                            case 131:
                                state = 134;
                                continue;
                            case 133:
                                // catch
                                state = 134;
                                catchState = 0;
                                // The exception is logged and swallowed, so the caller never sees
                                // the failure. State 134 still runs afterwards and resets
                                // _mrunnow.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 134:
                                state = -1;
                                catchState = 0;
                                // Cleared only here, after both the normal and the catch path, so
                                // _mrunnow stays true for the whole call, including while the sub
                                // is suspended in WaitFor for style 9 or 12.
                                parent._mrunnow = false;
                                continue;
                            case 135:
                                state = 98;
                                // result[0] must be a Boolean. A cast failure here still goes to
                                // the catch at 133, because catchState is still 133 after the
                                // resume.
                                _resu = (Boolean) result[0];
                                continue;
                            case 136:
                                {
                                    state = 123;
                                    int step90 = this.step90;
                                    // This is the generic for-loop test for either step sign. Here
                                    // the step is always 1.
                                    if (step90 > 0 && _i <= limit90 || step90 < 0 && _i >= limit90) {
                                        state = 116;
                                    }
                                    continue;
                                }
                            case 137:
                                state = 136;
                                _i += this.step90;
                                continue;
                            case 138:
                                state = 130;
                                _resu = (Boolean) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState is 0 outside the try region and once the catch has started. If
                    // _logerror2 throws, the exception reaches the caller and state 134 never
                    // runs, so _mrunnow is left true.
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
