package com.pelrador.cop;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.zenbelio.lib.erppublic;

import de.amberhome.actionbarhelper.MenuItemWrapper;
import de.amberhome.actionbarhelper.PopupMenuWrapper;

import erp80.library.erpcombobox;
import erp80.library.erprun;
import erp80.library.erptoolbar;

public class copt01 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public long _mwidth = 0L;
public long _mheight = 0L;
public erp80.library.erptoolbar _toolbar1 = null;
public de.amberhome.actionbarhelper.PopupMenuWrapper _toolmenu1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttombar1 = null;
public int _mloadtop = 0;
public String _thewincaption = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp = null;
public anywheresoftware.b4a.objects.PanelWrapper _svp2 = null;
public anywheresoftware.b4a.objects.collections.List _m_objary = null;
public anywheresoftware.b4a.objects.collections.Map _mobject = null;
public String _m_programid = "";
public String[] _m_arylimit = null;
public boolean[] _m_arylog = null;
public String _m_gj018caption = "";
public String _m_orderstr = "";
public com.zenbelio.lib.erppublic _erppublic = null;

    // Builds the page: toolbar, menu, scroll page, bottom button bar, combo lists and field captions.
    public static class ResumableSub_Repaint extends BA.ResumableSub {
       com.pelrador.cop.copt01 parent;
       String _a = "";
int _l1 = 0;
byte[] _pageindex = null;
de.amberhome.actionbarhelper.MenuItemWrapper _mmenuitem = null;
boolean _u = false;
erp80.library.erprun _run = null;
String _resustr = "";
int _i = 0;
boolean _resuboolean = false;
anywheresoftware.b4a.objects.ButtonWrapper _but = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _b = "";
String _e = "";
String[] _c = null;
int _z = 0;
String _msql = "";
anywheresoftware.b4a.objects.collections.Map _temprs = null;
List _listrs = null;
int step28;
int limit28;
int step66;
int limit66;
int step97;
int limit97;
erp80.library.erpcombobox _cob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each WaitFor below saves the next state and returns. When the awaited call completes, resume
    // runs again with its value in result[0], so locals needed after a wait must stay as fields of
    // this class.
    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 61;
// From here on, any exception jumps to case 60. That case logs the error and completes the sub
// with False instead of throwing.
this.catchState = 60;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 60;
_a = "";
if (true) break;

case 4:
this.state = 7;
if (parent._mbase.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._mbase.RemoveAllViews();
if (true) break;

case 7:
this.state = 8;
_l1 = (int) (0);
parent._toolbar1._initialize(ba,parent,"ToolBar1");
_pageindex = new byte[(int) (1)];
_pageindex[(int) (0)] = (byte) (0);
parent._mloadtop = (int) (0);
parent._mbase.AddView((View)(parent._toolbar1._getbase().getObject()),(int) (0),parent._mloadtop,erppublic._freeeditwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._toolbar1._settitel(parent._thewincaption);
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.False,"Back","返回",(byte) (0),"ic_arrow_back_white_24dp");
parent._toolbar1._add(anywheresoftware.b4a.keywords.Common.True,"More","菜单",(byte) (0),"menu1");
_mmenuitem = new de.amberhome.actionbarhelper.MenuItemWrapper();
parent._toolmenu1.Initialize(ba,"cmdMenu",parent._toolbar1._item("More").getObject());
_u = anywheresoftware.b4a.keywords.Common.False;
// The first character of the first limit entry decides whether the export menu item is enabled. An
// empty entry makes substring throw, which ends in case 60.
_u = parent._m_arylimit[(int) (0)].substring((int) (0),(int) (1)).equals("Y");
_mmenuitem = parent._toolmenu1.AddMenuItem((int) (0),(java.lang.CharSequence)(BA.ObjectToCharSequence("导出报表")),erppublic._getdrawfromxml2(ba,"excel48",_u,(int) (48),(int) (48)).getObject());
_mmenuitem.setEnabled(_u);
parent._mloadtop = (int) (parent._mloadtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_run = new erp80.library.erprun();
_run._initialize(ba);
// The parameter string starts with a tab. Every parameter passed to the run calls in this sub is
// preceded by a tab.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp1(BA.NumberToString(1),(byte) (1),"SELECT TR008 FROM ERPSYS..SYSTR WHERE TR001=@0","\t"+parent._m_programid));
this.state = 62;
return;
case 62:
this.state = 8;
_resustr = (String) result[0];
if (true) break;

case 8:
this.state = 19;
if (_resustr.length()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// The padding lets the flag loop read past the end of a short result without throwing; missing
// flags read as "N". For example, "Y" becomes "YNNNNNNNNNNN", so flags up to index 11 can be read.
_a = _resustr+"NNNNNNNNNNN";
if (true) break;

case 11:
this.state = 18;
// Only a leading "Y" updates the log flags. Otherwise m_arylog keeps whatever values it already
// had.
if ((_a.substring((int) (0),(int) (1))).equals("Y")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
step28 = 1;
// The loop starts at 1, so m_arylog[0] is never set here. An array of length 1 or less gives no
// iterations.
limit28 = (int) (parent._m_arylog.length-1);
_i = (int) (1) ;
this.state = 63;
if (true) break;

case 63:
this.state = 17;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 16;
if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 16:
this.state = 64;
// Each following character of the rights string sets one log flag
parent._m_arylog[_i] = (_a.substring(_i,(int) (_i+1))).equals("Y");
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The object list is loaded only once. Later repaints reuse it.
if (parent._m_objary.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._fungetobjary());
this.state = 65;
return;
case 65:
this.state = 22;
_resuboolean = (Boolean) result[0];
if (true) break;

case 22:
this.state = 23;
// Page height is the full height minus the toolbar and the 50dip bottom bar. For example, at
// density 1 with mheight 1000: 1000 - 50 - 50 = 900.
parent._sv = parent._createpage((int) (0),(int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.True);
// The page's panel is expected to hold two child panels at indexes 0 and 1.
parent._svp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (0)).getObject()));
parent._svp2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._sv.getPanel().GetView((int) (1)).getObject()));
_i = (int) (parent._mheight-parent._mloadtop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent._mbase.AddView((View)(parent._sv.getObject()),(int) (0),parent._mloadtop,(int) (parent._mwidth),_i);
parent._buttombar1.Initialize(ba,"");
_but = new anywheresoftware.b4a.objects.ButtonWrapper();
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom*19));
// The two bottom buttons each take half the width; the second starts where the first ends. Top 1
// and height 50dip - 1 leave the first pixel row for the line drawn below.
_l1 = (int) (parent._mwidth*0.5);
parent._buttombar1.AddView((View)(_but.getObject()),(int) (0),(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (0),"Cancel",anywheresoftware.b4a.keywords.Common.True);
// Initialize creates a new button in the same wrapper. The first button stays in the bar.
_but.Initialize(ba,"butButtomBar1");
_but.setTextSize((float) (erppublic._fontzoom*19));
erppublic._setbuttontintlist(ba,_but,Colors.RGB((int) (10),(int) (126),(int) (123)),Colors.RGB((int) (13),(int) (178),(int) (172)),(int) (0),(int) (0),(int) (0),(int) (-1),Colors.RGB((int) (50),(int) (130),(int) (246)));
parent._buttombar1.AddView((View)(_but.getObject()),_l1,(int) (1),_l1,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))-1));
parent._setbuttonbar((int) (1),"Search",anywheresoftware.b4a.keywords.Common.True);
parent._mbase.AddView((View)(parent._buttombar1.getObject()),(int) (0),(int) (parent._mloadtop+_i),(int) (parent._mwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_canv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv.Initialize((View)(parent._buttombar1.getObject()));
_canv.DrawLine((float) (0),(float) (0),(float) (parent._mwidth),(float) (0),Colors.RGB((int) (237),(int) (237),(int) (237)),(float) (1));
_run = new erp80.library.erprun();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_run._initialize(ba);
_a = "";
_b = "";
_e = "";
// Field code, optionally followed by ":" and its default caption
_c = Regex.Split(",","GJ001:单别,GK051:订单类型,GK004:品号,CB002:品名,CB003:规格,GJ005:部门,GJ006:业务员,GJ007:出货工厂,GJ018:订单状态,GJ016:销售类别,GA002:客户简称,GK040:工单码,NI003:收款日期,GK023:结束码");
_z = (int) (0);
// The caption column depends on the current language, and only the newest row is taken.
_msql = "SELECT TOP 1 TT003,TT"+erppublic._languagegrid+"04 FROM SYSTT WHERE TT003=@0 ORDER BY CreateDate DESC";
_temprs = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 23:
this.state = 46;
step66 = 1;
limit66 = (int) (_c.length-1);
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 66:
this.state = 46;
if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) this.state = 25;
if (true) break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + step66)) ;
if (true) break;

case 25:
this.state = 26;
_a = _c[_i];
_sb.Initialize();
// lastIndexOf is used so that only the code before the last ":" is sent as the query parameter.
// Entries without ":" are sent whole.
_z = _a.lastIndexOf(":");
if (true) break;

case 26:
this.state = 31;
if (_z>-1) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(_a.substring((int) (0),_z));
if (true) break;

case 30:
this.state = 31;
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(_a);
if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(1),_msql,_sb.ToString()));
this.state = 68;
return;
case 68:
this.state = 32;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
if (true) break;

case 32:
this.state = 45;
// Index 0 of the returned list is never read as data, so a single result row means a size of 2.
if (_listrs.getSize()>1) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get((int) (1)))));
_b = BA.ObjectToString(_temprs.Get((Object)("0")));
_e = erppublic._newrtrim(ba,BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 35:
this.state = 44;
// Only GJ018 stores its caption. The other codes match but change nothing.
switch (BA.switchObjectToInt(_b,"GJ018","GK040","GJ016","GK051")) {
case 0: {
this.state = 37;
if (true) break;
}
case 1: {
this.state = 39;
if (true) break;
}
case 2: {
this.state = 41;
if (true) break;
}
case 3: {
this.state = 43;
if (true) break;
}
}
if (true) break;

case 37:
this.state = 44;
// This caption is placed in the F33 slot of the field list sent below. If no GJ018 row is found,
// that slot keeps the earlier value of m_gj018caption.
parent._m_gj018caption = _e;
if (true) break;

case 39:
this.state = 44;
if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 67;
if (true) break;

case 46:
this.state = 47;
// This is the index of the GK001 view in svp. A value of 0 or less skips filling its combo list.
_z = (int)(BA.ObjectToNumber(parent._mobject.Get((Object)("GK001"))));
if (true) break;

case 47:
this.state = 58;
if (_z>0) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
// The combo box object is held in the view's tag.
_cob = (erp80.library.erpcombobox)(parent._svp.GetView(_z).getTag());
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append("22");
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append("N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp0(BA.NumberToString(0),"SELECT AB001,AB002 FROM CMSAB WHERE AB003=@0 AND AB058=@1",_sb.ToString()));
this.state = 69;
return;
case 69:
this.state = 50;
_listrs = (anywheresoftware.b4a.objects.collections.List) result[0];
// _z now holds the row count, not a view index.
_z = _listrs.getSize();
if (true) break;

case 50:
this.state = 57;
if (_z>1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
if (true) break;

case 53:
this.state = 56;
step97 = 1;
limit97 = (int) (_z-1);
// Rows start at 1, matching the index-0 skip above.
_i = (int) (1) ;
this.state = 70;
if (true) break;

case 70:
this.state = 56;
if ((step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97)) this.state = 55;
if (true) break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + step97)) ;
if (true) break;

case 55:
this.state = 71;
_temprs = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_listrs.Get(_i))));
_cob._add(BA.ObjectToString(_temprs.Get((Object)("0"))),BA.ObjectToString(_temprs.Get((Object)("1"))));
if (true) break;

case 56:
this.state = 57;
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 61;
_sb.Initialize();
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
// The list alternates field code and caption, separated by commas. Each appended piece must begin
// with a comma so the pairs stay aligned.
_sb.Append("F1,订单日期,F2,客户简称,F3,业务跟单,F4,单别,F5,单号,F6,订单类型,F7,款式号,F8,部位,F9,合同,F10,备注,F11,交货日期,F12,针数,F13,颜色数,F14,贴布数,F15,订单数量,F16,单价,F17,金额,F18,绣种,F19,机台类型,F20,下机数量,F21,厂内入库数量,F22,委外入库数量,F23,送货打印数,F24,销货数量,F25,销货金额,F26,开票金额,F27,已收金额,F28,应收余额,F29,客户评级,F30,分包数量,F31,分包金额,F32,客户分类,F33,");
_sb.Append(parent._m_gj018caption);
_sb.Append(",F34,品号,F35,品名,F36,规格,F37,单别名称,F38,下单说明,F39,最后出货日,F40,销售类别,F41,出货金额,F42");
_sb.Append(",工单码,F43,出货扫描数,F44,最近收款日,F45,工单别,F46,工单号,F47,单位,F48,其它费,F49,费用备注,F50,汇兑损失金额,F51");
_sb.Append(",生产数量,F52,逾期天数,F53,工单订单数,F54,收款方式,F55,收款银行");
// A second tab-prefixed parameter, ",", follows the list.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9))));
_sb.Append(",");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._asp3(BA.NumberToString(2),"ErpPublic","GetFieldsCaption",_sb.ToString()));
this.state = 72;
return;
case 72:
this.state = 61;
_resustr = (String) result[0];
// The returned caption string is kept for the sort-field captions set next.
this.parent._m_orderstr = _resustr;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _run._readprivatedata(anywheresoftware.b4a.keywords.Common.False,parent._m_programid,"10","\t",""));
this.state = 73;
return;
case 73:
this.state = 61;
_resustr = (String) result[0];
parent._setsortfieldscaption(parent._m_orderstr,_resustr);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._subreadsnapshot());
this.state = 74;
return;
case 74:
this.state = 61;
_resuboolean = (Boolean) result[0];
// This runs only after the snapshot has been read.
parent._cmdedit();
// The sub completes with True only when every step has succeeded.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 60:
this.state = 61;
// The catch state is reset first, so an exception raised while logging is rethrown instead of
// looping back here.
this.catchState = 0;
erppublic._logerror2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 61:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            // A catch state of 0 means no handler is active, so the exception leaves resume.
            // Otherwise the loop continues at the handler state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
}
