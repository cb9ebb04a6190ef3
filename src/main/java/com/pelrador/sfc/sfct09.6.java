package com.pelrador.sfc;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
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
 * A page class that builds a toolbar, a scrollable body and a two-button bottom bar inside _mbase.
 */
public class sfct09
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    public Common __c = null;
    public PanelWrapper _mbase = null;
    public long _mwidth = 0;
    public long _mheight = 0;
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
     * This is a coroutine state machine. Each WaitFor returns out of resume, and the next call
     * continues at the stored state with the awaited result in result[0].
     */
    public static class ResumableSub_Repaint extends BA.ResumableSub {
        int limit29;
        int step29;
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
        sfct09 parent;

        public ResumableSub_Repaint(sfct09 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (this.state) {
                        case -1:
                            // A sub that reaches state -1 completes with null rather than a
                            // Boolean.
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            break;
                        case 1:
                            this.state = 3;
                            // From here on, any exception jumps to state 30. State 30 logs it and
                            // completes the sub with false.
                            this.catchState = 30;
                            break;
                        case 3:
                            this.state = 4;
                            this.catchState = 30;
                            this._a = "";
                            break;
                        case 4:
                            this.state = 7;
                            if (parent._mbase.IsInitialized()) {
                                this.state = 6;
                            }
                            break;
                        case 6:
                            this.state = 7;
                            // Repaint can run again on the same base, so old views are cleared
                            // first to avoid stacking a second copy of the page.
                            parent._mbase.RemoveAllViews();
                            break;
                        case 7:
                            this.state = 8;
                            this._l1 = 0;
                            parent._toolbar1._initialize(ba, parent, "ToolBar1");
                            this._pageindex = new byte[1];
                            this._pageindex[0] = 0;
                            // _mloadtop is the running top edge for laid-out rows. It must be
                            // reset before the toolbar is placed, and it grows by 50dip after the
                            // toolbar.
                            parent._mloadtop = 0;
                            PanelWrapper mainPanel = parent._mbase;
                            View obj = parent._toolbar1._getbase().getObject();
                            int i = parent._mloadtop;
                            int i2 = parent._erppublic._freeeditwidth;
                            // The toolbar width comes from _freeeditwidth, not _mwidth, and its
                            // height is fixed at 50dip.
                            mainPanel.AddView(obj, 0, i, i2, Common.DipToCurrent(50));
                            parent._toolbar1._settitel(parent._thewincaption);
                            erptoolbar backToolbar = parent._toolbar1;
                            String str = "Back";
                            backToolbar._add(false, str, "返回", (byte) 0, "ic_arrow_back_white_24dp");
                            erptoolbar moreToolbar = parent._toolbar1;
                            String str2 = "More";
                            moreToolbar._add(true, str2, "菜单", (byte) 0, "menu1");
                            erptoolbar codeBarToolbar = parent._toolbar1;
                            String str3 = "CodeBar";
                            codeBarToolbar._add(true, str3, "扫工牌", (byte) 0, "ic_scanning_black_24dp");
                            this._mmenuitem = new MenuItemWrapper();
                            parent._toolmenu1.Initialize(ba, "cmdMenu", parent._toolbar1._item("More").getObject());
                            this._u = false;
                            // The eighth character of the first limit string decides whether the
                            // export item is enabled and drawn active. A limit string shorter than
                            // 8 characters throws here, and the handler in state 30 then makes
                            // Repaint finish with false.
                            this._u = parent._m_arylimit[0].substring(7, 8).equals("Y");
                            MenuItemWrapper exportItem = parent._toolmenu1.AddMenuItem(0, BA.ObjectToCharSequence("导出报表"), parent._erppublic._getdrawfromxml2(ba, "excel48", this._u, 48, 48).getObject());
                            this._mmenuitem = exportItem;
                            exportItem.setEnabled(this._u);
                            sfct09 page = parent;
                            int loadTop = parent._mloadtop;
                            page._mloadtop = loadTop + Common.DipToCurrent(50);
                            this._run = new erprun();
                            this._run._initialize(ba);
                            erprun limitRun = this._run;
                            String str4 = BA.NumberToString(1);
                            Common.WaitFor("complete", ba, this,
                                    limitRun._asp1(str4, (byte) 1, "SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0", "\t" + parent._m_programid));
                            // When the query completes, state 32 stores result[0] in _resustr and
                            // continues at state 8.
                            this.state = 32;
                            return;
                        case 8:
                            this.state = 19;
                            String str5 = this._resustr;
                            // An empty reply skips all flag parsing, and _m_arylog is left
                            // untouched.
                            if (str5.length() > 0) {
                                this.state = 10;
                                break;
                            }
                            break;
                        case 10:
                            this.state = 11;
                            // Eleven 'N' characters are appended so a short server reply still
                            // gives 'N' for the flags the reply leaves out. For example, "YY"
                            // becomes 13 characters, so indexes 0 to 12 can be read. An index past
                            // that still throws.
                            this._a = this._resustr + "NNNNNNNNNNN";
                            break;
                        case 11:
                            this.state = 18;
                            // The first character is a master switch. Unless it is 'Y', _m_arylog
                            // keeps whatever values it already had.
                            if (this._a.substring(0, 1).equals("Y")) {
                                this.state = 13;
                                break;
                            }
                            break;
                        case 13:
                            this.state = 14;
                            break;
                        case 14:
                            this.state = 17;
                            this.step29 = 1;
                            // Positions 1 through length-1 map one to one onto _m_arylog. Slot 0
                            // is never written here. An array of length 0 or 1 runs no iterations.
                            this.limit29 = parent._m_arylog.length - 1;
                            this._i = 1;
                            this.state = 33;
                            break;
                        case 16:
                            this.state = 34;
                            parent._m_arylog[this._i] = this._a.substring(this._i, this._i + 1).equals("Y");
                            break;
                        case 17:
                            this.state = 18;
                            break;
                        case 18:
                            this.state = 19;
                            break;
                        case 19:
                            this.state = 22;
                            // The object array is fetched only on the first paint. Its Boolean
                            // result is stored but not checked.
                            if (!parent._m_objary.IsInitialized()) {
                                this.state = 21;
                                break;
                            }
                            break;
                        case 21:
                            this.state = 22;
                            Common.WaitFor("complete", ba, this, parent._fungetobjary());
                            this.state = 35;
                            return;
                        case 22:
                            this.state = 23;
                            sfct09 page2 = parent;
                            // The scroll view fills the space between the toolbar and a 50dip
                            // bottom bar. At 2x density with _mheight 1600, that is 1600 - 100 -
                            // 100 = 1400 px.
                            long j = parent._mheight - parent._mloadtop;
                            page2._sv = page2._createpage(0, (int) (j - ((long) Common.DipToCurrent(50))), true);
                            // This assumes the panel built by _createpage holds at least two child
                            // views, at indexes 0 and 1.
                            parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(0).getObject());
                            parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._sv.getPanel().GetView(1).getObject());
                            long j2 = parent._mheight - parent._mloadtop;
                            // _i is reused as the scroll height, and the bottom bar below is
                            // placed at _mloadtop + _i.
                            this._i = (int) (j2 - ((long) Common.DipToCurrent(50)));
                            parent._mbase.AddView(parent._sv.getObject(), 0, parent._mloadtop, (int) parent._mwidth, this._i);
                            parent._buttombar1.Initialize(ba, "");
                            this._but = new ButtonWrapper();
                            this._but.Initialize(ba, "butButtomBar1");
                            ButtonWrapper buttonWrapper = this._but;
                            buttonWrapper.setTextSize(parent._erppublic._fontzoom * 19.0f);
                            long j3 = parent._mwidth;
                            // Two buttons share the bar at half width each. With an odd width such
                            // as 1081, each gets 540 px and 1 px is left at the right.
                            this._l1 = (int) (((double) j3) * 0.5d);
                            PanelWrapper panelWrapper = parent._buttombar1;
                            View object = this._but.getObject();
                            int i9 = this._l1;
                            // Buttons start 1 px down and are 1 px shorter than the bar, so the
                            // divider drawn at y=0 stays visible.
                            panelWrapper.AddView(object, 0, 1, i9, Common.DipToCurrent(50) - 1);
                            sfct09 page3 = parent;
                            page3._setbuttonbar(0, "Cancel", true);
                            // Initialize makes a new button in the same wrapper. The first button
                            // is already attached to the bar and stays there.
                            this._but.Initialize(ba, "butButtomBar1");
                            ButtonWrapper buttonWrapper2 = this._but;
                            buttonWrapper2.setTextSize(parent._erppublic._fontzoom * 19.0f);
                            erppublic erppublic = parent._erppublic;
                            ButtonWrapper buttonWrapper3 = this._but;
                            int rgb = Common.Colors.RGB(10, 126, 123);
                            int rgb2 = Common.Colors.RGB(13, 178, 172);
                            erppublic._setbuttontintlist(ba, buttonWrapper3, rgb, rgb2, 0, 0, 0, Common.Colors.White, Common.Colors.RGB(50, 130, 246));
                            parent._buttombar1.AddView(this._but.getObject(), this._l1, 1, this._l1, Common.DipToCurrent(50) - 1);
                            sfct09 page4 = parent;
                            page4._setbuttonbar(1, "Search", true);
                            PanelWrapper panelWrapper2 = parent._mbase;
                            View object2 = parent._buttombar1.getObject();
                            int i10 = parent._mloadtop + this._i;
                            int i11 = (int) parent._mwidth;
                            panelWrapper2.AddView(object2, 0, i10, i11, Common.DipToCurrent(50));
                            this._canv = new CanvasWrapper();
                            this._canv.Initialize(parent._buttombar1.getObject());
                            CanvasWrapper canvasWrapper = this._canv;
                            long j4 = parent._mwidth;
                            canvasWrapper.DrawLine(0.0f, 0.0f, (float) j4, 0.0f, Common.Colors.RGB(237, 237, 237), 1.0f);
                            this._run = new erprun();
                            this._sb = new StringBuilderWrapper();
                            this._run._initialize(ba);
                            this._sb.Initialize();
                            break;
                        case 23:
                            this.state = 28;
                            // The two field lists differ only in the F8 and F9 captions.
                            if (parent._erppublic._applicatype == 2) {
                                this.state = 25;
                                break;
                            } else {
                                this.state = 27;
                                break;
                            }
                        case 25:
                            this.state = 28;
                            StringBuilderWrapper stringBuilderWrapper = this._sb;
                            stringBuilderWrapper.Append("\t")
                                    .Append("F1,日期,F2,机台,F3,工号,F4,姓名,F5,单别,F6,单号,F7,针数,F8,款号,F9,部位,F10,品号,F11,机头数,F12,四线边针数,F13,当天生产数,F14,当天针数,F15,当天瑕疵数,F16,标准瑕疵数,F17,瑕疵扣价,F18,品质奖金,F19,产能工资,F20,金额小计,F21,同头机数,F22,平均针数,F23,每幅条数,F24,工价,F25,机台备注,F26,KA035:订单号,F27,班别,F28,线色数,F29,KD023:贴布数,F30,珠片数,F31,品名,F32,规格,F33,吊牌尺码,F34,客户,F35,备注,F36,单价,F37,工厂产值,F38,用时,F39,品质分,F40,态度分,F41,班产数,F42,完成率,F43,机台数,F44,工价系数,F45,工艺,F46,布次,F47,返修,F48,修交,F49,报废,F50,瑕疵,F99,机台工号");
                            continue;
                        case 27:
                            this.state = 28;
                            StringBuilderWrapper stringBuilderWrapper2 = this._sb;
                            stringBuilderWrapper2.Append("\t")
                                    .Append("F1,日期,F2,机台,F3,工号,F4,姓名,F5,单别,F6,单号,F7,针数,F8,绣机,F9,规格,F10,品号,F11,机头数,F12,四线边针数,F13,当天生产数,F14,当天针数,F15,当天瑕疵数,F16,标准瑕疵数,F17,瑕疵扣价,F18,品质奖金,F19,产能工资,F20,金额小计,F21,同头机数,F22,平均针数,F23,每幅条数,F24,工价,F25,机台备注,F26,KA035:订单号,F27,班别,F28,线色数,F29,KD023:贴布数,F30,珠片数,F31,品名,F32,规格,F33,吊牌尺码,F34,客户,F35,备注,F36,单价,F37,工厂产值,F38,用时,F39,品质分,F40,态度分,F41,班产数,F42,完成率,F43,机台数,F44,工价系数,F45,工艺,F46,布次,F47,返修,F48,修交,F49,报废,F50,瑕疵,F99,机台工号");
                            continue;
                        case 28:
                            this.state = 31;
                            StringBuilderWrapper stringBuilderWrapper3 = this._sb;
                            // The field list is closed with a tab and a trailing comma before it
                            // is sent.
                            stringBuilderWrapper3.Append("\t").Append(",");
                            erprun captionRun = this._run;
                            String str13 = BA.NumberToString(2);
                            Common.WaitFor("complete", ba, this,
                                    captionRun._asp3(str13, "ErpPublic", "GetFieldsCaption", this._sb.ToString()));
                            this.state = 36;
                            return;
                        case 30:
                            // catchState is cleared before logging, so an exception inside this
                            // handler propagates instead of looping back here.
                            this.state = 31;
                            this.catchState = 0;
                            erppublic erppublic2 = parent._erppublic;
                            erppublic2._logerror2(ba, Common.LastException(ba));
                            Common.ReturnFromResumableSub(this, false);
                            return;
                        case 31:
                            this.state = -1;
                            this.catchState = 0;
                            break;
                        case 32:
                            this.state = 8;
                            this._resustr = (String) result[0];
                            break;
                        case 33:
                            this.state = 17;
                            int i12 = this.step29;
                            // This is a generic counted-loop test. The step is always 1 here, so
                            // the loop ends when _i passes limit29.
                            if (i12 > 0 && this._i <= this.limit29) {
                                this.state = 16;
                            } else if (i12 < 0 && this._i >= this.limit29) {
                                this.state = 16;
                            }
                            break;
                        case 34:
                            this.state = 33;
                            this._i += this.step29;
                            break;
                        case 35:
                            this.state = 22;
                            this._resuboolean = ((Boolean) result[0]).booleanValue();
                            break;
                        case 36:
                            this.state = 31;
                            this._resustr = (String) result[0];
                            // The caption reply is kept as the order string. It is then paired
                            // with private data "7" of this program to set the sort captions.
                            parent._m_orderstr = this._resustr;
                            erprun privateDataRun = this._run;
                            String str14 = parent._m_programid;
                            Common.WaitFor("complete", ba, this,
                                    privateDataRun._readprivatedata(false, str14, "7", "\t", ""));
                            this.state = 37;
                            return;
                        case 37:
                            this.state = 31;
                            this._resustr = (String) result[0];
                            parent._setsortfieldscaption(parent._m_orderstr, this._resustr);
                            Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
                            this.state = 38;
                            return;
                        case 38:
                            this.state = 31;
                            this._resuboolean = ((Boolean) result[0]).booleanValue();
                            // The edit step runs only after the snapshot has been read. The sub
                            // then completes with true.
                            parent._cmdedit();
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler active, the exception leaves the sub. Otherwise execution
                    // resumes at the handler state with the exception recorded.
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
