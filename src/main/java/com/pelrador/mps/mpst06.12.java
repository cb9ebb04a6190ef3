package com.pelrador.mps;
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

public class mpst06 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public PanelWrapper _svp = null;
    public String _m_programid = "";
    public B4XViewWrapper.XUI _xui = null;
    public erppublic _erppublic = null;

    // Collects name, text and title of every combo box in svp and returns them as a
    // tab-separated SavePrivateData request; returns "" on error.
    public static class ResumableSub_subSaveSnapshot extends BA.ResumableSub {
        BA.IterableList views;
        int viewCount;
        int viewIndex;
        List _mlist = null;
        erpcombobox _cob = null;
        JSONParser.JSONGenerator _mjson = null;
        StringBuilderWrapper _sb = null;
        ConcreteViewWrapper _obj = null;
        mpst06 parent;

        public ResumableSub_subSaveSnapshot(mpst06 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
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
                                // Any failure from here to the end of the request building goes to
                                // state 13. The sub then completes with "" instead of throwing, so
                                // callers must treat "" as a failed snapshot.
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
                                // The count is read once, so the loop visits exactly the views
                                // present when it started.
                                viewCount = views.getSize();
                                state = 15;
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                // Only views whose tag holds an erpcombobox count; every other
                                // view is skipped.
                                if (_obj.getTag() instanceof erpcombobox) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                _cob = (erpcombobox) _obj.getTag();
                                // Each combo box adds three entries in the fixed order name, text,
                                // title. The list length is therefore always three times the
                                // number of combo boxes, and readers must decode it in steps of
                                // three.
                                _mlist.Add(_cob._getname());
                                _mlist.Add(_cob._gettext());
                                _mlist.Add(_cob._gettitle());
                                continue;
                            case 10:
                                state = 16;
                                continue;
                            case 11:
                                state = 14;
                                // The list becomes a JSON array; with no combo boxes it is "[]".
                                _mjson.Initialize2(_mlist);
                                _sb.Initialize();
                                // The request starts with a tab, so splitting on tabs gives an
                                // empty first field. For example, program id "P1" and one combo
                                // box give "\tSavePrivateData\t0\tP1\t2\t[...]\t_". The program id
                                // must not contain a tab or the fields shift; the JSON text
                                // cannot, because JSON escapes tabs inside strings.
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

    // Handles the toolbar keys: "More" opens the menu, "Back" saves a snapshot and
    // passes it to the callback's _Click event; "Brow" does nothing.
    public static class ResumableSub_ToolBar1_click extends BA.ResumableSub {
        String _resustr = "";
        mpst06 parent;
        String _key;
        boolean _islong;

        public ResumableSub_ToolBar1_click(mpst06 parent, String _key, boolean _islong) {
            this.parent = parent;
            this._key = _key;
            this._islong = _islong;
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
                                // The match is exact and case-sensitive. A key matching none of
                                // the three leaves state 15, so the click does nothing.
                                switch (BA.switchObjectToInt(_key, "Brow", "More", "Back")) {
                                    case 0:
                                        state = 6;
                                        break;
                                    case 1:
                                        state = 8;
                                        break;
                                    case 2:
                                        state = 10;
                                        break;
                                }
                                continue;
                            case 6:
                                state = 15;
                                continue;
                            case 8:
                                state = 15;
                                parent._openmenu(_islong);
                                continue;
                            case 10:
                                state = 11;
                                // Execution suspends here until the snapshot sub completes. State
                                // 19 is set after the call so that resuming starts at 19, which
                                // reads the result. The earlier state 11 is overwritten before it
                                // takes effect.
                                Common.WaitFor("complete", ba, this, parent._subsavesnapshot());
                                state = 19;
                                return;
                            case 11:
                                state = 14;
                                // The callback is invoked only if it has a sub named eventname +
                                // "_Click" taking two arguments; otherwise the snapshot is
                                // silently dropped.
                                if (B4XViewWrapper.XUI.SubExists(ba, parent._mcallback,
                                        parent._meventname + "_Click", 2)) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                // The snapshot is passed on even when it is "", which is what the
                                // snapshot sub returns on error.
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
                                // Errors are only logged. The click handler then ends normally and
                                // the callback receives nothing.
                                erppublic._logerror2(ba, Common.LastException(ba));
                                continue;
                            case 18:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 19:
                                state = 11;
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
}
