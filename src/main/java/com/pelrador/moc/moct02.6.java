package com.pelrador.moc;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;
import erp80.library.erprun;
import erp80.library.erptoolbar;

/**
 * Page class whose Repaint lays out a toolbar, a scroll area and a two-button bottom bar inside
 * _mbase, stacking them from the top with _mloadtop.
 */
public class moct02 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _mbase = null;
    public long _mwidth = 0L;
    public long _mheight = 0L;
    public erptoolbar _toolbar1 = null;
    public PopupMenuWrapper _toolmenu1 = null;
    public PanelWrapper _buttombar1 = null;
    public int _mloadtop = 0;
    public String _thewincaption = "";
    public ScrollViewWrapper _sv = null;
    public PanelWrapper _svp = null;
    public PanelWrapper _svp2 = null;
    public List _m_objary = null;
    public String _m_programid = "";
    public String[] _m_arylimit = null;
    public boolean[] _m_arylog = null;
    public String _m_orderstr = "";
    public erppublic _erppublic = null;

    /**
     * Repaint as a resumable state machine. Each WaitFor saves the next state and returns, and
     * resume is called again with the awaited result in result[0]. Locals live in fields so they
     * survive those returns.
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit28;
        int step28;
        String _a = "";
        int _l1 = 0;
        byte[] _pageindex = null;
        MenuItemWrapper _mmenuitem = null;
        boolean _u = false;
        erprun _run = null;
        String _resustr = "";
        int _i = 0;
        boolean _resuboolean = false;
        ButtonWrapper _but = null;
        CanvasWrapper _canv = null;
        StringBuilderWrapper _sb = null;
        moct02 parent;

        public ResumableSub_Repaint(moct02 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            // Any exception from here on goes to state 30, which logs it and
                            // completes the sub with false.
                            state = 31;
                            catchState = 30;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 30;
                            _a = "";
                            continue;
                        case 4:
                            state = 7;
                            if (parent._mbase.IsInitialized()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 7;
                            parent._mbase.RemoveAllViews();
                            continue;
                        case 7:
                            state = 8;
                            _l1 = 0;
                            // The toolbar is always placed at the top with a fixed 50dip height,
                            // and _mloadtop then moves below it.
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            _pageindex = new byte[1];
                            _pageindex[0] = 0;
                            parent._mloadtop = 0;
                            parent._mbase.AddView(parent._toolbar1._getbase().getObject(), 0, parent._mloadtop,
                                    erppublic._freeeditwidth, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            parent._toolbar1._add(false, "Back", "\u8fd4\u56de", (byte) 0, "ic_arrow_back_white_24dp");
                            parent._toolbar1._add(true, "More", "\u83dc\u5355", (byte) 0, "menu1");
                            _mmenuitem = new MenuItemWrapper();
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            _u = false;
                            // Enabling the export item needs _m_arylimit[0] to hold at least one
                            // character. A null array or an empty string throws and ends Repaint
                            // through the error path with false.
                            _u = parent._m_arylimit[0].substring(0, 1).equals("Y");
                            _mmenuitem = parent._toolmenu1.AddMenuItem(0,
                                    BA.ObjectToCharSequence("\u5bfc\u51fa\u62a5\u8868"),
                                    erppublic._getdrawfromxml2(ba, "excel48", _u, 48, 48).getObject());
                            _mmenuitem.setEnabled(_u);
                            parent._mloadtop = parent._mloadtop + Common.DipToCurrent(50);
                            _run = new erprun();
                            _run._initialize(ba);
                            // The program id is passed with a leading tab. The single column
                            // result resumes at state 32, which stores it in _resustr.
                            Common.WaitFor("complete", ba, this,
                                    _run._asp1(BA.NumberToString(1), (byte) 1,
                                            "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0",
                                            "\t" + parent._m_programid));
                            state = 32;
                            return;
                        case 8:
                            state = 19;
                            // When the lookup returns an empty string, the _m_arylog flags keep
                            // their current values.
                            if (_resustr.length() > 0) {
                                state = 10;
                            }
                            continue;
                        case 10:
                            state = 11;
                            // Pads with eleven "N" so short results still give one character per
                            // flag. A result of "YY" becomes 13 characters, enough for an
                            // _m_arylog of up to 13 entries. Any entry past the padding throws.
                            _a = _resustr + "NNNNNNNNNNN";
                            continue;
                        case 11:
                            state = 18;
                            // Flags are only read when the first character is "Y". Index 0 of
                            // _m_arylog is never written here, and positions 1 to length-1 map to
                            // characters 1 to length-1.
                            if (_a.substring(0, 1).equals("Y")) {
                                state = 13;
                            }
                            continue;
                        case 13:
                            state = 14;
                            continue;
                        case 14:
                            state = 17;
                            step28 = 1;
                            limit28 = parent._m_arylog.length - 1;
                            _i = 1;
                            state = 33;
                            continue;
                        case 16:
                            state = 34;
                            parent._m_arylog[_i] = _a.substring(_i, _i + 1).equals("Y");
                            continue;
                        case 17:
                            state = 18;
                            continue;
                        case 18:
                            state = 19;
                            continue;
                        case 19:
                            state = 22;
                            // Loads _m_objary once. Later repaints reuse the already initialized
                            // list.
                            if (!parent._m_objary.IsInitialized()) {
                                state = 21;
                            }
                            continue;
                        case 21:
                            state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            state = 35;
                            return;
                        case 22:
                            state = 23;
                            // The scroll area takes what is left between the toolbar and the 50dip
                            // bottom bar. With a height of 800, a top of 50 and a scale of 1, it
                            // gets 700.
                            parent._sv = parent._createpage(0,
                                    (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50)), true);
                            // This relies on the page panel holding at least two ViewGroup
                            // children, at index 0 and 1.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            _i = (int) (parent._mheight - parent._mloadtop - Common.DipToCurrent(50));
                            parent._mbase.AddView(parent._sv.getObject(), 0, parent._mloadtop, (int) parent._mwidth, _i);
                            parent._buttombar1.Initialize(ba, "");
                            _but = new ButtonWrapper();
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            // Each button gets half the width, truncated. A width of 1081 gives
                            // two 540-wide buttons.
                            _l1 = (int) (parent._mwidth * 0.5);
                            // The buttons start at y 1 and are 1 pixel shorter than the bar, so
                            // the divider line drawn at y 0 stays visible.
                            parent._buttombar1.AddView(_but.getObject(), 0, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(0, "Cancel", true);
                            // Initializing the wrapper again creates a second button. The first
                            // one stays in the bar.
                            _but.Initialize(ba, "butButtomBar1");
                            _but.setTextSize(erppublic._fontzoom * 19.0F);
                            erppublic._setbuttontintlist(ba, _but, Colors.RGB(10, 126, 123), Colors.RGB(13, 178, 172),
                                    0, 0, 0, -1, Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(_but.getObject(), _l1, 1, _l1, Common.DipToCurrent(50) - 1);
                            parent._setbuttonbar(1, "Search", true);
                            // The bar sits directly below the scroll area, at _mloadtop plus the
                            // scroll height.
                            parent._mbase.AddView(parent._buttombar1.getObject(), 0, parent._mloadtop + _i,
                                    (int) parent._mwidth, Common.DipToCurrent(50));
                            _canv = new CanvasWrapper();
                            _canv.Initialize(parent._buttombar1.getObject());
                            _canv.DrawLine(0.0F, 0.0F, (float) parent._mwidth, 0.0F, Colors.RGB(237, 237, 237), 1.0F);
                            _run = new erprun();
                            _sb = new StringBuilderWrapper();
                            _run._initialize(ba);
                            _sb.Initialize();
                            continue;
                        case 23:
                            state = 28;
                            // Both field-caption lists carry the same field codes in the same
                            // order. Only some captions differ, depending on _applicatype.
                            if (erppublic._applicatype == 3) {
                                state = 25;
                                continue;
                            }
                            state = 27;
                            continue;
                        case 25:
                            state = 28;
                            _sb.Append("\t")
                                    .Append("F10,\u5355\u522b,F11,\u5355\u53f7,F12,\u54c1\u53f7,F13,\u6279\u53f7,F1,\u5ba2\u4eba,F2,\u5355\u53f7,F3,\u751f\u4ea7\u6570,F4,\u8ba2\u5355\u6570,F18,\u9488\u6570,F19,\u7ebf\u8272\u6570,F20,\u8d34\u5e03\u6570,F21,\u9762\u7ebf\u8981\u6c42,F17,\u5f00\u5355\u65e5\u671f,F5,\u4ea4\u8d27\u65e5\u671f,F6,\u673a\u53f0,F7,\u603b\u758b\u6570,F8,\u672a\u758b\u6570,F9,\u5df2\u7ee3\u758b\u6570,F14,\u9884\u8ba1\u5b8c\u5de5,F15,KA035:\u8ba2\u5355\u7f16\u53f7,F16,GK006:\u5408\u540c,F22,\u7ee3\u673a,F23,\u89c4\u683c");
                            continue;
                        case 27:
                            state = 28;
                            _sb.Append("\t")
                                    .Append("F10,\u5355\u522b,F11,\u5355\u53f7,F12,\u54c1\u53f7,F13,\u6279\u53f7,F1,\u5ba2\u4eba,F2,\u5355\u53f7,F3,\u751f\u4ea7\u6570,F4,\u8ba2\u5355\u6570,F18,\u9488\u6570,F19,\u7ebf\u8272\u6570,F20,\u8d34\u5e03\u6570,F21,\u9762\u7ebf\u8981\u6c42,F17,\u5f00\u5355\u65e5\u671f,F5,\u4ea4\u8d27\u65e5\u671f,F6,\u673a\u53f0,F7,\u603b\u5de5\u65f6,F8,\u672a\u5b8c\u65f6,F9,\u5df2\u7ee3\u6570\u91cf,F14,\u6392\u5355\u65e5\u671f,F15,KA035:\u8ba2\u5355\u7f16\u53f7,F16,GK006:\u5408\u540c,F22,\u6b3e\u5f0f\u53f7,F23,\u90e8\u4f4d");
                            continue;
                        case 28:
                            state = 31;
                            // A trailing tab-separated "," closes the parameter list sent to
                            // GetFieldsCaption. The reply becomes _m_orderstr at state 36.
                            _sb.Append("\t").Append(",");
                            Common.WaitFor("complete", ba, this,
                                    _run._asp3(BA.NumberToString(2), "ErpPublic", "GetFieldsCaption", _sb.ToString()));
                            state = 36;
                            return;
                        case 30:
                            state = 31;
                            // catchState is cleared first, so an exception raised while logging is
                            // rethrown instead of looping back here.
                            catchState = 0;
                            erppublic._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 31:
                            state = -1;
                            catchState = 0;
                            continue;
                        case 32:
                            state = 8;
                            _resustr = (String) result[0];
                            continue;
                        case 33:
                            state = 17;
                            if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                                state = 16;
                            }
                            continue;
                        case 34:
                            state = 33;
                            _i += step28;
                            continue;
                        case 35:
                            state = 22;
                            _resuboolean = (Boolean) result[0];
                            continue;
                        case 36:
                            state = 31;
                            _resustr = (String) result[0];
                            parent._m_orderstr = _resustr;
                            // Reads stored private data under key "10" for this program. It is
                            // combined with the order captions at state 37.
                            Common.WaitFor("complete", ba, this,
                                    _run._readprivatedata(false, parent._m_programid, "10", "\t", ""));
                            state = 37;
                            return;
                        case 37:
                            state = 31;
                            _resustr = (String) result[0];
                            parent._setsortfieldscaption(parent._m_orderstr, _resustr);
                            Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
                            state = 38;
                            return;
                        case 38:
                            state = 31;
                            _resuboolean = (Boolean) result[0];
                            // Completes with true only after the caption, private data and
                            // snapshot steps have all resumed.
                            parent._cmdedit();
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With no handler set, before state 1 or after state 30, the exception
                    // propagates to the caller.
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
