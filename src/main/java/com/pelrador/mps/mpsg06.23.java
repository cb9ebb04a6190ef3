package com.pelrador.mps;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;
import com.zenbelio.system.erpsystem;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;

/**
 * Controller for the make-hour panel: its buttons, the two combo boxes, the grid and the
 * permission array. Each nested ResumableSub is a state machine. resume runs first with state 0
 * and runs again after each WaitFor, with the awaited value in result[0].
 */
public class mpsg06 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public short _m_isedit = 0;
    public ButtonWrapper _mmakehouropen = null;
    public ButtonWrapper _mmakehournew = null;
    public ButtonWrapper _mmakehouredit = null;
    public ButtonWrapper _mmakehoursave = null;
    public erpcombobox _jt004 = null;
    public erpcombobox _jt005 = null;
    public ButtonWrapper _mmakehourget = null;
    public erpgrid _mpsjt = null;
    public String[] _m_arylimit = null;
    public erpsystem _merp = null;
    public erppublic _erppublic = null;

    /**
     * Cancel: when not editing it only hides the panel. When editing it asks first if the grid
     * changed, then restores read-only buttons, reloads the saved data for the chosen date and
     * clears _m_isedit.
     */
    public static class ResumableSub_mMakeHourCancel_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourCancel_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        int _answer = 0;
        String _mdate = "";
        String _mamsno = "";
        String _mdateno = "";
        String _mplandno = "";
        String _mclassno = "";
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each case stores the next state and breaks back to the switch. A return suspends the
            // sub until WaitFor resumes it, or ends it for good when nothing is awaited.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 29
                            this.state = 30;
                            this.catchState = 29;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 29;
                            if (true) break;

                        case 4:
                            this.state = 17;
                            // A disabled save button is read as "not in edit mode".
                            if (!parent._mmakehoursave.getEnabled()) {
                                this.state = 6;
                            } else {
                                this.state = 8;
                            }
                            if (true) break;

                        case 6:
                            // nothing being edited: just hide the panel
                            this.state = 17;
                            parent._hidemakehour();
                            // Ends the sub here, so the button reset, the reload and the _m_isedit
                            // reset below do not run.
                            if (true) return;
                            if (true) break;

                        case 8:
                            this.state = 9;
                            if (true) break;

                        case 9:
                            this.state = 16;
                            if (parent._mpsjt._getischange()) {
                                this.state = 11;
                            }
                            if (true) break;

                        case 11: {
                            // ask before discarding unsaved grid changes
                            this.state = 12;
                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("是否放弃保存？", "警示", "确定", "取消", "", icon, true));
                            // The state must point at 31 before returning, because the next resume
                            // call delivers the dialog answer there.
                            this.state = 31;
                            return;
                        }
                        case 31:
                            this.state = 12;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 12:
                            this.state = 15;
                            // Any answer other than _positive, including closing the dialog,
                            // counts as a refusal.
                            if (_answer != parent._merp._positive) {
                                this.state = 14;
                            }
                            if (true) break;

                        case 14:
                            this.state = 15;
                            // Returning here leaves the buttons, the grid lock and _m_isedit as
                            // they were, so editing continues.
                            if (true) return;
                            if (true) break;

                        case 15:
                            this.state = 16;
                            if (true) break;

                        case 16:
                            this.state = 17;
                            if (true) break;

                        case 17:
                            // back to read-only mode
                            this.state = 18;
                            parent._jt004._setenabled(false);
                            parent._jt005._setlocked(true);
                            parent._mmakehoursave.setEnabled(false);
                            parent._mmakehourget.setEnabled(false);
                            parent._mmakehouropen.setEnabled(true);
                            parent._mmakehouredit.setEnabled(false);
                            if (true) break;

                        case 18:
                            // third flag of the permission string allows "new"
                            this.state = 23;
                            // The first entry needs at least three characters. A shorter string
                            // throws, goes to state 29 and skips the reload and the _m_isedit
                            // reset.
                            if (parent._m_arylimit[0].substring(2, 3).equals("Y")) {
                                this.state = 20;
                            } else {
                                this.state = 22;
                            }
                            if (true) break;

                        case 20:
                            this.state = 23;
                            parent._mmakehournew.setEnabled(true);
                            if (true) break;

                        case 22:
                            this.state = 23;
                            parent._mmakehournew.setEnabled(false);
                            if (true) break;

                        case 23:
                            this.state = 24;
                            parent._mpsjt._setlocked(true);
                            // The date and class are read after locking; locking does not clear
                            // their text.
                            _mdate = parent._jt004._gettext();
                            _mamsno = parent._jt005._gettext();
                            if (true) break;

                        case 24:
                            this.state = 27;
                            // With no date there is nothing to reload, and only _m_isedit is
                            // cleared.
                            if (_mdate.length() > 0) {
                                this.state = 26;
                            }
                            if (true) break;

                        case 26:
                            // reload the saved data
                            this.state = 27;
                            _mdateno = parent._getobjectvalue("JK001", (byte) 0);
                            _mplandno = parent._getobjectvalue("JK002", (byte) 0);
                            _mclassno = parent._getobjectvalue("JK003", (byte) 0);
                            Common.WaitFor("complete", ba, this,
                                    parent._cmdopenmakehour(_mdateno, _mplandno, _mclassno, _mdate, _mamsno));
                            this.state = 32;
                            return;
                        case 32:
                            this.state = 27;
                            // _m_isedit is cleared whether the reload reports true or false.
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 27:
                            this.state = 30;
                            parent._m_isedit = 0;
                            if (true) break;

                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            // After a logged error the sub ends without clearing _m_isedit.
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 30:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    // catchState 0 means the current state is outside the try block, so the
                    // exception goes to the caller. Otherwise control jumps to the logging state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Close: it asks for confirmation only when editing and the grid changed. Unlike Cancel, it
     * does not reset buttons or reload before hiding the panel.
     */
    public static class ResumableSub_mMakeHourClose_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourClose_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        int _answer = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 17
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            if (true) break;

                        case 4:
                            this.state = 15;
                            // Not editing: go straight to state 15 and hide the panel.
                            if (parent._mmakehoursave.getEnabled()) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            this.state = 14;
                            if (parent._mpsjt._getischange()) {
                                this.state = 9;
                            }
                            if (true) break;

                        case 9: {
                            // ask before discarding unsaved grid changes
                            this.state = 10;
                            CanvasWrapper.BitmapWrapper icon = erppublic._getbmpfromxml(ba, "erp_msgbox48");
                            Common.WaitFor("complete", ba, this,
                                    parent._merp._msgbox2async2("是否放弃保存？", "警示", "确定", "取消", "", icon, true));
                            // The next resume call delivers the dialog answer in state 19.
                            this.state = 19;
                            return;
                        }
                        case 19:
                            this.state = 10;
                            _answer = (Integer) result[0];
                            if (true) break;

                        case 10:
                            this.state = 13;
                            if (_answer != parent._merp._positive) {
                                this.state = 12;
                            }
                            if (true) break;

                        case 12:
                            this.state = 13;
                            // Declining keeps the panel open with the edits in place.
                            if (true) return;
                            if (true) break;

                        case 13:
                            this.state = 14;
                            if (true) break;

                        case 14:
                            this.state = 15;
                            if (true) break;

                        case 15:
                            this.state = 18;
                            parent._hidemakehour();
                            if (true) break;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 18:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Get: requires a date and an attendance class, fetches UA003 and UA022 for that class, then
     * awaits _subloadmps with both values.
     */
    public static class ResumableSub_mMakeHourGet_Click extends BA.ResumableSub {
        public ResumableSub_mMakeHourGet_Click(mpsg06 parent) {
            this.parent = parent;
        }
        mpsg06 parent;
        erprun _run = null;
        String _mdate = "";
        String _mamsno = "";
        List _listrs = null;
        Map _temprs = null;
        boolean _resuboolean = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            // A new erprun is made on every click and initialized only once both
                            // inputs pass the checks.
                            _run = new erprun();
                            _mdate = "";
                            _mamsno = "";
                            if (true) break;

                        case 1:
                            // enter the try block; errors go to state 17
                            this.state = 18;
                            this.catchState = 17;
                            this.state = 3;
                            if (true) break;

                        case 3:
                            this.state = 4;
                            this.catchState = 17;
                            _mdate = parent._jt004._gettext();
                            if (true) break;

                        case 4:
                            this.state = 7;
                            if (_mdate.length() == 0) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            this.state = 7;
                            // The message box is not awaited. The sub ends at once, so no query is
                            // sent.
                            parent._merp._msgboxasync2("日期信息不可为空", "请先选择日期");
                            if (true) return;
                            if (true) break;

                        case 7:
                            this.state = 8;
                            _mamsno = parent._jt005._gettext();
                            if (true) break;

                        case 8:
                            this.state = 11;
                            if (_mamsno.length() == 0) {
                                this.state = 10;
                            }
                            if (true) break;

                        case 10:
                            this.state = 11;
                            // Same check for the attendance class; an empty one stops before any
                            // lookup.
                            parent._merp._msgboxasync2("考勤班别信息不可为空", "请先选择考勤班别");
                            if (true) return;
                            if (true) break;

                        case 11:
                            // look up the attendance class record
                            this.state = 12;
                            _run._initialize(ba);
                            Common.WaitFor("complete", ba, this,
                                    _run._asp0(BA.NumberToString(0), "SELECT UA003,UA022 FROM AMSUA WHERE UA001=@0",
                                    "\t" + _mamsno));
                            // The query result arrives in state 19 as a List of rows.
                            this.state = 19;
                            return;
                        case 19:
                            this.state = 12;
                            _listrs = (List) result[0];
                            if (true) break;

                        case 12:
                            // row 0 holds the column names, data starts at row 1
                            this.state = 15;
                            // With one row or fewer the class was not found. Nothing is loaded and
                            // no message is shown.
                            if (_listrs.getSize() > 1) {
                                this.state = 14;
                            }
                            if (true) break;

                        case 14:
                            this.state = 15;
                            _temprs = new Map();
                            // Row 1 is the first data row. Its keys "0" and "1" follow the column
                            // order of the SELECT, so "0" is UA003 and "1" is UA022.
                            _temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) _listrs.Get(1));
                            Common.WaitFor("complete", ba, this,
                                    parent._subloadmps(_mdate, _mamsno, BA.ObjectToString(_temprs.Get("0")),
                                    Double.parseDouble(erppublic._val(ba, BA.ObjectToString(_temprs.Get("1"))))));
                            this.state = 20;
                            return;
                        case 20:
                            this.state = 15;
                            // The load result is stored but does not change the flow; the sub ends
                            // either way.
                            _resuboolean = (Boolean) result[0];
                            if (true) break;

                        case 15:
                            this.state = 18;
                            if (true) break;

                        case 17:
                            this.state = 18;
                            this.catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            if (true) break;

                        case 18:
                            this.state = -1;
                            this.catchState = 0;
                            if (true) break;

                        default:
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
