package com.pelrador.sfc;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.zenbelio.lib.erppublic;

import erp80.library.erpcodebar;
import erp80.library.erpcodebar3;
import erp80.library.erpcombobox;
import erp80.library.erpgrid;
import erp80.library.erprun;
import java.util.Arrays;

/**
 * The owner is reached through _mcallback with _meventname as prefix. Its "_GetValue" sub answers
 * the camera permission query, and its "_Click" sub receives Back with the snapshot request.
 */
public class sfct09 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * Root panel whose views are scanned recursively when the combo boxes are saved and restored.
     */
    public PanelWrapper _svp = null;
    public String _m_programid = "";
    /**
     * Set by ShowImg to the row it was called for.
     */
    public int _m_lastrow = 0;
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Looks up the item of the selected grid row and shows its image field (INVCB.CB038).
    public static class ResumableSub_ShowImg extends BA.ResumableSub {
        String _mtype = "";
        String _mno = "";
        String _mitem = "";
        String _a = "";
        int[] _d = null;
        erprun _run = null;
        Map _temprs = null;
        StringBuilderWrapper _sb = null;
        List _listrs = null;
        sfct09 parent;
        erpgrid _mgrid;
        int _row;

        /**
         * _row indexes _mgrid and is used for every field read of the sub.
         */
        public ResumableSub_ShowImg(sfct09 parent, erpgrid erpgrid1, int i) {
            this.parent = parent;
            _mgrid = erpgrid1;
            _row = i;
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
                                _mtype = "";
                                _mno = "";
                                _mitem = "";
                                _a = "";
                                _d = new int[3];
                                _run = new erprun();
                                _temprs = new Map();
                                _sb = new StringBuilderWrapper();
                                continue;
                            case 1:
                                state = 17;
                                catchState = 16;
                                state = 3;
                                continue;
                            case 3:
                                {
                                    state = 4;
                                    catchState = 16;
                                    // The row is recorded before the query, so _m_lastrow changes
                                    // even when the lookup fails or finds nothing.
                                    this.parent._m_lastrow = _row;
                                    _d[0] = _mgrid._getfieldsindex("LJ001");
                                    _d[1] = _mgrid._getfieldsindex("LJ002");
                                    _mtype = _mgrid._text(_row, _d[0]);
                                    _mno = _mgrid._text(_row, _d[1]);
                                    _sb.Initialize();
                                    // The parameter string puts a tab before each value, in the
                                    // order of @0 and @1 in the query. Type "A" and number "01"
                                    // give "\tA\t01".
                                    _sb.Append("\t").Append(_mtype);
                                    _sb.Append("\t").Append(_mno);
                                    _run._initialize(ba);
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp0(BA.NumberToString(0),
                                            "SELECT CB038,CB001 FROM MOCKA LEFT JOIN INVCB ON CB001=KA006 WHERE KA001=@0 AND KA002=@1",
                                            _sb.ToString()));
                                    // Execution resumes in state 18, where os[0] carries the
                                    // result list of the query.
                                    state = 18;
                                    return;
                                }
                            case 4:
                                state = 14;
                                // Element 0 of the result list is never read; the row used is
                                // element 1. A list of size 0 or 1 ends the sub without writing
                                // the image field.
                                if (_listrs.getSize() > 1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                // Row values are keyed by column position as strings, following
                                // the SELECT order: "0" holds CB038 and "1" holds CB001. _temprs
                                // is kept for the item comparison below.
                                _a = BA.ObjectToString((_temprs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) _listrs.Get(1))).Get("0"));
                                // LJ014 is read by field name, while LJ001 and LJ002 above are
                                // read by column index.
                                _mitem = _mgrid._getgridtext(_row, "LJ014");
                                continue;
                            case 7:
                                state = 10;
                                // The row's item differs from the order's item: read the image of the row's item
                                if (!_mitem.equals(BA.ObjectToString(_temprs.Get("1")))) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                {
                                    state = 10;
                                    _sb.Initialize();
                                    _sb.Append("\t").Append(_mitem);
                                    Common.WaitFor("complete", ba, this,
                                            _run._asp1(BA.NumberToString(0), (byte) 1,
                                            "SELECT CB038 FROM INVCB WHERE CB001=@0", _sb.ToString()));
                                    // Execution resumes in state 19. The string in os[0] then
                                    // replaces the image value from the first query.
                                    state = 19;
                                    return;
                                }
                            case 10:
                                state = 13;
                                // An empty image value skips the write, so selecting a row without
                                // an image leaves the field showing whatever it held before.
                                if (_a.length() > 0) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                {
                                    state = 13;
                                    this.parent._setobjectvalue("INVCB.CB038", _a, "", false, false);
                                    continue;
                                }
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 17;
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    catchState = 0;
                                    // Errors are logged and not rethrown. This sub never calls
                                    // ReturnFromResumableSub, so it has no result for a caller to
                                    // wait on.
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    continue;
                                }
                            case 17:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 18:
                                state = 4;
                                _listrs = (List) os[0];
                                continue;
                            case 19:
                                state = 10;
                                _a = (String) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no handler for the current state, so the
                    // exception propagates. Otherwise control jumps to the handler state, and the
                    // exception is stored so Common.LastException can log it there.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    // Restores the combo boxes from the saved snapshot (triples of name, text and title).
    public static class ResumableSub_subReadSnapshot extends BA.ResumableSub {
        BA.IterableList group20;
        int groupLen20;
        int index20;
        int limit16;
        int limit24;
        int step16;
        int step24;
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
        sfct09 parent;

        public ResumableSub_subReadSnapshot(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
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
                                {
                                    state = 4;
                                    catchState = 33;
                                    _run._initialize(ba);
                                    Common.WaitFor("complete", ba, this,
                                            _run._readprivatedata(false, parent._m_programid, "2", "\t", "_"));
                                    state = 35;
                                    return;
                                }
                            case 4:
                                state = 7;
                                // Any result shorter than 20 characters counts as "no snapshot",
                                // and the method returns false. This is not only the empty case:
                                // one combo box "cb" with empty text and title saves as
                                // ["cb","",""], which is 12 characters and is ignored here. A null
                                // result throws on length() and ends in the handler, which also
                                // returns false.
                                if (_resustr.length() < 20) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                {
                                    state = 7;
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 7:
                                {
                                    state = 8;
                                    _mjson.Initialize(_resustr);
                                    int size = (_mlist = _mjson.NextArray()).getSize();
                                    // _z is the last index. An empty array gives -1, so neither
                                    // loop runs and only the button refresh follows.
                                    _z = size - 1;
                                    // Every slot starts as "" so each later equals and length
                                    // check works on a string.
                                    Arrays.fill(_c = new String[size], "");
                                    continue;
                                }
                            case 8:
                                state = 11;
                                this.step16 = 1;
                                limit16 = _z;
                                _i = 0;
                                state = 36;
                                continue;
                            case 10:
                                {
                                    state = 37;
                                    _c[_i] = BA.ObjectToString(_mlist.Get(_i));
                                    continue;
                                }
                            case 11:
                                state = 12;
                                // The parsed list is no longer needed. From here on only _c is
                                // read.
                                _mlist.Initialize();
                                continue;
                            case 12:
                                {
                                    state = 31;
                                    _obj = new ConcreteViewWrapper();
                                    // Views are walked at any depth below _svp. Only those whose
                                    // tag is an erpcombobox take part, both here and in
                                    // subSaveSnapshot.
                                    BA.IterableList list = group20 = parent._svp.GetAllViewsRecursive();
                                    index20 = 0;
                                    groupLen20 = list.getSize();
                                    state = 38;
                                    continue;
                                }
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
                                _a = (_cob = (erpcombobox) _obj.getTag())._getname();
                                continue;
                            case 18:
                                state = 29;
                                // The names sit at every third position, with the text and title
                                // right after each one. For ["cbA","x","T","cbB","y",""], _z is 5
                                // and names are compared at 0 and 3. For cbB the text becomes "y"
                                // and the title is left alone. This assumes the array length is a
                                // multiple of three, as subSaveSnapshot writes it.
                                this.step24 = 3;
                                limit24 = _z;
                                _i = 0;
                                state = 40;
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 28;
                                // Names are compared exactly. When two entries share a name, only
                                // the first one is applied, because a match leaves the loop.
                                if (_c[_i].equals(_a)) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                // The saved text is applied even when it is empty.
                                _cob._settext(_c[_i + 1]);
                                continue;
                            case 24:
                                state = 27;
                                // An empty saved title keeps the combo box's current title.
                                if (_c[_i + 2].length() > 0) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                {
                                    state = 27;
                                    _cob._settitle(_c[_i + 2]);
                                    continue;
                                }
                            case 27:
                                state = 28;
                                // Matching entry found: leave the loop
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
                                {
                                    state = 34;
                                    // The buttons are refreshed only after every view has been
                                    // visited. The result is then true.
                                    parent._subrefreshbuuton();
                                    Common.ReturnFromResumableSub(this, true);
                                    return;
                                }
                            case 33:
                                {
                                    state = 34;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    // Combo boxes restored before the error keep their new values.
                                    // _subrefreshbuuton is not called on this path.
                                    Common.ReturnFromResumableSub(this, false);
                                    return;
                                }
                            case 34:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 35:
                                state = 4;
                                _resustr = (String) os[0];
                                continue;
                            case 36:
                                {
                                    state = 11;
                                    int step16 = this.step16;
                                    // Counted loop over 0.._z inclusive. It copies each array
                                    // element as a string into _c.
                                    if (step16 > 0 && _i <= limit16 || step16 < 0 && _i >= limit16) {
                                        state = 10;
                                    }
                                    continue;
                                }
                            case 37:
                                state = 36;
                                _i += this.step16;
                                continue;
                            case 38:
                                state = 31;
                                if (index20 < groupLen20) {
                                    state = 14;
                                    // Each raw View is wrapped so its tag can be checked for an
                                    // erpcombobox.
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) group20.Get(index20));
                                }
                                continue;
                            case 39:
                                state = 38;
                                index20++;
                                continue;
                            case 40:
                                {
                                    state = 29;
                                    int step24 = this.step24;
                                    if (step24 > 0 && _i <= limit24 || step24 < 0 && _i >= limit24) {
                                        state = 20;
                                    }
                                    continue;
                                }
                            case 41:
                                state = 40;
                                _i += this.step24;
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

    // Builds the tab-separated SavePrivateData request holding the combo boxes as JSON.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        BA.IterableList group7;
        int groupLen7;
        int index7;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        sfct09 parent;

        public ResumableSub_subSaveSnapshot(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                {
                                    Common.ReturnFromResumableSub(this, null);
                                    return;
                                }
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
                                // With no combo boxes the list stays empty. Its JSON is shorter
                                // than 20 characters, so subReadSnapshot treats it as no snapshot.
                                _mlist.Initialize();
                                continue;
                            case 4:
                                {
                                    state = 11;
                                    _obj = new ConcreteViewWrapper();
                                    BA.IterableList list = group7 = parent._svp.GetAllViewsRecursive();
                                    index7 = 0;
                                    groupLen7 = list.getSize();
                                    state = 15;
                                    continue;
                                }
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
                                {
                                    state = 10;
                                    _cob = (erpcombobox) _obj.getTag();
                                    // Name, text and title are added in this order for every combo
                                    // box. subReadSnapshot reads the array as triples at positions
                                    // 0, 3, 6 and so on, so changing or extending this order
                                    // breaks the restore.
                                    _mlist.Add(_cob._getname());
                                    _mlist.Add(_cob._gettext());
                                    _mlist.Add(_cob._gettitle());
                                    continue;
                                }
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                {
                                    state = 14;
                                    // Text and title values are written into the JSON as they are.
                                    // Tabs inside them are escaped by the generator, so they do
                                    // not split the tab-separated fields.
                                    _mjson.Initialize2(_mlist);
                                    _sb.Initialize();
                                    _sb.Append("\t").Append("SavePrivateData");
                                    _sb.Append("\t").Append(BA.NumberToString(0));
                                    // The program id and the "2" after it must match the arguments
                                    // of _readprivatedata in subReadSnapshot. For program id "P1"
                                    // the request reads "\tSavePrivateData\t0\tP1\t2\t<json>\t_",
                                    // with a tab before every field.
                                    _sb.Append("\t").Append(parent._m_programid);
                                    _sb.Append("\t").Append("2");
                                    _sb.Append("\t").Append(_mjson.ToString());
                                    _sb.Append("\t").Append("_");
                                    // This returns the request text and does not send it. The Back
                                    // key in ToolBar1_click passes it on to the owner's _Click
                                    // sub.
                                    Common.ReturnFromResumableSub(this, _sb.ToString());
                                    return;
                                }
                            case 13:
                                {
                                    state = 14;
                                    catchState = 0;
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    // On failure the result is "". The Back key still passes that
                                    // empty string to the owner's _Click sub.
                                    Common.ReturnFromResumableSub(this, "");
                                    return;
                                }
                            case 14:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 15:
                                state = 11;
                                if (index7 < groupLen7) {
                                    state = 6;
                                    _obj = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) group7.Get(index7));
                                }
                                continue;
                            case 16:
                                state = 15;
                                index7++;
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
     * Handles the toolbar keys. Each branch runs inside the same handler, which logs errors.
     */
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        RuntimePermissions _rp = null;
        boolean _result = false;
        erpcodebar _mscancodebar = null;
        String _resustr = "";
        erpcodebar3 _mscancodebar3 = null;
        sfct09 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(sfct09 parent, String s, boolean z) {
            this.parent = parent;
            _key = s;
            _islong = z;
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
                                state = 33;
                                catchState = 32;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 32;
                                continue;
                            case 4:
                                {
                                    state = 30;
                                    // The index follows the order of the names: New 0, More 1,
                                    // CodeBar 2, Back 3. A key not in the list ends without
                                    // action.
                                    switch (BA.switchObjectToInt(_key, "New", "More", "CodeBar", "Back")) {
                                        case 0:
                                            state = 6;
                                            break;
                                        case 1:
                                            state = 8;
                                            break;
                                        case 2:
                                            state = 10;
                                            break;
                                        case 3:
                                            state = 25;
                                            break;
                                        default:
                                            break;
                                    }
                                    continue;
                                }
                            case 6:
                                state = 30;
                                continue;
                            case 8:
                                {
                                    state = 30;
                                    // The long-press flag is passed on unchanged.
                                    parent._openmenu(_islong);
                                    continue;
                                }
                            case 10:
                                {
                                    state = 11;
                                    _rp = new RuntimePermissions();
                                    // Ask the owner whether the camera permission is granted
                                    Common.WaitFor("complete", ba, this,
                                            Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_GetValue",
                                            "Permissions", "android.permission.CAMERA"));
                                    state = 34;
                                    return;
                                }
                            case 11:
                                {
                                    state = 23;
                                    // Without the permission no scanner is started and the click
                                    // ends.
                                    if (_result) {
                                        state = 13;
                                    }
                                    continue;
                                }
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                {
                                    state = 19;
                                    // The flag decides which scanner class runs. Both deliver the
                                    // scanned text as a String in os[0].
                                    if (erppublic._defascancodebar) {
                                        state = 16;
                                        continue;
                                    }
                                    state = 18;
                                    continue;
                                }
                            case 16:
                                {
                                    state = 19;
                                    (_mscancodebar = new erpcodebar())._initialize(ba, parent, "");
                                    Common.WaitFor("complete", ba, this, _mscancodebar._stardscan());
                                    state = 35;
                                    return;
                                }
                            case 18:
                                {
                                    state = 19;
                                    (_mscancodebar3 = new erpcodebar3())._initialize(ba, parent, "");
                                    Common.WaitFor("complete", ba, this, _mscancodebar3._stardscan());
                                    state = 36;
                                    return;
                                }
                            case 19:
                                state = 22;
                                // An empty scan result, such as after a cancelled scan, is not
                                // passed to _checkcodetype.
                                if (_resustr.length() > 0) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                {
                                    state = 22;
                                    parent._checkcodetype(_resustr);
                                    continue;
                                }
                            case 22:
                                state = 23;
                                continue;
                            case 23:
                                state = 30;
                                continue;
                            case 25:
                                {
                                    state = 26;
                                    // Back first builds the snapshot request and waits for it. The
                                    // owner receives it as the second argument of _Click.
                                    Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                    state = 37;
                                    return;
                                }
                            case 26:
                                {
                                    state = 29;
                                    // The owner's _Click sub is called only if it exists with
                                    // exactly two parameters. Otherwise Back only builds the
                                    // snapshot.
                                    if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                            parent._meventname + "_Click", 2)) {
                                        state = 28;
                                    }
                                    continue;
                                }
                            case 28:
                                {
                                    state = 29;
                                    Common.CallSubNew3(ba, parent._mcallback, parent._meventname + "_Click", "Back",
                                            _resustr);
                                    continue;
                                }
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 33;
                                continue;
                            case 32:
                                {
                                    state = 33;
                                    catchState = 0;
                                    // Errors in any key branch are logged, and the click ends
                                    // without rethrowing.
                                    erppublic._logerror2(ba, Common.LastException(ba));
                                    continue;
                                }
                            case 33:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 34:
                                state = 11;
                                // The owner's _GetValue sub must return a Boolean. Null or any
                                // other type throws here, and the handler only logs it, so no scan
                                // starts.
                                _result = (Boolean) os[0];
                                continue;
                            case 35:
                                state = 19;
                                _resustr = (String) os[0];
                                continue;
                            case 36:
                                state = 19;
                                _resustr = (String) os[0];
                                continue;
                            case 37:
                                state = 26;
                                _resustr = (String) os[0];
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

    public static class ResumableSub_ToScan extends BA.ResumableSub {
        String _msdate = "";
        String _medate = "";
        StringBuilderWrapper _sb = null;
        StringBuilderWrapper _sbwhere = null;
        erprun _run = null;
        long _z = 0L;
        int _j = 0;
        int _w = 0;
        erpgrid _mgrid = null;
        String _a = "";
        String _vbback = "";
        int _mmonth = 0;
        int _myear = 0;
        int _answer = 0;
        String _msorted = "";
        boolean _resuboolean = false;
        String _resustr = "";
        String[] _c = null;
        String[] _e = null;
        sfct09 parent;
        String _excelno;

        /**
         * Stores the parent and _excelno. All other fields start empty.
         */
        public ResumableSub_ToScan(sfct09 parent, String s) {
            this.parent = parent;
            _excelno = s;
        }
    }
}
