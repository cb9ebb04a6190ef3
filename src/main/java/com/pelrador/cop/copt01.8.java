package com.pelrador.cop;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _svp = null;
    public String _m_programid = "";
    /**
     * Holds the last row passed to ShowImg.
     */
    public int _m_lastrow = 0;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Looks up the image field (INVCB.CB038) for the grid row and stores it.
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        String _mkey = "";
        int[] _d = null;
        erprun _run = null;
        StringBuilderWrapper _sb = null;
        String _resustr = "";
        copt01 parent;
        erpgrid _mgrid;
        int _row;

        public ResumableSub_ShowImg(copt01 parent, erpgrid _mgrid, int _row) {
            this.parent = parent;
            this._mgrid = _mgrid;
            this._row = _row;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _mtype = "";
                                _mno = "";
                                _mkey = "";
                                _d = new int[3];
                                _run = new erprun();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                // The row is recorded before anything that can throw, so
                                // _m_lastrow holds the requested row even when the lookup fails.
                                parent._m_lastrow = _row;
                                _d[0] = _mgrid._getfieldsindex("GK001");
                                _d[1] = _mgrid._getfieldsindex("GK002");
                                _d[2] = _mgrid._getfieldsindex("GK003");
                                _mtype = _mgrid._text(_row, _d[0]);
                                _mno = _mgrid._text(_row, _d[1]);
                                _mkey = _mgrid._text(_row, _d[2]);
                                _sb.Initialize();
                                _sb.Append("\t").Append(_mtype);
                                _sb.Append("\t").Append(_mno);
                                _sb.Append("\t").Append(_mkey);
                                _run._initialize(ba);
                                // Each value is preceded by a tab, so the parameter string starts
                                // with a tab. For example, type "A", number "001" and key "X" give
                                // "\tA\t001\tX", in the same order as @0, @1 and @2 in the query.
                                Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(0), (byte) 1,
                                        "SELECT CB038 FROM COPGK LEFT JOIN INVCB ON CB001=GK004 WHERE GK001=@0 AND GK002=@1 AND GK003=@2",
                                        _sb.ToString()));
                                // WaitFor suspends here. resume is called again with the query
                                // result in result[0], and state 7 takes over.
                                state = 7;
                                return;
                            // Any exception after catchState was set to 5 lands here. It is logged
                            // and the sub ends without changing the image field.
                            case 5:
                                state = 6;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 6:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 7:
                                state = 6;
                                _resustr = (String) result[0];
                                // The looked-up CB038 value is stored under the "INVCB.CB038"
                                // object name.
                                parent._setobjectvalue("INVCB.CB038", _resustr, "", false, false);
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception goes to the
                    // caller. Otherwise the loop jumps to the handler state and keeps the
                    // exception for LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Restores the combobox texts and titles saved as private data (name, text, title triples).
    public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        int copyLimit;
        int matchLimit;
        int copyStep;
        int matchStep;
        erprun _run = null;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser _mjson = null;
        int _i = 0;
        int _z = 0;
        String _a = "";
        String _resustr = "";
        String[] _c = null;
        ConcreteViewWrapper _obj = null;
        copt01 parent;

        public ResumableSub_subReadSnapshot(copt01 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _run = new erprun();
                                _mlist = new List();
                                _cob = new erpcombobox();
                                _mjson = new JSONParser();
                                _i = 0;
                                _z = 0;
                                _a = "";
                                continue;
                            case 1:
                                state = 34;
                                catchState = 33;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 33;
                                _run._initialize(ba);
                                Common.WaitFor("complete", ba, this,
                                        _run._readprivatedata(false, parent._m_programid, "2", "\t", "_"));
                                state = 35;
                                return;
                            case 4:
                                state = 7;
                                // A reply shorter than 20 characters counts as having no snapshot.
                                // The sub returns false and restores nothing.
                                if (_resustr.length() < 20) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 7:
                                state = 8;
                                _mjson.Initialize(_resustr);
                                // The JSON array is a flat list of triples (name, text, title) per
                                // combobox, as subSaveSnapshot writes them.
                                _mlist = _mjson.NextArray();
                                int size = _mlist.getSize();
                                // _z is the last index. For an empty array it is -1, so neither
                                // loop runs.
                                _z = size - 1;
                                _c = new String[size];
                                // Every slot starts as "" so that no entry of _c is null.
                                Arrays.fill(_c, "");
                                continue;
                            case 8:
                                state = 11;
                                copyStep = 1;
                                copyLimit = _z;
                                _i = 0;
                                state = 36;
                                continue;
                            case 10:
                                state = 37;
                                _c[_i] = BA.ObjectToString(_mlist.Get(_i));
                                continue;
                            case 11:
                                state = 12;
                                // The list is cleared once its items have been copied into _c.
                                // Only _c is used from here on.
                                _mlist.Initialize();
                                continue;
                            case 12:
                                state = 31;
                                _obj = new ConcreteViewWrapper();
                                // Views are searched recursively under _svp. Only views whose tag
                                // is an erpcombobox take part.
                                views = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = views.getSize();
                                state = 38;
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 30;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 17;
                                }
                                continue;
                            case 17:
                                state = 18;
                                _cob = (erpcombobox) _obj.getTag();
                                _a = _cob._getname();
                                continue;
                            case 18:
                                state = 29;
                                // The loop steps by 3 to land on each name. The matching text and
                                // title are at _i + 1 and _i + 2.
                                matchStep = 3;
                                matchLimit = _z;
                                _i = 0;
                                state = 40;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 28;
                                // Names are compared exactly. With ["cb1","A","T1","cb2","B",""],
                                // the combobox named cb2 gets text "B" at _i = 3.
                                if (_c[_i].equals(_a)) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                _cob._settext(_c[_i + 1]);
                                continue;
                            case 24:
                                state = 27;
                                // An empty saved title is skipped, so the combobox keeps its
                                // current title rather than being blanked.
                                if (_c[_i + 2].length() > 0) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _cob._settitle(_c[_i + 2]);
                                continue;
                            case 27:
                                // match found: leave the inner loop
                                state = 28;
                                // Only the first triple with a matching name is applied. Later
                                // duplicates of the same name are ignored.
                                state = 29;
                                continue;
                            case 28:
                                state = 41;
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 39;
                                continue;
                            case 31:
                                state = 34;
                                // The buttons are refreshed only after every combobox has been
                                // restored. Then the sub returns true.
                                parent._subrefreshbuuton();
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            // Any failure, including JSON that cannot be parsed, is logged and
                            // returns false.
                            case 33:
                                state = 34;
                                catchState = 0;
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 4;
                                _resustr = (String) result[0];
                                continue;
                            case 36:
                                state = 11;
                                // This is a generic step-sign test. With copyStep fixed at 1 it
                                // reduces to _i <= copyLimit.
                                if (copyStep > 0 && _i <= copyLimit || copyStep < 0 && _i >= copyLimit) {
                                    state = 10;
                                }
                                continue;
                            case 37:
                                state = 36;
                                _i += copyStep;
                                continue;
                            case 38:
                                state = 31;
                                // Each view is wrapped once per pass before its tag is checked in
                                // state 15.
                                if (viewIndex < viewCount) {
                                    state = 14;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) views.Get(viewIndex));
                                }
                                continue;
                            case 39:
                                state = 38;
                                viewIndex++;
                                continue;
                            case 40:
                                state = 29;
                                // With matchStep fixed at 3 this reduces to _i <= matchLimit.
                                if (matchStep > 0 && _i <= matchLimit || matchStep < 0 && _i >= matchLimit) {
                                    state = 20;
                                }
                                continue;
                            case 41:
                                state = 40;
                                _i += matchStep;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Builds the tab-separated SavePrivateData request holding name, text and title of every combobox.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        copt01 parent;

        public ResumableSub_subSaveSnapshot(copt01 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _mlist = new List();
                                _cob = new erpcombobox();
                                _mjson = new JSONParser.JSONGenerator();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 14;
                                catchState = 13;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 13;
                                _mlist.Initialize();
                                continue;
                            case 4:
                                state = 11;
                                _obj = new ConcreteViewWrapper();
                                views = parent._svp.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = views.getSize();
                                state = 15;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _cob = (erpcombobox) _obj.getTag();
                                // The order name, text, title must match the triples that
                                // subReadSnapshot walks in steps of 3.
                                _mlist.Add(_cob._getname());
                                _mlist.Add(_cob._gettext());
                                _mlist.Add(_cob._gettitle());
                                continue;
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                state = 14;
                                // The JSON array is built only after all views have been visited,
                                // so it holds every combobox in view order.
                                _mjson.Initialize2(_mlist);
                                _sb.Initialize();
                                // Fields are tab-separated, each with a leading tab: operation
                                // name, 0, program id, slot "2", the JSON array, and "_". This sub
                                // only builds the request and does not send it.
                                _sb.Append("\t").Append("SavePrivateData");
                                _sb.Append("\t").Append(BA.NumberToString(0));
                                _sb.Append("\t").Append(parent._m_programid);
                                _sb.Append("\t").Append("2");
                                _sb.Append("\t").Append(_mjson.ToString());
                                _sb.Append("\t").Append("_");
                                Common.ReturnFromResumableSub(this, _sb.ToString());
                                return;
                            case 13:
                                state = 14;
                                catchState = 0;
                                // On error it returns "" instead of a partial request.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15:
                                state = 11;
                                if (viewIndex < viewCount) {
                                    state = 6;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) views.Get(viewIndex));
                                }
                                continue;
                            case 16:
                                state = 15;
                                viewIndex++;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Handles toolbar keys. "More" opens the menu, and "Back" builds a snapshot request and
     * reports it to the callback. Any other key does nothing.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        String _resustr = "";
        copt01 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(copt01 parent, String _key, boolean _islong) {
            this.parent = parent;
            this._key = _key;
            this._islong = _islong;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                                state = 18;
                                catchState = 17;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 17;
                                continue;
                            case 4:
                                state = 15;
                                // The keys are matched by exact text. The index order here follows
                                // the order of the names passed in.
                                switch (BA.switchObjectToInt(_key, "New", "More", "Back")) {
                                    case 0:
                                        state = 6;
                                        break;
                                    case 1:
                                        state = 8;
                                        break;
                                    case 2:
                                        state = 10;
                                        break;
                                    default:
                                        break;
                                }
                                continue;
                            case 6:
                                state = 15;
                                continue;
                            case 8:
                                state = 15;
                                // _islong is passed through, so a long press can open the menu
                                // differently from a short one.
                                parent._openmenu(_islong);
                                continue;
                            case 10:
                                state = 11;
                                // Suspends until subSaveSnapshot has built the request string.
                                // State 19 stores it and then goes on to state 11.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 19;
                                return;
                            case 11:
                                state = 14;
                                // The callback is invoked only if it has a <eventname>_Click sub
                                // taking two arguments. Otherwise "Back" ends silently.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The second argument is the snapshot request string, which is ""
                                // if building it failed.
                                Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
                                        _resustr);
                                continue;
                            case 14:
                                state = 15;
                                continue;
                            case 15:
                                state = 18;
                                continue;
                            case 17:
                                state = 18;
                                catchState = 0;
                                // Errors are logged and the click ends without notifying the
                                // callback.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 11;
                                _resustr = (String) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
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
